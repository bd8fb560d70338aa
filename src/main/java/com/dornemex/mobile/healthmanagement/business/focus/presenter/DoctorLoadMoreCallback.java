/*
 * Handles a successful next-page fetch of doctors. It appends the rows to the existing adapter,
 * tells the view whether another page may follow, and reports failures with the load-more code 1.
 */
package com.dornemex.mobile.healthmanagement.business.focus.presenter;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.focus.view.FocusDoctorView;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.doctor.DoctorInfo;

import java.util.List;

class DoctorLoadMoreCallback extends BaseObserver<BaseDataResponse<List<DoctorInfo>>, FocusDoctorView> {
    final DoctorListPresenter presenter;

    DoctorLoadMoreCallback(DoctorListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseDataResponse<List<DoctorInfo>> response) {
        presenter.view.getItem(1);

        List<DoctorInfo> list = response.getData();
        int count = list.size();

        if(count>0){
            // Assumes the refresh callback has already created the adapter through setupAdapter.
            presenter.adapter.addItems(list);
            // A full page suggests more remain: 10 rows with PAGE_SIZE 10 passes true, and 7 rows
            // passes false.
            presenter.view.onLoadComplete(count >= presenter.PAGE_SIZE);
        } else {
            presenter.view.onLoadComplete(false);
        }
    }

    @Override
    protected void onFail(int code, String msg) {
        presenter.view.showError(1,msg);
    }
}
