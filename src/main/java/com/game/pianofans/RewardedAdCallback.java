/*
 * Callback passed to rewardedAd.a in runWithVideoAd that holds the activity and the caller's
 * ReloadAdRunnable. Of its methods only B does anything.
 */
package com.game.pianofans;

import androidx.annotation.NonNull;

class RewardedAdCallback implements com.google.android.gms.ads.f.d_2 {

    final BaseAdActivity activity;
    final BaseAdActivity.ReloadAdRunnable onDone;

    RewardedAdCallback(BaseAdActivity activity, BaseAdActivity.ReloadAdRunnable reloader) {
        this.activity = activity;
        this.onDone = reloader;
    }

    @Override
    public void a(@NonNull  com.google.android.gms.ads.f.b_2 reward) {

    }

    @Override
    public void c() {

    }

    @Override
    public void b(int errorCode) {

    }

    @Override
    public void v() {

    }



    /**
     * loadRewardedAd acts on the rewardedAd still in place; onDone then runs initAds, which
     * assigns a new rewardedAd and calls loadRewardedAd for that one too.
     */
    @Override
    public void B() {
        activity.loadRewardedAd();
        onDone.run();
    }

    @Override
    public void C() {

    }

    @Override
    public void F() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
