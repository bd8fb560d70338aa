/*
 * Handles the reply to LoginPresenter.queryAccount, which requests a login code: success hides
 * progress and shows the reply's description, failure goes to showError with the code and text. It
 * reaches the view through presenter.getView().
 */
package com.dornemex.mobile.healthmanagement.business.login.presenter;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.login.view.LoginView;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;

class AccountQueryCallback extends BaseObserver<BaseResponse, LoginView> {

    final LoginPresenter presenter;

    AccountQueryCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResponse baseResponse) {

        presenter.getView().hideProgress();
        presenter.getView().showMessage(baseResponse.getResultDesc());
    }

    @Override
    protected void onFail(int error, String desc) {
        presenter.getView().showError(error, desc);
    }
}
