/*
 * Forwards debounced taps on the hospital dialog's clear button to clearSearchText, which empties
 * the search box and hides the button. HospitalListDialog$$ViewBinder creates it during bind.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearSearchClickListener extends DebouncingOnClickListener {
    final HospitalListDialog$$ViewBinder mBinder;
    final HospitalListDialog mDialog;

    ClearSearchClickListener(HospitalListDialog$$ViewBinder binder, HospitalListDialog dialog) {
        mBinder = binder;
        mDialog = dialog;
    }

    @Override
    public void doClick(View v) {
        mDialog.clearSearchText();
    }
}
