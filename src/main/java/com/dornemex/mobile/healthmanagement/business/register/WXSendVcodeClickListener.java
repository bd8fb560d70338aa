/*
 * Asks the WeChat-bind presenter for a verification code for the typed phone, but only when the
 * phone is non-empty and passes ValidationUtils.isValidPhone. Otherwise it shows a toast and sends
 * nothing.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.text.TextUtils;
import android.view.View;

import com.dornemex.mobile.healthmanagement.utils.ValidationUtils;

class WXSendVcodeClickListener implements View.OnClickListener {
    final WXBindPhoneActivity activity;


    WXSendVcodeClickListener(WXBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(activity.getPhone()) && ValidationUtils.isValidPhone(activity.getPhone())) {
            activity.presenter.sendWxCode(activity.getPhone());
        } else {
            activity.showToast("请填写正确手机号码");
        }
    }
}
