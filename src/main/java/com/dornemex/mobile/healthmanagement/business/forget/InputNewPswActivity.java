/*
 * Final screen of the password reset flow. It shows the phone number masked, takes a new password
 * and sends phone, verification code and password to ForgetPasswordPresenter.resetPassword. Phone
 * and code arrive through initData, and initViews relies on them afterwards. The confirm button is
 * enabled only while the trimmed password is longer than five characters. A success callback
 * through getItem closes this screen and the earlier phone and code screens it finds on
 * ActivityStack.
 */
package com.dornemex.mobile.healthmanagement.business.forget;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.business.forget.presenter.ForgetPasswordPresenter;
import com.dornemex.mobile.healthmanagement.business.forget.view.ForgetPasswordView;
import com.dornemex.mobile.healthmanagement.utils.ActivityStack;

/**
 * @describe 设置新密码
 */

public class InputNewPswActivity extends BaseBackToolBarActivity implements TextWatcher, ForgetPasswordView {

    @Bind(R.id.tv_reset_number)
    TextView tvPhoneNumber;

    @Bind(R.id.autotxt_reset_psw)
    EditText etNewPsw;

    @Bind(R.id.btn_queren)
    Button btnQueren;

    @Bind(R.id.igv_setpaswordvisible)
    CheckBox checkBox;

    private ForgetPasswordPresenter forgetPresenter;

    private String phone;
    private String vCode;

    @Override
    protected String getToolbarTitle() {
        return "重设密码";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_resetpsw_enter_psw;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The bundle must not be null, or this line throws. A missing key leaves phone or vCode
        // null, and then next() sends nothing.
        phone = savedInstanceState.getString("FORGET_EXISTS_USER");
        vCode = savedInstanceState.getString("VCODE");
    }

    @Override
    protected void initViews() {
        forgetPresenter = new ForgetPasswordPresenter(this, this);
        etNewPsw.addTextChangedListener(this);
        if (phone != null) {
            // maskPhone returns null when the number is shorter than 11 characters, so no masked
            // number is shown in that case.
            tvPhoneNumber.setText(maskPhone(phone));
        }
        focusAndShowKeyboard(etNewPsw);
        // PswVisibilityClickListener reads checkBox and etNewPsw straight from this activity, so
        // it must be attached after the views are bound.
        checkBox.setOnClickListener(new PswVisibilityClickListener(this));
    }

    @OnClick(R.id.btn_queren)
    void next() {
        // All four values must be present; getNewPassword is read twice, so the text is trimmed again
        // before it is sent.
        if (forgetPresenter != null && vCode != null && getNewPassword() != null && phone != null) {
            forgetPresenter.resetPassword(phone, vCode, getNewPassword());
        }
    }

    /**
     * Returns the trimmed text, or null if the text is empty or only whitespace. For example, "
     * abc " gives "abc" and "   " gives null.
     */
    public String getNewPassword() {
        if (!TextUtils.isEmpty(etNewPsw.getText().toString().trim())) {
            return etNewPsw.getText().toString().trim();
        }
        return null;
    }

    @Override
    public void showLoading2() {

    }

    @Override
    public void hideLoading2() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Six or more trimmed characters enable the button. For example, "abcde" (5 characters)
        // keeps it disabled and "abcdef" (6 characters) enables it.
        if (getNewPassword() != null && getNewPassword().length() > 5) {
            btnQueren.setEnabled(true);
        } else {
            btnQueren.setEnabled(false);
        }
    }

    @Override
    public void showError(int workCode, String message) {
        // workCode is ignored; only the message text is shown.
        showToast(message);
    }

    @Override
    public void getItem(int code) {
        // The presenter calls this on success. The code argument is not checked, so any call shows
        // the success toast and closes the flow.
        showToast("重设密码成功,请登录");
        finish();
    }

    private String maskPhone(String phone) {

        if (phone != null) {
            try {
                // Keeps characters 0 to 2 and 7 to 10 and masks the four in between. For example,
                // "12345678901" becomes "123****8901". A string longer than 11 characters loses
                // its tail, and a shorter one throws, is caught here, and falls through to null.
                String maskedPhone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
                return maskedPhone;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void finish() {
        // Closes the phone and code screens if ActivityStack returns them, so going back after a
        // reset does not land inside the flow again.
        for (Class c : activitiesToFinish) {
            Activity activity = ActivityStack.getInstance().findActivity(c);
            if (activity != null) {
                activity.finish();
            }
        }
        super.finish();
    }

    /**
     * This field initializer runs at construction, so the list is ready before finish can ever be
     * called.
     */
    Class[] activitiesToFinish = {InputPhoneActivity.class, InputCodeActivity.class};
}
