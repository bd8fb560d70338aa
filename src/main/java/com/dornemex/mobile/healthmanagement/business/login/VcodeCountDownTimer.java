/*
 * Drives the cooldown on the get-code button of the login screen. Each tick disables the button,
 * greys it and shows the seconds left; on finish it re-enables it and restores the plain label and
 * color.
 */
package com.dornemex.mobile.healthmanagement.business.login;

import android.os.CountDownTimer;

import com.dornemex.mobile.healthmanagement.R;

class VcodeCountDownTimer extends CountDownTimer {
  final LoginActivity activity;

  VcodeCountDownTimer(LoginActivity activity, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  @Override public void onTick(long millisUntilFinished) {
    // Updates are skipped while the view field is null, so ticks after unbinding do nothing.
    if (activity.txt_login_vcode != null) {
      activity.txt_login_vcode.setEnabled(false);
      activity.txt_login_vcode.setTextColor(activity.getResources().getColor(
          R.color.cl_a8afb9));
      // Seconds use integer division and round down: 59500 ms left shows "(59)", and 999 ms shows
      // "(0)".
      activity.txt_login_vcode.setText(activity.getResources().getString(
          R.string.label_login_getvcode)
          + "(" + millisUntilFinished / 1000 + ")");
    }
  }

  /**
   * The finished state must match the label without a count, or the button stays disabled.
   */
  @Override public void onFinish() {
    if (activity.txt_login_vcode != null) {
      activity.txt_login_vcode.setEnabled(true);
      activity.txt_login_vcode.setTextColor(activity.getResources().getColor(
          R.color.cl_5bc5fe));
      activity.txt_login_vcode.setText(activity.getResources().getString(
          R.string.label_login_getvcode));
    }
  }
}
