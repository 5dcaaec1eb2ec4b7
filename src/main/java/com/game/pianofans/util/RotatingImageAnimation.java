package com.game.pianofans.util;

import android.view.animation.RotateAnimation;

/**
 * Rotation of an image around a pivot, as the splash logo and the player's art spin.
 */
public class RotatingImageAnimation extends RotateAnimation {

    public RotatingImageAnimation(float fromDegrees, float toDegrees, int pivotXType, float pivotXValue,
                                  int pivotYType, float pivotYValue) {
        super(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);
    }
}
