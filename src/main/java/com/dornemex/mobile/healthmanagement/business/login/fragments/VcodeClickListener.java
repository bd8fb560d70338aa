/*
 * Handles a tap on the code button. A non-empty, valid phone number goes to the presenter's
 * queryAccount; anything else shows a toast asking for a correct phone number.
 */
package com.dornemex.mobile.healthmanagement.business.login.fragments;

import android.text.TextUtils;
import android.view.View;

import com.dornemex.mobile.healthmanagement.utils.ValidationUtils;

class VcodeClickListener implements View.OnClickListener {
  final PhoneLoginFragment fragment;

  VcodeClickListener(PhoneLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    String phoneString = fragment.getUserName();
    if (!TextUtils.isEmpty(phoneString) && ValidationUtils.isValidPhone(phoneString)) {
      // Reads presenter directly. initViews creates the presenter before attaching this listener,
      // so it is set by the time a tap arrives.
      fragment.presenter.queryAccount(phoneString);
    } else {
      fragment.showToast("请填写正确手机号码");
    }
  }
}
