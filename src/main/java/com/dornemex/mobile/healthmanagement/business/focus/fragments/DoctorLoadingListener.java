/*
 * Passes the doctor list's pull-to-refresh and load-more events to FocusDoctorFragment, which
 * keeps the page number in its request.
 */
package com.dornemex.mobile.healthmanagement.business.focus.fragments;

import com.dornemex.mobile.healthmanagement.widget.xrecyclerview.LoadingListener;

/**
 * Pull-to-refresh reloads page 1; scrolling to the end loads the next page.
 */
class DoctorLoadingListener implements LoadingListener {
    final FocusDoctorFragment fragment;

    DoctorLoadingListener(FocusDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadFirstPage(true);
    }

    @Override
    public void onLoadMore() {
        // The fragment advances the page before loading, and showError sets it back if that page
        // fails.
        fragment.loadNextPage();
    }
}
