/*
 * Links the hospital list screen's load-more gesture to the presenter's next-page load; onRefresh
 * is empty, so a refresh starts no request.
 */
package com.dornemex.mobile.healthmanagement.business.hospital;

import com.dornemex.mobile.healthmanagement.widget.xrecyclerview.LoadingListener;

class HospitalListRefreshListener implements LoadingListener {
    final HospitalListActivity activity;

    HospitalListRefreshListener(HospitalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        activity.presenter.loadNextPage();
    }
}
