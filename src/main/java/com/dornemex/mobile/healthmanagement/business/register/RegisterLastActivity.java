/*
 * Profile-completion screen where the user enters a real name and an ID number, which
 * RegisterPresenter.verifyIdentity submits. The activity watches both fields and enables the
 * submit button once they are filled in and the ID is long enough. onReset validates the ID before
 * submitting. The getItem success callback replaces this screen with MainActivity. The toolbar
 * offers a skip action through FinishClickListener. The activity also implements LoginView, whose
 * callbacks here do nothing.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.business.login.presenter.LoginPresenter;
import com.dornemex.mobile.healthmanagement.business.login.view.LoginView;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.business.register.presenter.RegisterPresenter;
import com.dornemex.mobile.healthmanagement.business.register.view.RegisterView;
import com.dornemex.mobile.healthmanagement.utils.ValidationUtils;

public class RegisterLastActivity extends BaseBackToolBarActivity implements TextWatcher, LoginView, RegisterView {
    @Bind(R.id.edt_register_name)
    EditText edt_register_name;
    @Bind(R.id.edt_register_id)
    EditText edt_register_id;
    @Bind(R.id.btn_experence)
    Button btn_experence;
    /**
     * Read from the launching intent's COMPLETENAME and COMPLETEPASS extras in initViews; each is
     * null when that extra is absent.
     */
    private String completeName, completePassword;
    protected RegisterPresenter presenter;
    private LoginPresenter loginPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register_last;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected String getToolbarTitle() {
        return "完善信息";
    }

    /**
     * Label of the toolbar action that getClickListener handles.
     */
    @Override
    protected String getClickText() {
        return getString(R.string.label_complete_skip);
    }

    @Override
    protected View.OnClickListener getClickListener() {
        return new FinishClickListener(this);
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        completeName = intent.getStringExtra("COMPLETENAME");
        completePassword = intent.getStringExtra("COMPLETEPASS");
        // Both presenters get this activity as context and as the view that receives callbacks.
        loginPresenter = new LoginPresenter(this, this);
        presenter = new RegisterPresenter(this, this);
        edt_register_name.addTextChangedListener(this);
        focusAndShowKeyboard(edt_register_name);
        edt_register_id.addTextChangedListener(this);
        btn_experence.setOnClickListener(new RegisterLastClickListener(this));
    }

    /**
     * The ID must be longer than 17 characters, so a 17-character entry keeps the button disabled
     * and an 18-character one enables it. The name only has to be non-empty.
     */
    private boolean isFormValid() {
        return !TextUtils.isEmpty(getRealName()) &&
                !TextUtils.isEmpty(getIdCard()) && getIdCard().length() > 17;
    }

    /**
     * Only the ID number is validated here. The name is submitted as typed, since isFormValid
     * already requires it to be non-empty before the button is enabled.
     */
    public void onReset() {
        boolean cancel = false;
        View focusView = null;
        String name = getRealName();
        String id = getIdCard();

        //检查身份证号格式
        if (!ValidationUtils.isValidIdCard(id)) {
            showToast("身份证号不正确");
            focusView = edt_register_id;
            cancel = true;
        }
        //如果身份证号有问题，弹出toast，并设当前焦点
        if (cancel) {
            // Reached only after the failed ID check has set focusView, so it is non-null.
            focusView.requestFocus();
        } else {
            //提交数据
            presenter.verifyIdentity(name, id);
        }
    }

    //提交信息失败后的回调
    @Override
    public void showError(int errorCode, String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * Navigation to MainActivity happens on every success. The toast appears only when user info
     * exists and marks a first login.
     */
    @Override
    public void getItem(int item) {
        if (HealthMgmtApplication.getUserInfo() != null && HealthMgmtApplication.getUserInfo().getIsFirstLogin()) {
            showToast("已完善个人信息，请体验");
        }
        replaceWithActivity(MainActivity.class);
    }

    /**
     * No progress handling on this screen.
     */
    @Override
    public void hideProgress() {

    }

    public String getRealName() {
        return edt_register_name.getText().toString();
    }

    public String getIdCard() {
        return edt_register_id.getText().toString();
    }

    /**
     * LoginView callback, left as a no-op.
     */
    @Override
    public void showToast2(String message) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Called after each edit of either watched field, so the button state always matches the
     * current text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        boolean formValid = isFormValid();
        if (formValid) {
            btn_experence.setEnabled(true);
        } else {
            btn_experence.setEnabled(false);
        }
    }

    /**
     * LoginView callback with no action on this screen.
     */
    @Override
    public void bindPushClient() {

    }
}
