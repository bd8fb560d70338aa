/*
 * Checks the settings area under Robolectric: which activity each settings row starts, that exit
 * logs out both locally and on the server, and that message switches persist across fresh
 * MessageSetActivity instances. It also covers the About screen's version text, update download
 * and outbound links. Started activities and services are read from Robolectric's shadow queues,
 * so each check takes the next queued intent right after the tap that should produce it. The
 * update test sets the server's newest version through the stub.server.newestVersionCode system
 * property, and clearNewestVersion clears it after every test so later tests see the default.
 */
package com.dornemex.mobile.healthmanagement;

import static com.dornemex.mobile.healthmanagement.AppTestSupport.newPhone;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.post;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.signIn;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.dornemex.mobile.healthmanagement.business.account.setting.AccountSettingActivity;
import com.dornemex.mobile.healthmanagement.business.login.LoginActivity;
import com.dornemex.mobile.healthmanagement.business.setting.SettingActivity;
import com.dornemex.mobile.healthmanagement.business.setting.about.AboutUsActivity;
import com.dornemex.mobile.healthmanagement.business.setting.messageset.MessageSetActivity;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.service.UpdateService;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void clearNewestVersion() {
        // System properties outlive the test; leaving this one set would make other tests see an
        // update offer.
        System.clearProperty("stub.server.newestVersionCode");
    }

    /** A user's tap: only an enabled view takes it. */
    private static void tap(View view) {
        // performClick ignores the enabled state, so this assertion makes the test fail where a
        // user could not tap.
        assertTrue(view + " is enabled", view.isEnabled());
        view.performClick();
    }

    /**
     * Taps the row, runs the work it posted, and returns the class name of the activity it queued;
     * if nothing was started, getComponent throws NullPointerException.
     */
    private static String opened(Activity from, int id) {
        tap(from.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsOpenItsPagesAndExitLogsOutToTheLoginScreen() {
        // signIn returns the server's login reply; the access token is kept to check after logout
        // that the server no longer accepts it.
        String token = signIn(newPhone()).get("access_token").getAsString();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(AccountSettingActivity.class.getName(), opened(settings, R.id.txt_setting_account));
        assertEquals(MessageSetActivity.class.getName(), opened(settings, R.id.txt_setting_message));
        assertEquals(AboutUsActivity.class.getName(), opened(settings, R.id.txt_setting_about));
        tap(settings.findViewById(R.id.txt_setting_feedback));
        shadowOf(Looper.getMainLooper()).idle();
        Intent feedback = shadowOf(settings).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), feedback.getComponent().getClassName());
        // Feedback opens CommonWebActivity with a URL that ends in feedback.
        assertTrue(feedback.getStringExtra("BUNDLE_KEY_URL").endsWith("feedback"));

        tap(settings.findViewById(R.id.btn_setting_exit));
        // Exit asks for confirmation first, and only the positive button logs out.
        confirm();
        waitUntil("the logout", () -> settings.isFinishing());
        assertFalse(HealthMgmtApplication.isLoggedIn());
        // A request made with the old token after logout must return resultCode 410001.
        assertEquals(410001, post("userInfo/getUserList", token).get("resultCode").getAsInt());
        // After logout the settings screen hands over to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messageSwitchesAreStoredAndRestoredAndTheMasterSwitchHidesTheOthers() {
        // No sign-in is needed here; the switches are stored on the device.
        MessageSetActivity first = Robolectric.buildActivity(MessageSetActivity.class).setup().get();
        ((SwitchCompat) first.findViewById(R.id.switch_notify_voice)).setChecked(false);
        ((SwitchCompat) first.findViewById(R.id.switch_pay_nofity)).setChecked(false);
        ((SwitchCompat) first.findViewById(R.id.switch_notify_tip)).setChecked(false);
        // With the tip switch off, both the voice group and the detail group are hidden.
        assertEquals(View.GONE, first.findViewById(R.id.ll_voice_and_no_disturb).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.ll_notify_detail).getVisibility());

        // A fresh instance must read back the saved values rather than the layout defaults.
        MessageSetActivity again = Robolectric.buildActivity(MessageSetActivity.class).setup().get();
        assertFalse(((SwitchCompat) again.findViewById(R.id.switch_notify_tip)).isChecked());
        assertFalse(((SwitchCompat) again.findViewById(R.id.switch_notify_voice)).isChecked());
        assertFalse(((SwitchCompat) again.findViewById(R.id.switch_pay_nofity)).isChecked());
        // The circle switch was never touched, so it must still be checked.
        assertTrue(((SwitchCompat) again.findViewById(R.id.switch_circle_nofity)).isChecked());
        assertEquals(View.GONE, again.findViewById(R.id.ll_notify_detail).getVisibility());
        ((SwitchCompat) again.findViewById(R.id.switch_notify_tip)).setChecked(true);
        // Turning the tip switch back on shows the detail group again.
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_notify_detail).getVisibility());
        // The application's NotifyConfig must hold the same state: SwitchOne on again, SwitchSix
        // still off.
        assertTrue(HealthMgmtApplication.getInstance().getNotifyConfig().getSwitchOne());
        assertFalse(HealthMgmtApplication.getInstance().getNotifyConfig().getSwitchSix());
    }

    @Test
    public void aboutShowsVersionChecksForUpdateAndDownloadsIt() throws Exception {
        // With this newest version code set, the server reports a version the app should offer,
        // and the intent below must carry 99.
        System.setProperty("stub.server.newestVersionCode", "99");
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        String versionName = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        // The version text is the app name, " v", and versionName from PackageManager.
        assertEquals("医健无忧 v" + versionName, ((TextView) about.findViewById(R.id.txt_about_version)).getText().toString());
        // Drains the services the application queued at start, so that the next queued service
        // after the tap is the download.
        while (shadowOf(about).getNextStartedService() != null) {
            // the services the application started
        }
        tap(about.findViewById(R.id.txt_about_update));
        waitUntil("the update offer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        confirm();
        // Confirming the offer starts UpdateService with the version code and an install URL on
        // the download path.
        Intent download = shadowOf(about).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        assertEquals(99, download.getIntExtra("newest_version_code", 0));
        assertTrue(download.getStringExtra("install_url").contains("/portal-web/apps/download/"));

        tap(about.findViewById(R.id.txt_about_grade));
        shadowOf(Looper.getMainLooper()).idle();
        // Rating opens the market link for this package.
        assertEquals("market://details?id=" + about.getPackageName(), shadowOf(about).getNextStartedActivity().getDataString());
        tap(about.findViewById(R.id.txt_about_agreement));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(about).getNextStartedActivity().getStringExtra("BUNDLE_KEY_URL").endsWith("protocol.html"));
        // The agreement page was the last activity queued; nothing else was started.
        assertNull(shadowOf(about).getNextStartedActivity());
    }
}
