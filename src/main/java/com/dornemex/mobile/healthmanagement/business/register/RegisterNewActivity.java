/*
 * First registration step, asking only for a phone number and a password. The activity watches
 * both fields and enables the register button once the form is filled in. When the presenter calls
 * hideProgress, the screen opens RegisterPhoneActivity with the phone and password in a bundle.
 * showError turns one specific error code into a dialog that offers to log in, and shows a toast
 * for all other codes. getVcode and getNickName return fixed values, because this layout has no
 * fields for them.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.os.Bundle;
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
import com.dornemex.mobile.healthmanagement.utils.DialogUtils;
import com.dornemex.mobile.healthmanagement.utils.ValidationUtils;

public class RegisterNewActivity extends BaseBackToolBarActivity implements TextWatcher, RegisterView {

    @Bind(R.id.edt_register_tel)
    EditText mPhoneViewEdt;
    @Bind(R.id.edt_register_password)
    EditText mPasswordViewEdt;
    @Bind(R.id.btn_resister_register)
    Button mRegisterBtn;
    @Bind(R.id.igv_setpaswordvisible)
    CheckBox checkBox;

    /**
     * Created in initViews with this activity as both context and callback view.
     */
    protected RegisterPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register_new;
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
        presenter = new RegisterPresenter(this, this);
        mPhoneViewEdt.addTextChangedListener(this);
        //手机号默认获取焦点
        focusAndShowKeyboard(mPhoneViewEdt);
        mPasswordViewEdt.addTextChangedListener(this);
        // The listeners receive the activity itself so they can reach its fields and methods.
        checkBox.setOnClickListener(new RegisterNewPasswordVisibilityListener(this));
        mRegisterBtn.setOnClickListener(new RegisterNewSubmitListener(this));
    }

    /**
     * The password must be longer than 5 characters, e.g. 6 characters enables the button and 5
     * disables it. The nickname condition always passes because getNickName returns "ok". The
     * phone number only has to be non-empty here; its format is checked in onReset.
     */
    private boolean isFormValid() {
        return !TextUtils.isEmpty(getPhone()) &&
                !TextUtils.isEmpty(getNickName()) &&
                !TextUtils.isEmpty(getPassword()) && getPassword().length() > 5;
    }

    /**
     * Runs both checks. On failure it shows a toast per failed check and focuses the last failing
     * field, with the password field taking precedence. When both pass, this method takes no
     * further step.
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
            focusView.requestFocus();
        }
    }

    //提交注册信息失败后的回调
    @Override
    public void showError(int errorCode, String errorMsg) {
        // Only for error code 410004 is a non-cancelable dialog with login and cancel buttons
        // shown instead of a toast. LoginRedirectDialogListener receives the button choice.
        if (errorCode == 410004) {
            DialogUtils.createNonCancelableDialog(this, "温馨提示",
                    "该手机已存在，请直接登录", "登录", "取消",
                    new LoginRedirectDialogListener(this));
        } else {
            showToast(errorMsg);
        }
    }

    @Override
    public void getItem(int item) {
        // Any success simply closes this screen; the item value is ignored.
        finish();
    }

    /**
     * Passes the typed phone and password to RegisterPhoneActivity under PHONEKEY and PASSWORDKEY.
     * That activity must read the same keys.
     */
    @Override
    public void hideProgress() {
        Bundle bundle = new Bundle();
        bundle.putString("PHONEKEY", getPhone().toString());
        bundle.putString("PASSWORDKEY", getPassword().toString());
        openActivityWithBundle(RegisterPhoneActivity.class, bundle);
    }

    public String getPhone() {
        return mPhoneViewEdt.getText().toString();
    }

    public String getVcode() {
        return "";
    }

    /**
     * Fixed value, since this screen has no nickname field.
     */
    public String getNickName() {
        return "ok";
    }

    public String getPassword() {
        return mPasswordViewEdt.getText().toString();
    }

    /**
     * Only delegates to the base class; this screen owns no timer to cancel.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after each edit in the phone or password field and sets the register button state from
     * the whole form.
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
