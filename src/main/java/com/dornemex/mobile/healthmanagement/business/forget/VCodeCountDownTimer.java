/*
 * Countdown shown on ForgetActivity's send-code button. Each tick sets the button text to the
 * remaining whole seconds, so 4,999 ms shows 4. onFinish restores the button label and enables the
 * button again.
 */
package com.dornemex.mobile.healthmanagement.business.forget;

import android.os.CountDownTimer;

class VCodeCountDownTimer extends CountDownTimer {

    final ForgetActivity activity;

    VCodeCountDownTimer(ForgetActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.mSendVCodeBtn.setText((millisUntilFinished / 1000) + "");
    }

    @Override
    public void onFinish() {
        activity.mSendVCodeBtn.setText("获取");
        activity.mSendVCodeBtn.setEnabled(true);

    }
}
