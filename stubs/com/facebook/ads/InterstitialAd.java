package com.facebook.ads;

import android.content.Context;

import adstub.AdState;

/**
 * Stand-in for the Audience Network interstitial.
 */
public class InterstitialAd implements Ad {

    private final AdState state = new AdState();
    private final String placementId;
    private InterstitialAdExtendedListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        state.load(placementId, () -> {
            if (listener != null) listener.onAdLoaded(this);
        }, () -> {
            if (listener != null) listener.onError(this, new AdError());
        });
    }

    public boolean isAdLoaded() {
        return state.isLoaded();
    }

    /**
     * Here show can report only the dismissal, while the library also calls
     * onInterstitialDisplayed when the ad appears.
     */
    public void show() {
        state.show(() -> {
            if (listener != null) listener.onInterstitialDismissed(this);
        });
    }

    public void setAdListener(InterstitialAdExtendedListener listener) {
        this.listener = listener;
    }
}
