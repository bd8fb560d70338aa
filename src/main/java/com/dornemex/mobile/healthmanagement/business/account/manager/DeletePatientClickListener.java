/*
 * Debounced click handler for the patient info screen: a click that passes ButterKnife's debounce
 * runs the activity's deletePatient; the binder is held alongside the activity.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeletePatientClickListener extends DebouncingOnClickListener {
    final PatientInfoActivity$$ViewBinder binder;
    final PatientInfoActivity activity;

    DeletePatientClickListener(PatientInfoActivity$$ViewBinder binder, PatientInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.deletePatient();
    }
}
