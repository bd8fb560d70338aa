/*
 * Runs when the slow 30→98 step ends. It pins the bar at 98 and starts the 98→100 finish at once
 * if the page has already reported 100. It also sets animationDone, so that a later report of 100
 * makes onProgressChanged run the finish instead.
 */
package com.dornemex.mobile.healthmanagement.widget.browserlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dornemex.mobile.healthmanagement.widget.browserlayout.interpolator.FastProgressInterpolator;

class Progress98Listener extends AnimatorListenerAdapter {

    final ProgressStepListener stepListener;

    Progress98Listener(ProgressStepListener stepListener){
        this.stepListener=stepListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        stepListener.browserLayout.progressBar.setProgress(98);
        if (stepListener.browserLayout.progress == 100) {
            stepListener.browserLayout.animateProgress(98, 100, 300, 0, new Progress100Listener(this), new FastProgressInterpolator());
        }
        stepListener.browserLayout.animationDone = true;
        super.onAnimationEnd(animation);
    }
}
