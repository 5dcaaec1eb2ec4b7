package com.google.android.gms.ads.f;

/**
 * Stand-in for the Mobile Ads reward item.
 */
public interface b_2 {
}
