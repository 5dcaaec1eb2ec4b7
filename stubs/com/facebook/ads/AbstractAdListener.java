package com.facebook.ads;

/**
 * Stand-in for the Audience Network banner listener base.
 */
public class AbstractAdListener {

    public void onAdLoaded(Ad ad) {
    }

    public void onError(Ad ad, AdError adError) {
    }
}
