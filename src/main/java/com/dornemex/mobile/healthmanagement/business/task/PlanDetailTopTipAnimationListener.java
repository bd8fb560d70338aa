/*
 * Animation callback created by PlanDetailTopTipHideTask; it reaches the activity through that
 * task and sets the top tip view to GONE when the animation ends, doing nothing on start or
 * repeat.
 */
package com.dornemex.mobile.healthmanagement.business.task;

import android.view.View;
import android.view.animation.Animation;

import com.dornemex.mobile.healthmanagement.utils.AnimationCallback;

class PlanDetailTopTipAnimationListener implements AnimationCallback {
    final PlanDetailTopTipHideTask parent;

    PlanDetailTopTipAnimationListener(PlanDetailTopTipHideTask parent) {
        this.parent = parent;
    }

    @Override
    public void onStart(Animation animation) {

    }

    @Override
    public void onEnd(Animation animation) {
        parent.activity.mTopTip.setVisibility(View.GONE);
    }

    @Override
    public void onRepeat(Animation animation) {

    }
}
