/*
 * Second registration step: shows the phone number and password passed in the intent, takes the
 * SMS code, allows a resend, and submits everything to RegisterPresenter. A 60-second countdown
 * starts as soon as the screen opens, through hideProgress, which is also the RegisterView
 * callback. The submit button is enabled once the code has at least six characters. On success,
 * getItem moves on to RegisterLastActivity and closes this screen; errors show as toasts.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.business.register.presenter.RegisterPresenter;
import com.dornemex.mobile.healthmanagement.business.register.view.RegisterView;

/**
 * 验证手机
 */
public class RegisterPhoneActivity extends BaseBackToolBarActivity implements TextWatcher, RegisterView {
    @Bind(R.id.txt_register_phone_tel)
    TextView txt_register_phone_tel;
    @Bind(R.id.edt_register_vcode)
    EditText edt_register_vcode;

    @Bind(R.id.btn_register_time)
    TextView btn_register_time;
    @Bind(R.id.txt_time)
    TextView txt_time;
    @Bind(R.id.btn_resister_register)
    Button mRegisterBtn;

    // 创建计时器
    private CountDownTimer countDownTimer;
    /**
     * Package-visible so SendVcodeClickListener can call sendVerifyCode on it. It is created in
     * initViews and is null before then.
     */
    protected RegisterPresenter presenter;
    /**
     * Starts empty and is replaced in initViews by the PASSWORDKEY intent extra; it is never read
     * from a text field.
     */
    private String password = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register_phone;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected String getToolbarTitle() {
        return "手机验证";
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        txt_register_phone_tel.setText(intent.getStringExtra("PHONEKEY"));
        password = intent.getStringExtra("PASSWORDKEY");
        presenter = new RegisterPresenter(this, this);
        edt_register_vcode.addTextChangedListener(this);
        focusAndShowKeyboard(edt_register_vcode);
        // The resend button starts disabled; PhoneCountDownTimer re-enables it in onFinish after
        // 60 seconds.
        btn_register_time.setEnabled(false);

        initCountDownTimer();

        btn_register_time.setOnClickListener(new SendVcodeClickListener(this));
        mRegisterBtn.setOnClickListener(new RegisterPhoneSubmitListener(this));
        // Starts the first countdown. The timer must already exist, so this call has to come after
        // initCountDownTimer.
        hideProgress();
    }

    private void initCountDownTimer() {
        // 60,000 ms in total with 1,000 ms ticks, so the seconds label updates about once a
        // second.
        countDownTimer = new PhoneCountDownTimer(this, 60 * 1000, 1000);
    }

    private boolean isInputValid() {
        // Requires at least six characters: "12345" fails and "123456" passes.
        return !TextUtils.isEmpty(getVcode()) && getVcode().length() > 5;
    }

    public void onReset() {
        String phone = getPhone();
        String vcode = getVcode();
        String verifyType = getVcodeType();
        String password = getPassword();
        // verifyType is the fixed string from getVcodeType, and the password is the one carried in
        // from the intent.
        presenter.register(phone, vcode, verifyType, password);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isInputValid()) {
            mRegisterBtn.setEnabled(true);
        } else {
            mRegisterBtn.setEnabled(false);
        }
    }

    @Override
    public void showError(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void getItem(int result) {
        showToast("注册成功");
        Bundle bundle = new Bundle();
        bundle.putString("ACTIVITY_NAME_KEY", "RegisterPhoneActivity");
        bundle.putString("COMPLETENAME", getPhone().toString());
        bundle.putString("COMPLETEPASS", getPassword().toString());
        openActivityWithBundle(RegisterLastActivity.class, bundle);
        // Finishing removes this step, so Back from the next screen does not return here.
        finish();
    }

    @Override
    public void hideProgress() {
        btn_register_time.setEnabled(false);
        countDownTimer.start();
    }

    public String getPhone() {
        return txt_register_phone_tel.getText().toString();
    }

    public String getVcode() {
        return edt_register_vcode.getText().toString();
    }

    public String getVcodeType() {
        return "ok";
    }

    public String getPassword() {
        return password;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        if (countDownTimer != null) {
            countDownTimer = null;
        }
    }
}
