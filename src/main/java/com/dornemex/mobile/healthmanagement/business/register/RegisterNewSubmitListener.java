/*
 * Validates the phone and password typed on RegisterNewActivity when submit is clicked. Only when
 * both pass does it hide the keyboard, ask the presenter to check the phone and send a code, and
 * then call the activity's onReset.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.utils.ValidationUtils;

class RegisterNewSubmitListener implements View.OnClickListener {
    final RegisterNewActivity activity;


    RegisterNewSubmitListener(RegisterNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean cancel = false;
        View focusView = null;

        // Check for a valid phone number.
        String phone = activity.getPhone();
        String password = activity.getPassword();
        if (TextUtils.isEmpty(phone) || !ValidationUtils.isValidPhone(phone)) {
            cancel = true;
            activity.showToast("请填写正确手机号码");
            focusView = activity.mPhoneViewEdt;
        }

        // This check runs even when the phone check failed. Both toasts may then show, and focus
        // ends on the password field because it is set last.
        if (!ValidationUtils.isValidPassword(password)) {
            cancel = true;
            activity.showToast(activity.getString(R.string.toast_error_invalid_password));
            focusView = activity.mPasswordViewEdt;
        }


        if (cancel) {
            focusView.requestFocus();
        } else {
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token of the clicked view is enough to close the soft keyboard for this
            // window.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

            activity.presenter.checkPhoneAndSendCode(phone, password);
            activity.onReset();
        }
    }
}
