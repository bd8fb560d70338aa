/*
 * Handles the reply to the ID photo upload; failure reports code 1, and the loading state ends in
 * onFinally.
 */
package com.dornemex.mobile.healthmanagement.business.account.bind.presenter;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.account.bind.view.AccountBindView;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;

/**
 * The upload answers with the stored photo's URL in data.
 */
class CertificationImageCallback extends BaseObserver<BaseDataResponse<String>, AccountBindView> {
    final AccountBindPresenter presenter;

    CertificationImageCallback(AccountBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseDataResponse<String> response) {
        // The same URL from data goes to both view methods before getItem(1) signals the upload is
        // done, so the view already holds the URL when it reacts.
        presenter.view.showIdCardImageUrl(response.getData());
        presenter.view.showBindingUserId(response.getData());
        presenter.view.getItem(1);
    }

    @Override
    protected void onFail(int code, String msg) {
        presenter.view.showError(1, msg);
    }

    @Override
    protected void onFinally() {
        super.onFinally();
        presenter.view.hideLoading();
    }
}
