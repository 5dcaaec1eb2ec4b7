package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in for the StartApp ad; counts the ads it was asked to show.
 */
public class StartAppAd {

    public static int shownAds;

    public static void showAd(Context context) {
        shownAds++;
    }
}
