/*
 * Drives MainActivity under Robolectric the way the splash and login screens launch it. It checks
 * startup work, the forced-update dialog, and the home, find and my tabs. Each test signs in a
 * fresh phone number through AppTestSupport, builds the activity with startMain, then alternates
 * click, which taps and drains the main looper, with waitUntil for results that arrive off the
 * main thread. Signed-in state lives in HealthMgmtApplication and the location in a system
 * property, and both outlive a test. The @After step must therefore log out and clear the
 * property, or the next test starts signed in or already located.
 */
package com.dornemex.mobile.healthmanagement.business.main;

import static com.dornemex.mobile.healthmanagement.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;


import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.AppTestSupport;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.business.account.manager.MemberManagerActivity;
import com.dornemex.mobile.healthmanagement.business.account.setting.AccountSettingActivity;
import com.dornemex.mobile.healthmanagement.business.focus.FocusActivity;
import com.dornemex.mobile.healthmanagement.business.hospital.HospitalListActivity;
import com.dornemex.mobile.healthmanagement.business.login.LoginGroupActivity;
import com.dornemex.mobile.healthmanagement.business.monitor.HealthMonitorActivity;
import com.dornemex.mobile.healthmanagement.business.monitor.MonitorDetailActivity;
import com.dornemex.mobile.healthmanagement.business.setting.SettingActivity;
import com.dornemex.mobile.healthmanagement.business.setting.about.AboutUsActivity;
import com.dornemex.mobile.healthmanagement.business.setting.messageset.MessageSetActivity;
import com.dornemex.mobile.healthmanagement.business.task.HealthPlanActivity;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.mobile.healthmanagement.model.response.task.MonitorState;
import com.dornemex.mobile.healthmanagement.utils.AppUtils;
import com.dornemex.mobile.healthmanagement.utils.SettingUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dornemex.mobile.healthmanagement.service.PlanTaskService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/**
 * The main screen and its four tabs, started as the splash and login screens start it, against the
 * replacement server and the location stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @BeforeClass
    public static void startServer() {
        // The first call happens before any test runs, and later tests read the base URL through
        // this same call.
        AppTestSupport.server();
    }

    /** ButterKnife takes one tap per pass of the main looper; a test that ended before that pass leaves taps off. */
    @Before
    public void acceptTaps() {
        AppTestSupport.acceptTaps();
    }

    @After
    public void clearSettings() {
        // Only the locating test sets stub.location, and clearing it keeps later tests from
        // starting with that place already set.
        System.clearProperty("stub.location");
        // Logging out after every test keeps one test's user from carrying into the next;
        // homeTabLoggedOutOffersLogin depends on starting with no user.
        HealthMgmtApplication.logout();
    }

    /** MainActivity as the login starts it: the extras it hands on. */
    static ActivityController<MainActivity> startMain(Bundle extras) {
        // The extras are copied onto the intent as given, so each test chooses exactly what
        // MainActivity receives at start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtras(extras);
        // setup() runs the standard create, start and resume sequence, so the activity is already
        // showing and the controller can later pause and resume it.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per pass of the looper). */
    static void click(View view) {
        // performClick returns false when the view has no click listener, so the assertion fails
        // at once on a view that was never wired.
        assertTrue(view.performClick());
        // Draining the looper also runs whatever the click posted, so a started activity can be
        // read right after this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home tab has shown today's score, so its views may go when the user leaves the tab. */
    static void waitForHome(MainActivity main) {
        // The pattern accepts either the score label or the text shown when there is no score yet,
        // so either one proves the home tab finished its load.
        waitUntil("today's score on the home tab", () -> ((Button) main.findViewById(R.id.btn_index_monitor)).getText().toString()
                .matches("健康提升.*|点击查看健康记录"));
    }

    /**
     * Tabs are indexed in TabWidget order; these tests use 1 for messages, 2 for find and 3 for
     * my.
     */
    static View tab(MainActivity main, int index) {
        return ((TabHost) main.findViewById(R.id.host_main)).getTabWidget().getChildTabViewAt(index);
    }

    /**
     * Returns the badge inside that tab's indicator view; the tests only check its visibility.
     */
    static View badge(MainActivity main, int tab) {
        return tab(main, tab).findViewById(R.id.txt_item_badge);
    }

    @Test
    public void mainScreenLocatesLoadsWeatherAndSignsTodaysFeeling() {
        // A new phone number per test keeps other tests' server-side tasks out of this user's
        // data.
        AppTestSupport.signIn(AppTestSupport.newPhone());
        // The property is set before startMain so that the first locate during setup already sees
        // it; the value is comma-separated fields read by the app.
        System.setProperty("stub.location", "广东省,广州市,天河区,中国,23.1291,113.2644");
        Bundle extras = new Bundle();
        // The flag asks MainActivity to offer today's feeling dialog, which is looked for only
        // after the pause and resume below.
        extras.putBoolean("BUNDLE_KEY_NEED_SHOW_FEEL", true);
        ActivityController<MainActivity> controller = startMain(extras);
        MainActivity main = controller.get();

        // All four tabs must exist before any tab index used in these tests is valid.
        assertEquals(4, ((TabHost) main.findViewById(R.id.host_main)).getTabWidget().getTabCount());
        // The service is matched by class name among every service the activity started, so the
        // order of starts does not matter.
        assertTrue(shadowOf(main).getAllStartedServices().stream()
                .anyMatch(service -> PlanTaskService.class.getName().equals(service.getComponent().getClassName())));
        // The weather is fetched after the location resolves, off the main thread, so it is polled
        // rather than asserted at once.
        waitUntil("the weather of the located city", () -> HealthMgmtApplication.getInstance().getWeather() != null);
        assertEquals("广州", HealthMgmtApplication.getInstance().getWeather().getCurrentCity());
        // The stored location's city geo id must agree with the city the weather reports.
        assertEquals("440100", HealthMgmtApplication.getInstance().getLastLocation().getCityGeoId());
        PlanTaskManager tasks = new PlanTaskManager();
        // The FEEL task arrives from the server in the background, and waiting for exactly one
        // makes the get(0) below well defined.
        waitUntil("today's tasks from the server", () -> tasks.getPlanTasksByDateAndType(new Date(), "FEEL").size() == 1);

        // The dialog and badge are checked only after a pause and resume that follows storage of
        // the FEEL task.
        controller.pause().resume();
        assertEquals(View.VISIBLE, badge(main, 0).getVisibility());
        Dialog feeling = ShadowDialog.getLatestDialog();
        assertNotNull(feeling);
        click(feeling.findViewById(R.id.temp_feeling_good));
        // The task is read right after the click with no wait, so the tap must sign it
        // synchronously: category DONE, creator FEEL_FINE.
        SyncRecord feel = tasks.getPlanTasksByDateAndType(new Date(), "FEEL").get(0);
        assertEquals("DONE", feel.getCategory());
        assertEquals("FEEL_FINE", feel.getCreator());
        assertFalse(feeling.isShowing());
    }

    @Test
    public void mainScreenOpensThePassedPageForcesAnOldVersionToUpdateAndGoesHomeOnBack() {
        // The version codes are built relative to the installed one so the test does not depend on
        // the build. With installed 10, newest is 12 and minimum is 11, which leaves the installed
        // version below the minimum.
        int installed = AppUtils.getVersionCode(RuntimeEnvironment.getApplication());
        Bundle update = new Bundle();
        update.putInt("newest_version_code", installed + 2);
        update.putInt("minest_version_code", installed + 1);
        update.putString("current_version", "2.0");
        // The install URL points at the test server; the download itself is never checked here.
        update.putString("install_url", AppTestSupport.server().getBaseUrl() + "/portal-web/apps/download/app.apk");
        Bundle extras = new Bundle();
        extras.putString("BUNDLE_KEY_URL", "http://127.0.0.1/ad");
        extras.putBundle("update_info_bundle", update);
        // Passing both a page URL and update info checks that a single start opens the page and
        // also shows the update dialog.
        MainActivity main = startMain(extras).get();

        // The first started activity is the web page, with BUNDLE_KEY_URL passed on unchanged.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/ad", page.getStringExtra("BUNDLE_KEY_URL"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本：2.0", shadowOf(dialog).getTitle().toString());
        assertEquals("版本太旧，部分功能已失效，请更新后使用。", shadowOf(dialog).getMessage().toString());
        // The dialog cannot be cancelled because the installed version is under the minimum, so
        // the user cannot dismiss it and keep using the app.
        assertFalse(shadowOf(dialog).isCancelable());

        // Back on the main screen starts the launcher through the HOME category instead of
        // finishing, which sends the app to the background.
        main.onBackPressed();
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        // The negative button of the forced dialog finishes MainActivity.
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeTabShowsTodaysScoreWalksTheGuideOnceAndOpensThePlanAndMonitor() {
        // The token lets the test call the server directly before the app starts.
        String token = AppTestSupport.signIn(AppTestSupport.newPhone()).get("access_token").getAsString();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date()), signed = null;
        int todays = 0;
        // Today's tasks are counted by the yyyy-MM-dd prefix of tipTime, and the last one of today
        // in the server's order is kept for signing.
        for (JsonElement task : AppTestSupport.post("planTask/getPlanTasks", token).getAsJsonArray("data")) {
            JsonObject t = task.getAsJsonObject();
            if (t.get("tipTime").getAsString().startsWith(today)) {
                todays++;
                signed = t.get("planTaskId").getAsString();
            }
        }
        // Signing one of today's tasks on the server before launch makes today's completion
        // percent greater than zero once the app downloads the tasks.
        AppTestSupport.post("planTask/signPlanTasksStatus", token, "planTasks",
                "{\"signPlanTaskItems\":[{\"planTaskId\":\"" + signed + "\",\"status\":\"DONE\"}]}");
        MainActivity main = startMain(new Bundle()).get();
        PlanTaskManager tasks = new PlanTaskManager();
        // the tasks the server made for today and the guide's own task, one of them done
        int stored = todays + 1;
        // The stored count is the server's tasks for today plus the guide's own task; for example,
        // 3 server tasks give 4 stored rows.
        waitUntil("today's tasks stored", () -> tasks.countPlanTasksByDate(new Date()) == stored);
        // The percent is read only after storage settles, so the expected label uses the same
        // figure the app computes.
        double percent = tasks.getCompletionByDate(new Date()).getPercent();
        assertTrue(percent > 0);
        // The label shows the points left to reach 100, with the percent truncated to an int; for
        // example, 37.5 gives 健康提升   +63分.
        waitUntil("the score shown", () -> ((Button) main.findViewById(R.id.btn_index_monitor)).getText().toString()
                .equals("健康提升   +" + (100 - (int) percent) + "分"));
        // Three seconds of looper time let the face animation finish, so pic_bad holds its final
        // alpha.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The final alpha is 1 - 3.6 * percent / 120; for example, 20 percent gives 1 - 72/120 =
        // 0.4, and the 0.01 delta absorbs float rounding.
        assertEquals(1 - 3.6 * percent / 120, main.findViewById(R.id.pic_bad).getAlpha(), 0.01);

        // A fresh install shows the guide mask: the left hint first, then the right hint after one
        // tap.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_mask_left).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mask_main).getVisibility());
        click(main.findViewById(R.id.img_mask_index_left));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_mask_right).getVisibility());
        click(main.findViewById(R.id.img_mask_index_right));
        assertEquals(View.GONE, main.findViewById(R.id.rl_mask_right).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mask_main).getVisibility());
        // Finishing the guide writes first_install_key as false, which is why the guide shows only
        // once; the default true comes back only if the key was never written.
        assertFalse(SettingUtils.getBooleanPreference(main, "first_install_key", true));

        // With the mask gone, taps reach the home rows under it, and each started activity is
        // consumed by its check.
        click(main.findViewById(R.id.rl_index_solution));
        assertEquals(HealthPlanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.ll_health_monitor));
        assertEquals(HealthMonitorActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.btn_index_monitor));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(MonitorDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail extra carries the same score that PlanTaskManager reports as today's percent.
        assertEquals(percent, ((MonitorState) detail.getSerializableExtra("BUNDLE_KEY_MONITOR_DETAIL")).getScore(), 0.001);
    }

    @Test
    public void homeTabLoggedOutOffersLogin() {
        // No sign-in here, and the previous test logged out in @After, so the home tab shows its
        // logged-out state.
        MainActivity main = startMain(new Bundle()).get();
        Button button = (Button) main.findViewById(R.id.btn_index_monitor);
        assertEquals("登录体验", button.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_index_unlogin_show).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.index_login).getVisibility());
        // The same button that shows the score when signed in starts the login group when signed
        // out.
        click(button);
        assertEquals(LoginGroupActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A user with a family member (the id card bound on the server), signed in as the login stores it. */
    static UserInfo signInWithMember() {
        // Binding an id card on the server returns the updated user, and storing it the way login
        // does makes the app treat the user as having a member.
        String token = AppTestSupport.signIn(AppTestSupport.newPhone()).get("access_token").getAsString();
        JsonObject bound = AppTestSupport.post("userInfo/bindIdCard", token, "name", "张三", "idcard", "11010519491231002X");
        UserInfo user = new Gson().fromJson(bound.get("data"), UserInfo.class);
        HealthMgmtApplication.setUserInfo(user);
        // The user info and the member flag are stored separately, so both calls are needed.
        HealthMgmtApplication.setHasMember(user.getIsHadBindUser());
        return user;
    }

    static String started(MainActivity main) {
        // Consumes the next started activity, so each call checks only what the latest tap
        // started.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void findTabOpensTheServicesAndMarksTheLabelledPregnancyEntrySeen() {
        UserInfo user = signInWithMember();
        // The label's URL points at the test server, so the expected URL can be built here.
        String pregnancy = AppTestSupport.server().getBaseUrl() + "/portal-web/pregnancy";
        // The labels are a JSON string keyed by PREGNACY as it stands, with an openUrl action
        // whose url parameter is the page to open.
        user.setUserLabels("{\"PREGNACY\":{\"action\":\"openUrl\",\"actionParameter\":{\"url\":\"" + pregnancy + "\"}}}");
        // The user is stored again after the change so that MainActivity reads the label when it
        // starts.
        HealthMgmtApplication.setUserInfo(user);
        ActivityController<MainActivity> controller = startMain(new Bundle());
        MainActivity main = controller.get();
        // The find tab's badge is visible before the tab is opened because a labelled entry has
        // not been seen yet.
        assertEquals(View.VISIBLE, badge(main, 2).getVisibility());
        waitForHome(main);
        click(tab(main, 2));

        assertEquals(View.VISIBLE, main.findViewById(R.id.txt_find_pregnacy_badge).getVisibility());
        click(main.findViewById(R.id.ll_manager_pregnent));
        // The app appends the session ticket to the label's URL as a ticket query parameter.
        assertEquals(pregnancy + "?ticket=" + HealthMgmtApplication.getTicket(),
                shadowOf(main).getNextStartedActivity().getStringExtra("BUNDLE_KEY_URL"));
        // Opening the entry marks it seen: its own badge hides at once, while the tab badge hides
        // only after the next resume.
        assertEquals(View.GONE, main.findViewById(R.id.txt_find_pregnacy_badge).getVisibility());
        controller.pause().resume();
        assertEquals(View.GONE, badge(main, 2).getVisibility());

        click(main.findViewById(R.id.appointment_service));
        assertEquals(HospitalListActivity.class.getName(), started(main));
        click(main.findViewById(R.id.ll_service_report_reading));
        Intent report = shadowOf(main).getNextStartedActivity();
        // The report-reading page opens with member validation switched on, and signInWithMember
        // provides the bound member.
        assertTrue(report.getStringExtra("BUNDLE_KEY_URL").contains("reportReadingIndex"));
        assertTrue(report.getBooleanExtra("BUNDLE_KEY_IS_VALIDATE_MEMBER", false));
        click(main.findViewById(R.id.ll_pic_health));
        // The health-info URL is the configured web base, then info/healthinfo, then the ticket.
        assertEquals(HealthMgmtApplication.getFunctionConfig().getWebUrl() + "info/healthinfo?ticket=" + HealthMgmtApplication.getTicket(),
                shadowOf(main).getNextStartedActivity().getStringExtra("BUNDLE_KEY_URL"));
    }

    @Test
    public void myTabShowsTheUserAndOpensItsRows() {
        UserInfo user = signInWithMember();
        MainActivity main = startMain(new Bundle()).get();
        waitForHome(main);
        // Each row on the my tab is tapped in turn, and started() consumes the activity it opened.
        click(tab(main, 3));

        // The name shown is the nickname from the stored user info.
        assertEquals(user.getNickname(), ((TextView) main.findViewById(R.id.txt_my_name)).getText().toString());
        click(main.findViewById(R.id.txt_my_setting));
        assertEquals(SettingActivity.class.getName(), started(main));
        click(main.findViewById(R.id.txt_my_family));
        assertEquals(MemberManagerActivity.class.getName(), started(main));
        click(main.findViewById(R.id.txt_my_focus));
        assertEquals(FocusActivity.class.getName(), started(main));
        click(main.findViewById(R.id.txt_setting_account));
        assertEquals(AccountSettingActivity.class.getName(), started(main));
        click(main.findViewById(R.id.txt_setting_message));
        assertEquals(MessageSetActivity.class.getName(), started(main));
        click(main.findViewById(R.id.txt_setting_about));
        assertEquals(AboutUsActivity.class.getName(), started(main));
        click(main.findViewById(R.id.txt_my_bill));
        Intent bill = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), bill.getComponent().getClassName());
        // The bill opens as a web page whose URL contains myBill.
        assertTrue(bill.getStringExtra("BUNDLE_KEY_URL").contains("myBill"));
    }
}
