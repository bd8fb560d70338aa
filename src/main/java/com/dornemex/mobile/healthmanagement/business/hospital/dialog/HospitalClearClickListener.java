/*
 * Handles a click on the dialog's clear control by passing an empty keyword to the dialog
 * presenter's search.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.dialog;

import android.view.View;

class HospitalClearClickListener implements View.OnClickListener {

    final HospitalListDialog dialog;

    HospitalClearClickListener(HospitalListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog. mPresenter.search("");
    }
}
