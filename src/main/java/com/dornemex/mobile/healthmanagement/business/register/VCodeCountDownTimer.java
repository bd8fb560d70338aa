/*
 * Counts down on RegisterActivity's send-code button. Each tick replaces the label with the whole
 * seconds left. At the end the label is restored and the button is enabled again.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.os.CountDownTimer;

class VCodeCountDownTimer extends CountDownTimer {
    final RegisterActivity activity;


    VCodeCountDownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 计算还有多少秒
        activity.mSendVCodeBtn.setText(millisUntilFinished / 1000 + "");
    }

    @Override
    public void onFinish() {
        activity.mSendVCodeBtn.setText("获取");
        activity.mSendVCodeBtn.setEnabled(true);
    }
}
