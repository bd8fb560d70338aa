/*
 * Opens the area selection dialog when a view on the hospital list screen is clicked. It attaches
 * a callback that reloads that screen's list for the area picked.
 */
package com.dornemex.mobile.healthmanagement.business.hospital;

import android.view.View;

import com.dornemex.mobile.healthmanagement.business.hospital.dialog.HospitalAreaSelectDialog;

class HospitalListAreaClickListener implements View.OnClickListener {
    final HospitalListActivity activity;

    HospitalListAreaClickListener(HospitalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HospitalAreaSelectDialog areaSelectDialog = new HospitalAreaSelectDialog();
        areaSelectDialog.setResultListener(new HospitalListAreaSelectCallback(this));
        // The tag names the dialog fragment inside the activity's fragment manager.
        areaSelectDialog.show(activity.getSupportFragmentManager(), "AREA_SELECT");
    }
}
