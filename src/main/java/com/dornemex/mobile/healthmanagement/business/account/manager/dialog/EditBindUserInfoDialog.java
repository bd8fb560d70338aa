/*
 * Dialog fragment that edits one patient field, phone or age. The package-visible editType selects
 * the field and drives the title, the input label and EditBindUserClickListener.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager.dialog;

import android.app.Dialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.ui.BaseDialogFragment;

public class EditBindUserInfoDialog extends BaseDialogFragment {
    @Bind(R.id.temp_alter_textview1)
    TextView editTitleTv;
    @Bind(R.id.edt_item_input)
    EditText itemInputEdt;
    @Bind(R.id.txt_dialog_right)
    TextView confirmTextView;

    String editType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected String getTitleText() {
        // Any editType other than the two known values, including null, falls back to the phone
        // title.
        return "edit_phone".equalsIgnoreCase(editType) ? getString(R.string.label_edit_phone) :
                ("edit_age".equalsIgnoreCase(editType) ? getString(R.string.label_edit_age) :
                        getString(R.string.label_edit_phone));
    }

    /**
     * 用户管理界面的编辑就诊人弹层。
     *
     * @param dialog 浮层
     */
    @Override
    protected void bindDialogViews(final Dialog dialog) {
        // The phone keypad is used for both edit types, so age is typed on it too and the listener
        // parses it.
        itemInputEdt.setInputType(InputType.TYPE_CLASS_PHONE);
        requestFocusForInput(itemInputEdt);

        //根据修改的类型修改修改项的标题文字
        if ("edit_phone".equalsIgnoreCase(editType)) {
            editTitleTv.setText(getString(R.string.label_patient_tel));
        }else if ("edit_age".equalsIgnoreCase(editType)) {
            editTitleTv.setText(getString(R.string.label_patient_age));
        }

        confirmTextView.setText(getString(R.string.btn_member_complete));
        // The right-hand text is relabeled and made visible here so it serves as this dialog's
        // done button.
        confirmTextView.setVisibility(View.VISIBLE);
        confirmTextView.setOnClickListener(new EditBindUserClickListener(this, dialog));
    }
}
