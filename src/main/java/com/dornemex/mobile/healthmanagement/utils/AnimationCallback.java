/*
 * Callback contract for the three animation lifecycle events, each given the animation that fired.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.view.animation.Animation;

public interface AnimationCallback {
    void onEnd(Animation animation);

    void onRepeat(Animation animation);

    void onStart(Animation animation);
}
