/*
 * Resets a forgotten password. The user requests a code for a phone number, then submits the
 * phone, the code and a new password together. The login screen may pass a number to fill in, and
 * every edit in the three fields checks again whether submit is enabled. SendVCodeClickListener
 * and ResetSubmitClickListener read the fields through the getters and call forgetPresenter, which
 * reports back through hideLoading2, getItem and showError. A countdown starts only once a code
 * has been sent, keeps the send button disabled until it runs out, and is cancelled in onDestroy.
 */
package com.dornemex.mobile.healthmanagement.business.forget;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.business.forget.presenter.ForgetPasswordPresenter;
import com.dornemex.mobile.healthmanagement.business.forget.view.ForgetPasswordView;

/**
 * @describe 忘记密码：手机号、验证码和新密码在同一页提交
 */
public class ForgetActivity extends BaseBackToolBarActivity implements TextWatcher, ForgetPasswordView {

    @Bind(R.id.edt_forget_phone)
    EditText mPhoneEdt;

    @Bind(R.id.edt_forget_vcode)
    EditText mVcodeEdt;

    @Bind(R.id.btn_forget_vcode)
    Button mSendVCodeBtn;

    @Bind(R.id.edt_forget_password)
    EditText mPasswordEdt;

    @Bind(R.id.btn_forget_submit)
    Button mSubmitBtn;

    /**
     * Read by SendVCodeClickListener and ResetSubmitClickListener.
     */
    ForgetPasswordPresenter forgetPresenter;

    /**
     * The number the login screen passes under "FORGET_EXISTS_USER"; null when opened without one.
     */
    private String phone;

    /**
     * Created in initViews and cancelled in onDestroy, so none of its ticks reach a destroyed
     * screen.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected String getToolbarTitle() {
        return "忘记密码";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initData(Bundle extras) {
        // extras must not be null here. If the key is missing, phone stays null and the field
        // starts empty.
        phone = extras.getString("FORGET_EXISTS_USER");
    }

    @Override
    protected void initViews() {
        forgetPresenter = new ForgetPasswordPresenter(this, this);
        // Runs 60000 ms in steps of 1000 ms, which is about 60 ticks before the timer finishes.
        countDownTimer = new VCodeCountDownTimer(this, 60000, 1000);
        if (phone != null) {
            // The number is filled in before the watchers are added, so this setText does not run
            // afterTextChanged, and submit stays as the layout set it.
            mPhoneEdt.setText(phone);
        }
        // All three fields share one watcher.
        mPhoneEdt.addTextChangedListener(this);
        mVcodeEdt.addTextChangedListener(this);
        mPasswordEdt.addTextChangedListener(this);
        mSendVCodeBtn.setOnClickListener(new SendVCodeClickListener(this));
        mSubmitBtn.setOnClickListener(new ResetSubmitClickListener(this));
    }

    /**
     * Returns the trimmed phone number.
     */
    public String getPhone() {
        return mPhoneEdt.getText().toString().trim();
    }

    public String getVcode() {
        // Trimmed like the phone, so a code made only of spaces counts as empty in
        // afterTextChanged.
        return mVcodeEdt.getText().toString().trim();
    }

    public String getPassword() {
        // The new password is trimmed as well, so " abc " is read as "abc".
        return mPasswordEdt.getText().toString().trim();
    }

    @Override
    public void showLoading2() {

    }

    /**
     * The code has been sent: the send button stays disabled until the countdown ends.
     */
    @Override
    public void hideLoading2() {
        mSendVCodeBtn.setEnabled(false);
        countDownTimer.start();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Submitting is possible once phone, code and password are all filled in; the listeners check
     * their formats.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Example: with phone and code filled in but a password of "   ", submit stays disabled,
        // because the getters trim.
        mSubmitBtn.setEnabled(!TextUtils.isEmpty(getPhone()) && !TextUtils.isEmpty(getVcode())
                && !TextUtils.isEmpty(getPassword()));
    }

    @Override
    public void showError(int workCode, String message) {
        // Errors from both the code request and the reset only show a toast. The form keeps its
        // input so the user can try again.
        showToast(message);
    }

    /**
     * Called by the presenter when the reset succeeded.
     */
    @Override
    public void getItem(int code) {
        showToast("重设密码成功,请登录");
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
