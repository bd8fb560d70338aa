/*
 * Receives the WeChat profile on the login screen and starts a third-party login with it. The
 * union id and the type "WECHAT" are stored on the activity first, then passed with the avatar URL
 * and nickname to the presenter.
 */
package com.dornemex.mobile.healthmanagement.business.login;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class WechatUserInfoListener implements UMAuthListener {
  final LoginActivity activity;

  WechatUserInfoListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> maps) {
    // A null map ends the callback with no login call and no toast.
    if (maps != null) {
      activity.wxBindUuid = maps.get("unionid");
      activity.wxBindTpType = "WECHAT";
      String icon = maps.get("profile_image_url");
      String nickName = maps.get("screen_name");
      activity.loginPresenter.loginByThirdParty(activity.wxBindUuid,activity.wxBindTpType,icon,nickName);
    }
  }

  @Override public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
    activity.showToast("get fail");
  }

  @Override public void onCancel(SHARE_MEDIA share_media, int action) {
    activity.showToast("get cancel");
  }
}
