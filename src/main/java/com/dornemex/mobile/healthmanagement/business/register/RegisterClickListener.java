/*
 * Forwards a click to RegisterActivity.onReset, leaving all the work to that method.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {
    final RegisterActivity activity;


    RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onReset();
    }
}
