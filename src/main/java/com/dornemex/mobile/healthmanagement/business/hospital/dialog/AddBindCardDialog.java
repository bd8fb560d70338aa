/*
 * A dialog fragment for binding a health card. It shows the hospital name from its arguments and
 * the user's name, ID number and phone from a BindUserInfo argument, then focuses the health card
 * input and pops up the keyboard after a delay. onCreate must have read bindUserInfo before
 * bindDialogViews fills the fields, and the confirm button hands both this fragment and the dialog
 * to BindCardClickListener.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.ui.BaseDialogFragment;
import com.dornemex.mobile.healthmanagement.model.response.bind.BindUserInfo;

import java.util.Timer;

/**
 * 添加绑定就诊卡对话框
 */
public class AddBindCardDialog extends BaseDialogFragment {

    @Bind(R.id.txt_dialog_add_hospital)
    TextView etHospitalName;
    @Bind(R.id.txt_dialog_add_name)
    TextView etName;
    @Bind(R.id.txt_dialog_add_id)
    TextView etIdcardNum;
    @Bind(R.id.txt_dialog_add_tel)
    TextView etPhoneNum;
    @Bind(R.id.edt_dialog_add_id)
    EditText edtHealthCard;//需要手动获取焦点的是这个
    @Bind(R.id.txt_dialog_add_sub)
    TextView btnConfirm;
    String tenantId;
    BindUserInfo bindUserInfo;


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_add_bind_card;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Needs arguments holding a BindUserInfo under "bindUserInfo"; it is read before
        // super.onCreate, so the field is already set when the base class setup runs.
        bindUserInfo = (BindUserInfo) getArguments().getSerializable("bindUserInfo");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void bindDialogViews(final Dialog dialog) {
        final Bundle arguments = getArguments();
        bindUserInfo.getBindingUserId();
        if (arguments != null) {
            etHospitalName.setText(arguments.getString("hospitalName"));
        }
        // Requires a "tenantId" string argument; if it is absent, calling toString on null throws.
        tenantId = arguments.getString("tenantId").toString();
        etName.setText(bindUserInfo.getName());
        etIdcardNum.setText(bindUserInfo.getIdcard());
        etPhoneNum.setText(bindUserInfo.getPhone());
        requestFocusForInput(edtHealthCard);
        btnConfirm.setOnClickListener(new BindCardClickListener(this, dialog));
    }

    @Override
    protected void requestFocusForInput(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Each call starts a new Timer, whose task runs on that timer's own background thread 400
        // ms later with this fragment and the input.
        Timer timer = new Timer();
        //延迟弹出键盘
        timer.schedule(new ShowKeyboardTask(this, editText), 400);
    }

    @Override
    protected String getTitleText() {
        return "绑定健康卡";
    }

    @Override
    protected int getDialogType() {
        return 2;
    }
}
