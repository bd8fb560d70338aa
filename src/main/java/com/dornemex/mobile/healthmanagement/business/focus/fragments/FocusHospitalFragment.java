/*
 * The fragment holds no page number. It only calls search with an empty keyword for page 1 and
 * loadNextPage for the next page, and HospitalListPresenter reports back through showHospitals,
 * getItem, onLoadComplete and showError. The fragment is its own LoadingListener and its own retry
 * click listener. It overrides showAction and finishView, so the empty state and the error state
 * go to its StateViewHolder instead of the host. A tap on a hospital opens that hospital's
 * introduction page in CommonWebActivity.
 */
package com.dornemex.mobile.healthmanagement.business.focus.fragments;

import android.os.Bundle;
import android.view.View;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.business.focus.presenter.HospitalListPresenter;
import com.dornemex.mobile.healthmanagement.business.focus.view.FocusHospitalView;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.config.UrlHelper;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;
import com.dornemex.mobile.healthmanagement.widget.state.StateViewHolder;
import com.dornemex.mobile.healthmanagement.widget.xrecyclerview.LoadingListener;

/**
 * 我关注的医院列表: page 1 on open and on pull-to-refresh, the next page on load-more. The host's state
 * view belongs to the doctor page, so the empty and error messages are drawn in place of this list by
 * a state view of its own.
 */
public class FocusHospitalFragment extends FocusListFragment implements FocusHospitalView, LoadingListener, View.OnClickListener {

    HospitalListPresenter presenter;
    StateViewHolder stateView;

    public FocusHospitalFragment() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_focus_hospital;
    }

    @Override
    protected void initViews() {
        presenter = new HospitalListPresenter(this, getActivity());
        // The list is wrapped before any load, so showAction and showError always have a state
        // view to use.
        stateView = new StateViewHolder(mPtrrv);
        // Passes the fragment itself, so onRefresh and onLoadMore below receive the list events.
        initList(this);
        presenter.search("");
    }

    /**
     * 下拉刷新：加载第一页
     */
    @Override
    public void onRefresh() {
        presenter.search("");
    }

    @Override
    public void onLoadMore() {
        presenter.loadNextPage();
    }

    /**
     * 重试：清除提示并加载第一页
     */
    @Override
    public void onClick(View v) {
        finishView();
        // Makes the same call as onRefresh and initViews: page 1 with an empty keyword.
        presenter.search("");
    }

    @Override
    public void showHospitals(SimpleRecyclerAdapter<TenantRelativeInfo> adapter) {
        mPtrrv.setAdapter(adapter);
    }

    /**
     * 打开医院介绍页
     */
    @Override
    public void openHospitalDetail(TenantRelativeInfo hospital) {
        Bundle bundle = new Bundle();
        // The URL is built from the hospital's tenant id and "introduction", and it is passed
        // under BUNDLE_KEY_URL.
        bundle.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl(hospital.getTenantId(), "introduction", false));
        navigateToWithBundle(CommonWebActivity.class, bundle);
    }

    /**
     * 第一页为空
     */
    @Override
    public void showAction(String action, View.OnClickListener clickListener) {
        stateView.showEmpty(action, clickListener);
    }

    @Override
    public void finishView() {
        stateView.hide();
    }

    /**
     * 0: 第一页失败, shown in place of the list with a retry; 1: 下一页失败.
     */
    @Override
    public void showError(int what, String msg) {
        if (what == 0) {
            hideLoading();
            mPtrrv.refreshComplete();
            // The fragment is the retry listener, so onClick clears this message and requests page
            // 1 again.
            stateView.showError(msg, this);
        } else {
            // Unlike the doctor page, no page number is set back here. The fragment keeps none, so
            // the next load-more is left to the presenter.
            mPtrrv.loadMoreComplete();
            showToast(msg);
        }
    }
}
