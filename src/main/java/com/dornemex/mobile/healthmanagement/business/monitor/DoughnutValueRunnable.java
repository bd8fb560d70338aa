/*
 * Delayed task that pushes a score percentage to the activity's doughnut view as an angle in
 * degrees.
 */
package com.dornemex.mobile.healthmanagement.business.monitor;

class DoughnutValueRunnable implements Runnable {
    final MonitorDetailActivity activity;
    final double percent;

    DoughnutValueRunnable(MonitorDetailActivity activity, double percent) {
        this.activity = activity;
        this.percent=percent;
    }

    @Override
    public void run() {
        if (activity.doughnutView!=null){
            // For example, a score of 75 gives 360 * 75 / 100 = 270 degrees.
            activity.doughnutView.setValue((float) (360 * percent / 100));
        }
    }
}
