package com.dornemex.mobile.healthmanagement.business.register;

import android.text.TextUtils;
import android.view.View;

import com.dornemex.mobile.healthmanagement.utils.ValidationUtils;

/**
 * Shows a toast when the phone is empty or invalid; a valid number gets a registration code.
 */
class PhoneCheckClickListener implements View.OnClickListener {
    final RegisterActivity activity;


    PhoneCheckClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String phone = activity.getPhone();
        if (TextUtils.isEmpty(phone) || !ValidationUtils.isValidPhone(phone)) {
            activity.showToast("请填写正确手机号码");
        } else {
            activity.presenter.sendVerifyCode(phone);
        }
    }
}
