/*
 * Opens the search screen from the hospital list activity on click. Its debouncing base class
 * ignores further clicks until the next main-thread frame.
 */
package com.dornemex.mobile.healthmanagement.business.hospital;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HospitalListSearchClickListener extends DebouncingOnClickListener {
    final HospitalListActivity$$ViewBinder viewBinder;
    final HospitalListActivity activity;

    HospitalListSearchClickListener(HospitalListActivity$$ViewBinder viewBinder, HospitalListActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toSearchActivity();
    }
}
