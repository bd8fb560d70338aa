/*
 * Pull-to-refresh listener for HealthPlanActivity's list: a refresh gesture delegates to the
 * activity's delayed refresh, while load-more requests are ignored.
 */
package com.dornemex.mobile.healthmanagement.business.task;

import com.dornemex.mobile.healthmanagement.widget.xrecyclerview.LoadingListener;

class HealthPlanRecyclerListener implements LoadingListener {
    final HealthPlanActivity activity;

    HealthPlanRecyclerListener(HealthPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshDelayed();
    }

    /**
     * Left empty, so reaching the list's end loads nothing further.
     */
    @Override
    public void onLoadMore() {
    }
}
