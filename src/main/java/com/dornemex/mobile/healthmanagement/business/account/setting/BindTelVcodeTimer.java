/*
 * Countdown for the phone screen's send-code button. Each tick shows the whole seconds left, and
 * when it finishes the button gets its label back and is enabled again.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting;

import android.os.CountDownTimer;

class BindTelVcodeTimer extends CountDownTimer {
  final AlterTelActivity activity;

  BindTelVcodeTimer(AlterTelActivity activity, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // The seconds are truncated: 1,500 ms left shows "1", so the label reads "0" during the last
    // second.
    activity.mSendVcodeBtn.setText("" + millisUntilFinished / 1000);
  }

  @Override
  public void onFinish() {
    activity.mSendVcodeBtn.setText("获取");
    activity.mSendVcodeBtn.setEnabled(true);
  }
}
