/*
 * Handles the reply to HospitalSearchPresenter.bindHealthCard. Success advances the view to step
 * 3, failure shows the error message for step 3, and onFinally always hides the loading indicator
 * that bindHealthCard showed.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.list;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.hospital.view.HospitalListView;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;

class BindHealthCardCallback extends BaseObserver<BaseResponse, HospitalListView> {

    final HospitalSearchPresenter presenter;

    BindHealthCardCallback(HospitalSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResponse response) {
        presenter.view.showStep(3);
    }

    @Override
    protected void onFail(int errorCode, String errorMsg) {
        presenter.view.showError(3, errorMsg);
    }

    @Override
    protected void onFinally() {
        super.onFinally();
        presenter.view.hideLoading();
    }
}
