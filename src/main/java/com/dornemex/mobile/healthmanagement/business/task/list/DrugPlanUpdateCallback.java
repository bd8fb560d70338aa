/*
 * Observer for the drug plan update request that reports to DrugPlanEditPresenter's view: success
 * calls getItem(1), failure passes the server message to showError with code 1, and every outcome
 * ends by hiding the loading indicator.
 */
package com.dornemex.mobile.healthmanagement.business.task.list;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.task.view.PrescriptionView;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;

class DrugPlanUpdateCallback extends BaseObserver<BaseResponse, PrescriptionView> {
    final DrugPlanEditPresenter presenter;

    DrugPlanUpdateCallback(DrugPlanEditPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResponse response) {
        presenter.prescriptionView.getItem(1);
    }

    @Override
    protected void onFail(int code, String msg) {
        presenter.prescriptionView.showError(1, msg);
    }

    @Override
    protected void onFinally() {
        // Base cleanup runs before the view hides its loading indicator.
        super.onFinally();
        presenter.prescriptionView.hideLoading();
    }

}
