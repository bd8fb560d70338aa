/*
 * Receives the add-user dialog's result and passes it to the owning activity's presenter only when
 * it is an AddUserReq; other results are ignored.
 */
package com.dornemex.mobile.healthmanagement.base.activity;

import android.app.Dialog;

import com.dornemex.mobile.healthmanagement.base.ui.OnDialogResultListener;
import com.dornemex.mobile.healthmanagement.model.request.user.AddUserReq;

class AddUserDialogCallback implements OnDialogResultListener {
    final AccountActivity activity;

    AddUserDialogCallback(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Dialog dialog, Object resultObject) {
        if (resultObject instanceof AddUserReq) {
            activity.presenter.addUser((AddUserReq) resultObject);
        }
    }
}
