package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads listener: d() loaded, a(int) failed to load, a() closed.
 */
public class b_2 {

    public void d() {
    }

    public void a(int errorCode) {
    }

    public void a() {
    }
}
