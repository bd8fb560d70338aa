/*
 * Closes RegisterLastActivity when the view it is attached to is clicked, by calling finish on the
 * held activity.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final RegisterLastActivity activity;


    FinishClickListener(RegisterLastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
