/*
 * Ends the 98→100 step that Progress98Listener starts when the page reported 100 while the bar was
 * climbing to 98. It sets the bar to 100, hides it and resets it to 0, reaching BrowserLayout
 * through two listener links.
 */
package com.dornemex.mobile.healthmanagement.widget.browserlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class Progress100Listener extends AnimatorListenerAdapter {
    final Progress98Listener stepListener;

    Progress100Listener(Progress98Listener stepListener) {
        this.stepListener=stepListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        stepListener.stepListener.browserLayout.progressBar.setProgress(100);
        stepListener.stepListener.browserLayout.progressBar.setVisibility(View.GONE);
        stepListener.stepListener.browserLayout.progressBar.setProgress(0);
        super.onAnimationEnd(animation);
    }
}
