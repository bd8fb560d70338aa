/*
 * Handles the delete-bound-user result for PatientInfoPresenter: success calls getItem(1) on the
 * patient view, and failure shows the message with code 1.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager.presenter;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.account.manager.view.EditUserInfoCallback;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;

/**
 * No onFinally override is present, so loading is not hidden here; deletePatient does not show it
 * either.
 */
class DeletePatientCallback extends BaseObserver<BaseResponse, EditUserInfoCallback> {
    final PatientInfoPresenter presenter;

    DeletePatientCallback(PatientInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResponse response) {
        presenter.patientView.getItem(1);
    }

    @Override
    protected void onFail(int code, String msg) {
        presenter.patientView.showError(1, msg);
    }
}
