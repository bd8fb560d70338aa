/*
 * Handles the registration-code reply from RegisterPresenter.sendVerifyCode. On success it hides
 * the progress indicator and shows the server's result description, and on failure it shows the
 * server's code and message.
 */
package com.dornemex.mobile.healthmanagement.business.register.presenter;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.register.view.RegisterView;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;

class SendCodeCallback extends BaseObserver<BaseResponse, RegisterView> {
    final RegisterPresenter presenter;

    SendCodeCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResponse response) {
        presenter.getView().hideProgress();
        // The shown text comes from the server's reply, not from the app.
        presenter.getView().showMessage(response.getResultDesc());
    }

    @Override
    protected void onFail(int code, String msg) {
        presenter.getView().showError(code, msg);
    }
}
