/*
 * Handles the result of the WeChat unbind request with request code 2. On success it notifies the
 * view and clears the bound flag in the cached UserInfo. On failure it passes the message on, and
 * in both cases it hides the loading indicator.
 */
package com.dornemex.mobile.healthmanagement.business.setting.presenter;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;

class UnbindWxCallback extends BaseObserver<BaseResponse, BaseView> {
  final WeixinBindPresenter presenter;

  UnbindWxCallback(WeixinBindPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  protected void onSuccess(BaseResponse response) {
    // Code 2 lets a view that shares this presenter tell unbind apart from bind (1) and logout
    // (0).
    this.presenter.baseView.getItem(2);
    UserInfo userInfo = HealthMgmtApplication.getUserInfo();
    userInfo.setIsBindWeixin(false);
    HealthMgmtApplication.setUserInfo(userInfo);
  }

  @Override
  protected void onFail(int code, String message) {
    this.presenter.baseView.showError(2, message);
  }

  @Override
  protected void onFinally() {
    super.onFinally();
    this.presenter.baseView.hideLoading();
  }
}
