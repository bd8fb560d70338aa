/*
 * Appends a further result page, requested by loadNextPage, to the existing hospitalAdapter.
 * Load-more stays on only while full pages keep arriving. Failures are logged and reported to the
 * view with index 1.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.list;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.hospital.view.HospitalListView;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

import java.util.List;

class LoadMoreHospitalsCallback extends BaseObserver<BaseDataResponse<List<TenantRelativeInfo>>, HospitalListView> {

    final HospitalSearchPresenter presenter;

    LoadMoreHospitalsCallback(HospitalSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseDataResponse<List<TenantRelativeInfo>> response) {
        presenter.view.getItem(1);
        List<TenantRelativeInfo> tenants = response.getData();
        // Null data counts as zero rows, which ends paging.
        int size = tenants == null ? 0 : tenants.size();
        if (size > 0) {
            // Relies on the adapter already existing from the first page; rows are appended, not
            // replaced.
            presenter.hospitalAdapter.addItems(tenants);
            // Example: 10 rows keep load-more on, 4 rows turn it off.
            presenter.view.setLoadMoreEnabled(size >= HospitalSearchPresenter.PAGE_SIZE);
        } else {
            presenter.view.setLoadMoreEnabled(false);
        }
    }

    @Override
    protected void onFail(int errorCode, String errorMsg) {
        LogUtils.e("ERROR FETCH_HOSPITAL_LIST  errCode:" + errorCode + " errMsg:" + errorMsg);
        presenter.view.showError(1, errorMsg);
    }
}
