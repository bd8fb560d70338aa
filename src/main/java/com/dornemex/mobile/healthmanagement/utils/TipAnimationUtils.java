/*
 * Loads the animation resource anew on every call and starts it on the given view. The second form
 * first attaches an AnimationListenerAdapter built around the callback, so the callback is tied to
 * that single animation instance.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Plays an animation resource on a tip view, optionally reporting its progress.
 */
public final class TipAnimationUtils {

    private TipAnimationUtils() {
    }

    public static void startAnimation(Context context, View view, int animRes) {
        view.startAnimation(AnimationUtils.loadAnimation(context, animRes));
    }

    public static void startAnimation(Context context, View view, int animRes, AnimationCallback callback) {
        Animation animation = AnimationUtils.loadAnimation(context, animRes);
        animation.setAnimationListener(new AnimationListenerAdapter(callback));
        view.startAnimation(animation);
    }
}
