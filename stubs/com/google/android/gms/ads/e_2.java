package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads banner size.
 */
public class e_2 {

    public static final e_2 g = new e_2();
}
