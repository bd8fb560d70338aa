/*
 * Registration screen where the user enters a phone number, a verification code and a password,
 * which a RegisterPresenter submits. The activity watches its own three input fields.
 * onTextChanged enables the send-code button only while the phone number passes ValidationUtils.
 * afterTextChanged enables the register button only when the form is complete. The presenter
 * reports back through the RegisterView callbacks: hideProgress starts the resend countdown,
 * getItem ends the screen after success, and showError shows the server message. Views, the
 * presenter and the timer are all created in initViews, so every other method depends on it having
 * run.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.business.register.presenter.RegisterPresenter;
import com.dornemex.mobile.healthmanagement.business.register.view.RegisterView;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.config.WebPageUrls;
import com.dornemex.mobile.healthmanagement.utils.ValidationUtils;

public class RegisterActivity extends BaseBackToolBarActivity implements TextWatcher, RegisterView {

    @Bind(R.id.edt_register_tel)
    EditText mPhoneViewEdt;
    @Bind(R.id.edt_register_vcode)
    EditText mVcodeViewEdt;
    @Bind(R.id.register_edit_nickname)
    EditText mNickNameView;
    @Bind(R.id.edt_register_password)
    EditText mPasswordViewEdt;
    @Bind(R.id.btn_resister_register)
    Button mRegisterBtn;
    @Bind(R.id.btn_register_time)
    Button mSendVCodeBtn;
    @Bind(R.id.igv_setpaswordvisible)
    CheckBox checkBox;

    /**
     * Created in initViews with this activity as both constructor arguments. It is the single
     * route by which form data leaves this screen.
     */
    protected RegisterPresenter presenter;
    /**
     * Built in initViews, started by hideProgress and cancelled in onDestroy.
     */
    private CountDownTimer vcodeTimer;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected String getToolbarTitle() {
        return "注册";
    }

    @Override
    protected void initViews() {
        // The presenter and the timer are created before any listener is attached, so no click can
        // reach a null presenter or timer.
        presenter = new RegisterPresenter(this, this);
        initCountDownTimer();
        mPhoneViewEdt.addTextChangedListener(this);
        //手机号默认获取焦点
        focusAndShowKeyboard(mPhoneViewEdt);
        mVcodeViewEdt.addTextChangedListener(this);
        mPasswordViewEdt.addTextChangedListener(this);
        //设置获取验证码按钮的状态，默认不可以点击，输入了合法的手机号之后才可以点击
        mSendVCodeBtn.setEnabled(false);
        //获取验证码的点击事件
        mSendVCodeBtn.setOnClickListener(new PhoneCheckClickListener(this));
        checkBox.setOnClickListener(new PasswordVisibilityListener(this));
        mRegisterBtn.setOnClickListener(new RegisterClickListener(this));
    }

    private void initCountDownTimer() {
        // The total length is 60 * 1000 = 60000 ms with a tick every 1000 ms, which gives about 60
        // ticks before it finishes.
        vcodeTimer = new VCodeCountDownTimer(this, 60 * 1000, 1000);
    }

    /**
     * Only checks that the fields are filled in, not their format. The password needs more than 5
     * characters, so "abc12" (5 characters) keeps the button disabled and "abc123" enables it.
     * getNickName always returns "ok", so the nickname condition always holds.
     */
    private boolean isFormValid() {
        return !TextUtils.isEmpty(getPhone()) &&
                !TextUtils.isEmpty(getVcode()) &&
                !TextUtils.isEmpty(getNickName()) &&
                !TextUtils.isEmpty(getPassword()) && getPassword().length() > 5;
    }

    /**
     * Both checks always run. If both fail, two toasts appear and focus ends on the password
     * field, because it is assigned last. Only when both pass are the values handed to
     * presenter.register.
     */
    public void onReset() {
        boolean cancel = false;
        View focusView = null;

        String phone = getPhone();
        String vcode = getVcode();
        String nickname = getNickName();
        String password = getPassword();

        //检查手机号格式
        if (!ValidationUtils.isValidPhone(phone)) {
            showToast("手机号不合法");
            focusView = mPhoneViewEdt;
            cancel = true;
        }
        //检查密码合法性
        if (!ValidationUtils.isValidPassword(password)) {
            showToast(getString(R.string.toast_error_invalid_password));
            focusView = mPasswordViewEdt;
            cancel = true;
        }
        //如果密码或者手机号不合法，弹出toast，并设当前焦点
        if (cancel) {
            // focusView is non-null here, because every branch that sets cancel also sets
            // focusView.
            focusView.requestFocus();
        } else {
            //提交数据
            presenter.register(phone, vcode, nickname, password);
        }
    }

    //提交注册信息失败后的回调
    @Override
    public void showError(int errorCode, String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * The item value is ignored. Any success shows the toast and closes the screen.
     */
    @Override
    public void getItem(int item) {
        showToast("注册成功，请登录");
        finish();
    }

    /**
     * Called after a verification code request. It disables the send button and starts the 60 s
     * countdown, so vcodeTimer must already exist.
     */
    @Override
    public void hideProgress() {
        mSendVCodeBtn.setEnabled(false);
        vcodeTimer.start();
    }

    public String getPhone() {
        return mPhoneViewEdt.getText().toString();
    }

    public String getVcode() {
        return mVcodeViewEdt.getText().toString();
    }

    /**
     * Returns a constant rather than reading mNickNameView, so the nickname typed into that view
     * is never submitted.
     */
    public String getNickName() {
        return "ok";
    }

    public String getPassword() {
        return mPasswordViewEdt.getText().toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it produces no further ticks after the activity is destroyed.
        vcodeTimer.cancel();
        if (vcodeTimer != null) {
            vcodeTimer = null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs for edits in any of the three watched fields, so the phone number is re-validated even
     * when only the code or password changes.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean phoneValid = isPhoneValid();
        if (phoneValid) {
            mSendVCodeBtn.setEnabled(true);
        } else {
            mSendVCodeBtn.setEnabled(false);
        }
    }

    private boolean isPhoneValid() {
        return ValidationUtils.isValidPhone(getPhone());
    }

    /**
     * Re-evaluates the whole form after every edit. mNickNameView has no watcher, so typing there
     * alone does not refresh the button.
     */
    @Override
    public void afterTextChanged(Editable s) {
        boolean formValid = isFormValid();
        if (formValid) {
            mRegisterBtn.setEnabled(true);
        } else {
            mRegisterBtn.setEnabled(false);
        }
    }

    /**
     * Bound through the generated binder's debounced listener. It opens CommonWebActivity with the
     * protocol URL under the key BUNDLE_KEY_URL.
     */
    @OnClick(R.id.txt_register_to_kingdee)
    void toAgreement() {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_URL", WebPageUrls.getProtocolUrl());
        openActivityWithBundle(CommonWebActivity.class, bundle);
    }
}
