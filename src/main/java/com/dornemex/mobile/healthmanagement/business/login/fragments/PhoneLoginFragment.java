/*
 * Drives sign-in by phone number and SMS code. initViews reads the launch arguments, creates a
 * LoginPresenter and attaches listeners that call back into submitLogin and the presenter. The
 * code button is enabled only for a valid phone and sends queryAccount. The hideProgress callback
 * then locks the button and starts a 60-second VcodeCountDownTimer. submitLogin checks both fields
 * locally before presenter.loginBySms. Results come back through showError or getItem, and getItem
 * marks the user logged in, picks the next screen from the arguments and finishes the activity.
 */
package com.dornemex.mobile.healthmanagement.business.login.fragments;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.ui.BaseFragment;
import com.dornemex.mobile.healthmanagement.business.login.presenter.LoginPresenter;
import com.dornemex.mobile.healthmanagement.business.login.view.LoginView;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.config.UrlHelper;
import com.dornemex.mobile.healthmanagement.config.WebPageUrls;
import com.dornemex.mobile.healthmanagement.service.ServiceAction;
import com.dornemex.mobile.healthmanagement.utils.MessageSender;
import com.dornemex.mobile.healthmanagement.utils.PushMessageUtils;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;
import com.dornemex.mobile.healthmanagement.utils.ValidationUtils;

/**
 * Login screen for signing in with a phone number and verification code.
 */
public class PhoneLoginFragment extends BaseFragment implements TextWatcher, LoginView {
    @Bind(R.id.autotxt_login_username)
    AutoCompleteTextView userNameEdt;
    @Bind(R.id.edt_login_password)
    EditText passwordEdt;

    @Bind(R.id.btn_login_sign_in)
    Button signInBtn;
    @Bind(R.id.txt_login_vcode)
    Button txt_login_vcode;

    /**
     * Created in initViews. VcodeClickListener reads this field directly, so it is only valid
     * after initViews has run.
     */
    LoginPresenter presenter;


    private int maxVcodeRetry = 3;
    private int loginType = 1;
    private String defaultText="";
    /**
     * Holds the "login_success_return_action" argument. getItem only tests it for null to choose
     * between the redirect path and the default path.
     */
    private String phoneNumber;
    /**
     * Kept from getArguments so getItem can read BUNDLE_KEY_URL and pass the same bundle on.
     * phoneNumber is only set when this is non-null, so getItem's redirect branch can read it
     * without a null check.
     */
    private Bundle arguments;
    private String initialUserName;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_phone_login;
    }

    @Override
    protected void initViews() {
        arguments = getArguments();
        if (arguments != null) {
            phoneNumber = arguments.getString("login_success_return_action");
            initialUserName = arguments.getString("LOGIN_EXISTS_USER");
        }
        if (StringUtils.isNotEmpty(initialUserName)) {
            userNameEdt.setText(initialUserName);
            // because we need to set the cursor to the end of the existed string
            userNameEdt.setSelection(initialUserName.length());
        }
        presenter = new LoginPresenter(this,getActivity());
        userNameEdt.addTextChangedListener(this);
        userNameEdt.setInputType(InputType.TYPE_CLASS_PHONE);//只能输入数字
        passwordEdt.addTextChangedListener(this);
        // Must run before any hideProgress call, because hideProgress starts vcodeTimer without a
        // null check.
        initTimer();
        txt_login_vcode.setEnabled(false);//默认不能点击
        if (isPhoneValid()){//如果手机号合拍，则倒计时按钮有效
            txt_login_vcode.setEnabled(true);
        }
        txt_login_vcode.setOnClickListener(new VcodeClickListener(this));
        // The keyboard action on the code field submits through the same submitLogin as the
        // sign-in button.
        passwordEdt.setOnEditorActionListener(new PhoneEditorActionListener(this));
        signInBtn.setOnClickListener(new SignInClickListener(this));
    }

    @OnClick(R.id.txt_login_to_kingdee)
    void toAgreement(){
        // Opens CommonWebActivity with the protocol URL under BUNDLE_KEY_URL. It is reached
        // through the binder's AgreementClickListener.
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_URL", WebPageUrls.getProtocolUrl());
        navigateToWithBundle(CommonWebActivity.class, bundle);
    }


    private CountDownTimer vcodeTimer;
    private void initTimer() {
        // 60000 ms in total with 1000 ms ticks, so the code button stays locked for about a minute
        // and its label updates once a second.
        vcodeTimer = new VcodeCountDownTimer(this,60000, 1000);
    }
    @Override
    public void hideProgress() { //获取验证码
        txt_login_vcode.setEnabled(false);//设置验证码不可点击
        vcodeTimer.start(); // 启动定时器，投入运行
    }

    /**
     * True only when the username is non-empty and the code has at least 6 characters. For
     * example, "12345" fails and "123456" passes; the length test already implies the code is
     * non-empty.
     */
    private boolean isFormValid() {

        return !TextUtils.isEmpty(getUserName())
                && !TextUtils.isEmpty(getPassword())
                && getPassword().length() > 5;
    }

    /**
     * Both checks always run. If both fail, two toasts appear and focus goes to passwordEdt,
     * because it is assigned last. loginBySms is sent only when neither check fails.
     */
    public void submitLogin() {
        View focusView = null;
        String userName = getUserName();
        String password = getPassword();
        boolean cancel = false;
        if (!isUserNameValid(userName)) {
            showToast(getString(R.string.toast_error_invalid_username));
            focusView = userNameEdt;
            cancel = true;
        }

        if (!ValidationUtils.isValidPassword(password)) {
            showToast(getString(R.string.toast_error_invalid_password));
            focusView = passwordEdt;
            cancel = true;
        }
        if (cancel) {
            focusView.requestFocus();
        } else {
            presenter.loginBySms(userName, password);
        }
    }

    /**
     * Accepts either an email address or a phone number.
     */
    private boolean isUserNameValid(String userName) {

        return ValidationUtils.isEmail(userName) || ValidationUtils.isValidPhone(userName);
    }


    /**
     * errorCode is ignored. A null or empty message falls back to a fixed "login failed" toast.
     */
    @Override
    public void showError(int errorCode, String value) {
        if(null != value && !value.equals("")){
            showToast(value);
        }else {
            showToast("登录失败");
        }
    }

    /**
     * Success callback; value is not used. With a return action and a non-empty BUNDLE_KEY_URL,
     * "&code=" plus the user's code is appended to the URL. The URL is written back into the same
     * arguments, which are then passed to CommonWebActivity.
     */
    @Override
    public void getItem(int value) {
        HealthMgmtApplication.setUserLoggedIn(true);
        presenter.showWelcomeMessage();
        if (phoneNumber!=null){
            String url = arguments.getString("BUNDLE_KEY_URL");
            if (!TextUtils.isEmpty(url)) {
               url = url + "&code=" + HealthMgmtApplication.getUserInfo().getCode();
                arguments.putString("BUNDLE_KEY_URL", url);
                startActivityWithLoginRedirect(CommonWebActivity.class, arguments);
            } else if (StringUtils.isNotEmpty(url) && UrlHelper.isTabUrl(url)) {
                startActivityWithLoginRedirect(CommonWebActivity.class, arguments);
            } else {
                // Reached with a return action but an empty or missing URL: MainActivity opens
                // with BUNDLE_KEY_NEED_SHOW_FEEL set.
                Bundle instanceStateArgument = new Bundle();
                instanceStateArgument.putBoolean("BUNDLE_KEY_NEED_SHOW_FEEL", true);
                startActivityWithBindPhone(MainActivity.class,instanceStateArgument);
            }
        }else {
            // Without a return action, MainActivity receives the login source name plus the typed
            // username and code under COMPLETENAME and COMPLETEPASS.
            Bundle bundle = new Bundle();
            bundle.putString("ACTIVITY_NAME_KEY", "LoginActivity");
            bundle.putString("COMPLETENAME",PhoneLoginFragment.this.getUserName().toString());
            bundle.putString("COMPLETEPASS",PhoneLoginFragment.this.getPassword().toString());
            bundle.putBoolean("BUNDLE_KEY_NEED_SHOW_FEEL", true);
            startActivityWithBindPhone(MainActivity.class,bundle);
        }
        // The login screen closes, so the screen that asked for the login is shown again.
        getActivity().finish();
    }

    /**
     * Reads the field on each call, so callers such as VcodeClickListener and isPhoneValid see the
     * current text rather than a snapshot.
     */
    public String getUserName() {
        return userNameEdt.getText().toString();
    }

    public String getPassword() {
        return passwordEdt.getText().toString();
    }

    /**
     * Sends the stored push client id to the service as a CLIENT_BIND broadcast. Does nothing when
     * no id is stored.
     */
    @Override
    public void bindPushClient() {
        if (!TextUtils.isEmpty(HealthMgmtApplication.getPushClientId())) {
            Log.d("GetuiSdkDemo", "用户登陆，进行绑定"+HealthMgmtApplication.getPushClientId());
            MessageSender.sendServiceBroadcast(context,ServiceAction.CLIENT_BIND.toString(), HealthMgmtApplication.getPushClientId());
        }
    }

    /**
     * Hands the message to PushMessageUtils.handlePushMessage together with the fragment's
     * context.
     */
    @Override
    public void showToast2(String message) {
        PushMessageUtils.handlePushMessage(context, message);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after edits in either field, and only one branch runs per edit. A valid form enables
     * signInBtn and leaves the code button as it is. Otherwise the code button's enabled state
     * follows isPhoneValid. If that re-enables the button during a countdown, the next onTick
     * disables it again.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (isFormValid()) {
            signInBtn.setEnabled(true);
        } else if (isPhoneValid()) {
            txt_login_vcode.setEnabled(true);
        } else if (!isPhoneValid()){
            txt_login_vcode.setEnabled(false);
        }else{
            signInBtn.setEnabled(false);
        }
    }
    /**
     * Delegates to ValidationUtils.isValidPhone on the current username text.
     */
    private boolean isPhoneValid() {
            return ValidationUtils.isValidPhone(getUserName());
    }





}
