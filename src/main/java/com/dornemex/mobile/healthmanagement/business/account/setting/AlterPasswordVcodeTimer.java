/*
 * Countdown for the password screen's verification-code button. Each tick writes the whole seconds
 * left onto the button, and when it finishes it restores the label and enables the button again.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting;

import android.os.CountDownTimer;

class AlterPasswordVcodeTimer extends CountDownTimer {
  final AlterPasswordActivity activity;

  AlterPasswordVcodeTimer(AlterPasswordActivity activity, long millisInFuture,
      long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Integer division truncates, so 59,400 ms left shows "59" and 999 ms shows "0".
    activity.mAlterVcodeBtn.setText("" + millisUntilFinished / 1000);
  }

  @Override
  public void onFinish() {
    activity.mAlterVcodeBtn.setText("获取");
    activity.mAlterVcodeBtn.setEnabled(true);
  }
}
