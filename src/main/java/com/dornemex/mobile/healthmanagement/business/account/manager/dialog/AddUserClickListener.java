/*
 * Handles the confirm tap of the add-patient dialog. It reads name, ID card and phone from the
 * dialog's edit fields and checks them in order: all non-empty, then phone, then ID card. On
 * success it builds an AddUserReq from those values plus the dialog's gender, age and address,
 * then hands it with the Dialog to the dialog's result listener.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.model.request.user.AddUserReq;
import com.dornemex.mobile.healthmanagement.utils.PersonInfoUtils;
import com.dornemex.mobile.healthmanagement.utils.ValidationUtils;

/**
 * 添加就诊人弹层确认按钮的点击监听器。
 */
class AddUserClickListener implements View.OnClickListener {
    final AddUserInfoDialog addDialog;
    final Dialog dialog;

    AddUserClickListener(AddUserInfoDialog addManagerDialog, Dialog dialog) {
        this.addDialog = addManagerDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String name = addDialog.nameEdt.getText().toString();
        String idCard = addDialog.idCardEdt.getText().toString();
        String phone = addDialog.phoneEdt.getText().toString();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard) && !TextUtils.isEmpty(phone)) {
            // Only the first failing check shows a toast, so an invalid phone hides any ID-card
            // error until the phone is fixed.
            if (!ValidationUtils.isValidPhone(phone)) {
                addDialog.showToast(addDialog.getString(R.string.toast_error_invalid_phone));
            } else if (!ValidationUtils.isValidIdCard(idCard)) {
                addDialog.showToast(addDialog.getString(R.string.toast_error_invalid_id_card));
            } else {
                AddUserReq addUser = new AddUserReq();
                addUser.setName(name);
                addUser.setIdcard(idCard);
                addUser.setPhone(phone);
                addUser.setGender(PersonInfoUtils.getGenderCode(addDialog.gender));

                // Age falls back to -1 because Integer.valueOf throws for null or non-numeric text
                // and the catch keeps -1; for example "3a" gives -1 and "35" gives 35.
                Integer age = -1;
                try {
                    age = Integer.valueOf(addDialog.age);
                } catch (Exception e) {
                }
                addUser.setAge(age);
                addUser.setAddress(addDialog.address);

                // With no result listener set, the built request is discarded and nothing is
                // shown.
                if (addDialog.resultListener != null)
                    addDialog.resultListener.onResult(dialog, addUser);
            }
        } else {
            //提示输入无效
            addDialog.showToast(addDialog.getString(R.string.toast_error_invalid_none));
        }
    }
}
