/*
 * Handles the WeChat authorization result on the login screen. On success it toasts and then
 * requests the platform profile, which the activity's info listener receives.
 */
package com.dornemex.mobile.healthmanagement.business.login;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class WechatAuthListener implements UMAuthListener {
  final LoginActivity activity;

  WechatAuthListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> maps) {
    activity.showToast("Authorize succeed");
    // The profile request reuses the platform that was just authorized, so it reads that account's
    // data.
    activity.shareAPI.getPlatformInfo(activity, share_media, activity.platformInfoListener);
  }

  @Override public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
    activity.showToast("Authorize fail");
  }

  @Override public void onCancel(SHARE_MEDIA share_media, int action) {
    activity.showToast("Authorize cancel");
  }
}
