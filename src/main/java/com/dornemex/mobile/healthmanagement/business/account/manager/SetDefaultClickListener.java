/*
 * Debounced click handler for the patient info screen: a click that passes ButterKnife's debounce
 * runs the activity's setDefault; the binder is held alongside the activity.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetDefaultClickListener extends DebouncingOnClickListener {
    final PatientInfoActivity$$ViewBinder binder;
    final PatientInfoActivity activity;

    SetDefaultClickListener(PatientInfoActivity$$ViewBinder binder, PatientInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.setDefault();
    }
}
