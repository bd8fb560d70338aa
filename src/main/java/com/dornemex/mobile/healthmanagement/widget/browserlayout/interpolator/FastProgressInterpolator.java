/*
 * Squares the input, so progress starts slowly and speeds up: 0.5 maps to 0.25, and 1 stays 1.
 */
package com.dornemex.mobile.healthmanagement.widget.browserlayout.interpolator;

import android.view.animation.Interpolator;

/**
 * 进度条的快速插值器：加速走完最后一段。
 */
public class FastProgressInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return input * input;
    }
}
