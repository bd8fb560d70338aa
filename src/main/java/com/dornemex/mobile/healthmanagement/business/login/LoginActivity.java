/*
 * Runs the code-based login screen: it takes a phone number and a code from two fields and turns
 * the get-code and sign-in controls on or off as the text becomes valid. Valid input is handed to
 * LoginPresenter, which reports back through the LoginView methods. Those methods start a
 * 60-second resend countdown, show errors, bind the push client, and after success open a web page
 * or the main screen. WeChat login goes through UMShareAPI, authorizing first when needed, and it
 * needs onActivityResult forwarded to the share API to complete.
 */
package com.dornemex.mobile.healthmanagement.business.login;

import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.NavigableActivity;
import com.dornemex.mobile.healthmanagement.business.login.presenter.LoginPresenter;
import com.dornemex.mobile.healthmanagement.business.login.view.LoginView;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.business.register.RegisterNewActivity;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.config.UrlHelper;
import com.dornemex.mobile.healthmanagement.config.WebPageUrls;
import com.dornemex.mobile.healthmanagement.service.ServiceAction;
import com.dornemex.mobile.healthmanagement.utils.ActivityStack;
import com.dornemex.mobile.healthmanagement.utils.MessageSender;
import com.dornemex.mobile.healthmanagement.utils.PushMessageUtils;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;
import com.dornemex.mobile.healthmanagement.utils.ValidationUtils;
import com.dornemex.mobile.healthmanagement.widget.keyboarddetectorllyt.KeyboardDetectorLayout;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginActivity extends NavigableActivity implements
        TextWatcher, LoginView {

    @Bind(R.id.autotxt_login_username)
    AutoCompleteTextView userNameEdt;

    @Bind(R.id.edt_login_password)
    EditText passwordEdt;


    @Bind(R.id.btn_login_sign_in)
    Button signInBtn;

    @Bind(R.id.llyt_login_content)
    LinearLayout contentLlyt;

    @Bind(R.id.img_login_logo)
    ImageView logoImg;

    @Bind(R.id.txt_login_vcode)
    TextView txt_login_vcode;

    @Bind(R.id.llyt_login_root)
    KeyboardDetectorLayout keyboardLayout;


    /**
     * Non-null when the caller asked for a return after login; getItem then routes by the return
     * URL instead of passing the entered credentials to the main screen.
     */
    private String successReturnAction;
    /**
     * Kept so that getItem can read and rewrite the return URL after a successful login.
     */
    private Bundle extras;

    private int retryCount = 3;

    /**
     * Created in initViews, so it is null before that runs.
     */
    LoginPresenter loginPresenter;
    private String existUsername;

    private int loginMode = 1;
    private String inputText = "";
    /**
     * 倒计时器
     */
    private CountDownTimer countDownTimer;

    @OnClick(R.id.txt_login_register)
    void goRegister() {
        ActivityStack.getInstance().pushActivity(this);
        openActivity(RegisterNewActivity.class);
    }

    @OnClick(R.id.txt_login_to_kingdee)
    void toAgreement() {
        Bundle bundle = new Bundle();
        // The protocol page address goes to the web screen under the BUNDLE_KEY_URL key.
        bundle.putString("BUNDLE_KEY_URL", WebPageUrls.getProtocolUrl());
        openActivityWithBundle(CommonWebActivity.class, bundle);
    }

    @OnClick(R.id.txt_login_password)
    void goPassLogin() {
        Bundle bundle = new Bundle();
        // getUsername already returns a String, so the number typed so far is passed to the
        // password login screen as it is.
        bundle.putString("login_phone", getUsername().toString());
        openActivityWithBundle(LoginPasswordActivity.class, bundle);
    }

    @OnClick(R.id.img_login_wechat)
    void wechatLogin() {
        loginWithPlatform(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.img_login_qq)
    void cancelWechatLogin() {
        // Revoking the authorization makes the next wechatLogin call fail isAuthorize and go
        // through the full OAuth step again.
        shareAPI.deleteOauth(this, SHARE_MEDIA.WEIXIN, new AuthCancelListener(this));
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_new;
    }

    @Override
    protected void initData(Bundle extras) {
        this.extras = extras;
        // extras must be non-null here; an absent key leaves the matching field null.
        successReturnAction = extras.getString("login_success_return_action");
        existUsername = extras.getString("LOGIN_EXISTS_USER");
    }

    @Override
    protected void initViews() {
        if (StringUtils.isNotEmpty(existUsername)) {
            userNameEdt.setText(existUsername);
            userNameEdt.setSelection(existUsername.length());
        }

        loginPresenter = new LoginPresenter(this, this);

        //设置监听器
        userNameEdt.addTextChangedListener(this);
        userNameEdt.setInputType(InputType.TYPE_CLASS_PHONE);
        // Both fields share this activity as their watcher, so an edit to either one reruns the
        // checks in afterTextChanged.
        passwordEdt.addTextChangedListener(this);
        initCountDownTimer();

        // The pre-filled name was set before the watcher was added, so the get-code state is
        // computed here once by hand.
        txt_login_vcode.setEnabled(false);

        if (isPhoneValid()) {
            txt_login_vcode.setEnabled(true);
            txt_login_vcode.setTextColor(getResources().getColor(R.color.cl_5bc5fe));
        }

        txt_login_vcode.setOnClickListener(new GetVcodeClickListener(this));

        passwordEdt.setOnEditorActionListener(new LoginEditorActionListener(this));

        signInBtn.setOnClickListener(new SignInClickListener(this));

        setKeyboardListener();

        // The share API is assigned only here, so loginWithPlatform and onActivityResult depend on
        // initViews having run.
        shareAPI = UMShareAPI.get(this);



    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void setKeyboardListener() {
        keyboardLayout.addKeyboardListener(new KeyboardVisibilityListener(this));
    }


    UMShareAPI shareAPI;

    /**
     * Passed to doOauthVerify when WeChat has no stored authorization.
     */
    private UMAuthListener oauthListener = new WechatAuthListener(this);

    /**
     * Passed to getPlatformInfo when an authorization already exists.
     */
    UMAuthListener platformInfoListener = new WechatUserInfoListener(this);

    private void loginWithPlatform(SHARE_MEDIA platform) {
        // An existing authorization goes straight to the profile fetch; otherwise OAuth runs
        // first.
        if (shareAPI.isAuthorize(this, platform)) {
            shareAPI.getPlatformInfo(this, platform, platformInfoListener);
        } else {
            shareAPI.doOauthVerify(this, platform, oauthListener);
        }
    }
    /**
     * Read by getItem for login type 2 and forwarded under the WXBIND keys; they stay null unless
     * assigned before that call.
     */
    String wxBindUuid;
    String wxBindTpType;

    /**
     * 初始化倒计时
     */
    private void initCountDownTimer() {
        // 60000 ms in total with a tick every 1000 ms gives a 60-second countdown in one-second
        // steps.
        countDownTimer = new VcodeCountDownTimer(this, 60000, 1000);
    }

    @Override
    public void hideProgress() {
        // Disables the get-code control and starts the countdown; an edit to either field during
        // the countdown reruns afterTextChanged, which re-enables the control if the number is
        // valid.
        txt_login_vcode.setEnabled(false);
        countDownTimer.start();
    }

    private boolean isFormValid() {
        // Sign-in needs both fields non-empty and the second one at least 6 characters long, so a
        // 5-character entry fails because 5 <= 5.
        if (TextUtils.isEmpty(getUsername()) || TextUtils.isEmpty(getPassword()) || getPassword().length() <= 5) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断是否有效的手机验证码登录
     */
    private boolean isPhoneValid() {
        // Only the phone check counts here, so an email in the first field leaves the get-code
        // control disabled.
        return ValidationUtils.isValidPhone(getUsername());
    }

    public void unregisterMessageReceiver() {

        // Both checks run before the decision, so bad input in both fields shows two toasts and
        // focus ends on the second field, which is checked last.
        boolean isTip = false;
        View focusView = null;
        String username = getUsername();
        String password = getPassword();
        if (!isAccountValid(username)) {
            focusView = userNameEdt;
            isTip = true;
            showToast(getString(R.string.toast_error_invalid_username));
        }

        if (!ValidationUtils.isValidPassword(password)) {
            focusView = passwordEdt;
            isTip = true;
            showToast(getString(R.string.toast_error_invalid_password));
        }
        if (isTip) {
            // focusView is set whenever isTip is true, so requestFocus always has a target.
            focusView.requestFocus();
        } else {
            loginPresenter.loginBySms(username, password);
        }
    }

    private boolean isAccountValid(String username) {
        boolean isValid = true;
        // Fails only when the name is neither an email nor a phone number; a phone number passes
        // even though it is not an email.
        if (!ValidationUtils.isEmail(username) && !ValidationUtils.isValidPhone(username)) {
            isValid = false;
        }
        return isValid;
    }

    @Override
    public void showError(int errCode, String message) {
        // A null or empty message falls back to a generic failure toast.
        if (message != null && !message.equals("")) {
            showToast(message);
        } else {
            showToast("登录失败");
        }

    }

    @Override
    public void getItem(int loginType) {
        // Login type 2 forwards the third-party uuid and type through the bind-check start; every
        // other type counts as a completed login.
        if (loginType == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("WXBIND_TPUUID", wxBindUuid);
            bundle.putString("WXBIND_TPTYPE", wxBindTpType);
            startTpBindCheckedActivity(MainActivity.class, bundle);
        } else {

            // Marks the app-wide session as logged in before any navigation happens.
            HealthMgmtApplication.setUserLoggedIn(true);
            loginPresenter.showWelcomeMessage();
            if (successReturnAction != null) {

                String url = extras.getString("BUNDLE_KEY_URL");
                Bundle args;
                // A non-empty return URL gets the user's code appended and is opened in the web
                // screen before finish. The tab-URL branch can never run, because any
                // non-empty URL is caught by the first branch.
                if (!TextUtils.isEmpty(url)) {
                    // For example, a URL ending in ?a=1 becomes ?a=1&code= followed by the user's
                    // code.
                    url += "&code=" + HealthMgmtApplication.getUserInfo().getCode();
                    extras.putString("BUNDLE_KEY_URL", url);
                    startLoginOnlyActivity(CommonWebActivity.class, extras);
                } else if (StringUtils.isNotEmpty(url) && UrlHelper.isTabUrl(url)) {
                    startLoginOnlyActivity(CommonWebActivity.class, extras);
                } else {
                    // With no URL, the main screen opens with a new bundle that holds only the
                    // feel flag, so the other extras are dropped.
                    args = new Bundle();
                    args.putBoolean("BUNDLE_KEY_NEED_SHOW_FEEL", true);
                    startLoginOnlyActivity(MainActivity.class, args);
                }
                // finish takes the login screen off the back stack after either route.
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("ACTIVITY_NAME_KEY", "LoginActivity");
                // With no return action, the entered name and the second field's text go to the
                // main screen under the COMPLETE keys.
                bundle.putString("COMPLETENAME", getUsername().toString());
                bundle.putString("COMPLETEPASS", getPassword().toString());
                bundle.putBoolean("BUNDLE_KEY_NEED_SHOW_FEEL", true);
                startLoginOnlyActivity(MainActivity.class, bundle);

                finish();
            }


        }
    }

    public String getUsername() {
        return userNameEdt.getText().toString();
    }

    public String getPassword() {
        return passwordEdt.getText().toString();
    }

    @Override
    public void bindPushClient() {
        // Binding is skipped until a push client id exists, and the id is then sent in a service
        // broadcast.
        if (!TextUtils.isEmpty(HealthMgmtApplication.getPushClientId())) {
            Log.d("GetuiSdkDemo", "用户登陆，进行绑定" + HealthMgmtApplication.getPushClientId());
            MessageSender.sendServiceBroadcast(activity, ServiceAction.CLIENT_BIND.toString(), HealthMgmtApplication.getPushClientId());
        }
    }

    @Override
    public void showToast2(String msg) {
        // The message goes to PushMessageUtils instead of being shown here as a toast.
        PushMessageUtils.handlePushMessage(activity, msg);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit of either field, so both controls follow the current text from the
        // first edit on.
        if (isPhoneValid()) {
            txt_login_vcode.setEnabled(true);
            txt_login_vcode.setTextColor(getResources().getColor(R.color.cl_5bc5fe));
        } else {
            txt_login_vcode.setEnabled(false);
            txt_login_vcode.setTextColor(getResources().getColor(R.color.alpha_50_colorPrimary));
        }

        if (isFormValid()) {
            signInBtn.setEnabled(true);

        } else {
            signInBtn.setEnabled(false);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share API needs the result returned from the WeChat screen to finish authorization
        // and call its listeners.
        shareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the reference is cleared, which leaves the activity without a share API once it is
        // destroyed.
        if (shareAPI != null) {
            shareAPI = null;
        }
    }
}
