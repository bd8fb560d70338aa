/*
 * Countdown for the code screen's resend label. On each tick it makes tvResendTime visible and
 * shows the remaining whole seconds in parentheses. onFinish hides that label and enables tvResend
 * again.
 */
package com.dornemex.mobile.healthmanagement.business.forget;

import android.os.CountDownTimer;
import android.view.View;

class ResendCountDownTimer extends CountDownTimer {

    final InputCodeActivity activity;

    ResendCountDownTimer(InputCodeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.tvResendTime != null && activity.tvResendTime.getVisibility() != View.VISIBLE) {
            activity.tvResendTime.setVisibility(View.VISIBLE);
        }
        try {
            // Integer division rounds down, so 59,400 ms left shows "(59)" and 999 ms shows "(0)".
            activity.tvResendTime.setText("" + "(" + millisUntilFinished / 1000 + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFinish() {
        if (activity.tvResendTime != null) {
            activity.tvResendTime.setVisibility(View.GONE);
            activity.tvResend.setEnabled(true);
        }
    }
}
