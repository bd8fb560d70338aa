/*
 * Handles the result of a third-party authorization. On success it shows a toast and asks the
 * activity's shareApi for the platform's user info. On error or cancel it only shows a toast.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class AccountAuthListener implements UMAuthListener {

  final AccountSettingActivity activity;

  AccountAuthListener(AccountSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
    activity.showToast("授权成功");
    // The user-info request reports to the listener held in activity.authListener, not to this
    // instance, so its outcome depends on what that field holds.
    activity.shareApi.getPlatformInfo(activity, platform, activity.authListener);

  }


  @Override
  public void onError(SHARE_MEDIA platform, int action, Throwable t) {
    activity.showToast("授权失败");

  }


  @Override
  public void onCancel(SHARE_MEDIA platform, int action) {
    activity.showToast("授权取消");
  }

}
