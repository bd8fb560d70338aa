/*
 * On every animation frame it copies the animated float into the doughnut's value, asks for a
 * redraw, and fades the background views to match the new value.
 */
package com.dornemex.mobile.healthmanagement.business.monitor.view;

import android.animation.ValueAnimator;

class DoughnutUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final DoughnutView view;

    DoughnutUpdateListener(DoughnutView view){
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        view.value = (Float) valueAnimator.getAnimatedValue();
        view.invalidate();
        view.updateBackgroundAlpha(view.value);
    }
}
