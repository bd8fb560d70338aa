/*
 * Swaps the first-install guide masks on MonitorDetailActivity: hides the detail mask if that
 * field is still bound, then shows the score mask.
 */
package com.dornemex.mobile.healthmanagement.business.monitor;

import android.view.View;

class ShowScoreMaskRunnable implements Runnable {

    final MonitorDetailActivity activity;

    ShowScoreMaskRunnable(MonitorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.rl_monitor_mask_toDetail!=null){
            activity.rl_monitor_mask_toDetail.setVisibility(View.GONE);
        }
        activity.rl_mask_score.setVisibility(View.VISIBLE);

    }
}
