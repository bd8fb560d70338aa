/*
 * Ease-out curve for the doughnut animation: 1 - (1 - v)^2 starts fast and then slows, so an input
 * of 0.5 gives 0.75.
 */
package com.dornemex.mobile.healthmanagement.business.monitor.view;

import android.view.animation.Interpolator;

class DoughnutInterpolator implements Interpolator{
    final DoughnutView view;

    DoughnutInterpolator(DoughnutView view){
        this.view = view;
    }
    @Override
    public float getInterpolation(float v) {
        return 1 - (1 - v) * (1 - v);
    }
}
