/*
 * Handles the reply to WxBindPresenter.sendWxCode. On success it hides the WeChat loading
 * indicator and shows the server's result description, and on failure it shows the message with
 * code 0 in place of the server's code.
 */
package com.dornemex.mobile.healthmanagement.business.register.presenter;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.register.view.WxBindView;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;

class SendWxCodeCallback extends BaseObserver<BaseResponse, WxBindView> {
    final WxBindPresenter presenter;

    SendWxCodeCallback(WxBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResponse response) {
        // Reaches the view through the presenter's package-visible view field.
        presenter.view.hideWxLoading();
        presenter.view.showMessage(response.getResultDesc());
    }

    @Override
    protected void onFail(int code, String msg) {
        presenter.view.showError(0, msg);
    }
}
