/*
 * Handles the registration reply by caching the returned user, access token and ticket in
 * HealthMgmtApplication, recording whether a member is bound, and moving the view on with
 * getItem(0). Errors show the server message with code 0, and onFinally closes the loading that
 * register opened.
 */
package com.dornemex.mobile.healthmanagement.business.register.presenter;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.register.view.RegisterView;
import com.dornemex.mobile.healthmanagement.model.response.register.RegisterResponse;

class RegisterCallback extends BaseObserver<RegisterResponse, RegisterView> {
    final RegisterPresenter presenter;

    RegisterCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(RegisterResponse response) {
        // A null response skips all caching but still advances the view with getItem(0).
        if (response != null) {
            HealthMgmtApplication.setUserInfo(response.getData());
            HealthMgmtApplication.setToken(response.getAccess_token());
            HealthMgmtApplication.setTicket(response.getTicket());
            HealthMgmtApplication.setHasMember(response.getData().getIsHadBindUser());
        }
        presenter.getView().getItem(0);
    }

    @Override
    protected void onFail(int code, String msg) {
        presenter.getView().showError(0, msg);
    }

    @Override
    protected void onFinally() {
        super.onFinally();
        presenter.getView().hideLoading();
    }
}
