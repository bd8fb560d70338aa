/*
 * Counts down on WXBindPhoneActivity's send-code button. Each tick sets the label to the whole
 * seconds left, so 42,700 ms shows "42". When it finishes, the label is restored and the button is
 * enabled again.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.os.CountDownTimer;

class WXVcodeCountDownTimer extends CountDownTimer {
    final WXBindPhoneActivity activity;


    WXVcodeCountDownTimer(WXBindPhoneActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.mSendVcodeBtn.setText(millisUntilFinished / 1000 + "");
    }

    @Override
    public void onFinish() {
        activity.mSendVcodeBtn.setText("获取");
        activity.mSendVcodeBtn.setEnabled(true);
    }
}
