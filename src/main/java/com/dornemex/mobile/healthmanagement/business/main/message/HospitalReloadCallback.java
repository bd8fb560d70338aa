/*
 * Handles results of HospitalPresenter.loadHospitals, a search built by the caller: the
 * presenter's adapter is cleared and refilled with the returned hospitals. Nothing happens while
 * no adapter exists, a null list leaves it empty, and failures do nothing. The body matches
 * HospitalRefreshCallback, but this class is used only on the loadHospitals path.
 */
package com.dornemex.mobile.healthmanagement.business.main.message;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.main.view.MainTaskView;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;

import java.util.List;

class HospitalReloadCallback extends BaseObserver<BaseDataResponse<List<TenantRelativeInfo>>, MainTaskView> {

    final HospitalPresenter presenter;

    HospitalReloadCallback(HospitalPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(
			BaseDataResponse<List<TenantRelativeInfo>> tenantRelativeResponse) {
        List<TenantRelativeInfo> tenantRelativeInfoList = tenantRelativeResponse.getData();
		if (presenter.adapter != null) {
			presenter.adapter.clear();
			if (tenantRelativeInfoList != null) {
				presenter.adapter.addItems(tenantRelativeInfoList);
			}
		}
    }

    @Override
    protected void onFail(int errCode, String errMsg) {

    }

}
