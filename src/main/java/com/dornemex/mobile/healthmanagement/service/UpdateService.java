/*
 * An IntentService that downloads an APK update from the intent's "install_url" into the public
 * Downloads directory. It shows progress in a single tagged notification and reports state through
 * local broadcasts. The pipeline downloads on the io scheduler, maps the response with
 * ResponseStreamFunc, saves it with SaveStreamCallback on the computation scheduler, and delivers
 * completion to UpdateCompletionSubscriber on the main thread. DownloadProgressListener feeds
 * updateProgress. finishDownload installs the file only if its size, versionCode, package name and
 * signatures match; otherwise it deletes the file.
 */
package com.dornemex.mobile.healthmanagement.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.network.download.DownloadRetrofitFactory;
import com.dornemex.mobile.healthmanagement.model.response.appupdate.Download;
import com.dornemex.mobile.healthmanagement.receiver.NotificationReceiver;
import com.dornemex.mobile.healthmanagement.utils.ApkInfoUtils;
import com.dornemex.mobile.healthmanagement.utils.AppUtils;
import com.dornemex.mobile.healthmanagement.utils.FileUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;
import com.dornemex.mobile.healthmanagement.utils.ToastUtils;

import java.io.File;
import java.util.Arrays;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类描述：后台下载服务
 */
public class UpdateService extends IntentService {
    /**
     * Reset to 0 at the start of each downloadApk call.
     */
    int downloadProgress = 0;

    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    File apkFile;
    /**
     * finishDownload requires the saved file's length to equal this value exactly; it is also
     * broadcast as "new_version_size".
     */
    long expectedFileSize;
    private int newestVersionCode;
    private boolean isForceUpdate = false;
    private boolean isDownloadFinished = false;

    public UpdateService() {
        super("UpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The extra key is spelled "is_froce_update" here and in broadcastUpdateState, so senders
        // must use the same spelling.
        isForceUpdate = intent.getBooleanExtra("is_froce_update", false);
        // The file name is fixed, so each download overwrites the previous file at the same path.
        apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "yijianwuyou.apk");
        startDownload(intent);
    }

    private void startDownload(Intent intent) {
        String downloadUrl = intent.getStringExtra("install_url");
        // The default of 0 when the extra is missing makes finishDownload reject the file, because
        // it requires a code greater than 0.
        newestVersionCode = intent.getIntExtra("newest_version_code", 0);
        notificationBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.icon_launcher).setContentTitle("医健无忧更新状态").setContentText("正在更新中...").setAutoCancel(true);
        notificationManager = ((NotificationManager) getSystemService(NOTIFICATION_SERVICE));
        // Tag "downloadMsg" with id 0 names the single notification that is later updated,
        // cancelled and re-posted.
        notificationManager.notify("downloadMsg", 0, notificationBuilder.build());
        downloadApk(downloadUrl);
    }

    /**
     * 下载apk
     *
     * @param url 下载url
     */
    private void downloadApk(final String url) {
        downloadProgress = 0;
        // A null or empty URL only shows a toast and removes the notification; no state broadcast
        // is sent.
        if (TextUtils.isEmpty(url)) {
            new ToastUtils(getApplicationContext()).showNewShortToast("更新错误");
            notificationManager.cancel("downloadMsg", 0);
        } else {
            LogUtils.logInfo("UpdateService", this.apkFile.getAbsolutePath().toString());
            //准备就绪，开始下载
            DownloadProgressListener progressListener = new DownloadProgressListener(this);
            //下载完成的subscriber
            UpdateCompletionSubscriber updateCompletionSubscriber = new UpdateCompletionSubscriber(this);

            // Retrofit is built on the URL's host and then fetches the full URL. onHandleIntent
            // returns once this subscription is made, and the work continues on the Rx schedulers.
            DownloadRetrofitFactory.create(getApplicationContext(), StringUtils.getUrlHost(url), progressListener)
                    .downloadFile(url)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .map(new ResponseStreamFunc(this))
                    .observeOn(Schedulers.computation())
                    .doOnNext(new SaveStreamCallback(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(updateCompletionSubscriber);
        }
    }

    final void finishDownload() {
        // The progress stays at 0 if the file does not exist and becomes 100 whenever it does,
        // whatever the outcome of the checks.
        Download download = new Download();
        download.setProgress(0);
        notificationManager.cancel("downloadMsg", 0);
        //将下载进度修改为0
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText("更新错误");

        //判断文件是否存在以及大小是否一致
        if (apkFile.exists()) {
            if (apkFile.length() == expectedFileSize) {
                //校验versionCode是否一致
                int downloadApkVersionCode = -1;
                try {
                    downloadApkVersionCode = ApkInfoUtils.getApkInfo(getApplicationContext(), apkFile.getAbsolutePath()).versionCode;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //1、versionCode一致;2、大于零;3、且重新计算后的versionCode不为零
                if (downloadApkVersionCode > -1 && downloadApkVersionCode == newestVersionCode && newestVersionCode > 0
                        && hasSameSignatureAsApp(apkFile)) {
                    AppUtils.installApk(getApplicationContext(), apkFile);

                    notificationBuilder.setContentText("下载完成");
                    Intent notificationIntent = new Intent(getApplicationContext(), NotificationReceiver.class);
                    notificationIntent.setAction("com.dornemex.mobile.healthmanagement.NOTIFICATION_UPDATE_ACTION");
                    notificationIntent.putExtra("fileUrl", apkFile.getAbsolutePath());

                    //构造唯一的requestCode
                    int uniqueRequestCode = (int) (System.currentTimeMillis() / 1000);
                    PendingIntent notificationPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), uniqueRequestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    notificationBuilder.setContentIntent(notificationPendingIntent);
                } else {
                    notificationBuilder.setContentText("更新错误");

                    ToastUtils toastUtils = new ToastUtils(getApplicationContext());
                    toastUtils.showNewShortToast("更新错误，请检查网络设置。");

                    //versionCode不一致，删除文件
                    FileUtils.deleteFile(apkFile);
                }
            } else {
                notificationBuilder.setContentText("更新错误");
                FileUtils.deleteFile(apkFile);
            }
            download.setProgress(100);
        }

        isDownloadFinished = true;
        broadcastUpdateState(download, isDownloadFinished, isForceUpdate, expectedFileSize);

        notificationManager.notify("downloadMsg", 0, notificationBuilder.build());
    }

    /**
     * Returns false if the archive cannot be parsed, has no signatures, or declares another
     * package name. Otherwise it compares the installed app's signature array with the archive's
     * element by element, in order.
     */
    private boolean hasSameSignatureAsApp(File file) {
        PackageManager packageManager = getPackageManager();
        PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installedInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Progress is drawn on a scale of 100, and the broadcast carries isDownloadFinished, which
     * stays false until finishDownload sets it.
     */
    void updateProgress(Download download) {
        //更新进度
        notificationBuilder.setProgress(100, download.getProgress(), false);

        //格式化显示：1.2M/10M
        String currentFileSize = StringUtils.formatFileSize(download.getCurrentFileSize());
        String totalFileSize = StringUtils.formatFileSize(download.getTotalFileSize());

        notificationBuilder.setContentText(currentFileSize + "/" + totalFileSize);

        notificationManager.notify("downloadMsg", 0, notificationBuilder.build());

        broadcastUpdateState(download, isDownloadFinished, isForceUpdate, expectedFileSize);
    }

    private void broadcastUpdateState(Download download, Boolean isFinishUpdate, Boolean isForceUpdate, Long expectedFileSize) {
        //广播下载进度
        Intent updateIntent;
        // Only forced updates carry the Download object; normal-update broadcasts hold just the
        // flags and the expected size.
        if (isForceUpdate) {    //强制更新
            updateIntent = new Intent("com.dornemex.mobile.healthmanagement.FROCE_UPDATE_SERVICE");
            updateIntent.putExtra("download", download);
        } else {    //非强制更新
            updateIntent = new Intent("com.dornemex.mobile.healthmanagement.NORMAL_UPDATE_SERVICE");
        }
        updateIntent.putExtra("is_froce_update", isForceUpdate);
        updateIntent.putExtra("new_version_size", expectedFileSize);
        updateIntent.putExtra("is_finish_update", isFinishUpdate);
        LocalBroadcastManager.getInstance(UpdateService.this).sendBroadcast(updateIntent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removing the task from recents clears the notification.
        notificationManager.cancel("downloadMsg", 0);
    }
}
