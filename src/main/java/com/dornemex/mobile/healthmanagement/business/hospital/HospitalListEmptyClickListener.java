/*
 * Reruns the hospital list screen's search with an empty keyword whenever its view is clicked.
 */
package com.dornemex.mobile.healthmanagement.business.hospital;

import android.view.View;

class HospitalListEmptyClickListener implements View.OnClickListener {
    final HospitalListActivity activity;

    HospitalListEmptyClickListener(HospitalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.presenter.search("");
    }
}
