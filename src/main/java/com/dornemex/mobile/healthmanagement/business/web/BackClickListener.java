/*
 * Click listener that opens the hospital selection dialog through CommonWebActivity.initBrowser;
 * the activity hands it out from registerMessageReceiver.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    BackClickListener(CommonWebActivity activity) {
        this.activity = activity;
    }

    final CommonWebActivity activity;

    @Override
    public void onClick(View view) {
        activity.initBrowser();
    }
}
