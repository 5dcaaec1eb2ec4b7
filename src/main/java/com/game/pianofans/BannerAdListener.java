/*
 * Facebook banner listener that, once the ad loads, replaces whatever the container holds with the
 * ad view; on an error it only logs after the superclass call.
 */
package com.game.pianofans;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;

class BannerAdListener extends AbstractAdListener {

    final BaseAdActivity activity;
    final View container;
    final AdView adView;


    BannerAdListener(BaseAdActivity activity, View container, AdView adView) {

        this.activity = activity;
        this.container = container;
        this.adView = adView;

    }

    /**
     * After this runs the container holds just the ad view, so repeated loads do not stack copies;
     * container must be a ViewGroup or the cast throws ClassCastException.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        super.onAdLoaded(ad);
        ((ViewGroup) container).removeAllViews();
        ((ViewGroup) container).addView(adView);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);
        Log.e("tag", "error, ad facebook failed to load ");
    }
}
