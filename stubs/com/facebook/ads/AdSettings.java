package com.facebook.ads;

/**
 * Stand-in for the Audience Network settings.
 */
public class AdSettings {

    public static void addTestDevice(String deviceHash) {
    }
}
