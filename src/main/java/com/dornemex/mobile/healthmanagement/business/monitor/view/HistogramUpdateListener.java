/*
 * On each animation frame it stores the animator's integer as the histogram's animatedProgress and
 * redraws, so the bar heights grow along with the animation.
 */
package com.dornemex.mobile.healthmanagement.business.monitor.view;

import android.animation.ValueAnimator;

class HistogramUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final MyHistogramView view;

    HistogramUpdateListener(MyHistogramView view){
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        view.animatedProgress = (Integer) valueAnimator.getAnimatedValue();
        view.invalidate();
    }
}
