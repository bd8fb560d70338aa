/*
 * Handles the get-verification-code tap on the login screen. It checks the typed phone number,
 * then asks the presenter to look up that account.
 */
package com.dornemex.mobile.healthmanagement.business.login;

import android.text.TextUtils;
import android.view.View;

import com.dornemex.mobile.healthmanagement.utils.ValidationUtils;

class GetVcodeClickListener implements View.OnClickListener {
  final LoginActivity activity;

  GetVcodeClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    String phone = activity.getUsername();
    // An empty or malformed number never reaches the presenter; the user gets a toast asking for a
    // correct phone number instead.
    if (!TextUtils.isEmpty(phone) && ValidationUtils.isValidPhone(phone)) {
      activity.loginPresenter.queryAccount(phone);
    } else {
      activity.showToast("请填写正确手机号码");
    }
  }
}
