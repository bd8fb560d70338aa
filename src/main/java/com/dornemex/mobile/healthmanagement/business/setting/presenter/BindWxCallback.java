/*
 * Handles the result of the WeChat bind request for WeixinBindPresenter's view, using request code
 * 1. On success it notifies the view and marks the cached UserInfo as bound. On failure it passes
 * the server message on. Either way it hides the loading indicator.
 */
package com.dornemex.mobile.healthmanagement.business.setting.presenter;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;

class BindWxCallback extends BaseObserver<BaseResponse, BaseView> {
  final WeixinBindPresenter presenter;

  BindWxCallback(WeixinBindPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  protected void onSuccess(BaseResponse response) {
    // The view is told about success before the cached user flag changes.
    this.presenter.baseView.getItem(1);
    UserInfo userInfo = HealthMgmtApplication.getUserInfo();
    // The updated copy is written back through setUserInfo so the application's stored user
    // reflects the new binding.
    userInfo.setIsBindWeixin(true);
    HealthMgmtApplication.setUserInfo(userInfo);
  }

  @Override
  protected void onFail(int code, String message) {
    this.presenter.baseView.showError(1, message);
  }

  @Override
  protected void onFinally() {
    super.onFinally();
    // Pairs with the showLoading call in bindWeixin, whatever the outcome.
    this.presenter.baseView.hideLoading();
  }
}
