/*
 * Receives the events of the Facebook interstitial that is shown after a song click. Only
 * dismissal does anything: it calls the player's finishing check. Every other callback is empty.
 */
package com.game.pianofans;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdExtendedListener;

class InterstitialListener implements InterstitialAdExtendedListener {final SongItemClickListener owner;

    InterstitialListener(SongItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The click handler sets this listener right after show(). The owner link leads back to
        // the Player activity whose check runs here.
        owner.player.checkFinishing();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialActivityDestroyed() {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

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
    public void onError(Ad ad, AdError adError) {

    }
}
