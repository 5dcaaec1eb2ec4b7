package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads ad request.
 */
public class d_2 {

    /**
     * Stand-in for the request builder.
     */
    public static class a_2 {

        public d_2 a() {
            return new d_2();
        }
    }
}
