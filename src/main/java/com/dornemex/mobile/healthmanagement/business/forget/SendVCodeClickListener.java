/*
 * Send-code handler for ForgetActivity. A phone number that is non-empty and passes
 * ValidationUtils.isValidPhone goes to forgetPresenter.sendVerifyCode. Anything else, including
 * null, shows a toast asking for a correct number.
 */
package com.dornemex.mobile.healthmanagement.business.forget;

import android.text.TextUtils;
import android.view.View;

import com.dornemex.mobile.healthmanagement.utils.ValidationUtils;

class SendVCodeClickListener implements View.OnClickListener {

    final ForgetActivity activity;

    SendVCodeClickListener(ForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.getPhone();
        if (!TextUtils.isEmpty(phone) && ValidationUtils.isValidPhone(phone)) {
            //请求服务端，发送验证码
            activity.forgetPresenter.sendVerifyCode(phone);

        } else {
            activity.showToast("请填写正确手机号码");
        }
    }
}
