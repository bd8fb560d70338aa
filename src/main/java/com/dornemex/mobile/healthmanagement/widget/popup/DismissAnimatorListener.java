/*
 * Closes the PopupWindow when the dismiss animator finishes; start and repeat events are ignored.
 */
package com.dornemex.mobile.healthmanagement.widget.popup;

import android.animation.Animator;

class DismissAnimatorListener implements Animator.AnimatorListener {
    final BasePopupWindow popup;
    DismissAnimatorListener(BasePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        //Empty Impl.
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        popup.popupWindow.dismiss();
    }

    /**
     * Nothing is needed here, because a cancelled Animator still calls onAnimationEnd, which
     * closes the window.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        //Empty Impl.
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        //Empty Impl.
    }
}
