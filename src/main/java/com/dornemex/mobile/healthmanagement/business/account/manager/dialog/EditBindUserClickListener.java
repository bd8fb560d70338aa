/*
 * Handles the done tap of the single-field edit dialog. It reads the input and, when it is
 * non-empty, fills an EditBindUserInfoReq according to the dialog's editType. It then passes the
 * request with the Dialog to the result listener.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.model.request.user.EditBindUserInfoReq;
import com.dornemex.mobile.healthmanagement.utils.ValidationUtils;

/**
 * 修改成员弹层完成按钮的点击监听器。
 */
class EditBindUserClickListener implements View.OnClickListener {
    final EditBindUserInfoDialog editDialog;
    final Dialog dialog;

    EditBindUserClickListener(EditBindUserInfoDialog editManagerDialog, Dialog dialog) {
        this.editDialog = editManagerDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String itemValue = editDialog.itemInputEdt.getText().toString();
        if (!TextUtils.isEmpty(itemValue) && !TextUtils.isEmpty(itemValue) && !TextUtils.isEmpty(itemValue)) {
            EditBindUserInfoReq editUser = new EditBindUserInfoReq();
            // For edit_phone, an invalid number shows a toast and returns before any callback. An
            // editType other than the two known ones sends a request with no field set.
            if ("edit_phone".equalsIgnoreCase(editDialog.editType)) {
                if (!ValidationUtils.isValidPhone(itemValue)) {
                    editDialog.showToast(editDialog.getString(R.string.toast_error_invalid_phone));
                    return;
                } else {
                    editUser.setPhone(itemValue);
                }
            } else if ("edit_age".equalsIgnoreCase(editDialog.editType)) {
                // Non-numeric or space-padded text such as "12 " leaves age at -1, while "12"
                // gives 12.
                int age = -1;
                try {
                    age = Integer.valueOf(itemValue);
                } catch (Exception e) {
                }
                editUser.setAge(age);
            }

            if (editDialog.resultListener != null)
                editDialog.resultListener.onResult(dialog, editUser);
        } else {
            //提示输入无效
            editDialog.showToast(editDialog.getString(R.string.toast_error_invalid_none));
        }


    }
}
