/*
 * Delayed task that hides the activity's score mask layout, skipping it when that field has been
 * cleared to null, as unbind does.
 */
package com.dornemex.mobile.healthmanagement.business.monitor;

import android.view.View;

class HideScoreMaskRunnable implements Runnable {
    final MonitorDetailActivity activity;

    HideScoreMaskRunnable(MonitorDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.rl_mask_score!=null){
            activity.rl_mask_score.setVisibility(View.GONE);
        }
    }
}
