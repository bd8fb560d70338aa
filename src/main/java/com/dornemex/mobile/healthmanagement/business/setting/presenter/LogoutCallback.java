/*
 * Reports the logout request's outcome to the presenter's view with request code 0. Success goes
 * to getItem, failure goes to showError with the server message, and the loading indicator is
 * hidden at the end.
 */
package com.dornemex.mobile.healthmanagement.business.setting.presenter;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;

class LogoutCallback extends BaseObserver<BaseResponse, BaseView> {
  final WeixinBindPresenter presenter;

  LogoutCallback(WeixinBindPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  protected void onSuccess(BaseResponse response) {
    // SettingActivity clears the session and goes to login on both this path and the failure path.
    this.presenter.baseView.getItem(0);
  }

  @Override
  protected void onFail(int code, String message) {
    this.presenter.baseView.showError(0, message);
  }

  @Override
  protected void onFinally() {
    super.onFinally();
    this.presenter.baseView.hideLoading();
  }
}
