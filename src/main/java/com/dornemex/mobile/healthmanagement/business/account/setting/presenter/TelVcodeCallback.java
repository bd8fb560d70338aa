/*
 * Handles the reply to a phone verification-code request. On success it tells the view that the
 * code was sent and shows the server's result text. On failure it reports the message with code 0,
 * where the change-number reply uses 1.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting.presenter;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.account.setting.view.TelView;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;

class TelVcodeCallback extends BaseObserver<BaseResponse, TelView> {
    final TelPresenter presenter;

    TelVcodeCallback(TelPresenter presenter) {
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
