/*
 * Drives the password login screen: initViews reads the launch arguments, prefills the account,
 * creates a LoginPresenter with this fragment as its view and wires the fields and buttons. Each
 * edit re-checks both fields to enable the sign-in button, and attemptLogin validates the account
 * and password before handing them to the presenter. The presenter answers through the LoginView
 * callbacks: showError counts repeated wrong-password failures for one account, while
 * bindPushClient and getItem run after a successful login to register the push client, pick the
 * next activity and close the login activities. initViews must run first, since it assigns the
 * presenter and arguments these read.
 */
package com.dornemex.mobile.healthmanagement.business.login.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.ui.BaseFragment;
import com.dornemex.mobile.healthmanagement.business.forget.ForgetActivity;
import com.dornemex.mobile.healthmanagement.business.login.LoginActivity;
import com.dornemex.mobile.healthmanagement.business.login.LoginGroupActivity;
import com.dornemex.mobile.healthmanagement.business.login.LoginPasswordActivity;
import com.dornemex.mobile.healthmanagement.business.login.presenter.LoginPresenter;
import com.dornemex.mobile.healthmanagement.business.login.view.LoginView;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.business.register.RegisterNewActivity;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.config.UrlHelper;
import com.dornemex.mobile.healthmanagement.service.ServiceAction;
import com.dornemex.mobile.healthmanagement.utils.ActivityStack;
import com.dornemex.mobile.healthmanagement.utils.DialogUtils;
import com.dornemex.mobile.healthmanagement.utils.MessageSender;
import com.dornemex.mobile.healthmanagement.utils.PushMessageUtils;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;
import com.dornemex.mobile.healthmanagement.utils.ValidationUtils;
import com.dornemex.mobile.healthmanagement.widget.editclearview.EditClearView;

/**
 * 密码登录页
 */
public class PasswordLoginFragment extends BaseFragment implements TextWatcher, LoginView {
    @OnClick(R.id.txt_login_forget)
    void goForget() {
        navigateTo(ForgetActivity.class);
    }

    //跳转到注册页面
    @OnClick(R.id.txt_login_regist)
    void goRegister() {
        // Pushing the hosting activity first puts it in ActivityStack, where finishLoginActivities
        // later looks activities up by class.
        ActivityStack.getInstance().pushActivity(getActivity());
        navigateTo(RegisterNewActivity.class);
    }

    @Bind(R.id.autotxt_login_username)
    EditClearView userNameEdt;

    private String account;

    @Bind(R.id.edt_login_password)
    EditText passwordEdt;

    @Bind(R.id.igv_setpaswordvisible)
    CheckBox checkBox;

    @Bind(R.id.btn_login_sign_in)
    Button signInBtn;

    private LoginPresenter loginPresenter;

    /**
     * Kept from initViews because getItem reads BUNDLE_KEY_URL from it and may forward it to the
     * web page; entryUrl only decides, by being null or not, which branch getItem takes.
     */
    private Bundle bundle;
    private String entryUrl;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_password_login;
    }

    @Override
    protected void initViews() {
        // getArguments may be null, in which case entryUrl and account stay null and getItem goes
        // straight to MainActivity.
        bundle = getArguments();
        if (bundle != null) {
            entryUrl = bundle.getString("login_success_return_action");
            account = bundle.getString("LOGIN_EXISTS_USER");
        }

        if (StringUtils.isNotEmpty(account)) {
            userNameEdt.setText(account);
            userNameEdt.setSelection(account.length());
        }

        loginPresenter = new LoginPresenter(this, getActivity());

        // Both fields share this fragment as TextWatcher, so afterTextChanged re-evaluates the
        // sign-in button whichever one changes.
        userNameEdt.addTextChangedListener(this);
        userNameEdt.setInputType(InputType.TYPE_CLASS_PHONE);

        passwordEdt.addTextChangedListener(this);
        passwordEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done action or a released Enter key triggers a login attempt, and returning
                // true always consumes the editor action.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null
                        && event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    attemptLogin();
                }
                return true;
            }
        });

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    passwordEdt.setInputType(
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    passwordEdt.setInputType(
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                passwordEdt.postInvalidate();

                // Changing the input type can move the cursor, so the caret is put back at the end
                // of the text; only a Spannable text can carry a selection.
                CharSequence text = passwordEdt.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
            }
        });

        signInBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptLogin();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        if (isLoginEnabled()) {
            signInBtn.setEnabled(true);
        } else {
            signInBtn.setEnabled(false);
        }
    }

    /**
     * True only when both fields are non-empty and the password has at least six characters:
     * "12345" keeps the button disabled, "123456" enables it.
     */
    private boolean isLoginEnabled() {
        return !TextUtils.isEmpty(getUsername()) && !TextUtils.isEmpty(getPassword())
                && getPassword().length() > 5;
            //密码必须在六位以上
    }

    /**
     * Both checks run even when the first fails, so two toasts can appear, and focus then goes to
     * the password field because it is assigned last. The presenter is called only when neither
     * check failed, and focusView is non-null whenever cancel is true.
     */
    public void attemptLogin() {
        boolean cancel = false;
        View focusView = null;

        String username = getUsername();
        String password = getPassword();

        // Check for a valid username
        if (!isValidUsername(username)) {
            showToast(getString(R.string.toast_error_invalid_username));
            focusView = userNameEdt;
            cancel = true;
        }

        // Check for a valid password
        if (!ValidationUtils.isValidPassword(password)) {
            showToast(getString(R.string.toast_error_invalid_password));
            focusView = passwordEdt;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            loginPresenter.loginByPassword(username, password);
        }
    }


    private boolean isValidUsername(String username) {
        return ValidationUtils.isValidPhone(username) ||
                ValidationUtils.isEmail(username);
    }

    /**
     * Consecutive wrong-password tracking: passwordErrorCount starts at 1, lastPasswordUsername
     * starts empty, and showError compares the count with this limit of 3.
     */
    private int maxPasswordErrors = 3;
    //最大密码错误错误，超过三次需要提供是否要找回密码
    private int passwordErrorCount = 1;
    //连续密码领出错次数
    private String lastPasswordUsername = "";

    /**
     * Every failure shows msg, or a fixed fallback when msg is null or empty. Only code 410003
     * touches the counter: the same username as the previous such failure increments it, a
     * different one resets it to 1. Trace for one account: first failure resets to 1 (the stored
     * name is empty), second gives 2, third gives 3 and opens the recovery dialog, and each later
     * failure opens it again.
     */
    @Override
    public void showError(int code, String msg) {
        if (msg == null || msg.equals("")) {
            showToast("登录失败");
        } else {
            showToast(msg);
        }
        if (code == 410003) {
            if (lastPasswordUsername.equals(getUsername())) {
                passwordErrorCount++;
                if (passwordErrorCount >= maxPasswordErrors) {
                    DialogUtils.createNonCancelableDialog(getActivity(), "温馨提示",
                            "密码连续错误三次，是否找回密码？", "找回密码", "取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            navigateTo(ForgetActivity.class);
                                            break;

                                        case DialogInterface.BUTTON_NEGATIVE:
                                            break;
                                    }
                                }
                            });
                }
            } else {
                passwordErrorCount = 1;
            }
            // Stored after the comparison so the next 410003 failure is compared with this
            // attempt's username.
            lastPasswordUsername = getUsername();
        }
    }

    /**
     * Called by the login callbacks after the session data is stored in HealthMgmtApplication;
     * position is not read here, so every login kind follows the same path.
     */
    @Override
    public void getItem(int position) {

        //登录成功传递登录状态界面进行跳转
        HealthMgmtApplication.setUserLoggedIn(true);

        //登录成功后显示欢迎消息
        loginPresenter.showWelcomeMessage();

        if (entryUrl != null) {
            String redirectUrl = bundle.getString("BUNDLE_KEY_URL");
            if (!TextUtils.isEmpty(redirectUrl)) {
                // Example: BUNDLE_KEY_URL "page?id=7" with user code "42" becomes
                // "page?id=7&code=42", and the updated arguments go to CommonWebActivity.
                redirectUrl = redirectUrl + "&code=" + HealthMgmtApplication.getUserInfo().getCode();
                bundle.putString("BUNDLE_KEY_URL", redirectUrl);
                startActivityWithLoginRedirect(CommonWebActivity.class, bundle);
            } else {
                if (StringUtils.isNotEmpty(redirectUrl) && UrlHelper.isTabUrl(redirectUrl)) {
                    startActivityWithLoginRedirect(CommonWebActivity.class, bundle);
                } else {

                    // This local bundle shadows the field, so MainActivity gets only the show-feel
                    // flag and none of the entry arguments.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("BUNDLE_KEY_NEED_SHOW_FEEL", true);
                    startActivityWithLoginRedirect(MainActivity.class, bundle);

                }
            }
        } else {
            // Without a return action MainActivity gets a fresh bundle naming LoginActivity as the
            // source, the entered username and password, and the show-feel flag.
            Bundle bundle = new Bundle();
            bundle.putString("ACTIVITY_NAME_KEY", "LoginActivity");
            bundle.putString("COMPLETENAME", getUsername().toString());
            bundle.putString("COMPLETEPASS", getPassword().toString());
            bundle.putBoolean("BUNDLE_KEY_NEED_SHOW_FEEL", true);

            startActivityWithLoginRedirect(MainActivity.class, bundle);
        }
        finishLoginActivities();
    }


    /**
     * Finishes any LoginActivity, LoginPasswordActivity or LoginGroupActivity found in
     * ActivityStack; a class with no instance there is skipped.
     */
    private void finishLoginActivities()    {
        Class[] classes = new Class[]{LoginActivity.class, LoginPasswordActivity.class, LoginGroupActivity.class};
        for (Class clazz : classes) {
            if (ActivityStack.getInstance().findActivity(clazz) != null) {
                ActivityStack.getInstance().finishActivitiesByClass(clazz);
            }
        }
    }


    public String getUsername() {
        return userNameEdt.getText().toString();
    }

    public String getPassword() {
        return passwordEdt.getText().toString();
    }

    /**
     * Does nothing until a push client id is available; otherwise it sends a CLIENT_BIND service
     * broadcast carrying that id.
     */
    @Override
    public void bindPushClient() {
        // 登录成功，进行客户端ID绑定
        if (!TextUtils.isEmpty(HealthMgmtApplication.getPushClientId())) {
            Log.d("GetuiSdkDemo", "用户登陆，进行绑定" + HealthMgmtApplication.getPushClientId());

            MessageSender.sendServiceBroadcast(context,
                    ServiceAction.CLIENT_BIND.toString(),
                    HealthMgmtApplication.getPushClientId());
        }

    }
    /**
     * Receives the welcome-message JSON from LoginPresenter.showWelcomeMessage and passes it to
     * PushMessageUtils, so it is handled like an incoming push message rather than shown as a
     * toast.
     */
    @Override
    public void showToast2(String message) {

        PushMessageUtils.handlePushMessage(context, message);
    }

    @Override
    public void hideProgress() {

    }


}
