/*
 * Appends the next page of hospital results to the presenter's adapter after
 * HospitalPresenter.loadNextPage. A non-empty page is added, and the view's loading flag stays on
 * only while pages come back full, since a short page is treated as the last one. An empty page
 * makes the view refresh instead. Failures are only logged.
 */
package com.dornemex.mobile.healthmanagement.business.main.message;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.main.view.MainTaskView;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

import java.util.List;

class HospitalLoadMoreCallback extends BaseObserver<BaseDataResponse<List<TenantRelativeInfo>>, MainTaskView> {

    final HospitalPresenter presenter;

    HospitalLoadMoreCallback(HospitalPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(
			BaseDataResponse<List<TenantRelativeInfo>> tenantRelativeResponse) {
        List<TenantRelativeInfo> tenantRelativeInfoList = tenantRelativeResponse.getData();
        // A null getData is treated as an empty page.
        int size = tenantRelativeInfoList == null ? 0 : tenantRelativeInfoList.size();
        if (size > 0) {
            presenter.adapter.addItems(tenantRelativeInfoList);
            // With DEFAULT_PAGE_SIZE 8, a page of 8 keeps loading enabled and a page of 5 turns it
            // off.
            presenter.taskView.setLoading(size >= HospitalPresenter.DEFAULT_PAGE_SIZE ? true : false);
        } else {
            presenter.taskView.refresh();
        }
    }

    @Override
    protected void onFail(int errCode, String errMsg) {
        LogUtils.e(errMsg);
    }

}
