/*
 * Handles the reply to a nickname change started by NicknamePresenter. The response body is not
 * read: success calls getItem(1), failure shows the message with code 1, and the loading indicator
 * is hidden at the end either way.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting.presenter;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.account.setting.view.NicknameView;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;

class NicknameCallback extends BaseObserver<BaseResponse, NicknameView> {
    final NicknamePresenter presenter;

    NicknameCallback(NicknamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResponse data) {
        presenter.view.getItem(1);

    }

    @Override
    protected void onFail(int i, String s) {
        presenter.view.showError(1, s);
    }

    @Override
    protected void onFinally() {
        super.onFinally();
        // Closes the loading state opened in updateNickname.
        presenter.view.hideLoading();
    }
}
