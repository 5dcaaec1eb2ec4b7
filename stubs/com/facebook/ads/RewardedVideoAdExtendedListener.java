package com.facebook.ads;

/**
 * Stand-in for the Audience Network rewarded video listener.
 */
public interface RewardedVideoAdExtendedListener {

    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();

    void onRewardedVideoActivityDestroyed();

    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
