package com.facebook.ads;

import android.content.Context;
import android.view.View;

import adstub.AdState;

/**
 * Stand-in for the Audience Network banner view.
 */
public class AdView extends View implements Ad {

    private final AdState state = new AdState();
    private final String placementId;
    private AbstractAdListener listener = new AbstractAdListener();

    /**
     * The size argument is ignored here, while the library's banner takes its height from it.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        state.load(placementId, () -> listener.onAdLoaded(this),
                () -> listener.onError(this, new AdError()));
    }

    public void setAdListener(AbstractAdListener listener) {
        this.listener = listener;
    }

    // A destroyed banner reports nothing more.
    public void destroy() {
        listener = new AbstractAdListener();
    }
}
