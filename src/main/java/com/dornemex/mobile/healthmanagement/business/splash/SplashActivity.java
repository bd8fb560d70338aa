/*
 * Runs the splash screen and decides where the app goes next. initViews starts an update check,
 * whose result arrives through setUpdateInfo, then picks one path: a launch URI with a data
 * parameter jumps at once, a first install waits 1800 ms, and otherwise the skip control is hidden
 * and an ad is requested, whose callback schedules the same delayed jump. The jump itself,
 * registerMessageReceiver, opens the welcome screen on first install, or otherwise the main screen
 * with the stored extras. Skip, a tap on an ad that has a link, and onDestroy each remove the
 * pending jump before acting.
 */
package com.dornemex.mobile.healthmanagement.business.splash;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.AccountActivity;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.business.splash.presenter.SplashPresenter;
import com.dornemex.mobile.healthmanagement.business.splash.view.SplashView;
import com.dornemex.mobile.healthmanagement.business.welcome.WelcomeActivity;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.utils.SettingUtils;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;
import com.squareup.picasso.Picasso;

public class SplashActivity extends AccountActivity implements SplashView {

    @Bind(R.id.iv_ad)
    ImageView mIvAd;

    @Bind(R.id.relay_skip)
    TextView mrelaySkip;

    Handler handler = new Handler();

    private SplashPresenter presenter;

    private Bundle extras;

    private PlanTaskManager splashState;

    /**
     * Holds the update info delivered by the presenter's update check. It stays null until that
     * info arrives, and MainActivity gets whatever value it has at jump time.
     */
    private Bundle updateInfoBundle;

    private Runnable jumpTask;

    /**
     * Holds the launch URI's data query parameter; a non-empty value makes the splash skip both
     * the wait and the ad.
     */
    private String dataUrl;

    public SplashActivity() {
        splashState = new PlanTaskManager();

        jumpTask = new SplashJumpTask(this);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData(Bundle bundle) {
        extras = bundle;
        Uri data = getIntent().getData();
        if(data != null){
             dataUrl = data.getQueryParameter("data");
        }

    }

    @Override
    protected void initViews() {

        presenter = new SplashPresenter(this, this);

        /**检查更新*/
        presenter.loadConfig();
        /**是否第一次安装*/
        boolean firstInstall = SettingUtils.getBooleanPreference(this,
                "first_install_key", true);

        // A missing preference counts as a first install because the default is true. That path
        // keeps the skip control visible during the wait.
        if (StringUtils.isNotEmpty(dataUrl)){
            registerMessageReceiver();
        } else if (firstInstall){

            /**延时后跳转*/
            unregisterMessageReceiver();

        } else {

            /**隐藏跳过按钮*/
            mrelaySkip.setVisibility(View.INVISIBLE);

            /**获取广告*/
            presenter.loadAd();

        }


    }



    @Override
    public void showError(int errorCode, String errorMsg) {

    }

    @Override
    public void getItem(int progress) {

    }

    /**立即跳转*/
    @OnClick(R.id.relay_skip)
    public void relaySkip(){

        // Jumps immediately; a jumpTask that is already posted is removed so the jump runs once.
        handler.removeCallbacks(jumpTask);
        registerMessageReceiver();

    }

    /**广告栏*/
    @OnClick(R.id.iv_ad)
    public void adAction(){

        /**如果广告访问地址为空，则不响应广告*/
        if (StringUtils.isNotEmpty(presenter.getAdUrl())){

            /**停止跳转*/
            handler.removeCallbacks(jumpTask);

            /**跳转到广告页*/
            if (extras == null) {
                extras = new Bundle();
            }
            // Reuses the same extras bundle as the normal jump and adds the ad link under
            // BUNDLE_KEY_URL before opening MainActivity.
            extras.putString("BUNDLE_KEY_URL", presenter.getAdUrl());
            extras.putBundle("update_info_bundle", updateInfoBundle);
            replaceWithActivityAndBundle(MainActivity.class, extras);

        }


    }


    public void registerMessageReceiver() {

        boolean firstInstall = SettingUtils.getBooleanPreference(this,
                "first_install_key", true);

        // The preference is read again at jump time rather than reused from initViews.
        if (firstInstall){
            /**跳转到引导页*/
            replaceWithActivity(WelcomeActivity.class);
        } else {

            /**跳转到主页面*/
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putBundle("update_info_bundle", updateInfoBundle);
            replaceWithActivityAndBundle(MainActivity.class, extras);
        }


    }

    @Override
    public void unregisterMessageReceiver() {
        // Despite its name, this method schedules the automatic jump 1800 ms from now on the
        // main-thread Handler, unless the user has already left this screen.
        if (!isFinishing()) {
            handler.postDelayed(jumpTask, 1800);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A jump still waiting is dropped, so a screen the user has left opens nothing.
        handler.removeCallbacks(jumpTask);
    }


    /**展现广告栏*/
    @Override
    public void showAdImage(String adUrl) {

        // An empty URL, as sent when the ad request fails, leaves the image as the layout set it;
        // a failed download shows the app logo instead.
        if (!TextUtils.isEmpty(adUrl)) {
            Picasso.with(this).load(adUrl).error(R.mipmap.ic_app_logo_blue).into(mIvAd);
        }
    }

    @Override
    public void setUpdateInfo(Bundle updateInfo) {

        updateInfoBundle = updateInfo;

    }


}
