/*
 * Drives the resend countdown on RegisterPhoneActivity. While it runs, it keeps the resend button
 * disabled and grey and shows the seconds left. When it finishes, it clears that text and
 * re-enables the button in its active colour.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.os.CountDownTimer;

import com.dornemex.mobile.healthmanagement.R;

class PhoneCountDownTimer extends CountDownTimer {
    final RegisterPhoneActivity activity;


    PhoneCountDownTimer(RegisterPhoneActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 计算还有多少秒
        activity.btn_register_time.setEnabled(false);
        activity.btn_register_time.setTextColor(activity.getResources().getColor(R.color.cl_a8afb9));
        // Integer division drops the fraction: for example, 59,400 ms left shows "(59)".
        activity.txt_time.setText(String.valueOf("(" + millisUntilFinished / 1000 + ")"));
    }

    @Override
    public void onFinish() {
        activity.txt_time.setText("");
        activity.btn_register_time.setTextColor(activity.getResources().getColor(R.color.cl_5bc5fe));
        activity.btn_register_time.setEnabled(true);
    }
}
