/*
 * Changes the password of the logged-in account in two steps: a code request, then a submit with
 * that code and the new password. Both buttons and the visibility checkbox are handled by listener
 * objects that receive this activity and read the fields through getVerifyCode and getNewPassword.
 * PasswordPresenter reports back through onVcodeSent, getItem and showError. Every edit in either
 * field checks again whether submit is enabled, and a countdown limits how often a new code can be
 * requested.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.business.account.setting.presenter.PasswordPresenter;
import com.dornemex.mobile.healthmanagement.business.account.setting.view.PasswordView;

/**
 * 修改密码：验证码发送到当前账户的手机号，再与新密码一起提交。
 */
public class AlterPasswordActivity extends BaseBackToolBarActivity implements TextWatcher, PasswordView {
    @Bind(R.id.edt_alter_password_vcode)
    EditText mVcodeEdt;
    @Bind(R.id.btn_alter_password_vcode)
    Button mAlterVcodeBtn;
    @Bind(R.id.edt_alter_password_new)
    EditText mNewPasswordEdt;
    @Bind(R.id.chk_alter_password_visible)
    CheckBox checkBox;
    @Bind(R.id.btn_alter_password_submit)
    Button mSubmitBtn;

    protected PasswordPresenter presenter;

    /**
     * Created in initViews and cancelled in onDestroy, so none of its ticks reach a destroyed
     * screen.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected String getToolbarTitle() {
        return "修改密码";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_alter_password;
    }

    @Override
    protected void initData(Bundle extras) {

    }

    @Override
    protected void initViews() {
        presenter = new PasswordPresenter(this, this);
        // Runs 60000 ms in steps of 1000 ms, which is about 60 ticks before onFinish.
        countDownTimer = new AlterPasswordVcodeTimer(this, 60000, 1000);

        // Both fields share this one watcher, so an edit in either of them checks the pair again.
        mVcodeEdt.addTextChangedListener(this);
        mNewPasswordEdt.addTextChangedListener(this);
        mAlterVcodeBtn.setOnClickListener(new PasswordVcodeClickListener(this));
        mSubmitBtn.setOnClickListener(new PasswordSubmitClickListener(this));
        checkBox.setOnClickListener(new PasswordVisibilityClickListener(this));
    }

    /**
     * Returns the new password text.
     */
    public String getNewPassword() {
        // Unlike ForgetActivity, neither field is trimmed here. Spaces are part of the password,
        // and a code made of spaces counts as filled in.
        return mNewPasswordEdt.getText().toString();
    }

    public String getVerifyCode() {
        return mVcodeEdt.getText().toString();
    }

    /**
     * The button stays disabled until the timer's onFinish enables it again.
     */
    @Override
    public void onVcodeSent() {
        // The countdown starts only after the presenter confirms the code was sent, and showError
        // never disables the button.
        countDownTimer.start();
        mAlterVcodeBtn.setEnabled(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Submitting is possible once code and password are filled in; PasswordSubmitClickListener
     * checks the password.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Example: a code of "1234" with an empty password leaves submit disabled.
        mSubmitBtn.setEnabled(!TextUtils.isEmpty(getVerifyCode()) && !TextUtils.isEmpty(getNewPassword()));
    }

    @Override
    public void showError(int errorCode, String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void getItem(int item) {
        // On success the screen only shows a toast and closes.
        showToast("密码修改成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before initViews ran. Nulling the field means a second
        // destroy does nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
