/*
 * Restarts the hospital list screen's search with an empty keyword when its view is clicked.
 */
package com.dornemex.mobile.healthmanagement.business.hospital;

import android.view.View;

class HospitalListRetryClickListener implements View.OnClickListener {
    final HospitalListActivity activity;

    HospitalListRetryClickListener(HospitalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.presenter.search("");
    }
}
