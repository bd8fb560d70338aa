/*
 * Shows the account's members and lets the user add one through AddUserInfoDialog or open one.
 * MemberPresenter loads the list on each resume and drives the screen through
 * BindUserInfoCallback, by handing over an adapter, setting a tip text, toggling the add action,
 * or asking for an empty state. A tapped member either opens PatientInfoActivity or, when the
 * screen was opened from the web, goes back to the caller as JSON with result 2001.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.business.account.manager.dialog.AddUserInfoDialog;
import com.dornemex.mobile.healthmanagement.business.account.manager.presenter.MemberPresenter;
import com.dornemex.mobile.healthmanagement.business.account.manager.view.BindUserInfoCallback;
import com.dornemex.mobile.healthmanagement.model.response.bind.BindUserInfo;
import com.dornemex.mobile.healthmanagement.utils.JsonUtils;

/**
 * 就诊人管理：成员列表、添加成员；从网页打开时点击成员即把它交回网页。
 * MemberPresenter reports an added member with getItem(0), an add failure with showError(0) and a
 * list failure with showError(1).
 */
public class MemberManagerActivity extends BaseBackToolBarActivity implements BindUserInfoCallback {

    @Bind(R.id.txt_member_manager_tip)
    TextView mTipTxt;
    @Bind(R.id.recy_member_manager)
    RecyclerView mMemberRecy;

    MemberPresenter memberPresenter;
    /**
     * Kept so getItem(0) can close the dialog after a successful add; it stays null until the
     * dialog is first shown.
     */
    private AddUserInfoDialog addMemberDialog;
    /**
     * Opened by the web bridge (request 2001): a tapped member is returned to the page.
     */
    private boolean fromWeb;

    @Override
    protected String getToolbarTitle() {
        return "就诊人管理";
    }

    @Override
    protected String getClickText() {
        return "添加";
    }

    @Override
    protected View.OnClickListener getClickListener() {
        return new AddMemberClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_manager;
    }

    @Override
    protected void initData(Bundle extras) {
        // A missing key reads as false, so a normal launch opens the detail screen when a member
        // is tapped.
        fromWeb = extras.getBoolean("BUNDLE_KEY_FROM_WEB");
    }

    @Override
    protected void initViews() {
        memberPresenter = new MemberPresenter(this, this);
        mMemberRecy.setLayoutManager(new LinearLayoutManager(this));
        // Empty and error states are drawn in place of the list.
        setMsgTargetView(mMemberRecy);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, since a member may have been changed or deleted meanwhile.
        memberPresenter.loadMembers();
    }

    void showAddUserDialog() {
        // A new dialog is made each time, and the field then points at the latest one.
        addMemberDialog = new AddUserInfoDialog();
        // Set before show, so a result from the first display is already handled.
        addMemberDialog.setResultListener(new AddMemberDialogListener(this));
        addMemberDialog.show(getSupportFragmentManager(), "ADD_MEMBER_DIALOG");
    }

    @Override
    public void onBindUserInfoLoaded(SimpleRecyclerAdapter<BindUserInfo> adapter) {
        finishView();
        mMemberRecy.setAdapter(adapter);
    }

    /**
     * A member was tapped.
     */
    @Override
    public void onError(Object member) {
        // The cast holds only while the presenter passes BindUserInfo items.
        BindUserInfo info = (BindUserInfo) member;
        if (fromWeb) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The whole member is turned into JSON under BUNDLE_KEY_FROM_WEB_DATA for the caller
            // to read.
            bundle.putString("BUNDLE_KEY_FROM_WEB_DATA", JsonUtils.toJson(info));
            intent.putExtras(bundle);
            // Result code 2001 is what the caller checks; finish() then returns control to it.
            setResult(2001, intent);
            finish();
        } else {
            Bundle bundle = new Bundle();
            // These are the same two keys that PatientInfoActivity.initData reads.
            bundle.putString("BUNDLE_KEY_BIND_ID", info.getBindingUserId());
            bundle.putSerializable("BUNDLE_KEY_USER_INFO", info);
            openActivityWithBundle(PatientInfoActivity.class, bundle);
        }
    }

    /**
     * Called whenever the list has members, so any empty or error state is put back to the list.
     */
    @Override
    public void showMessage2(String message) {
        finishView();
        mTipTxt.setText(message);
    }

    /**
     * No more members may be added (none yet, or the limit is reached): the add action is hidden.
     */
    @Override
    public void onBindStart() {
        // Hiding the toolbar text removes the add entry, and onBindFinish shows it again.
        mToolbarClickTxt.setVisibility(View.GONE);
    }

    @Override
    public void onBindFinish() {
        mToolbarClickTxt.setVisibility(View.VISIBLE);
    }

    /**
     * No member yet: the empty state offers the add dialog.
     */
    @Override
    public void onReset() {
        // The tip is cleared so no stale text stays under the empty state.
        mTipTxt.setText("");
        showAction("还没有添加就诊人，点击添加", new AddMemberClickListener(this));
    }

    @Override
    public void getItem(int code) {
        if (code == 0) {
            showToast("添加就诊人成功");
            // The null check covers an add reported before any dialog was shown.
            if (addMemberDialog != null) {
                addMemberDialog.dismiss();
            }
        }
    }

    @Override
    public void showError(int code, String message) {
        if (code == 1) {
            // A list failure (code 1) replaces the list with a retry action; other codes, such as
            // an add failure (0), only show a toast.
            showErrorViewWithAction(message, new LoadMembersClickListener(this));
        } else {
            showToast(message);
        }
    }
}
