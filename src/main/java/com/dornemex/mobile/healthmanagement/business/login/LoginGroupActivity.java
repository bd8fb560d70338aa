/*
 * Hosts two login pages, phone and password, in a pager kept in step with a radio group of tabs,
 * and starts WeChat login through UMShareAPI. Swiping checks the matching radio button and a
 * checked tab moves the pager, so each control drives the other. Among the LoginView callbacks,
 * only getItem and showError act here. A login type 2 result opens the main screen for third-party
 * binding, and errors become toasts.
 */
package com.dornemex.mobile.healthmanagement.business.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.NavigableActivity;
import com.dornemex.mobile.healthmanagement.business.login.fragments.PasswordLoginFragment;
import com.dornemex.mobile.healthmanagement.business.login.fragments.PhoneLoginFragment;
import com.dornemex.mobile.healthmanagement.business.login.presenter.LoginPresenter;
import com.dornemex.mobile.healthmanagement.business.login.view.LoginView;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class LoginGroupActivity extends NavigableActivity implements
        ViewPager.OnPageChangeListener, TextWatcher, RadioGroup.OnCheckedChangeListener, LoginView {

    @Bind(R.id.menu_group)
    RadioGroup group;

    @Bind(R.id.view_pager_login)
    ViewPager viewPager;
    List<Fragment> fragments;

    private String successReturnAction;
    private Bundle extras;

    LoginPresenter loginPresenter;

    @OnClick(R.id.img_login_wechat)
    void wechatLogin() {
        loginWithPlatform(SHARE_MEDIA.WEIXIN);
        // Loading is shown once the WeChat request is under way.
        showLoading();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_group;
    }

    @Override
    protected void initData(Bundle extras) {
        this.extras = extras;
        successReturnAction = extras.getString("login_success_return_action");
    }

    @Override
    protected void initViews() {
        loginPresenter = new LoginPresenter(this, this);
        // The order fixes the indexes: page 0 is phone login and page 1 is password login, which
        // matches the tab cases in onCheckedChanged.
        fragments = new ArrayList<>();
        fragments.add(new PhoneLoginFragment());
        fragments.add(new PasswordLoginFragment());
        // Both pages get this screen's extras: the return action, its URL and a known user name.
        fragments.get(0).setArguments(extras);
        fragments.get(1).setArguments(extras);

        LoginPagerAdapter adapter = new LoginPagerAdapter(
                this, getSupportFragmentManager());

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        // The group's listener is LoginTabCheckedListener, so this class's own onCheckedChanged
        // runs only if that listener calls it.
        group.setOnCheckedChangeListener(new LoginTabCheckedListener(this));

        shareAPI = UMShareAPI.get(this);
    }

    UMShareAPI shareAPI;

    /**
     * Passed to doOauthVerify when WeChat is not yet authorized.
     */
    private UMAuthListener oauthListener = new GroupWechatAuthListener(this);

    /**
     * Passed to getPlatformInfo when an authorization already exists.
     */
    UMAuthListener platformInfoListener = new GroupWechatUserInfoListener(this);

    private void loginWithPlatform(SHARE_MEDIA platform) {
        if (shareAPI.isAuthorize(this, platform)) {
            shareAPI.getPlatformInfo(this, platform, platformInfoListener);
        } else {
            shareAPI.doOauthVerify(this, platform, oauthListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share API finish an authorization that returns from the
        // WeChat screen.
        shareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shareAPI != null) {
            shareAPI = null;
        }
    }


    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // The child index is used as the page index, so the group's buttons must appear in page
        // order, and checking one fires the group's checked listener.
        RadioButton button = (RadioButton) group.getChildAt(position);
        button.setChecked(true);
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // menu_password gives page 1, and an id not listed leaves -1, which ViewPager clamps to 0.
        int page = -1;
        switch (checkedId) {
            case R.id.menu_phone:
                page = 0;
                break;
            case R.id.menu_password:
                page = 1;
                break;
            default:
                break;
        }
        viewPager.setCurrentItem(page);
    }


    /**
     * This callback and the other empty LoginView and TextWatcher callbacks below do nothing on
     * this screen.
     */
    @Override
    public void bindPushClient() {

    }

    @Override
    public void showToast2(String msg) {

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

    }

    /**
     * Forwarded by getItem for login type 2 and null unless assigned before that call.
     */
    String wxBindUuid;
    String wxBindTpType;

    @Override
    public void getItem(int loginType) {
        // Other login types cause no action here.
        if (loginType == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("WXBIND_TPUUID", wxBindUuid);
            bundle.putString("WXBIND_TPTYPE", wxBindTpType);
            startTpBindCheckedActivity(MainActivity.class, bundle);
        }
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
}
