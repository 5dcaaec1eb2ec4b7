package com.facebook.ads;

import android.content.Context;

import adstub.AdState;

/**
 * Stand-in for the Audience Network rewarded video.
 */
public class RewardedVideoAd implements Ad {

    private final AdState state = new AdState();
    private final String placementId;
    private RewardedVideoAdExtendedListener listener;

    public RewardedVideoAd(Context context, String placementId) {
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
     * Here show can report only the close, while the library also calls onRewardedVideoCompleted
     * when the video plays through.
     */
    public void show() {
        state.show(() -> {
            if (listener != null) listener.onRewardedVideoClosed();
        });
    }

    public void setAdListener(RewardedVideoAdExtendedListener listener) {
        this.listener = listener;
    }

    // A destroyed ad reports nothing more.
    public void destroy() {
        listener = null;
    }
}
