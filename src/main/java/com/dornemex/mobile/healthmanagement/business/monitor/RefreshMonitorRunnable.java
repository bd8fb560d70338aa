/*
 * Delayed task that starts the histogram view's animation on a HealthMonitorActivity;
 * histogramView must be bound when it runs.
 */
package com.dornemex.mobile.healthmanagement.business.monitor;

class RefreshMonitorRunnable implements Runnable {
    final HealthMonitorActivity activity;

    RefreshMonitorRunnable(HealthMonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.histogramView.startAnimation();
    }
}
