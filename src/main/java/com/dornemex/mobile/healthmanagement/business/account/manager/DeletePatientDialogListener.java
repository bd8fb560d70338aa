/*
 * Handles the delete-confirmation dialog's buttons; only the positive button asks the patient
 * presenter to delete the bound user whose id the activity holds in bindId.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager;

import android.content.DialogInterface;

class DeletePatientDialogListener implements DialogInterface.OnClickListener {
    final PatientInfoActivity activity;

    DeletePatientDialogListener(PatientInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Negative, neutral or any other button value does nothing, so the delete request is sent
        // only after confirmation.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.patientPresenter.deletePatient(activity.bindId);
        }
    }
}
