/*
 * Retry handler for the area dialog's error prompt: showError attaches it, and a tap asks the
 * dialog's presenter to fetch regions again.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.dialog;

import android.view.View;

class AreaRefreshClickListener implements View.OnClickListener {
    final HospitalAreaSelectDialog mDialog;

    AreaRefreshClickListener(HospitalAreaSelectDialog dialog) {
        mDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        mDialog.mPresenter.fetchRegions();
    }
}
