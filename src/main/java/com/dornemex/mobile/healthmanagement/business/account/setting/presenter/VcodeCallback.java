/*
 * Handles the reply to a password verification-code request. On success it tells the view that the
 * code was sent and shows the server's result text. On failure it reports the message with code 0,
 * where the password-change reply uses 1.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting.presenter;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.account.setting.view.PasswordView;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;

class VcodeCallback extends BaseObserver<BaseResponse, PasswordView> {

    final PasswordPresenter presenter;

    VcodeCallback(PasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResponse data) {
        presenter.view.onVcodeSent();
        presenter.view.showMessage(data.getResultDesc());
    }

    @Override
    protected void onFail(int i, String s) {
        presenter.view.showError(0, s);
    }
}
