/*
 * First link of the progress animation chain, attached to the 0→30 step from startProgress. When
 * that step ends, it pins the bar at 30 and picks the next step from the latest page progress. If
 * the page is not done, it starts a slow two-second climb to 98. If the page has already reported
 * 100, it starts a half-second run to 100. Its other callbacks do nothing.
 */
package com.dornemex.mobile.healthmanagement.widget.browserlayout;

import android.animation.Animator;

import com.dornemex.mobile.healthmanagement.widget.browserlayout.interpolator.SlowProgressInterpolator;
import com.dornemex.mobile.healthmanagement.widget.browserlayout.interpolator.StandardProgressInterpolator;

class ProgressStepListener implements Animator.AnimatorListener {
    final BrowserLayout browserLayout;

    ProgressStepListener(BrowserLayout browserLayout){
        this.browserLayout=browserLayout;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        browserLayout.progressBar.setProgress(30);
        if (browserLayout.progress != 100) {
            browserLayout.animateProgress(30, 98, 2000, 0, new Progress98Listener(this), new SlowProgressInterpolator());
        } else {
            browserLayout.animateProgress(30, 100, 500, 0, new CompleteListener(this), new StandardProgressInterpolator());
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
