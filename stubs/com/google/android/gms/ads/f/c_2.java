package com.google.android.gms.ads.f;

import com.google.android.gms.ads.d_2;

import adstub.AdState;

/**
 * Stand-in for the Mobile Ads rewarded video; its listener hears a failed load and the close.
 */
public class c_2 {

    private final AdState state = new AdState();
    private com.google.android.gms.ads.f.d_2 listener;

    public void a(String unitId, d_2 request) {
        state.load(unitId, () -> { }, () -> {
            if (listener != null) listener.b(3);
        });
    }

    public boolean isLoaded() {
        return state.isLoaded();
    }

    public void show() {
        state.show(() -> {
            if (listener != null) listener.B();
        });
    }

    public void a(com.google.android.gms.ads.f.d_2 listener) {
        this.listener = listener;
    }
}
