/*
 * Click handler that forwards debounced taps on the area dialog's current-location row to
 * filterLocation. HospitalAreaSelectDialog$$ViewBinder creates it in bind and passes itself in as
 * well.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AreaFilterClickListener extends DebouncingOnClickListener {
    final HospitalAreaSelectDialog$$ViewBinder mBinder;
    final HospitalAreaSelectDialog mDialog;

    AreaFilterClickListener(HospitalAreaSelectDialog$$ViewBinder binder, HospitalAreaSelectDialog dialog) {
        mBinder = binder;
        mDialog = dialog;
    }

    @Override
    public void doClick(View v) {
        mDialog.filterLocation();
    }
}
