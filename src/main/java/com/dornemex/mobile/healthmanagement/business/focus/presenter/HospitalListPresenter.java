/*
 * Loads the user's focused hospitals page by page and shows them in a list. search resets to page
 * 1 and fetches with the refresh callback, which builds or refills the adapter. loadNextPage
 * advances the page and fetches with the load-more callback, which appends rows. buildRequest
 * rebuilds each request from the static page counter and keyword.
 */
package com.dornemex.mobile.healthmanagement.business.focus.presenter;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.base.adapter.MultiItemTypeSupport;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.focus.view.FocusHospitalView;
import com.dornemex.mobile.healthmanagement.model.request.BaseListReq;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;

import java.util.List;

public class HospitalListPresenter extends BasePresenter<FocusHospitalView> {

    /**
     * Static, so the page counter and keyword are shared by every instance of this presenter and
     * outlive any one of them. The load-more callback decrements pageNum on failure.
     */
    static Integer pageNum = 1;
    static String keyword = "";
    public static final Integer PAGE_SIZE = 10;

    FocusHospitalView view= getView();
    SimpleRecyclerAdapter<TenantRelativeInfo> adapter;
    List<TenantRelativeInfo> hospitals;

    public HospitalListPresenter(FocusHospitalView view, Context context) {
        super(view, context);
    }

    private BaseListReq buildRequest() {
        BaseListReq request = new BaseListReq();
        request.setPage(pageNum);
        request.setPageSize(PAGE_SIZE);
        request.setKeyword(keyword);

        return request;
    }

    public void search(String keyword) {
        // Sets the static keyword. A non-empty keyword also keeps recent hospitals out of the
        // refreshed list.
        this.keyword = keyword;
        // Back to page 1, so a new search does not continue the paging of the last one.
        pageNum = 1;
        loadFirstPage();
    }

    private void loadFirstPage() {
        // The loading indicator shows only before the first adapter exists. Later refreshes keep
        // the current list on screen.
        if (adapter == null) {
            view.showLoading();
        }
        request(new HospitalRefreshCallback(this));
    }

    final TenantRelativeInfo createHeader(String title) {
        TenantRelativeInfo header = new TenantRelativeInfo();
        header.setHeader(true);
        header.setHeaderTitle(title);
        return header;
    }

    void setupAdapter(List<TenantRelativeInfo> tenants) {
        MultiItemTypeSupport<TenantRelativeInfo> support = new HospitalLayoutProvider(this);
        adapter = new HospitalListAdapter(this,getContext(), support, tenants);
        adapter.setOnItemClickListener(new HospitalItemClickListener(this));
        view.showHospitals(adapter);
    }

    public void loadNextPage() {
        // The counter goes up before the request is built. A failure rolls it back, so a retry
        // asks for the same page again.
        pageNum++;
        request(new HospitalLoadMoreCallback(this));
    }

    private void request(BaseObserver<BaseDataResponse<List<TenantRelativeInfo>>, FocusHospitalView> dataHandler) {
        request(getDataManager().getFocusedHospitals(toParams(buildRequest())), dataHandler);
    }
}
