/*
 * Hosts a web page in the base browser layout. Before loading, it can require an existing member
 * and a default hospital, prompting for either through dialogs. It registers named bridge handlers
 * that page scripts call; these share jsBridge to park a callback while another activity runs.
 * onActivityResult then routes request 2001 back to the page and uses request 2002 to retry
 * loading. Back presses dismiss the hospital dialog, step back in web history, or finish with a
 * result naming planId.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseWebActivity;
import com.dornemex.mobile.healthmanagement.business.hospital.dialog.HospitalListDialog;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.mobile.healthmanagement.utils.DialogUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.widget.browserlayout.BrowserWebView;
import com.dornemex.mobile.healthmanagement.widget.webmenu.OnWebMenuClickListener;
import com.dornemex.mobile.bridge.ResponseRelay;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonWebActivity extends BaseWebActivity {
    /**
     * 是否校验用户信息
     */
    private boolean validateMember;
    private HospitalListDialog hospitalDialog;
    String pageUrl;
    private String postData;
    private String planId;
    private AlertDialog alertDialog;
    BrowserWebView browserLayout;

    /**
     * Shared by all bridge handlers; each stores its callback here, and only the 2001 result
     * branch of onActivityResult delivers to it.
     */
    ResponseRelay jsBridge = new ResponseRelay();

    Bundle intentExtras;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void initData(Bundle extras) {
        // With null extras every field stays null or false, so no validation runs and initToolbar
        // loads nothing.
        this.intentExtras = extras;
        if (extras != null) {
            pageUrl = extras.getString("BUNDLE_KEY_URL");
            postData = extras.getString("BUNDLE_KEY_POST_DATA");
            validateMember = extras.getBoolean("BUNDLE_KEY_IS_VALIDATE_MEMBER");
            planId = extras.getString("BUNDLE_KEY_PLAN_ID");
        }
    }

    @Override
    protected void initViews() {
        handleIntent(getIntent(), this);
        // browserLayout must be assigned before navigateBack, which registers every bridge handler
        // on it.
        browserLayout = getWebView();
        navigateBack();
    }

    @Override
    public void showError(int status, String errorMsg) {
        super.showError(status, errorMsg);
    }

    @Override
    public void getItem(int position) {
        super.getItem(position);
    }

    @OnClick(R.id.ibtn_web_toolbar_back)
    void back() {
        finishWithResult();
    }

    private void handleIntent(Intent intent, Context context) {

        // checkLoginAndLoad works from the fields captured by initData, so a new intent reruns the
        // check with those stored values.
        checkLoginAndLoad(intent.getExtras());
    }

    /**
     * 需要校验用户时：
     * |---> 无可用成员，提示添加成员，不加载页面。
     * |---> 有可用成员，未设置默认医院时先选择医院，然后加载页面。
     * 不需要校验时直接加载页面。
     */
    public void checkLoginAndLoad(Bundle bundle) {
        if (validateMember) {
            if (!HealthMgmtApplication.isHasMember()) {
                // 无可用成员
                showAddMemberDialog(true);
            } else {
                // 有可用成员
                UserInfo userInfo = HealthMgmtApplication.getUserInfo();
                // When a member exists but no default hospital is set, the hospital dialog opens,
                // yet initToolbar still loads the page right away. When getUserInfo returns null,
                // the page loads with no prompt.
                if (userInfo != null && TextUtils.isEmpty(userInfo.getDefaultTenantId())) {
                    applyDefaultTheme();
                }
                initToolbar();
            }
        } else {
            initToolbar();
        }
    }

    /**
     * 加载页面
     */
    private void initToolbar() {
        LogUtils.d("url", pageUrl);
        // An empty pageUrl loads nothing and leaves currentUrl unchanged.
        if (!TextUtils.isEmpty(pageUrl)) {
            currentUrl = pageUrl;
            // A non-empty postData sends the page request as a POST with that body; otherwise a
            // plain load is used.
            if (!TextUtils.isEmpty(postData)) {
                mBrowserLayout.postUrl(pageUrl, this.postData);
            } else {
                mBrowserLayout.loadUrl(pageUrl);
            }
        }
    }

    @Override
    protected View.OnClickListener registerMessageReceiver() {
        return new BackClickListener(this);
    }

    /**
     * 显示医院选择对话框
     */
    final void initBrowser() {
        // Created once and reused, so the result listener is attached only on the first call.
        if (hospitalDialog == null) {
            hospitalDialog = new HospitalListDialog();
            hospitalDialog.setResultListener(new TenantSelectCallback(this));
        }
        hospitalDialog.show(getSupportFragmentManager(), "ADD_USER");
    }

    /**
     * 注册 JsBridge 处理回调接口
     */
    private void navigateBack() {
        // 注册 startActivity 协议所要使用的回调
        browserLayout.registerHandler("startActivity", new MemberManagerBridge(this));
        // 注册 toHealthPlan 协议所要使用的回调
        browserLayout.registerHandler("toHealthPlan", new HealthPlanBridge(this));
        // 注册 setTitle 协议所要使用的回调
        browserLayout.registerHandler("setTitle", new TitleBridge(this));
        // 注册 goWxPay 协议所要使用的回调
        browserLayout.registerHandler("goWxPay", new WechatPayBridge(this));
        // 注册 openWX 协议所要使用的回调
        browserLayout.registerHandler("openWX", new OpenWxBridge(this));
        // 注册 openPayHelp 协议所要使用的回调
        browserLayout.registerHandler("openPayHelp", new PayHelpBridge(this));
        // 注册 closeWindow 协议所要使用的回调
        browserLayout.registerHandler("closeWindow", new CloseActivityBridge(this));
        // 注册 initMenuList 协议所要使用的回调
        browserLayout.registerHandler("initMenuList", new BindCardMenuHandler(this));
        // 注册 toLogin 协议所要使用的回调
        browserLayout.registerHandler("toLogin", new LoginJsHandler(this));
        // 注册 showMenuItems 协议所要使用的回调
        browserLayout.registerHandler("showMenuItems", new ShowMenuHandler(this));
        // 注册 bindCard 协议所要使用的回调
        browserLayout.registerHandler("bindCard", new BindCardHandler(this));
        // 注册 setWebTheme 协议所要使用的回调
        browserLayout.registerHandler("setWebTheme", new ThemeHandler(this));
        // 注册 getUserInfo 协议所要使用的回调
        browserLayout.registerHandler("getUserInfo", new UserInfoHandler(this));
        // 注册 share 协议所要使用的回调
        browserLayout.registerHandler("share", new ShareHandler(this));
        // 注册 signPlanTaskStatus 协议所要使用的回调
        browserLayout.registerHandler("signPlanTaskStatus", new SignTaskHandler(this));
    }

    @Override
    protected OnWebMenuClickListener unregisterMessageReceiver() {
        return new WebMenuClickHandler(this);
    }

    /**
     * Builds the target file inside the screenshot directory, always with a .png suffix. A name of
     * report gives report.png, while an empty or null name uses the current time as
     * year-month-day_hour-minute-second.millis. A directory that cannot be created surfaces as a
     * RuntimeException.
     */
    protected File parseParams(String fileName) {
        File saveDir;
        try {
            saveDir = getScreenshotDir(getApplicationContext());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss.SSS", Locale.getDefault()).format(new Date()) + ".png";
        } else {
            fileName += ".png";
        }
        return new File(saveDir, fileName);
    }

    private static File getScreenshotDir(Context context) throws IllegalAccessException {
        final File baseDir;
        // Falls back to the system root directory when external storage is not mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            baseDir = Environment.getExternalStorageDirectory();
        } else {
            baseDir = Environment.getRootDirectory();
        }

        // 在存储根目录下使用 Screenshots/ 目录
        final File screenshotsDir = new File(baseDir, "Screenshots");
        // An existing directory passes; only a missing directory that mkdirs cannot create raises
        // the exception.
        if (!screenshotsDir.exists() && !screenshotsDir.mkdirs()) {
            throw new IllegalAccessException("Unable to create screenshot directory "
                    + screenshotsDir.getAbsolutePath());
        }

        return screenshotsDir;
    }

    public static void scanMediaFile(String filePath, Context context) {
        // Broadcasts a media-scanner request for the file so other apps can index it.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(filePath));
        scanIntent.setData(uri);
        context.sendBroadcast(scanIntent);
    }

    /**
     * 展示 没有会员信息 对话框
     */
    private void showAddMemberDialog(boolean showAddMember) {
        if (showAddMember) {
            // 无可用用户
            if (alertDialog == null) {
                // Built once as a non-cancelable dialog and reused on later calls;
                // ExitDialogClickListener handles its buttons.
                alertDialog = DialogUtils.createNonCancelableDialog(activity,
                        getString(R.string.dialog_add_member_title),
                        getString(R.string.dialog_add_member_desc),
                        getString(R.string.dialog_add_member_yes),
                        getString(R.string.dialog_btn_no),
                        new ExitDialogClickListener(this));
            }
            alertDialog.show();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent returns the new one before the load check
        // reruns.
        setIntent(intent);
        handleIntent(getIntent(), this);
    }

    /**
     * 未拥有数据 跳转到选择医院
     */
    private void applyDefaultTheme() {
        showToast("请选择默认医院");
        initBrowser();
        // initBrowser has just created the dialog if needed, so hospitalDialog is non-null here.
        // Hiding cancel forces a hospital choice, and the dismiss listener handles the dialog
        // closing.
        hospitalDialog.setCancelButtonVisible(false);
        hospitalDialog.setDismissListener(new DialogCancelCallback(this));
    }

    /**
     * 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2001 comes from the bindCard, card-button and toLogin flows. When data or its
        // extras are absent, nothing is delivered and the page's callback stays pending.
        if (requestCode == 2001) {
            if (data != null && data.getExtras() != null) {
                Bundle bs = data.getExtras();
                String fromWebData = bs.getString("BUNDLE_KEY_FROM_WEB_DATA");
                jsBridge.deliver(fromWebData);
            }
        } else if (requestCode == 2002) {
            // 会员管理类
            Bundle bs = data != null ? data.getExtras() : null;
            // A cancelled or empty result counts as false and falls through to the add-member
            // dialog.
            boolean fromServiceData = bs != null && bs.getBoolean("BUNDLE_KEY_FROM_SERVICE_DATA");
            if (fromServiceData) {
                // 来自成员管理的请求
                // 获取用户信息
                UserInfo userInfo = HealthMgmtApplication.getUserInfo();
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getDefaultTenantId())) {
                    // 有可用默认医院
                    initToolbar();
                } else {
                    // 无可用默认医院
                    applyDefaultTheme();
                }
            } else {
                showAddMemberDialog(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is replaced, so the system back key follows the same path as
        // the toolbar button.
        finishWithResult();
    }

    private void finishWithResult() {
        // While the hospital dialog is visible, back only dismisses it and sets no result.
        if (hospitalDialog != null && hospitalDialog.isVisible()) {
            hospitalDialog.dismissDialog(hospitalDialog.getDialog());
        } else {
            Intent intent = new Intent();
            // planTaskId is always returned, even when planId is null.
            intent.putExtra("planTaskId", planId);
            // closeView 1000 means the page stepped back and the activity stays open, with the
            // close button now visible. closeView 1001 means the activity finishes.
            if (mBrowserLayout.canGoBack()) { // 返回上一界面
                mBrowserLayout.goBack();
                mCloseIbtn.setVisibility(View.VISIBLE);
                intent.putExtra("closeView", "1000");
                setResult(RESULT_OK, intent);
            } else { // 关闭界面
                intent.putExtra("closeView", "1001");
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
