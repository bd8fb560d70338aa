/*
 * Adapts Android's Animation.AnimationListener onto an AnimationCallback, forwarding each start,
 * end and repeat event, with the same animation, to the matching callback method.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.view.animation.Animation;

final class AnimationListenerAdapter implements Animation.AnimationListener {

    final AnimationCallback callback;

    AnimationListenerAdapter(AnimationCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onAnimationStart(Animation animation) {
        callback.onStart(animation);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        callback.onEnd(animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        callback.onRepeat(animation);
    }
}
