package com.google.android.gms.ads.f;

/**
 * Stand-in for the Mobile Ads rewarded video listener: B() closed, b(int) failed to load.
 */
public interface d_2 {

    void a(b_2 reward);

    void c();

    void b(int errorCode);

    void v();

    void B();

    void C();

    void F();

    void onRewardedVideoCompleted();
}
