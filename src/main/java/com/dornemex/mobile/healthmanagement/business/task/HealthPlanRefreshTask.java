/*
 * Runnable that reloads plan tasks through the activity's presenter, then tells the recycler view
 * its refresh has completed.
 */
package com.dornemex.mobile.healthmanagement.business.task;

class HealthPlanRefreshTask implements Runnable {
    final HealthPlanActivity activity;

    HealthPlanRefreshTask(HealthPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.healthPlanPresenter.refreshPlanTasks();
        activity.mRecyView.refreshComplete();
    }
}
