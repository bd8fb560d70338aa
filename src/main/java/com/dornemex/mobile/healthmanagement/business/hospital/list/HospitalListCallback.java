/*
 * Handles a hospital list page requested through HospitalSearchPresenter.loadHospitalPage with a
 * request the caller built. A non-empty page replaces the contents of hospitalAdapter, creating
 * the adapter on first use, and enables load-more when the page is full. An empty first page shows
 * the empty state. The refresh flag mirrors the loading argument of loadHospitalPage, so only a
 * call that showed the loading indicator hides it.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.list;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.hospital.view.HospitalListView;
import com.dornemex.mobile.healthmanagement.model.request.hospital.HospitalListReq;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;

import java.util.ArrayList;
import java.util.List;

class HospitalListCallback extends BaseObserver<BaseDataResponse<List<TenantRelativeInfo>>, HospitalListView> {

    final HospitalSearchPresenter presenter;
    /**
     * Kept to tell a first page from a later one when the reply is empty.
     */
    final HospitalListReq request;
    final boolean refresh;

    HospitalListCallback(HospitalSearchPresenter presenter, HospitalListReq req, boolean refresh) {
        this.presenter = presenter;
        this.request = req;
        this.refresh = refresh;
    }

    @Override
    protected void onSuccess(BaseDataResponse<List<TenantRelativeInfo>> response) {
        List<TenantRelativeInfo> tenants = response.getData();
        // A null data list leaves the view untouched apart from onFinally.
        if (tenants != null) {
            if (tenants.size() > 0) {
                List<TenantRelativeInfo> newTenants = new ArrayList<>();
                newTenants.addAll(tenants);
                if (presenter.hospitalAdapter == null) {
                    presenter.setupHospitalAdapter(newTenants);
                } else {
                    presenter.hospitalAdapter.clear();
                    presenter.hospitalAdapter.addItems(newTenants);
                }
                presenter.view.getItem(0);
                // Example: with PAGE_SIZE 10, a 10-row page enables load-more and a 6-row page
                // disables it.
                presenter.view.setLoadMoreEnabled(tenants.size() < HospitalSearchPresenter.PAGE_SIZE ? false : true);
            } else {
                if (request.getPage().intValue() == 1) {
                    presenter.view.showEmpty(0);
                } else {
                    // The list is empty here, so 0 is below PAGE_SIZE and load-more is always
                    // switched off.
                    presenter.view.setLoadMoreEnabled(tenants.size() >= HospitalSearchPresenter.PAGE_SIZE);
                }
            }
        }
    }

    @Override
    protected void onFail(int errorCode, String errorMsg) {
        presenter.view.showError(0, errorMsg);
    }

    @Override
    protected void onFinally() {
        super.onFinally();
        if (refresh) {
            presenter.view.hideLoading();
        }
    }
}
