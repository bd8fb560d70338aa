/*
 * Base class for the two pages. It holds the XRecyclerView that each page's binder sets, and the
 * list behaviour both pages share. initList must run in initViews after binding, because it
 * configures mPtrrv. onLoadComplete and getItem then end the refresh or load-more indicators as
 * the presenter reports.
 */
package com.dornemex.mobile.healthmanagement.business.focus.fragments;

import android.support.v7.widget.LinearLayoutManager;

import com.dornemex.mobile.healthmanagement.base.ui.BaseFragment;
import com.dornemex.mobile.healthmanagement.widget.decoration.DividerItemDecoration;
import com.dornemex.mobile.healthmanagement.widget.xrecyclerview.LoadingListener;
import com.dornemex.mobile.healthmanagement.widget.xrecyclerview.XRecyclerView;

/**
 * A page of FocusActivity: one XRecyclerView whose pull-to-refresh and load-more end as the presenter reports.
 */
abstract class FocusListFragment extends BaseFragment {

    // bound by each page's ViewBinder
    XRecyclerView mPtrrv;

    /**
     * A divided vertical list with pull-to-refresh and load-more, both reported to the listener.
     */
    void initList(LoadingListener listener) {
        mPtrrv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPtrrv.setPullRefreshEnabled(true);
        mPtrrv.setLoadingMoreEnabled(true);
        mPtrrv.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        // Set last, once the list is fully configured, so the listener only receives events from a
        // finished setup.
        mPtrrv.setLoadingListener(listener);
    }

    /**
     * 加载结束: load-more stays on while the page was full
     */
    public void onLoadComplete(boolean hasMore) {
        if (hasMore) {
            // A full page turns load-more back on in case an earlier result had ended it, and then
            // ends the current loading footer.
            mPtrrv.resetNoMore();
            mPtrrv.loadMoreComplete();
        } else {
            mPtrrv.noMoreLoading();
        }
    }

    /**
     * 0: 第一页已返回; 1: 下一页已返回
     */
    @Override
    public void getItem(int what) {
        if (what == 0) {
            // Code 0 ends both the loading dialog and the pull header, because page 1 comes either
            // from the first open or from a pull-to-refresh.
            hideLoading();
            mPtrrv.refreshComplete();
        } else {
            mPtrrv.loadMoreComplete();
        }
    }
}
