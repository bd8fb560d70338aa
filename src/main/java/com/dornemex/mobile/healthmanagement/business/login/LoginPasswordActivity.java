/*
 * Password login screen: it reads the account and return target from the launching bundle, fills
 * the username, and enables sign-in only while the input looks complete. A tap or the keyboard
 * action runs onReset, which validates and calls the presenter. The presenter answers through
 * showError, which counts repeated wrong-password failures per account, or through getItem, which
 * routes to the web or main screen and then finishes both login screens. The presenter is created
 * in onResume, so it exists by the time any listener can fire.
 */
package com.dornemex.mobile.healthmanagement.business.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.business.forget.ForgetActivity;
import com.dornemex.mobile.healthmanagement.business.login.presenter.LoginPresenter;
import com.dornemex.mobile.healthmanagement.business.login.view.LoginView;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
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

public class LoginPasswordActivity extends BaseBackToolBarActivity implements TextWatcher, LoginView {
    @Bind(R.id.autotxt_login_username)
    EditClearView userNameEdt;
    @Bind(R.id.edt_login_password)
    EditText passwordEdt;
    @Bind(R.id.btn_login_sign_in)
    Button signInBtn;
    @Bind(R.id.igv_setpaswordvisible)
    CheckBox checkBox;
    private LoginPresenter loginPresenter;
    /**
     * 能容忍密码错误的最大次数。
     */
    private int maxErrorCount = 3;

    /**
     * 当前用户密码错误的次数。
     */
    private int errorCount = 1;
    /**
     * 上一次密码登录失败的账号。
     */
    private String lastFailedUser = "";

    /**
     * 未完成登录，返回的Action类型
     */
    private String returnAction;

    /**
     * Account used to prefill the username field: the existing user from the bundle, or the login
     * phone when that is empty or absent.
     */
    private String loginAccount;

    /**
     * Launch bundle kept so the success path can reuse its URL entry and pass it on.
     */
    private Bundle bundle;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_password;
    }

    @Override
    protected void initData(Bundle bundle) {
        this.bundle = bundle;
        // A non-null return action later sends a successful login to the web or main screen
        // instead of the plain main-screen path.
        returnAction = bundle.getString("login_success_return_action");
        loginAccount = bundle.getString("LOGIN_EXISTS_USER");
        // An empty or missing existing-user entry falls back to the phone key, which may also be
        // null.
        if ("".equals(loginAccount) || loginAccount == null){
            loginAccount = bundle.getString("login_phone");
        }

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected String getToolbarTitle() {
        return "密码登录";
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The username is filled only when an account is known, and the cursor goes to its end.
        if (StringUtils.isNotEmpty(loginAccount)) {
            userNameEdt.setText(loginAccount);
            userNameEdt.setSelection(loginAccount.length());
        }

        // The presenter, the watchers and the click listeners are all set up here rather than in
        // initViews.
        loginPresenter = new LoginPresenter(this,this);
        userNameEdt.addTextChangedListener(this);
        userNameEdt.setInputType(InputType.TYPE_CLASS_PHONE);
        passwordEdt.addTextChangedListener(this);
        passwordEdt.setOnEditorActionListener(new PasswordEditorActionListener(this));
        checkBox.setOnClickListener(new PasswordVisibilityListener(this));
        signInBtn.setOnClickListener(new PasswordSignInClickListener(this));
    }

    private boolean isInputValid(){
        // Password must be at least 6 characters: length 5 fails, length 6 passes.
        return !TextUtils.isEmpty(getUsername()) && !TextUtils.isEmpty(getPassword()) &&getPassword().length() > 5;
    }

    public void onReset() {
        boolean canceled = false;
        View focusView = null;

        // check username
        String username = getUsername();
        String password = getPassword();
        // Both checks always run, so two toasts can appear. When both fail, focus ends on the
        // password field because its check comes last.
        if (!isValidUsername(username)) {
            showToast(getString(R.string.toast_error_invalid_username));
            focusView = userNameEdt;
            canceled = true;
        }

        // check password
        if (!ValidationUtils.isValidPassword(password)) {
            showToast(getString(R.string.toast_error_invalid_password));
            focusView = passwordEdt;
            canceled = true;
        }
        // At least one check failed, so focusView is set; nothing is sent to the presenter.
        if (canceled) {
            focusView.requestFocus();
        } else {
            // 用户使用密码登陆。
            loginPresenter.loginByPassword(username, password);
        }
    }

    private boolean isValidUsername(String username) {
        // 电话号码或邮箱。
        return ValidationUtils.isEmail(username) || ValidationUtils.isValidPhone(username);
    }

    @Override
    public void showError(int code, String error) {
        if (error != null && !error.equals("")) {
            showToast(error);
        } else {
            showToast("登录失败");
        }
        // 密码错误的显示。
        if (code == 410003) {
            // Failures are counted only for the same username. For user A, the first failure sets
            // the count to 1, the second to 2 and the third to 3, which shows the dialog. The
            // count is not reset after the dialog, so a fourth failure shows it again.
            if (lastFailedUser.equals(getUsername())) {
                errorCount++;
                if (errorCount >= maxErrorCount) {
                    DialogUtils.createNonCancelableDialog(this, "温馨提示", "密码连续错误三次，是否找回密码？", "找回密码", "取消",
                            new ForgetDialogClickListener(this));
                }
            } else {
                // A different username restarts the count at 1 for that user.
                errorCount = 1;
            }

            // Remembering this username lets the next failure tell a repeat from a new account.
            lastFailedUser = getUsername();
        }
    }

    @Override
    public void getItem(int item) {

        HealthMgmtApplication.setUserLoggedIn(true);
        loginPresenter.showWelcomeMessage();

        // A return action means the login was started from another screen that should be resumed.
        if (returnAction != null){
            String url = bundle.getString("BUNDLE_KEY_URL");

            // A non-empty URL gets the logged-in user's code appended and is reopened in the web
            // screen with the original bundle.
            if (!TextUtils.isEmpty(url)) {
                // Appends the user's code as a query parameter and opens the URL in the web screen.
                // The "&" assumes the URL already has a query string.
                url += "&code=" + HealthMgmtApplication.getUserInfo().getCode();
                bundle.putString("BUNDLE_KEY_URL", url);
                openActivityWithBundle(CommonWebActivity.class, bundle);
            } else if (StringUtils.isNotEmpty(url) && UrlHelper.isTabUrl(url)){
                openActivityWithBundle(CommonWebActivity.class, bundle);
            } else {
                // With no URL, the main screen opens with the flag that asks it to show the
                // welcome feel.
                Bundle bd = new Bundle();
                bd.putBoolean("BUNDLE_KEY_NEED_SHOW_FEEL",true);
                openActivityWithBundle(MainActivity.class, bd);
            }
        } else {
            // Without a return action, the main screen gets the typed username and password and
            // the name of the launching screen.
            Bundle b = new Bundle();
            b.putString("ACTIVITY_NAME_KEY", "LoginActivity");
            b.putString("COMPLETENAME", getUsername().toString());
            b.putString("COMPLETEPASS", getPassword().toString());
            b.putBoolean("BUNDLE_KEY_NEED_SHOW_FEEL",true);
            openActivityWithBundle(MainActivity.class, b);
        }
        // Finishing the login screens after the next activity opens keeps the user from going back
        // into login.
        clearLoginActivities();

    }

    /**
     * Finishes every instance of the phone and password login screens held in the shared activity
     * stack, looking each class up first.
     */
    private void clearLoginActivities() {
        Class<?>[] loginActivities = new Class<?>[] {
                LoginActivity.class,
                LoginPasswordActivity.class };
        for (Class activity : loginActivities) {
            if (ActivityStack.getInstance().findActivity(activity) != null) {
                ActivityStack.getInstance().finishActivitiesByClass(activity);
            }
        }
    }

    @Override
    public void bindPushClient() {
        // A push client id must exist before binding; without one, the login does not notify the
        // service.
        if (!TextUtils.isEmpty(HealthMgmtApplication.getPushClientId())) {
            Log.d("GetuiSdkDemo", "用户登陆，进行绑定" + HealthMgmtApplication.getPushClientId());
            MessageSender.sendServiceBroadcast(activity,
                    ServiceAction.CLIENT_BIND.toString(),
                    HealthMgmtApplication.getPushClientId());
        }
    }

    @Override
    public void showToast2(String term) {
        PushMessageUtils.handlePushMessage(activity, term);
    }

    public String getUsername() {
        return userNameEdt.getText().toString();
    }

    public String getPassword() {
        return passwordEdt.getText().toString();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Called after each edit in either field, so the button follows the current input state.
        if (isInputValid()) {
            signInBtn.setEnabled(true);
        } else {
            signInBtn.setEnabled(false);
        }
    }

    /**
     * Opens the forget screen directly, with no username passed along, unlike the dialog path.
     */
    @OnClick(R.id.txt_login_forget)
    void goForget() {
        openActivity(ForgetActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
