/*
 * Handles the set-default result for PatientInfoPresenter: success resets the view and shows a
 * success toast, and failure shows the server's message with code 0.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager.presenter;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.account.manager.view.EditUserInfoCallback;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;

/**
 * No onFinally override is present, so loading is not hidden here; setDefault does not show it
 * either.
 */
class SetDefaultCallback extends BaseObserver<BaseResponse, EditUserInfoCallback> {
    final PatientInfoPresenter presenter;

    SetDefaultCallback(PatientInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResponse response) {
        presenter.patientView.onReset();
        presenter.patientView.showToast("设置成功");
    }

    @Override
    protected void onFail(int code, String msg) {
        presenter.patientView.showError(0, msg);
    }
}
