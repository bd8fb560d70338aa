/*
 * Second step of password reset: shows the masked phone number, takes the verification code (typed
 * or filled from a message), and passes phone and code on to InputNewPswActivity. initViews relies
 * on phone already having been read by initData. It creates the presenter and a 60-second resend
 * timer. Resend asks the presenter for a new code, and the presenter's hideLoading2 callback
 * restarts the countdown. The Next button's enabled state follows the trimmed text of the code
 * field.
 */
package com.dornemex.mobile.healthmanagement.business.forget;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.business.forget.presenter.ForgetPasswordPresenter;
import com.dornemex.mobile.healthmanagement.business.forget.view.ForgetPasswordView;

/**
 * @describe 输入验证码
 */
public class InputCodeActivity extends BaseBackToolBarActivity implements TextWatcher, ForgetPasswordView {

    @Bind(R.id.tv_reset_code_number)
    TextView tvPhoneNumber;

    @Bind(R.id.edt_reset_code)
    EditText etCode;

    @Bind(R.id.btn_reset_code_next)
    Button btnNext;

    /**
     * Read by ResendCountDownTimer, which enables it when the countdown ends.
     */
    @Bind(R.id.tv_reset_resend)
    TextView tvResend;

    @Bind(R.id.tv_reset_resend_time)
    TextView tvResendTime;

    private ForgetPasswordPresenter presenter;

    private String phone;

    private CountDownTimer timer;

    @Override
    protected String getToolbarTitle() {
        return "重置密码";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_resetpsw_enter_code;
    }

    @Override
    protected void initData(Bundle extras) {
        // phone stays null when the extra is absent, and initViews then leaves the number text
        // unset.
        phone = extras.getString("FORGET_EXISTS_USER");
    }

    @Override
    protected void initViews() {
        presenter = new ForgetPasswordPresenter(this, this);
        // The timer runs 60000 ms in total and ticks every 1000 ms, so the countdown lasts one
        // minute in one-second steps.
        timer = new ResendCountDownTimer(this, 60000, 1000);
        // The watcher is registered before any text is set, so both typing and setCode reach
        // afterTextChanged and update the Next button.
        etCode.addTextChangedListener(this);
        if (phone != null) {
            tvPhoneNumber.setText(maskPhone(phone));
        }
        // The code was sent by the phone screen just before this one opened, so the countdown
        // starts at once.
        tvResend.setEnabled(false);
        timer.start();
        focusAndShowKeyboard(etCode);
    }

    /**
     * The code is only checked by the server later, when the new password is submitted.
     */
    @OnClick(R.id.btn_reset_code_next)
    void next() {
        // The code is trimmed, so a field of only spaces counts as empty and shows the toast, and
        // " 1234 " is passed on as "1234".
        String code = etCode.getText().toString().trim();
        if (!TextUtils.isEmpty(code)) {
            Bundle bundle = new Bundle();
            // The phone is passed on under the same key it arrived with, so the next screen reads
            // it the same way this one did.
            bundle.putString("FORGET_EXISTS_USER", phone);
            bundle.putString("VCODE", code);
            openActivityWithBundle(InputNewPswActivity.class, bundle);
        } else {
            showToast("请输入验证码");
        }
    }

    @OnClick(R.id.tv_reset_resend)
    void resend() {
        // The countdown is not restarted here; it restarts only in hideLoading2, once the
        // presenter reports back.
        presenter.sendVerifyCode(phone);
    }

    /**
     * Filled by SmsReciver from an incoming message.
     */
    public void setCode(String code) {
        etCode.setText(code);
        // setText also triggers afterTextChanged, so a non-empty filled code enables Next. The
        // selection then puts the cursor after the last character.
        etCode.setSelection(etCode.length());
    }

    @Override
    public void showLoading2() {

    }

    /**
     * A new code was sent: resend is disabled again for another countdown.
     */
    @Override
    public void hideLoading2() {
        tvResend.setEnabled(false);
        timer.start();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The method reads the field rather than s. Because the trimmed text decides, whitespace
        // alone keeps Next disabled.
        btnNext.setEnabled(!TextUtils.isEmpty(etCode.getText().toString().trim()));
    }

    @Override
    public void showError(int workCode, String message) {
        // Only the message is shown; workCode is not used.
        showToast(message);
    }

    private String maskPhone(String phone) {
        // Keeps the first 3 and last 4 of an 11-digit number; other lengths are shown as given.
        if (phone.length() == 11) {
            // For example, "13812345678" becomes "138" + "****" + "5678", giving "138****5678".
            return phone.substring(0, 3) + "****" + phone.substring(7, 11);
        }
        return phone;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is null if initViews never ran. Cancelling stops further ticks, so
        // ResendCountDownTimer no longer changes this activity's views after it is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
