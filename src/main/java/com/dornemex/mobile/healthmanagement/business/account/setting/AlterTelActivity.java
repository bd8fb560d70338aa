/*
 * Screen for changing the bound phone number. initViews creates a TelPresenter and a 60-second
 * timer, watches both inputs and attaches the send-code and submit listeners. Those listeners read
 * getPhone and getVcode and call the presenter, which answers through the TelView callbacks
 * onVcodeSent, showError and getItem. onVcodeSent starts the timer and disables the send button
 * until the timer enables it again. onDestroy cancels the timer.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.business.account.setting.presenter.TelPresenter;
import com.dornemex.mobile.healthmanagement.business.account.setting.view.TelView;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;

public class AlterTelActivity extends BaseBackToolBarActivity implements TextWatcher, TelView {
    @Bind(R.id.txt_binding_tel)
    TextView mBindingTelTxt;
    @Bind(R.id.edt_bind_tel)
    EditText mBindTelEdt;
    @Bind(R.id.edt_bind_tel_vcode)
    EditText mBindTelVcodeEdt;
    @Bind(R.id.btn_bind_tel_vcode)
    Button mSendVcodeBtn;
    @Bind(R.id.btn_alter_tel)
    Button btn_alter_tel;

    private UserInfo userInfo;
    /**
     * TelVcodeClickListener and BindTelSubmitClickListener read this field directly, so it must be
     * set before either button can be tapped.
     */
    protected TelPresenter presenter;

    private CountDownTimer countDownTimer;


    @Override
    protected String getToolbarTitle() {
        return "更换手机号 ";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bind_tel;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        // The presenter and the timer are created before any listener is attached, so neither a
        // tap nor onVcodeSent sees them as null.
        presenter = new TelPresenter(this, this);
        createTimer();

        mBindTelEdt.addTextChangedListener(this);
        focusAndShowKeyboard(mBindTelEdt);
        mBindTelVcodeEdt.addTextChangedListener(this);

        // The user info must be non-null here, because getPhone is called on it without a check. A
        // null phone shows the "not bound" label instead of a number.
        userInfo = HealthMgmtApplication.getUserInfo();
        mBindingTelTxt.setText(userInfo.getPhone() == null ? "未绑定" : userInfo.getPhone());

        mSendVcodeBtn.setOnClickListener(new TelVcodeClickListener(this));

        btn_alter_tel.setOnClickListener(new BindTelSubmitClickListener(this));

    }

    // 60 s countdown for the verification code button, ticking every second
    private void createTimer() {
        countDownTimer = new BindTelVcodeTimer(this, 60000, 1000);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Both the code field and the phone field must be non-empty.
     */
    private boolean canSubmit() {
        return !TextUtils.isEmpty(getVcode()) && !TextUtils.isEmpty(getPhone());

    }

    private boolean hasPhoneInput() {
        return !TextUtils.isEmpty(getPhone());

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // The submit button follows canSubmit on every change; the branches below are exclusive,
        // and the final else is never reached because the two previous conditions cover every
        // case.
        btn_alter_tel.setEnabled(canSubmit());
        // When both fields are filled, only this branch runs and the send button keeps its earlier
        // state. With a phone and no code, for example, the send button is enabled and submit
        // stays disabled.
        if (canSubmit()) {
            btn_alter_tel.setEnabled(true);
        } else if (hasPhoneInput()) {
            mSendVcodeBtn.setEnabled(true);
        } else if (!hasPhoneInput()) {
            mSendVcodeBtn.setEnabled(false);

        } else {
            btn_alter_tel.setEnabled(false);
        }


    }

    /**
     * Returns the current phone number text; the listeners rely on it for validation and
     * submission.
     */
    public String getPhone() {
        return mBindTelEdt.getText().toString();
    }

    public String getVcode() {
        return mBindTelVcodeEdt.getText().toString();
    }


    @Override
    public void onVcodeSent() {
        // The timer's onFinish enables the button after 60 s. Editing the phone while the code
        // field is empty enables it sooner through afterTextChanged.
        countDownTimer.start();
        mSendVcodeBtn.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to views after destruction. The null check
        // covers destruction before initViews ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void showError(int errorCode, String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void getItem(int item) {
        // Success callback from the presenter; it only shows a toast.
        showToast("更换绑定成功");
    }
}
