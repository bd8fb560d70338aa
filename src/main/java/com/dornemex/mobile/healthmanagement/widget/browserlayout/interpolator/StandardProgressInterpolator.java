/*
 * A half cosine from 0 to 1: t = 0 gives cos(π)/2 + 0.5 = 0, t = 0.5 gives 0.5, and t = 1 gives 1;
 * motion is slowest at both ends.
 */
package com.dornemex.mobile.healthmanagement.widget.browserlayout.interpolator;

import android.view.animation.Interpolator;

/**
 * 进度条的标准插值器：先加速后减速。
 */
public class StandardProgressInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0f) + 0.5f;
    }
}
