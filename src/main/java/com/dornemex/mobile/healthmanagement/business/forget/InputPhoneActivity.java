/*
 * First screen of the password reset flow. It takes a phone number, asks ForgetPasswordPresenter
 * to send a verification code, and opens InputCodeActivity with that number. The next button is
 * enabled only while the trimmed input passes ValidationUtils.isValidPhone. Moving on to the next
 * screen is driven by the presenter's hideLoading2 callback, not by next() itself.
 */
package com.dornemex.mobile.healthmanagement.business.forget;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.business.forget.presenter.ForgetPasswordPresenter;
import com.dornemex.mobile.healthmanagement.business.forget.view.ForgetPasswordView;
import com.dornemex.mobile.healthmanagement.utils.ValidationUtils;

/**
 * @describe 输入手机号
 */

public class InputPhoneActivity extends BaseBackToolBarActivity implements TextWatcher, ForgetPasswordView {

    @Bind(R.id.autotxt_reset_phone)
    EditText etPhone;

    @Bind(R.id.btn_next)
    Button btnNext;

    private ForgetPasswordPresenter forgetPresenter;

    /**
     * Starts as an empty string, but initData overwrites it, and getString yields null when the
     * key is absent.
     */
    private String phone = "";

    @OnClick(R.id.btn_next)
    void next() {
        if (getPhone() != null) {
            // A new presenter is built on every accepted click, so forgetPresenter stays null
            // until the first one.
            forgetPresenter = new ForgetPasswordPresenter(this, this);
            forgetPresenter.sendVerifyCode(etPhone.getText().toString().trim());
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "重置密码";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_resetpsw_enter_phone;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The bundle must not be null. A missing key gives null, and then initViews leaves the
        // field blank.
        phone = savedInstanceState.getString("FORGET_EXISTS_USER");
    }

    @Override
    protected void initViews() {
        etPhone.addTextChangedListener(this);
        if (phone != null) {
            etPhone.setText(phone);
        }
        focusAndShowKeyboard(etPhone);
    }

    public String getPhone() {
        if (etPhone != null) {
            if (!TextUtils.isEmpty(etPhone.getText().toString().trim()))
                return etPhone.getText().toString().trim();
        }
        return null;
    }

    @Override
    public void showLoading2() {

    }

    @Override
    public void hideLoading2() {
        // Every hideLoading2 call opens the code screen with the current trimmed number. That
        // number is null if the field has been emptied in the meantime.
        Bundle bundle = new Bundle();
        bundle.putString("FORGET_EXISTS_USER", getPhone());
        openActivityWithBundle(InputCodeActivity.class, bundle);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (getPhone() != null && ValidationUtils.isValidPhone(getPhone())) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    @Override
    public void showError(int workCode, String message) {
        showToast(message);
    }
}
