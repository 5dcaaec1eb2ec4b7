package com.game.pianofans.util;

import java.util.Locale;

/**
 * Converts between player milliseconds, time labels and the 0-100 seek bar.
 */
public class TimeCalculator {

    /**
     * Label for a time in milliseconds: "m:ss", or "h:mm:ss" from one hour on.
     */
    public String formatTime(long ms) {
        long seconds = ms / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        seconds = seconds % 60;
        if (hours > 0)
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    /**
     * Seek bar percent to a position in milliseconds within duration.
     */
    public int toPosition(int percent, int duration) {
        return (int) ((long) percent * duration / 100);
    }

    /**
     * Position to seek bar percent; 0 while the total is unknown.
     */
    public int toProgress(long current, long total) {
        if (total <= 0)
            return 0;
        return (int) (current * 100 / total);
    }
}
