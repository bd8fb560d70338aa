/*
 * Submit handler for ForgetActivity. If ValidationUtils.isValidPassword rejects the entered
 * password, a password-too-short toast is shown. Otherwise phone, code and password from the
 * activity are passed to forgetPresenter.resetPassword.
 */
package com.dornemex.mobile.healthmanagement.business.forget;

import android.view.View;

import com.dornemex.mobile.healthmanagement.utils.ValidationUtils;

class ResetSubmitClickListener implements View.OnClickListener {

    final ForgetActivity activity;

    ResetSubmitClickListener(ForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ValidationUtils.isValidPassword(activity.getPassword())) {
            activity.showToast("密码太短");
        } else {
            activity.forgetPresenter.resetPassword(activity.getPhone(), activity.getVcode(), activity.getPassword());

        }

    }
}
