/*
 * Handles the reply to the certification submit: success reports getItem(0) just as a bind does,
 * while failure uses error code 2, which keeps it apart from bind (0) and upload (1) failures.
 */
package com.dornemex.mobile.healthmanagement.business.account.bind.presenter;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.account.bind.view.AccountBindView;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;

/**
 * A submitted certification closes the screen like a finished bind.
 */
class CertificationCallback extends BaseObserver<BaseResponse, AccountBindView> {
    final AccountBindPresenter presenter;

    CertificationCallback(AccountBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResponse response) {
        presenter.view.getItem(0);
    }

    @Override
    protected void onFail(int code, String msg) {
        presenter.view.showError(2, msg);
    }

    @Override
    protected void onFinally() {
        // Loading is hidden here rather than in onSuccess or onFail, so one place covers both
        // outcomes.
        super.onFinally();
        presenter.view.hideLoading();
    }
}
