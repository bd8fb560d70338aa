/*
 * Plain click handler for the web error view: it hides the error state first, then reloads the
 * page in the browser layout.
 */
package com.dornemex.mobile.healthmanagement.base.activity;

import android.view.View;

class WebHideErrorClickListener implements android.view.View.OnClickListener {
    WebHideErrorClickListener(BaseWebActivity activity) {
        this.activity = activity;
    }

    final BaseWebActivity activity;

    @Override
    public void onClick(View view) {
        activity.hideErrorView();
        activity.mBrowserLayout.reload();
    }
}
