package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.f.c_2;

/**
 * Stand-in for the Mobile Ads entry point (initialisation and the rewarded video).
 */
public class j {

    public static void a(Context context, String appId) {
    }

    public static void b(Context context) {
    }

    public static c_2 a(Context context) {
        return new c_2();
    }
}
