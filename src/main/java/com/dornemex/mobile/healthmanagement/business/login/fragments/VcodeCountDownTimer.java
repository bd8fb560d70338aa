/*
 * Runs the code button's cooldown. Each tick keeps the button disabled and shows the label with
 * the whole seconds remaining; on finish the button is re-enabled with the plain label.
 */
package com.dornemex.mobile.healthmanagement.business.login.fragments;

import android.os.CountDownTimer;

import com.dornemex.mobile.healthmanagement.R;

class VcodeCountDownTimer extends CountDownTimer {
  final PhoneLoginFragment fragment;

  VcodeCountDownTimer(PhoneLoginFragment fragment, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.fragment = fragment;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // The null check skips updates after unbind has cleared txt_login_vcode.
    if (fragment.txt_login_vcode != null) {
      fragment.txt_login_vcode.setEnabled(false);
      // Integer division drops the fraction, so 59400 ms remaining shows "(59)".
      fragment.txt_login_vcode.setText(fragment.getResources().getString(R.string.label_login_getvcode) + "(" + millisUntilFinished / 1000 + ")");
    }
  }

  @Override
  public void onFinish() {
    if (fragment.txt_login_vcode != null) {
      fragment.txt_login_vcode.setEnabled(true);
      fragment.txt_login_vcode.setText(fragment.getResources().getString(R.string.label_login_getvcode));
    }
  }
}
