/*
 * Facebook interstitial listener whose only action is to call reloadInterstitial on the game
 * activity when an interstitial is dismissed. Every other callback, including the rewarded ones
 * the extended interface requires, does nothing.
 */
package com.game.pianofans;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdExtendedListener;

class InterstitialListener2 implements InterstitialAdExtendedListener {

    final GameActivity activity;

    InterstitialListener2(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.reloadInterstitial();
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    /**
     * Errors do nothing here, so only a dismissal leads to reloadInterstitial.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onRewardedAdCompleted() {

    }

    @Override
    public void onRewardedAdServerSucceeded() {

    }

    @Override
    public void onRewardedAdServerFailed() {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialActivityDestroyed() {

    }
}
