package com.game.pianofans.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The player's time labels and the seek bar's conversions, at their edges.
 */
public class TimeCalculatorTest {
    private final TimeCalculator calculator = new TimeCalculator();

    @Test
    public void labelsGainHoursFromOneHourOn() {
        assertEquals("0:00", calculator.formatTime(999));
        assertEquals("59:59", calculator.formatTime(3599000));
        assertEquals("1:00:05", calculator.formatTime(3605000));
    }

    @Test
    public void seekBarPercentAndPositionConvertWithoutOverflow() {
        // Ten hours in milliseconds times 100 is past Integer.MAX_VALUE.
        assertEquals(36000000, calculator.toPosition(100, 36000000));
        assertEquals(50, calculator.toProgress(18000000, 36000000));
        assertEquals(0, calculator.toProgress(1000, 0));
    }
}
