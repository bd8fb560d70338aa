/*
 * The fragment owns one BaseListReq. It advances the page number before each load-more and sets it
 * back when that page fails, so between loads the request names the last page that loaded.
 * DoctorListPresenter builds the adapter and reports through showDoctors, getItem, onLoadComplete,
 * showStep and showError. Codes 0 and 1 tell the first page apart from a following one.
 */
package com.dornemex.mobile.healthmanagement.business.focus.fragments;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.business.focus.presenter.DoctorListPresenter;
import com.dornemex.mobile.healthmanagement.business.focus.view.FocusDoctorView;
import com.dornemex.mobile.healthmanagement.model.request.BaseListReq;
import com.dornemex.mobile.healthmanagement.model.response.doctor.DoctorInfo;

/**
 * 我关注的医生列表: page 1 on open and on pull-to-refresh, the next page on load-more.
 */
public class FocusDoctorFragment extends FocusListFragment implements FocusDoctorView {

    DoctorListPresenter presenter;
    BaseListReq request;

    public FocusDoctorFragment() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_focus_doctor;
    }

    @Override
    protected void initViews() {
        // The presenter is created first because loadFirstPage, called at the end of initViews,
        // uses it.
        presenter = new DoctorListPresenter(this, getActivity());
        // Empty and error messages are drawn in place of the list.
        getHostActivity().setMsgTargetView(mPtrrv);
        initList(new DoctorLoadingListener(this));
        request = new BaseListReq();
        request.setPageSize(DoctorListPresenter.PAGE_SIZE);
        // An empty keyword is sent with every page.
        request.setKeyword("");
        loadFirstPage(false);
    }

    /**
     * 加载第一页
     *
     * @param refresh true for pull-to-refresh, which keeps the list on screen instead of the loading dialog
     */
    void loadFirstPage(boolean refresh) {
        request.setPage(1);
        presenter.loadDoctors(request, refresh, 0);
    }

    void loadNextPage() {
        // The page is advanced before the call, so the presenter receives the number of the page
        // to load.
        request.setPage(request.getPage() + 1);
        presenter.loadMore(request);
    }

    @Override
    public void showDoctors(SimpleRecyclerAdapter<DoctorInfo> adapter) {
        // The presenter hands over a ready adapter, so this method only attaches it.
        mPtrrv.setAdapter(adapter);
    }

    /**
     * No doctor detail screen exists in the app, so a tap opens nothing.
     */
    @Override
    public void openDoctorDetail(DoctorInfo doctor) {
    }

    @Override
    public void showNoMoreData(int position) {
        // position is not used. The list only stops offering load-more.
        mPtrrv.noMoreLoading();
    }

    /**
     * 第一页为空
     */
    @Override
    public void showStep(int position) {
        // The text comes from label_common_empty_focus_doctor and is drawn on mPtrrv, which
        // initViews set as the host's message target.
        showAction(getString(R.string.label_common_empty_focus_doctor), new DoctorRetryClickListener(this));
    }

    /**
     * 0: 第一页失败, shown in place of the list with a retry; 1: 下一页失败, the page number goes back.
     */
    @Override
    public void showError(int what, String msg) {
        if (what == 0) {
            // Both the dialog and the pull header are ended, whichever of the two started the
            // load.
            hideLoading();
            mPtrrv.refreshComplete();
            showDialogButton(msg, new DoctorRetryClickListener(this));
        } else {
            // Example: after page 2 the request asked for page 3. If page 3 fails, the page goes
            // back to 2, so the next load-more asks for page 3 again.
            request.setPage(request.getPage() - 1);
            mPtrrv.loadMoreComplete();
            showToast(msg);
        }
    }
}
