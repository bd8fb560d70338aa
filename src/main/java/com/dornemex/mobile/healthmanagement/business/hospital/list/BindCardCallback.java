/*
 * Handles the reply to the auto card-binding request started by HospitalSearchPresenter.bindCard.
 * Success moves the view to step 2, failure shows the error message against step 2, and onFinally
 * always hides the loading indicator that bindCard showed.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.list;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.hospital.view.HospitalListView;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;

class BindCardCallback extends BaseObserver<BaseResponse, HospitalListView> {

    final HospitalSearchPresenter presenter;

    BindCardCallback(HospitalSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResponse response) {
        presenter.view.showStep(2);
    }

    @Override
    protected void onFail(int errorCode, String errorMsg) {
        presenter.view.showError(2, errorMsg);
    }

    @Override
    protected void onFinally() {
        super.onFinally();
        presenter.view.hideLoading();
    }
}
