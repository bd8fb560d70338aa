/*
 * Pull-to-refresh and load-more callbacks for the index fragment's hospital list. Both go through
 * the fragment's shared request object and presenter, so the page number lives in that request.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import com.dornemex.mobile.healthmanagement.widget.xrecyclerview.LoadingListener;

/**
 * 首页刷新
 */
class IndexRefreshListener2 implements LoadingListener {
    final IndexFragment fragment;

    IndexRefreshListener2(IndexFragment cololyNohospital) {
        fragment = cololyNohospital;
    }


    @Override
    public void onRefresh() {
        // Refresh resets the shared request to page 1 and reloads from scratch.
        fragment.hospitalListReq.setPage(Integer.valueOf(1));
        fragment.presenter.loadHospitals(fragment.hospitalListReq, null);
    }

    @Override
    public void onLoadMore() {
        // Load-more bumps the page in place, for example from 2 to 3, and hands that same request
        // to the presenter before fetching. getPage must be non-null here or unboxing throws.
        fragment.hospitalListReq.setPage(Integer.valueOf(1 + fragment.hospitalListReq.getPage().intValue()));
        fragment.presenter.setRequest(fragment.hospitalListReq);
        fragment.presenter.loadNextPage();
    }
}
