/*
 * Plain, non-debounced click handler that asks the web activity's menu adapter to retry.
 */
package com.dornemex.mobile.healthmanagement.base.activity;

import android.view.View;

class WebRetryClickListener implements android.view.View.OnClickListener {
    WebRetryClickListener(BaseWebActivity activity) {
        this.activity = activity;
    }

    final BaseWebActivity activity;

    @Override
    public void onClick(View view) {
        activity.menuAdapter.retry();
    }
}
