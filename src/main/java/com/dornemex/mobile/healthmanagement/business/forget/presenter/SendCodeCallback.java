/*
 * Handles the verification-code response. On success the view shows the response's result
 * description between showLoading2 and hideLoading2. On failure showError gets tag 0, which keeps
 * it apart from the reset flow's tag 1.
 */
package com.dornemex.mobile.healthmanagement.business.forget.presenter;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.forget.view.ForgetPasswordView;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;

/**
 * 调用验证码接口
 */
class SendCodeCallback extends BaseObserver<BaseResponse, ForgetPasswordView> {
    final ForgetPasswordPresenter presenter;

    SendCodeCallback(ForgetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResponse response) {
        presenter.view.showLoading2();
        presenter.view.showMessage(response.getResultDesc());
        presenter.view.hideLoading2();
    }

    @Override
    protected void onFail(int code, String msg) {
        presenter.view.showError(0, msg);
    }

}
