/*
 * Ends the 98→100 step that BrowserLayout.onProgressChanged starts when the page reaches 100 after
 * the chain has hit 98. It hides the bar, resets it to 0 and sets animationDone.
 */
package com.dornemex.mobile.healthmanagement.widget.browserlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideProgressListener extends AnimatorListenerAdapter {
    final BrowserLayout browserLayout;

    HideProgressListener(BrowserLayout browserLayout) {
        this.browserLayout = browserLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        browserLayout.progressBar.setVisibility(View.GONE);
        browserLayout.progressBar.setProgress(0);
        browserLayout.animationDone = true;
        super.onAnimationEnd(animation);
    }

}
