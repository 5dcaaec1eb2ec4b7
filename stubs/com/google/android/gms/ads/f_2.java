package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import adstub.AdState;

/**
 * Stand-in for the Mobile Ads banner view.
 */
public class f_2 extends View {

    private final AdState state = new AdState();
    private String unitId;
    private b_2 listener = new b_2();

    public f_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * This stub ignores the size, which the Mobile Ads banner uses.
     */
    public void setAdSize(e_2 size) {
    }

    public void a(d_2 request) {
        state.load(unitId, () -> listener.d(), () -> listener.a(3));
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }
}
