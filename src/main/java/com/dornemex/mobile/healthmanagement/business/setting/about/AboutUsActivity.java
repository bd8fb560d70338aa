/*
 * About screen that shows the app version and offers an update check, a store rating link, a
 * replay of the welcome screens and the user agreement. An update check runs as a chain.
 * forceUpdate shows a progress dialog, and UpdateDialogShowListener starts UpdateChecker once that
 * dialog is visible. VersionCheckCallback then either calls showUpdateDialog or shows a toast, and
 * closes the progress dialog. Confirming the update either installs a matching APK already in
 * Downloads or starts UpdateService, whose Intent is kept in updateIntent so that onDestroy can
 * stop it.
 */
package com.dornemex.mobile.healthmanagement.business.setting.about;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.business.welcome.WelcomeActivity;
import com.dornemex.mobile.healthmanagement.config.WebPageUrls;
import com.dornemex.mobile.healthmanagement.utils.AppUtils;
import com.dornemex.mobile.healthmanagement.utils.DialogUtils;

import java.io.File;

public class AboutUsActivity extends BaseBackToolBarActivity {

    /**
     * Set by UpdateConfirmListener only when a download service is started; it stays null if a
     * cached APK was installed instead.
     */
    Intent updateIntent;

    @Override
    protected String getToolbarTitle() {
        return "关于我们";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Bind(R.id.txt_about_version)
    TextView versionTxt;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViews() {
        // The label is the app name plus "v" and the installed version name.
        versionTxt.setText("医健无忧 v" + AppUtils.getVersionName(activity));
    }

    @OnClick(R.id.txt_about_update)
    void forceUpdate(){
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("正在检查更新中");
        // Touches outside the dialog do not close it, so it stays up until VersionCheckCallback
        // cancels it.
        progressDialog.setCanceledOnTouchOutside(false);
        // The check starts from onShow rather than here, so the dialog is already on screen before
        // the callback tries to cancel it.
        progressDialog.setOnShowListener(new UpdateDialogShowListener(this));
        progressDialog.show();
    }

    /**
     * Called by VersionCheckCallback only when bundle has a newest_version_code higher than the
     * installed one. Missing string keys give null, and a missing newest_version_code gives 0.
     */
    void showUpdateDialog(Bundle bundle){
        final String apkUrl = bundle.getString("install_url");
        String versionName = bundle.getString("current_version");
        String remark =  bundle.getString("release_notes");
        int versionCode = bundle.getInt("newest_version_code");

        // An empty or missing changelog is replaced with a default message.
        remark = TextUtils.isEmpty(remark) ? "解决了一些已知问题" : remark;
        // A fixed file name in the public Downloads folder. UpdateConfirmListener checks this path
        // for an earlier download before fetching again.
        final File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "yijianwuyou.apk");
        AlertDialog dialog = DialogUtils.createDialog(activity, "发现新版本:"+versionName, remark, "立即更新", "稍后更新",
                new UpdateConfirmListener(this, apkFile, versionCode, apkUrl, versionName));
        // With both flags off, the dialog can only be closed through one of its two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen stops a download that this screen started.
        if (updateIntent != null) {
            stopService(updateIntent);
        }
    }

    @OnClick(R.id.txt_about_grade)
    void grade(){
        try {
            // The market: scheme opens whichever installed store handles it. When none does,
            // startActivity throws ActivityNotFoundException and a toast is shown instead.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Starts the store in its own task instead of stacking it on this one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            showToast("暂没安装应用市场");
        }
    }

    @OnClick(R.id.txt_about_welcome)
    void welcome(){
        Bundle bundle  =new Bundle();
        // false marks this launch as not coming from the splash flow.
        bundle.putBoolean("BUNDLE_KEY_IS_FROM_SPLASH",false);
        openActivityWithBundle(WelcomeActivity.class,bundle);
    }

    @OnClick(R.id.txt_about_agreement)
    void toAgreement(){
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_URL", WebPageUrls.getProtocolUrl());
        openActivityWithBundle(CommonWebActivity.class,bundle);
    }

    @Override
    public void showError(int requestQuest, String error) {

    }

    @Override
    public void getItem(int requestQuest) {

    }
}
