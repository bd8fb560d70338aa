/*
 * Ends the short 30→100 step that ProgressStepListener starts when the page has already reported
 * 100. It fills the bar, hides it, resets it to 0 and sets animationDone, reaching BrowserLayout
 * through the step listener.
 */
package com.dornemex.mobile.healthmanagement.widget.browserlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CompleteListener extends AnimatorListenerAdapter {
    final ProgressStepListener stepListener;

    CompleteListener(ProgressStepListener stepListener){
        this.stepListener=stepListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        stepListener.browserLayout.progressBar.setProgress(100);
        stepListener.browserLayout.progressBar.setVisibility(View.GONE);
        stepListener.browserLayout.progressBar.setProgress(0);
        stepListener.browserLayout.animationDone = true;
        super.onAnimationEnd(animation);
    }

}
