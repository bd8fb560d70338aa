/*
 * Runnable that plays the out_top_tips animation on the activity's top tip view using the
 * application context, passing a callback built from itself that hides the view once the animation
 * finishes.
 */
package com.dornemex.mobile.healthmanagement.business.task;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.utils.TipAnimationUtils;

class PlanDetailTopTipHideTask implements Runnable {
    final PlanDetailActivity activity;

    PlanDetailTopTipHideTask(PlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TipAnimationUtils.startAnimation(activity.getApplicationContext(), activity.mTopTip, R.anim.out_top_tips, new PlanDetailTopTipAnimationListener(this));
    }
}
