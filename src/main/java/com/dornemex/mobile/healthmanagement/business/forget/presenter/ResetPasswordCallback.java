/*
 * Handles the password-reset response. On success it calls getItem(1) on the presenter's view, and
 * on failure it passes tag 1 and the server message to showError. In every case onFinally closes
 * the loading indicator that resetPassword opened.
 */
package com.dornemex.mobile.healthmanagement.business.forget.presenter;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.forget.view.ForgetPasswordView;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;

/**
 * 调用重置密码接口
 */
class ResetPasswordCallback extends BaseObserver<BaseResponse, ForgetPasswordView> {
    final ForgetPasswordPresenter presenter;

    ResetPasswordCallback(ForgetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResponse response) {
        presenter.view.getItem(1);
    }

    @Override
    protected void onFail(int code, String msg) {
        presenter.view.showError(1, msg);
    }

    @Override
    protected void onFinally() {
        // The base cleanup runs before the loading view is hidden.
        super.onFinally();
        presenter.view.hideLoading();
    }
}
