package com.google.android.gms.ads;

import android.content.Context;

import adstub.AdState;

/**
 * Stand-in for the Mobile Ads interstitial.
 */
public class i {

    private final AdState state = new AdState();
    private String unitId;
    private b_2 listener = new b_2();

    public i(Context context) {
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(d_2 request) {
        // An unset unit id reports a failed load here, whereas the Mobile Ads interstitial throws.
        state.load(unitId, () -> listener.d(), () -> listener.a(3));
    }

    public boolean b() {
        return state.isLoaded();
    }

    public void c() {
        state.show(() -> listener.a());
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }
}
