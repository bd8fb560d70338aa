/*
 * Receives the add-member dialog's result and, only when that result is an AddUserReq, hands it to
 * the activity's member presenter to send as an add-member request.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager;

import android.app.Dialog;

import com.dornemex.mobile.healthmanagement.base.ui.OnDialogResultListener;
import com.dornemex.mobile.healthmanagement.model.request.user.AddUserReq;

class AddMemberDialogListener implements OnDialogResultListener {
    final MemberManagerActivity activity;

    AddMemberDialogListener(MemberManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Dialog dialog, Object object) {
        // Any other result object, including null, is ignored, so closing the dialog without a
        // request sends nothing.
        if (object instanceof AddUserReq) {
            activity.memberPresenter.addMember((AddUserReq) object);
        }
    }
}
