/*
 * Base for screens that work with the account presenter: it turns presenter callbacks into toasts,
 * state views and navigation, and runs the add-member flow. The flow starts in
 * showAddMemberDialog. The confirm dialog's listener then calls showAddUserInfoDialog, whose
 * callback hands an AddUserReq to the presenter, and the presenter answers through getItem or
 * showError. pendingClass and pendingBundle carry the screen to open once a member is added. A
 * non-null addUserDialog marks that an add request is in progress. An invalid-token tip ends in
 * logout and the login screen.
 */
package com.dornemex.mobile.healthmanagement.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;
import com.dornemex.mobile.healthmanagement.base.mvp.TitledView;
import com.dornemex.mobile.healthmanagement.base.presenter.AddUserPresenter;
import com.dornemex.mobile.healthmanagement.business.account.manager.MemberManagerActivity;
import com.dornemex.mobile.healthmanagement.business.account.manager.dialog.AddUserInfoDialog;
import com.dornemex.mobile.healthmanagement.business.login.LoginGroupActivity;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.service.ServiceAction;
import com.dornemex.mobile.healthmanagement.utils.DialogUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.utils.MessageSender;

/**
 * activity账户相关基类
 */
public abstract class AccountActivity extends BaseActivity implements BaseView, TitledView {

    /**
     * Created with this activity as both arguments; AddUserDialogCallback reaches it directly to
     * submit add-user requests, and onResume forwards to it.
     */
    AddUserPresenter presenter = new AddUserPresenter(this, this);
    /**
     * Non-null only from showAddUserInfoDialog until getItem or showError handles the outcome;
     * both callbacks act only while it is set.
     */
    AddUserInfoDialog addUserDialog = null;
    // 添加成员询问框
    AlertDialog confirmDialog = null;

    /**
     * Target and extras recorded by showAddMemberDialog and read by getItem after a member is
     * added; a null class means member management opens instead.
     */
    protected Class<?> pendingClass = null;
    protected Bundle pendingBundle = null;
    // 展示用户无权限，退出登录并跳转登录界面
    @Override
    public void showTip(String s) {
        // A null or empty message falls back to the invalid-token string, so a reason is shown
        // before the session is cleared.
        if (s == null || s.equals("")) {
            s = getString(R.string.toast_error_access_token_invalid);
        }

        showToast(s);
        HealthMgmtApplication.logout();
        openActivity(LoginGroupActivity.class);
    }

    @Override
    public void showAction(String str, View.OnClickListener listener) {
        // Both this and finishView go through showEmptyView, which throws if setMsgTargetView has
        // not supplied a target view.
        showEmptyView(true, str, listener);
    }

    @Override
    public void finishView() {
        showEmptyView(false, "", null);
    }

    public void showErrorViewWithAction(String text, View.OnClickListener listener) {
        showErrorView(true, text, listener);
    }

    public void hideErrorView() {
        showErrorView(false, "", null);
    }

    public void showErrorViewWithDetailsAction(String text, String details, String btnText, View.OnClickListener listener) {
        showErrorViewWithDetails(true, text, details, btnText, listener);
    }

    public void hideErrorViewWithDetails() {
        showErrorViewWithDetails(false, "", "", "", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after BaseActivity.onResume, so the message receiver is already registered when the
        // presenter resumes.
        presenter.onResume();
    }

    /* 重新登录接口 */
    @Override
    public void showDialog(String content, String dueTime) {
        // Marks the SDK not ready before asking; ReLoginDialogClickListener logs out on either
        // button, then opens the login or the main screen.
        HealthMgmtApplication.setSdkReady(false);
        DialogUtils.createNonCancelableDialog(activity, content, dueTime, "重新登录",
                "退出", new ReLoginDialogClickListener(this)).show();
    }

    @Override
    public void showStep(int step) {
        // step is ignored; every step shows the same empty view, and tapping it does nothing.
        showAction("加载不到数据", new EmptyClickListener(this));
    }

    /**
     * 新增成员成功
     * @param code
     */
    @Override
    public void getItem(int code) {
        // Only code 0 while the add-user dialog is open counts as success; it opens the pending
        // target, or member management when none is pending. Other screens' getItem calls pass by.
        try {
            if (code == 0 && addUserDialog != null) {
                showToast("添加用户成功");
                addUserDialog.dismiss();
                addUserDialog = null;
                // Example: pendingClass X with a bundle holding key k opens X with k; with both
                // null, member management opens with no extras.
                Intent intent = new Intent();
                if (pendingBundle != null) {
                    intent.putExtras(pendingBundle);
                }
                if (pendingClass != null) {
                    intent.setClass(this, pendingClass);
                } else {
                    intent.setClass(this, MemberManagerActivity.class);
                }
                startActivity(intent);
            }
        } catch (Exception e) {
            // Any exception while dismissing or starting is logged under ADD_USER and not
            // rethrown.
            LogUtils.error("ADD_USER", e.getMessage());
        }
    }

    /**
     * 添加用户失败
     * @param errorCode  错误码
     * @param errorMsg   错误信息
     */
    @Override
    public void showError(int errorCode, String errorMsg) {
        // Only errorCode 0 while the add-user dialog is open shows the failure toast and closes
        // the dialog.
        if (errorCode == 0 && addUserDialog != null) {
            showToast("添加用户失败");
            addUserDialog.dismiss();
            addUserDialog = null;
        }
    }

    /**
     * 退出登录，刷新任务通知并回到主界面
     */
    void logoutAndOpenMain() {
        // Clears the session, sends a service broadcast to refresh task notifications with an
        // empty payload, then opens the main screen; this activity is not finished.
        HealthMgmtApplication.logout();
        MessageSender.sendServiceBroadcast(this,
                ServiceAction.REFRESH_TASK_Notification.toString(), "");
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * 展示添加成员对话框
     */
    public void showAddMemberDialog(final Bundle bundle, final Class<?> clazz){
        // pendingBundle keeps the caller's bundle itself, while sureBundle is a copy taken now for
        // the info dialog.
        pendingBundle = bundle;
        final Bundle sureBundle = new Bundle();
        sureBundle.putAll(bundle);
        pendingClass = clazz;

        // The confirm dialog and its listener are built on the first call and reused on later
        // calls.
        if (confirmDialog == null) {
            confirmDialog = DialogUtils.createNonCancelableDialog(
                    activity,
                    getString(R.string.dialog_add_member_title),
                    getString(R.string.dialog_add_member_desc),
                    getString(R.string.dialog_add_member_yes),
                    getString(R.string.dialog_btn_no),
                    new AddUserDialogClickListener(this,sureBundle));
        }

        confirmDialog.show();
    }

    /**
     * 接收Fragment返回的结果，子类按需处理
     */
    public void onFragmentResult(Bundle args) {
    }

    /**
     * 展示添加用户信息Dialog
     */
    public void showAddUserInfoDialog(Bundle bundle) {
        // A fresh dialog on each call replaces any earlier reference; its callback forwards the
        // entered request to presenter.addUser.
        addUserDialog = new AddUserInfoDialog();
        addUserDialog.setArguments(bundle);
        // 对话框回调
        addUserDialog.setResultListener(new AddUserDialogCallback(this));
        addUserDialog.show(getSupportFragmentManager(), "ADD_USER_INFO_DIALOG");
    }
}
