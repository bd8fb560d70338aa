/*
 * Receives the bind dialog's result on the hospital list screen, dismisses the dialog and hands
 * the request to the presenter call that matches its runtime type.
 */
package com.dornemex.mobile.healthmanagement.business.hospital;

import android.app.Dialog;

import com.dornemex.mobile.healthmanagement.base.ui.OnDialogResultListener;
import com.dornemex.mobile.healthmanagement.model.request.user.BindCardReq;
import com.dornemex.mobile.healthmanagement.model.request.user.BindHealthCardReq;

class HospitalListBindCallback implements OnDialogResultListener {
    final HospitalListActivity activity;

    HospitalListBindCallback(HospitalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Dialog dialog, Object bindCardReq) {
        dialog.dismiss();
        if (bindCardReq instanceof BindCardReq) {
            activity.presenter.bindSubTenantCard((BindCardReq) bindCardReq);
        }

        // This check does not depend on the one above; a result of neither type, or null, only
        // dismisses the dialog.
        if (bindCardReq instanceof BindHealthCardReq) {
            activity.presenter.bindHealthCard((BindHealthCardReq) bindCardReq);
        }
    }
}
