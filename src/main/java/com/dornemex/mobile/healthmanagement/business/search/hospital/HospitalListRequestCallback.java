/*
 * Appends a further page of hospitals to the existing adapter for requestHospitals, without
 * clearing what is already shown. hospitalAdapter must already exist when items arrive, which
 * means a first page has been shown through HospitalListCallback.
 */
package com.dornemex.mobile.healthmanagement.business.search.hospital;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.search.view.SearchView;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

import java.util.List;

class HospitalListRequestCallback extends BaseObserver<BaseDataResponse<List<TenantRelativeInfo>>, SearchView> {
    final HospitalSearchPresenter presenter;

    HospitalListRequestCallback(HospitalSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseDataResponse<List<TenantRelativeInfo>> response) {
        // Step 1 is reported before the data is looked at, so it happens even for an empty page.
        presenter.view.getItem(1);
        final List<TenantRelativeInfo> data = response.getData();
        // A null getData is treated as an empty page, as HospitalListCallback does.
        final int size = data == null ? 0 : data.size();
        if (size > 0) {
            presenter.hospitalAdapter.addItems(data);
            // Loading stays on only after a full page, such as 10 items with a PAGE_SIZE of 10;
            // any smaller page ends paging.
            presenter.view.setLoading(size >= HospitalSearchPresenter.PAGE_SIZE);
        } else {
            presenter.view.setLoading(false);
        }
    }

    @Override
    protected void onFail(int errCode, String errMsg) {
        LogUtils.error("ERROR FETCH_HOSPITAL_LIST  errCode:" + errCode + " errMsg:" + errMsg);
        presenter.view.showError(1, errMsg);
    }
}
