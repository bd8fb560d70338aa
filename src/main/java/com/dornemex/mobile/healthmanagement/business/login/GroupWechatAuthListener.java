/*
 * Handles the WeChat authorization result on the group login screen. On success it toasts and
 * chains a platform-info request whose answer goes to the activity's own info listener.
 */
package com.dornemex.mobile.healthmanagement.business.login;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class GroupWechatAuthListener implements UMAuthListener {
  final LoginGroupActivity activity;

  GroupWechatAuthListener(LoginGroupActivity activity) {
    this.activity = activity;
  }

  @Override public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> maps) {
    activity.showToast("授权成功");
    // The same activity and platform are reused, so the profile fetch targets the account that was
    // just authorized.
    activity.shareAPI.getPlatformInfo(activity, share_media, activity.platformInfoListener);
  }

  @Override public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
    activity.showToast("授权失败");
  }

  @Override public void onCancel(SHARE_MEDIA share_media, int action) {
    activity.showToast("授权取消");
  }
}
