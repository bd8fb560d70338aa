/*
 * Edits the user's nickname. initViews fills the field from the cached UserInfo, the toolbar save
 * text hands the click to NickNameSaveClickListener, and NicknamePresenter reports back through
 * getItem or showError. On success, the trimmed text from the field, not a value from the server,
 * is written into the cached UserInfo. AccountSettingActivity reads that cache again in its
 * onResume.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.business.account.setting.presenter.NicknamePresenter;
import com.dornemex.mobile.healthmanagement.business.account.setting.view.NicknameView;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;

/**
 * 修改昵称：工具栏“保存”提交，成功后写回缓存的用户信息。
 */
public class AlterNickNameActivity extends BaseBackToolBarActivity implements NicknameView {
    @Bind(R.id.edt_alter_nickname)
    EditText mNickNameEdt;

    protected NicknamePresenter presenter;

    @Override
    protected String getToolbarTitle() {
        return "修改昵称";
    }

    @Override
    protected String getClickText() {
        return "保存";
    }

    @Override
    protected View.OnClickListener getClickListener() {
        return new NickNameSaveClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_alter_nickname;
    }

    @Override
    protected void initData(Bundle extras) {

    }

    @Override
    protected void initViews() {
        presenter = new NicknamePresenter(this, this);
        UserInfo userInfo = HealthMgmtApplication.getUserInfo();
        // A missing user or nickname leaves the field empty. The cursor goes after any existing
        // text, so typing adds to the end.
        if (userInfo != null && userInfo.getNickname() != null) {
            mNickNameEdt.setText(userInfo.getNickname());
            mNickNameEdt.setSelection(mNickNameEdt.length());
        }
        focusAndShowKeyboard(mNickNameEdt);
    }

    /**
     * Returns the trimmed nickname text.
     */
    public String getNickname() {
        // Because of the trim, "  Tom " is saved as "Tom" and input of only spaces becomes the
        // empty string.
        return mNickNameEdt.getText().toString().trim();
    }

    @Override
    public void showError(int errorCode, String errorMessage) {
        // The screen stays open with the user's input, so saving can be tried again.
        showToast(errorMessage);
    }

    @Override
    public void getItem(int item) {
        // The field is read again here, so the cache gets whatever the field holds at this moment.
        // The updated user is stored back before the screen closes.
        UserInfo userInfo = HealthMgmtApplication.getUserInfo();
        userInfo.setNickname(getNickname());
        HealthMgmtApplication.setUserInfo(userInfo);
        showToast("昵称修改成功");
        finish();
    }
}
