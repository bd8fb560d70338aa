/*
 * Checks the new password before submitting it. A non-empty password that ValidationUtils accepts
 * is sent with the verification code to the presenter's changePassword; anything else shows the
 * length toast.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting;

import android.text.TextUtils;
import android.view.View;

import com.dornemex.mobile.healthmanagement.utils.ValidationUtils;

class PasswordSubmitClickListener implements View.OnClickListener {
  final AlterPasswordActivity activity;

  PasswordSubmitClickListener(AlterPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.mNewPasswordEdt.getText().toString();
    // The empty check runs first and short-circuits, so isValidPassword only ever sees non-empty
    // text.
    if (!TextUtils.isEmpty(activity.getNewPassword()) && ValidationUtils.isValidPassword(
        activity.getNewPassword())) {
      activity.presenter.changePassword(activity.getVerifyCode(), activity.getNewPassword());
    } else {
      activity.showToast("密码长度不合法");
    }
  }
}
