/*
 * Runs as the second step of RegisterPresenter.checkPhoneAndSendCode: when the password check
 * succeeds, it asks for a registration code for the stored phone; on failure it shows the server's
 * code and message, and no code is sent.
 */
package com.dornemex.mobile.healthmanagement.business.register.presenter;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.register.view.RegisterView;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;

/**
 * Chains the password check to the code request, carrying the phone number the code goes to.
 */
class PhoneCheckCallback extends BaseObserver<BaseResponse, RegisterView> {
    final RegisterPresenter presenter;
    final String phone;

    PhoneCheckCallback(RegisterPresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    protected void onSuccess(BaseResponse response) {
        // The response body is ignored, so any success triggers the send.
        presenter.sendVerifyCode(phone);
    }

    @Override
    protected void onFail(int code, String msg) {
        presenter.getView().showError(code, msg);
    }
}
