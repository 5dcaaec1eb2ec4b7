package com.game.pianofans.util;

/**
 * Shared animation timing.
 */
public final class AnimationConstants {

    // One full turn of the splash logo and of the player's art image, in milliseconds.
    public static final long spinDuration = 4000;

    private AnimationConstants() {
    }
}
