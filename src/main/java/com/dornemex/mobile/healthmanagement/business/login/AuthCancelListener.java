/*
 * Receives the result of a social-platform auth call on the login activity. Only completion gives
 * feedback, as a toast; errors and cancellations are ignored.
 */
package com.dornemex.mobile.healthmanagement.business.login;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class AuthCancelListener implements UMAuthListener {
  final LoginActivity activity;

  AuthCancelListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> maps) {
    activity.showToast("cancel complete");
  }

  /**
   * Errors and cancellations leave the screen unchanged, with no toast.
   */
  @Override public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {

  }

  @Override public void onCancel(SHARE_MEDIA share_media, int action) {

  }
}
