/*
 * Maps t to 1 - (1 - t)^3, so 0.5 already reaches 0.875 and the curve flattens toward 1.
 */
package com.dornemex.mobile.healthmanagement.widget.browserlayout.interpolator;

import android.view.animation.Interpolator;

/**
 * 进度条的慢速插值器：开始较快，越接近终点越慢，用于等待页面加载时缓慢推进。
 */
public class SlowProgressInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return (float) (1.0f - Math.pow(1.0f - input, 3));
    }
}
