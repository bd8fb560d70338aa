/*
 * Requests a verification code for the typed phone number, but only if the number is non-empty and
 * ValidationUtils accepts it. Otherwise it shows a toast asking for a correct number.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting;

import android.text.TextUtils;
import android.view.View;

import com.dornemex.mobile.healthmanagement.utils.ValidationUtils;

class TelVcodeClickListener implements View.OnClickListener {
  final AlterTelActivity activity;

  TelVcodeClickListener(AlterTelActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The && short-circuits, so isValidPhone is never called on empty text.
    if (!TextUtils.isEmpty(activity.getPhone()) && ValidationUtils.isValidPhone(
        activity.getPhone())) {
      activity.presenter.sendTelVcode(activity.getPhone());
    } else {
      activity.showToast("请填写正确手机号码");
    }
  }
}
