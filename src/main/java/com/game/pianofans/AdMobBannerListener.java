/*
 * Banner listener for the com.google.android.gms.ads path. When d is called it moves the ad view
 * into its container, and when a(int) is called it only logs.
 */
package com.game.pianofans;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.f_2;

class AdMobBannerListener extends com.google.android.gms.ads.b_2{

    final BaseAdActivity activity;
    final View container;
    final f_2 adView;


    AdMobBannerListener(BaseAdActivity activity, View container, f_2 adView) {

        this.activity = activity;
        this.container = container;
        this.adView = adView;

    }


    /**
     * Clearing first also detaches the ad view if it already sits in this container, so a repeated
     * call re-adds it instead of throwing for a child that has a parent; container must be a
     * ViewGroup or the cast throws.
     */
    @Override
    public void d() {
        ((ViewGroup) container).removeAllViews();
        ((ViewGroup) container).addView(adView);
    }

    @Override
    public void a(int errorCode) {
        Log.e("tag", "error, ad failed to load ");
    }


}
