/*
 * Handles the result of the WeChat authorization on the settings screen. On success it saves the
 * unionid and bind type on the activity, then binds if the user is flagged as unbound. Otherwise
 * it asks for confirmation before unbinding. Error and cancel only show a toast.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.mobile.healthmanagement.utils.DialogUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class WxBindAuthListener implements UMAuthListener {
  final AccountSettingActivity activity;

  WxBindAuthListener(AccountSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
    // A null result map does nothing at all, not even a toast.
    if (data != null) {
      // These are stored on the activity because WxUnbindConfirmListener reads them later when the
      // dialog is confirmed.
      activity.unionId = data.get("unionid");
      activity.bindType = "WECHAT";
      UserInfo userInfo = HealthMgmtApplication.getUserInfo();
      // Only an explicit false binds. Both true and a null flag lead to the unbind dialog.
      if (userInfo.getIsBindWeixin() != null && (!userInfo.getIsBindWeixin())) {

        activity.settingPresenter.bindWeixin(activity.unionId, activity.bindType);
      } else {
        DialogUtils.createNonCancelableDialog(activity, "温馨提示", "确定取消绑定当前微信？", "确定", "取消",
            new WxUnbindConfirmListener(this));
      }
    }
  }


  @Override
  public void onError(SHARE_MEDIA platform, int action, Throwable t) {
    activity.showToast("get fail");
  }


  @Override
  public void onCancel(SHARE_MEDIA platform, int action) {
    activity.showToast("get cancel");
  }
}
