/*
 * Forwards a click to RegisterLastActivity.onReset; the listener holds no state besides the
 * activity.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.view.View;

class RegisterLastClickListener implements View.OnClickListener {
    final RegisterLastActivity activity;


    RegisterLastClickListener(RegisterLastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onReset();
    }
}
