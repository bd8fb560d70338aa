/*
 * Stores the user's recent hospitals on the presenter and then always continues with
 * fetchHospitals, so the first page is built after both success and failure. A failure is reported
 * with index -1 and leaves recentHospitals as it was.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.list;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.hospital.view.HospitalListView;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;

import java.util.List;

class RecentHospitalsCallback extends BaseObserver<BaseDataResponse<List<TenantRelativeInfo>>, HospitalListView> {

    final HospitalSearchPresenter presenter;

    RecentHospitalsCallback(HospitalSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseDataResponse<List<TenantRelativeInfo>> response) {
        // Data may be null; FirstPageHospitalsCallback treats a null or empty cache as having no
        // recent group, and the next search requests it again.
        presenter.recentHospitals = response.getData();
        presenter.fetchHospitals();
    }

    @Override
    protected void onFail(int errorCode, String errorMsg) {
        presenter.view.showError(-1, errorMsg);
        presenter.fetchHospitals();
    }
}
