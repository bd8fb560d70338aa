/*
 * Hosts the four bottom tabs and ties together the location, app update, push message and daily
 * feeling flows. onCreate starts a one-shot AMap fix, whose results reach LocationHandler, and
 * also starts PlanTaskService and statistics. The base activity's hooks parseArguments and
 * initData read the launch extras, build the tabs from MainTab, and may show an update dialog or
 * open a web page. Update dialogs hand off to the confirm, later and cancel listeners, and
 * progress returns through UpdateProgressReceiver. Pushes that arrive while the activity is paused
 * are merged into pendingMessages and given to the message tab on the next onResume.
 */
package com.dornemex.mobile.healthmanagement.business.main;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.mobstat.StatService;
import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseActivity2;
import com.dornemex.mobile.healthmanagement.business.main.location.LocationCallback;
import com.dornemex.mobile.healthmanagement.business.main.dialog.FeelingDialog;
import com.dornemex.mobile.healthmanagement.business.main.fragments.BooleanResultCallback;
import com.dornemex.mobile.healthmanagement.business.main.fragments.MessageFragment;
import com.dornemex.mobile.healthmanagement.business.main.fragments.MyFragment;
import com.dornemex.mobile.healthmanagement.business.main.message.MainMessagePresenter;
import com.dornemex.mobile.healthmanagement.business.main.view.MainView;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.dto.MainMessageItemDto;
import com.dornemex.mobile.healthmanagement.service.PlanTaskService;
import com.dornemex.mobile.healthmanagement.service.UpdateService;
import com.dornemex.mobile.healthmanagement.utils.AppUtils;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;
import com.dornemex.mobile.healthmanagement.widget.tabhost.MyTabHost;

import java.io.File;
import java.util.Date;
import java.util.List;

public class MainActivity extends BaseActivity2 implements TabHost.OnTabChangeListener, AMapLocationListener, MainView, BooleanResultCallback {
    @Bind(R.id.host_main)
    MyTabHost mTabHost;

    @Bind(R.id.main_content)
    FrameLayout contentLayout;

    @Bind(R.id.mask_main)
    RelativeLayout mask_main;

    /**
     * Badge views of the message, index and find tabs; each is looked up on its first show or hide
     * and then cached.
     */
    private View m_bRead;
    private View n_bRead;
    private View i_bRead;

    private static long lastBackTime = 0;

    /**
     * Set through setLocationCallback; it is told when locating starts, succeeds or fails.
     */
    LocationCallback locationCallback;

    /**
     * Web page URL from the launch extras; when it is non-empty, initData opens it in
     * CommonWebActivity.
     */
    private String url;

    private LocalBroadcastManager broadcastManager;

    ProgressDialog progressDialog;

    /**
     * UpdateService intent built by showUpdateDialog; UpdateConfirmListener starts it and
     * unregisterUpdateReceiver stops it.
     */
    Intent updateIntent;

    private Bundle updateInfo;

    private boolean locating = false;

    private AMapLocationClient locationClient = null;

    private AMapLocationClientOption locationOption = null;

    /**
     * Gate for the feeling dialog, cleared once the dialog has been shown so that later resumes
     * skip it.
     */
    private Boolean showFeeling = true;

    MainMessagePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLocation();
        startService(new Intent(this, PlanTaskService.class));
        // Created here, and the two register methods also create it on demand if it is still null.
        broadcastManager = LocalBroadcastManager.getInstance(this);
        StatService.start(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void parseArguments(Bundle savedInstanceState) {
        // Reads the bundle directly, so the base activity must pass a non-null bundle here.
        url = savedInstanceState.getString("BUNDLE_KEY_URL");
        // Defaults to false when the key is absent, overriding the field's initial true.
        showFeeling = savedInstanceState.getBoolean("BUNDLE_KEY_NEED_SHOW_FEEL", false);
        updateInfo = savedInstanceState.getBundle("update_info_bundle");
    }

    @Override
    protected void initData() {
        // The presenter must exist before onResume or LocationHandler use it.
        presenter = new MainMessagePresenter(this, this);
        initTabs();
        // The update check runs only when the launch extras carried version info.
        if (updateInfo != null) {
            checkUpdate(updateInfo);
        }

        if (StringUtils.isNotEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_URL", url);
            openActivityWithBundle(CommonWebActivity.class, bundle);
        }
    }

    private void initTabs() {
        mTabHost.setup(this, getSupportFragmentManager(), R.id.main_content);
        // setShowDividers exists from API 11 on, so older devices skip it; the value 0 shows no
        // dividers.
        if (Build.VERSION.SDK_INT > 10) {
            mTabHost.getTabWidget().setShowDividers(0);
        }
        buildTabs();
        // The listener is set after tab 0 is selected, so the initial selection does not reach
        // onTabChanged.
        mTabHost.setCurrentTab(0);
        mTabHost.setOnTabChangedListener(this);
    }

    private void buildTabs() {
        for (MainTab tab : MainTab.values()) {
            // Each tab's tag is its MainTab index as a string, for example "1" for MESSAGE; the
            // fragments are later found by this tag.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tab.getIndex() + "");
            View indicator = inflateView(R.layout.item_tab_view);
            ((ImageView) indicator.findViewById(R.id.img_item_tab)).setImageResource(tab.getIconRes());
            ((TextView) indicator.findViewById(R.id.txt_item_tab)).setText(getString(tab.getTitleRes()));
            tabSpec.setIndicator(indicator);
            mTabHost.addTab(tabSpec, tab.getFragmentClass(), null);
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        // Only the message tab reacts here: it reapplies its toolbar color if its fragment already
        // exists.
        if (!tabId.equals(MainTab.INDEX.getIndex() + "")) {
            if (tabId.equals(MainTab.MESSAGE.getIndex() + "")) {
                MessageFragment fragment = (MessageFragment) getSupportFragmentManager().findFragmentByTag(tabId);
                if (fragment != null) {
                    fragment.applyToolbarColor();
                }
            } else if(tabId.equals(MainTab.FIND.getIndex() + "")) {

            } else if(tabId.equals(MainTab.MY.getIndex() + "")){

            }
        }
    }

    /**
     * Tab position equals the MainTab index because buildTabs adds the tabs in enum order.
     */
    public int getCurrentTabIndex() {
        return mTabHost.getCurrentTab();
    }

    /**
     * Message groups collected by PushMessageReceiver while the activity is paused; null when
     * nothing is pending.
     */
    List<MainMessageItemDto> pendingMessages = null;

    /**
     * Set by PushMessageReceiver; onResume forwards pendingMessages only when this is true, and
     * then resets it.
     */
    boolean messagesChanged = false;

    @Override
    protected void onPause() {
        super.onPause();
        // The push receiver is registered only while the activity is paused, and onResume
        // unregisters it, so pushes received in the background queue up for the next resume.
        registerPushReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadCities();
        presenter.updateUnreadBadge();
        presenter.updateLoginState();
        MessageFragment fragment = (MessageFragment) getSupportFragmentManager().findFragmentByTag(MainTab.MESSAGE.getIndex() + "");
        // If the message fragment or its presenter is missing, the update is skipped, but the
        // pending list is still dropped below, so those pushes are not replayed.
        if (fragment != null && messagesChanged && fragment.getPresenter() != null) {
            fragment.getPresenter().updateMessages(pendingMessages);
        }
        messagesChanged = false;
        if (pendingMessages != null) {
            pendingMessages = null;
        }
        // The cast and the call assume that the MY fragment exists whenever its tab is current.
        if (getCurrentTabIndex() == MainTab.MY.getIndex()) {
            MyFragment myFragment = (MyFragment) getSupportFragmentManager().findFragmentByTag(MainTab.MY.getIndex() + "");
            myFragment.refreshMemberEntry();
        }
        // The feeling dialog needs a logged-in user and showFeeling still set.
        if (HealthMgmtApplication.isLoggedIn() && showFeeling) {
            showFeelingDialog();
        }

        broadcastManager.unregisterReceiver(pushReceiver);
    }

    @OnClick(R.id.mask_main)
    void hideTab(){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check lets a second call skip releasing the AMap client again.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        // Also stops UpdateService if an update dialog built its intent.
        unregisterUpdateReceiver();
        broadcastManager.unregisterReceiver(pushReceiver);
    }

    /**
     * 返回键回到桌面，不退出APP
     */
    @Override
    public void onBackPressed() {
        // Starting the home launcher leaves this activity alive in the background instead of
        // finishing it.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    public void setEmptyView(View view) {
        setMsgTargetView(view);
    }

    @Override
    public void handleError(int errorCode, String msg) {
        super.handleError(errorCode, msg);
    }

    @Override
    public void onStatusChanged(int status) {
        super.onStatusChanged(status);
    }

    @Override
    public void showMessageBadge() {
        // The badge is found at the tab's MainTab index as child position and cached after the
        // first call; the other five badge methods follow the same pattern.
        if (this.m_bRead == null) {
            this.m_bRead = mTabHost.getTabWidget().getChildTabViewAt(MainTab.MESSAGE.getIndex()).findViewById(R.id.txt_item_badge);
        }
        this.m_bRead.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMessageBadge() {
        if (this.m_bRead == null) {
            this.m_bRead = mTabHost.getTabWidget().getChildTabViewAt(MainTab.MESSAGE.getIndex()).findViewById(R.id.txt_item_badge);
        }
        this.m_bRead.setVisibility(View.GONE);
    }

    @Override
    public void showIndexBadge() {
        if (this.n_bRead == null) {
            this.n_bRead = mTabHost.getTabWidget().getChildTabViewAt(MainTab.INDEX.getIndex()).findViewById(R.id.txt_item_badge);
        }
        this.n_bRead.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideIndexBadge() {
        if (this.n_bRead == null) {
            this.n_bRead = mTabHost.getTabWidget().getChildTabViewAt(MainTab.INDEX.getIndex()).findViewById(R.id.txt_item_badge);
        }
        this.n_bRead.setVisibility(View.GONE);
    }

    @Override
    public void showFindBadge() {
        if (this.i_bRead == null) {
            this.i_bRead = mTabHost.getTabWidget().getChildTabViewAt(MainTab.FIND.getIndex()).findViewById(R.id.txt_item_badge);
        }
        this.i_bRead.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFindBadge() {
        if (this.i_bRead == null) {
            this.i_bRead = mTabHost.getTabWidget().getChildTabViewAt(MainTab.FIND.getIndex()).findViewById(R.id.txt_item_badge);
        }
        this.i_bRead.setVisibility(View.GONE);
    }

    private void checkUpdate(Bundle info) {
        if (info != null) {
            // A missing key reads as 0 from the Bundle.
            int newestVerCode = info.getInt("newest_version_code");
            int currentVersionCode = AppUtils.getVersionCode(this.activity);
            if (currentVersionCode < newestVerCode) {
                int minestVercCode = info.getInt("minest_version_code");
                // The update is forced when the installed code is below the minimum; for example
                // current 5 and newest 8 give a forced dialog when the minimum is 6 and a normal
                // one when it is 5.
                if (minestVercCode > currentVersionCode) {
                    showUpdateDialog(info, true);
                } else {
                    showUpdateDialog(info, false);
                }
            }
        }
    }

    private void showUpdateDialog(final Bundle info, final boolean force) {
        String installUrl = info.getString("install_url");
        String releaseNotes = info.getString("release_notes");
        String currentVer = info.getString("current_version");
        int versionCode = info.getInt("newest_version_code");
        // Empty release notes fall back to a default text; forced updates show the fixed
        // outdated-version message instead.
        String msg1 = TextUtils.isEmpty(releaseNotes) ? "解决了一些已知问题" : releaseNotes;
        String msg2 = "版本太旧，部分功能已失效，请更新后使用。";
        // 设置AlertDialog的标题
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        builder.setTitle("发现新版本：" + currentVer);
        // 设置AlertDialog的消息
        if (force) {
            builder.setMessage(msg2);
            // A forced dialog cannot be closed with back or an outside touch, so one of its two
            // buttons must be chosen.
            builder.setCancelable(false);
        } else {
            builder.setMessage(msg1);
        }
        // The service intent is prepared before the user chooses, because UpdateConfirmListener
        // starts it and unregisterUpdateReceiver stops it.
        updateIntent = new Intent(this, UpdateService.class);
        updateIntent.putExtra("install_url", installUrl);
        // handleUpdateIntent reads the same key spelling from update broadcasts.
        updateIntent.putExtra("is_froce_update", force);
        updateIntent.putExtra("newest_version_code", versionCode);
        updateIntent.putExtra("current_version", currentVer);
        // 设置AlertDialog的确定按钮
        builder.setPositiveButton("立即更新", new UpdateConfirmListener(this,versionCode, force));
        // 设置AlertDialog的取消按钮
        builder.setNegativeButton("稍后更新", new UpdateLaterListener(this, force));
        builder.setOnCancelListener(new UpdateCancelListener(this, force));
        builder.show();
    }

    /**
     * Fixed download location; UpdateConfirmListener installs an existing file here directly when
     * its version and signer match.
     */
    File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "yijianwuyou.apk");

    /**
     * Blocking progress bar for forced updates; UpdateProgressReceiver feeds it and closes it at
     * 100.
     */
    final void showUpdateProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("正在更新中");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void showFeelingDialog() {
        if (HealthMgmtApplication.getUserInfo() == null) return;
        FeelingDialog dialog = new FeelingDialog();
        dialog.setResultListener(new FeelingDialogCallbackImpl(this));
        // Any exception is only printed; if it happens before the show, the dialog stays hidden
        // and showFeeling stays true.
        try {
            PlanTaskManager planTaskManager = new PlanTaskManager();
            Date date = new Date();
            // Only the first FEEL task for today decides: the dialog shows when that task's
            // category is not DONE, compared case-insensitively.
            List<SyncRecord> records = planTaskManager.getPlanTasksByDateAndType(date, "FEEL");
            if (CollectionUtils.isNotEmpty(records)) {
                SyncRecord planTask = records.get(0);
                if (planTask != null && !"DONE".equalsIgnoreCase(planTask.getCategory())) {
                    dialog.show(getSupportFragmentManager(), "FEELING_INFO_DIALOG");
                    showFeeling=false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLocationCallback(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    /**
     * Created along with the activity, so it uses the main thread's looper and LocationHandler
     * runs there.
     */
    Handler locationHandler = new LocationHandler(this);

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = new AMapLocationClientOption();
        // High-accuracy mode with address lookup supplies the province, city and district names
        // that LocationHandler reads.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationListener(this);
        locationOption.setNeedAddress(true);
        locationClient.setLocationOption(locationOption);
        locationOption.setOnceLocation(true);
        startLocation();
    }

    /**
     * 启动高德地图定位
     */
    public void startLocation() {
        // The callback, if set, is told before the client starts.
        if (locationCallback != null) locationCallback.onLocating();
        LogUtils.debug("开始定位...");
        locationClient.startLocation();
    }

    /**
     * 定位监听
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // Null results are dropped; a non-null fix goes to LocationHandler as what 1, with the
        // location in obj.
        if (location != null) {
            Message msg = locationHandler.obtainMessage();
            msg.obj = location;
            // 1：定位结果
            msg.what = 1;
            locationHandler.sendMessage(msg);
        }
    }

    private BroadcastReceiver updateReceiver = new UpdateProgressReceiver(this);

    /**
     * 注册下载进度更新的广播
     */
    final void registerUpdateReceiver() {
        if (null == broadcastManager) {
            // Lazy creation covers a call made before onCreate has set the manager.
            broadcastManager = LocalBroadcastManager.getInstance(activity);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dornemex.mobile.healthmanagement.FROCE_UPDATE_SERVICE");
        intentFilter.addAction("com.dornemex.mobile.healthmanagement.NORMAL_UPDATE_SERVICE");
        broadcastManager.registerReceiver(updateReceiver, intentFilter);
    }

    void handleUpdateIntent(Intent intent) {
        boolean finished = intent.getBooleanExtra("is_finish_update", false);
        // Only a finished forced update ends the process, 2500 ms later through ExitRunnable; a
        // finished normal update does nothing here.
        if (finished) {
            if (intent.getBooleanExtra("is_froce_update", false)) {
                new Handler().postDelayed(new ExitRunnable(this), 2500);
            }
        }
    }

    /**
     * 取消注册
     */
    private void unregisterUpdateReceiver() {
        // LocalBroadcastManager ignores a receiver that was never registered, so onDestroy can
        // call this when no update started.
        broadcastManager.unregisterReceiver(updateReceiver);
        if (null != updateIntent) {
            stopService(updateIntent);
        }

    }

    private BroadcastReceiver pushReceiver = new PushMessageReceiver(this);

    private void registerPushReceiver() {
        if (null == broadcastManager) {
            broadcastManager = LocalBroadcastManager.getInstance(activity);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dornemex.mobile.healthmanagement.ACTION_PUSH_NEW_MESSAGE");
        broadcastManager.registerReceiver(pushReceiver, intentFilter);
    }

    @Override
    public void onResult(boolean result) {
        // A true result hides the mask view and false shows it.
        if (result) {
            if(mask_main != null){
                mask_main.setVisibility(View.GONE);
            }
        }else {
            mask_main.setVisibility(View.VISIBLE);
        }
    }
}
