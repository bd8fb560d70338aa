/*
 * Requests a new verification code for the phone shown on RegisterPhoneActivity, sending it
 * through the activity's presenter with no validation here.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.view.View;

class SendVcodeClickListener implements View.OnClickListener {
    final RegisterPhoneActivity activity;


    SendVcodeClickListener(RegisterPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 获取手机号码并发送验证码
        String phone = activity.getPhone();
        activity.presenter.sendVerifyCode(phone);
    }
}
