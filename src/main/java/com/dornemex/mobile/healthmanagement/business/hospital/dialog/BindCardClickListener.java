/*
 * Reads the four text fields of an AddBindCardDialog and, when a health card number is entered,
 * packs them into a BindHealthCardReq with the dialog's tenant id and binding user id. The request
 * goes to the dialog's result listener. Only the health card field is checked, so the other fields
 * pass through as typed, possibly empty.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.model.request.user.BindHealthCardReq;

class BindCardClickListener implements View.OnClickListener {
    final AddBindCardDialog mBindDialog;
    /**
     * Passed as the first argument of onResult, alongside the built request.
     */
    final Dialog mDialog;

    BindCardClickListener(AddBindCardDialog addBindCardActivity, Dialog dialog) {
        mBindDialog = addBindCardActivity;
        mDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String userName = mBindDialog.etName.getText().toString();
        String userIdCard = mBindDialog.etIdcardNum.getText().toString();
        String userPhone = mBindDialog.etPhoneNum.getText().toString();
        String userHealthCard = mBindDialog.edtHealthCard.getText().toString();
        String tenantId = mBindDialog.tenantId;
        if (TextUtils.isEmpty(userHealthCard)) {
            mBindDialog.showToast(mBindDialog.getString(R.string.toast_error_invalid_none));
        } else {
            BindHealthCardReq request = new BindHealthCardReq();
            request.setBindingUserId(mBindDialog.bindUserInfo.getBindingUserId());
            request.setHealthCardNo(userHealthCard);
            request.setName(userName);
            request.setIdCard(userIdCard);
            request.setPhoneNo(userPhone);
            request.setTenantId(tenantId);
            // Without a listener the built request is dropped and nothing else happens.
            if (mBindDialog.resultListener != null) {
                mBindDialog.resultListener.onResult(mDialog, request);
            }
        }
    }
}
