/*
 * Handles a hospital list response started by loadHospitalsPage, which has already cleared any
 * existing adapter. A page with items replaces the list, and the adapter is created on first use.
 * An empty first page makes the view show the step instead. Otherwise setLoading then tells the
 * view whether more pages may follow.
 */
package com.dornemex.mobile.healthmanagement.business.search.hospital;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.search.view.SearchView;
import com.dornemex.mobile.healthmanagement.model.request.hospital.HospitalListReq;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;

import java.util.ArrayList;
import java.util.List;

class HospitalListCallback extends BaseObserver<BaseDataResponse<List<TenantRelativeInfo>>, SearchView> {
    /**
     * Holds the errorType passed to loadHospitalsPage, which is -2 from loadHospitals, and hands
     * it back to getItem, showStep and showError.
     */
    final int page;
    final HospitalSearchPresenter presenter;
    final HospitalListReq request;

    HospitalListCallback(HospitalSearchPresenter presenter, int page, HospitalListReq request) {
        this.presenter = presenter;
        this.page = page;
        this.request = request;
    }

    @Override
    protected void onSuccess(BaseDataResponse<List<TenantRelativeInfo>> response) {
        final List<TenantRelativeInfo> data = response.getData();
        if (data != null) {
            final int size = data.size();
            if (size > 0) {
                final List<TenantRelativeInfo> result = new ArrayList<>();
                result.addAll(data);
                if (presenter.hospitalAdapter == null) {
                    presenter.showHospitalList(result);
                } else {
                    presenter.hospitalAdapter.clear();
                    presenter.hospitalAdapter.addItems(result);
                }
                presenter.view.getItem(page);
            } else if (request.getPage() == 1) {
                presenter.view.showStep(page);
                return;
            }

            // A full page keeps loading on: for example, 10 items with a PAGE_SIZE of 10 leave it
            // on, while 7 items switch it off.
            presenter.view.setLoading(size >= HospitalSearchPresenter.PAGE_SIZE);
        }
    }

    @Override
    protected void onFail(int errCode, String errMsg) {
        presenter.view.showError(page, errMsg);
    }

    @Override
    protected void onFinally() {
        super.onFinally();
        presenter.view.hideLoading();
    }
}
