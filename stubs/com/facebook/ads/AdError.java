package com.facebook.ads;

/**
 * Stand-in for the Audience Network load error.
 */
public class AdError {
}
