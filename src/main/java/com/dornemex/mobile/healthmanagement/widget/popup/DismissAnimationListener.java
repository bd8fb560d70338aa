/*
 * Closes the PopupWindow once the dismiss view animation ends, so BasePopupWindow.dismiss can play
 * its exit animation first; start and repeat events are ignored.
 */
package com.dornemex.mobile.healthmanagement.widget.popup;

import android.view.animation.Animation;

class DismissAnimationListener implements Animation.AnimationListener {
    final BasePopupWindow popup;
    DismissAnimationListener(BasePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        //Empty Impl.
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        popup.popupWindow.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        //Empty Impl.
    }
}
