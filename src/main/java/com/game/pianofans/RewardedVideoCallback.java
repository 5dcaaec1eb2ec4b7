/*
 * Facebook rewarded-video listener carrying the ReloadAdRunnable from runWithVideoAd. It runs that
 * runnable when the video closes or errors, so the caller continues and ads are rebuilt in either
 * case.
 */
package com.game.pianofans;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdExtendedListener;

class RewardedVideoCallback implements RewardedVideoAdExtendedListener {

    final BaseAdActivity activity;
    final BaseAdActivity.ReloadAdRunnable onDone;

    RewardedVideoCallback(BaseAdActivity activity, BaseAdActivity.ReloadAdRunnable reloader) {
        this.activity = activity;
        this.onDone = reloader;
    }


    @Override
    public void onRewardedVideoCompleted() {


    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows activity.rewardedVideoAd, the activity's current object, not the ad passed in;
        // once initAds has replaced the field, they differ.
        activity.rewardedVideoAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Running onDone on error as well keeps a failed ad from holding up the caller's
        // continuation.
        onDone.run();
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onRewardedVideoClosed() {
        onDone.run();
    }

    @Override
    public void onRewardedVideoActivityDestroyed() {

    }
}
