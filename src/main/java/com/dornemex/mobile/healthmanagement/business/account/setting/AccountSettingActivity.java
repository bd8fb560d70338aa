/*
 * Shows the logged-in user's account details and sends each row to its editing screen, to the
 * image picker or to the WeChat flow. onResume reads the cached UserInfo from
 * HealthMgmtApplication every time, so changes saved on child screens show on return. Both
 * presenters report back through the shared getItem and showError callbacks. Because an avatar
 * upload and a WeChat bind both succeed with code 1, the avatarUploading flag is set before an
 * upload starts and decides which of the two a code 1 belongs to. Logout clears the session and
 * replaces this screen with the login screen, whether or not the logout request succeeded.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.business.account.bind.BindCardActivity;
import com.dornemex.mobile.healthmanagement.business.account.setting.presenter.AvatarPresenter;
import com.dornemex.mobile.healthmanagement.business.account.setting.view.AvatarView;
import com.dornemex.mobile.healthmanagement.business.login.LoginActivity;
import com.dornemex.mobile.healthmanagement.business.setting.presenter.WeixinBindPresenter;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.mobile.healthmanagement.service.ServiceAction;
import com.dornemex.mobile.healthmanagement.utils.MessageSender;
import com.dornemex.mobile.healthmanagement.utils.PersonInfoUtils;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 账户设置：头像、昵称、手机号、密码、实名认证、微信绑定和退出登录。
 * WeixinBindPresenter reports with codes 0 (logout), 1 (WeChat bound) and 2 (WeChat unbound);
 * AvatarPresenter reports a finished upload with code 1 as well.
 */
public class AccountSettingActivity extends BaseBackToolBarActivity implements AvatarView {

    /**
     * Request code of the picture picker opened for a new avatar.
     */
    private static final int REQUEST_CODE_AVATAR = 1;

    @Bind(R.id.img_account_avatar)
    ImageView mAvatarImg;
    @Bind(R.id.txt_account_nickname)
    TextView mNickNameTxt;
    @Bind(R.id.txt_account_tel)
    TextView mTelTxt;
    @Bind(R.id.txt_account_real_name)
    TextView mRealNameTxt;
    @Bind(R.id.txt_account_wx_bind)
    TextView mWxBindTxt;
    @Bind(R.id.btn_account_exit)
    Button mExitBtn;

    /**
     * Handles logout and WeChat bind and unbind. It is created in initViews, so it is null until
     * then.
     */
    WeixinBindPresenter settingPresenter;
    private AvatarPresenter avatarPresenter;
    /**
     * Share SDK entry point. onActivityResult hands every result to it so that a WeChat
     * authorization can finish.
     */
    UMShareAPI shareApi;
    /**
     * Receives the WeChat profile; its union id decides between binding and unbinding.
     */
    UMAuthListener authListener = new WxBindAuthListener(this);
    String unionId;
    String bindType;
    /**
     * True while an avatar upload is running, so its getItem(1) is not taken for a WeChat bind.
     */
    private boolean avatarUploading;

    @Override
    protected String getToolbarTitle() {
        return "账户设置";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_setting;
    }

    @Override
    protected void initData(Bundle extras) {

    }

    @Override
    protected void initViews() {
        // Every click handler and onActivityResult use these three objects, so they must be
        // created before any of those can run.
        settingPresenter = new WeixinBindPresenter(this, this);
        avatarPresenter = new AvatarPresenter(this, this);
        shareApi = UMShareAPI.get(this);
        mExitBtn.setOnClickListener(new ExitDialogClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nickname, phone and real-name status may have changed on the screens opened from here.
        showUserInfo();
    }

    private void showUserInfo() {
        UserInfo userInfo = HealthMgmtApplication.getUserInfo();
        // With no cached user, the views keep whatever they showed before.
        if (userInfo == null) {
            return;
        }
        // An empty avatar URL keeps the current image instead of loading nothing. A load that
        // fails shows the ic_my_man icon instead.
        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
            Picasso.with(this).load(userInfo.getAvatar()).error(R.mipmap.ic_my_man).into(mAvatarImg);
        }
        mNickNameTxt.setText(userInfo.getNickname());
        // Only a null phone shows 未绑定. An empty string is shown as it is.
        mTelTxt.setText(userInfo.getPhone() == null ? "未绑定" : userInfo.getPhone());
        mRealNameTxt.setText(PersonInfoUtils.getCertificationStatusText(userInfo.getCertificationStatus()));
        // Same reading as WxBindAuthListener: only an explicit false counts as not bound.
        showWxBindState(!(userInfo.getIsBindWeixin() != null && !userInfo.getIsBindWeixin()));
    }

    /**
     * The caller passes true when getIsBindWeixin is null or true, and false only when it is
     * false.
     */
    private void showWxBindState(boolean bound) {
        mWxBindTxt.setText(bound ? "已绑定" : "未绑定");
    }

    @OnClick(R.id.rllt_account_avatar)
    void toAvatorOperate() {
        // Opens the picker with a camera entry and at most one picture. The chosen path comes back
        // in onActivityResult under REQUEST_CODE_AVATAR.
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 1);
        // 单选模式
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, REQUEST_CODE_AVATAR);
    }

    @OnClick(R.id.rllt_account_nickname)
    void toNickName() {
        openActivity(AlterNickNameActivity.class);
    }

    @OnClick(R.id.rllt_account_tel)
    void tobindTel() {
        openActivity(AlterTelActivity.class);
    }

    @OnClick(R.id.rllt_account_password)
    void toAlterPassword() {
        openActivity(AlterPasswordActivity.class);
    }

    @OnClick(R.id.rllt_account_real_name)
    void toBinding() {
        Bundle bundle = new Bundle();
        // Passes the cached real name to BindCardActivity under BUNDLE_KEY_NAME.
        // HealthMgmtApplication.getUserInfo() must not be null at this point.
        bundle.putString("BUNDLE_KEY_NAME", HealthMgmtApplication.getUserInfo().getName());
        openActivityWithBundle(BindCardActivity.class, bundle);
    }

    /**
     * Reads the WeChat identity; WxBindAuthListener then binds or, after a prompt, unbinds.
     */
    @OnClick(R.id.rllt_account_wx)
    void towxbind() {
        // If WeChat is already authorized, the profile is fetched straight away. Otherwise OAuth
        // verification runs first, and AccountAuthListener receives its result.
        if (shareApi.isAuthorize(this, SHARE_MEDIA.WEIXIN)) {
            shareApi.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
        } else {
            shareApi.doOauthVerify(this, SHARE_MEDIA.WEIXIN, new AccountAuthListener(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every request code, because the WeChat authorization also delivers its
        // result through this activity.
        shareApi.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent uploads nothing. Only the first path is used, since
        // the picker allows one picture.
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null && paths.size() > 0) {
                // Set before the call, so a code 1 that comes back from the upload is recognized
                // in getItem.
                avatarUploading = true;
                avatarPresenter.uploadAvatar(paths.get(0));
            }
        }
    }

    @Override
    public void onAvatarChanged(String path) {
        // Shows the path reported by AvatarPresenter and falls back to the default icon if it
        // cannot be loaded.
        Picasso.with(this).load(path).error(R.mipmap.ic_my_man).into(mAvatarImg);
    }

    @Override
    public void getItem(int requestCode) {
        if (requestCode == 0) {
            // Logged out, as from the settings screen.
            HealthMgmtApplication.logout();
            // After the session is cleared, sends REFRESH_TASK_Notification to the service with an
            // empty payload.
            MessageSender.sendServiceBroadcast(this, ServiceAction.REFRESH_TASK_Notification.toString(), "");
            replaceWithActivity(LoginActivity.class);
        } else if (requestCode == 1) {
            // While an upload is pending, a code 1 belongs to that upload. The flag is cleared and
            // no bind toast is shown.
            if (avatarUploading) {
                avatarUploading = false;
            } else {
                showToast("绑定成功");
                showWxBindState(true);
            }
        } else if (requestCode == 2) {
            showToast("解除绑定成功");
            showWxBindState(false);
        }
    }

    @Override
    public void showError(int requestCode, String message) {
        if (requestCode == 0) {
            // The local session is cleared even when the logout request fails.
            HealthMgmtApplication.logout();
            replaceWithActivity(LoginActivity.class);
        } else {
            // Any failure other than logout ends a pending upload, so a later code 1 is read as a
            // WeChat bind again.
            avatarUploading = false;
            showToast(message);
        }
    }
}
