/*
 * Loads the user's focused doctors and shows them in a list. loadDoctors and loadMore both send
 * the caller's request through the data manager. The refresh callback builds the adapter through
 * setupAdapter on its first success and replaces the rows after that, while the load-more callback
 * appends to the adapter. The callbacks read the presenter's view, adapter, doctors and keyword
 * fields directly.
 */
package com.dornemex.mobile.healthmanagement.business.focus.presenter;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.base.adapter.MultiItemTypeSupport;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.focus.view.FocusDoctorView;
import com.dornemex.mobile.healthmanagement.model.request.BaseListReq;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.doctor.DoctorInfo;

import java.util.List;

public class DoctorListPresenter extends BasePresenter<FocusDoctorView> {

    private static Integer pageNum = 1;
    static String keyword = "";
    public static final Integer PAGE_SIZE = 10;

    /**
     * Instance initializers run after the BasePresenter constructor, so getView is read once the
     * superclass is set up.
     */
    FocusDoctorView view= getView();
    SimpleRecyclerAdapter<DoctorInfo> adapter;
    List<DoctorInfo> doctors;

    public DoctorListPresenter(FocusDoctorView view, Context context) {
        super(view, context);
    }

    public void loadDoctors(BaseListReq request, boolean search, int position){
        // A search-triggered load skips the loading indicator. The position goes to the refresh
        // callback, which passes it to showStep when no doctors come back.
        if(!search){
            view.showLoading();
        }
        request(new DoctorRefreshCallback(this,position),request);
    }

    public void loadMore(BaseListReq request) {
        request(new DoctorLoadMoreCallback(this),request);
    }

    void setupAdapter(List<DoctorInfo> doctors) {
        MultiItemTypeSupport<DoctorInfo> support = new DoctorLayoutProvider(this);
        adapter = new DoctorListAdapter(this,getContext(), support, doctors);
        adapter.setOnItemClickListener(new DoctorItemClickListener(this));
        view.showDoctors(adapter);
    }

    private void request(BaseObserver<BaseDataResponse<List<DoctorInfo>>, FocusDoctorView> dataHandler,BaseListReq request) {
        request(getDataManager().getFocusedDoctors(toParams(request)), dataHandler);
    }
}
