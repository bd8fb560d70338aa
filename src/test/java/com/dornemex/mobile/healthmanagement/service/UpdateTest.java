/*
 * Runs a forced update from start to finish. The server's system properties make the installed
 * version code fall below the minimum. UpdateChecker's result, passed to MainActivity, brings up
 * the update dialog. Accepting it shows a progress dialog and starts UpdateService, which
 * downloads the served file into Downloads and reports progress to the screen. A fake archive
 * record with the newest code and the installed signature lets the downloaded file pass the check
 * before the install activity starts. The finished notification's intent must start the same
 * install again.
 */
package com.dornemex.mobile.healthmanagement.service;

import static com.dornemex.mobile.healthmanagement.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.dornemex.mobile.healthmanagement.AppTestSupport;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.network.update.UpdateChecker;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/**
 * The update as the main screen offers it: UpdateService downloads the file the replacement server serves, with a
 * progress notification and broadcasts to the screen, checks it and starts the install; the finished notification
 * installs through NotificationReceiver.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * Its shadow records the install activity that the download and the notification start.
     */
    private final Application app = RuntimeEnvironment.getApplication();



    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    /** No session left by an earlier test, and a fresh support LocalBroadcastManager (a process-wide singleton). */
    @Before
    public void freshLocalBroadcasts() {
        HealthMgmtApplication.logout();
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    @After
    public void clearSettings() {
        // Cleared so that other test classes get the server's default update answer.
        System.clearProperty("stub.server.updateFile");
        System.clearProperty("stub.server.newestVersionCode");
        System.clearProperty("stub.server.minimumVersionCode");
    }

    @Test
    public void forcedUpdateDownloadsChecksAndInstalls() throws Exception {
        File served = File.createTempFile("update", ".apk");
        // 64 KiB of zeros; the download's length must match it exactly.
        Files.write(served.toPath(), new byte[64 * 1024]);
        System.setProperty("stub.server.updateFile", served.getPath());
        // a newer version that no longer accepts the installed one
        int installedCode = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        // With installed code 5, newest becomes 7 and minimum 6, so the installed version is below
        // the minimum and the update is forced.
        System.setProperty("stub.server.newestVersionCode", String.valueOf(installedCode + 2));
        System.setProperty("stub.server.minimumVersionCode", String.valueOf(installedCode + 1));
        Bundle[] updateInfo = new Bundle[1];
        // A one-element array lets the callback hand the bundle out of the lambda.
        UpdateChecker.checkUpdate(bundle -> updateInfo[0] = bundle);
        waitUntil("the update info", () -> updateInfo[0] != null);
        Bundle extras = new Bundle();
        extras.putBundle("update_info_bundle", updateInfo[0]);
        // MainActivity receives the update info under update_info_bundle and shows the update
        // dialog on setup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtras(extras)).setup().get();

        // the downloaded file is the newest version, signed as the installed app
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Any signature works, as long as the installed package and the archive carry the same
        // one.
        installed.signatures = new Signature[]{new Signature("0a0b0c")};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.versionCode = updateInfo[0].getInt("newest_version_code");
        archive.signatures = installed.signatures;
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "yijianwuyou.apk");
        // Archive info is registered for the exact download path, so the version and signature
        // check of the downloaded file passes.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        // Accepting the update opens the progress dialog and starts the download service.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        Intent download;
        // Skips other services the activity started until UpdateService's intent turns up.
        do {
            download = shadowOf(main).getNextStartedService();
        } while (!UpdateService.class.getName().equals(download.getComponent().getClassName()));
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);

        // The forced update finishes MainActivity once the download is done.
        waitUntil("download finished", main::isFinishing);
        // A complete download leaves the progress dialog at 100.
        assertEquals(100, progress.getProgress());
        assertEquals(served.length(), apk.length());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install opens the downloaded file with ACTION_VIEW.
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The progress notification uses tag downloadMsg and id 0, and ends with the
        // download-complete text.
        Notification done = shadowOf(notifications).getNotification("downloadMsg", 0);
        assertEquals("下载完成", shadowOf(done).getContentText());

        // Tapping the finished notification goes through NotificationReceiver, which must start
        // the same install.
        done.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(apk.getAbsolutePath(), shadowOf(app).getNextStartedActivity().getData().getPath());
    }
}
