/*
 * Appends the next page of hospitals to the existing adapter and tells the view whether another
 * page may follow. On failure it undoes the page step of loadNextPage, then reports the error with
 * code 1.
 */
package com.dornemex.mobile.healthmanagement.business.focus.presenter;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.focus.view.FocusHospitalView;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;

import java.util.List;

class HospitalLoadMoreCallback extends BaseObserver<BaseDataResponse<List<TenantRelativeInfo>>, FocusHospitalView> {
    final HospitalListPresenter presenter;

    HospitalLoadMoreCallback(HospitalListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseDataResponse<List<TenantRelativeInfo>> response) {
        presenter.view.getItem(1);
        List<TenantRelativeInfo> list = response.getData();
        // A null data list counts as zero rows, so it ends paging the same way an empty page does.
        int count = list == null ? 0 : list.size();
        if (count > 0) {
            presenter.adapter.addItems(list);
            // 10 rows with PAGE_SIZE 10 leaves paging open, while 3 rows closes it.
            presenter.view.onLoadComplete(count >= presenter.PAGE_SIZE);
        } else {
            presenter.view.onLoadComplete(false);
        }
    }

    @Override
    protected void onFail(int code, String msg) {
        HospitalListPresenter.pageNum--;
        presenter.view.showError(1, msg);
    }
}
