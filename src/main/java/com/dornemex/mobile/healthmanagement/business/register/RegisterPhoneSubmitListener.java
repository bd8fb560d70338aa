/*
 * Submits the registration when clicked by calling RegisterPhoneActivity.onReset, which gathers
 * the phone, code and password for the presenter.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.view.View;

class RegisterPhoneSubmitListener implements View.OnClickListener {
    final RegisterPhoneActivity activity;


    RegisterPhoneSubmitListener(RegisterPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onReset();
    }
}
