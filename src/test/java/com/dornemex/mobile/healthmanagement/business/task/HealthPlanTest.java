/*
 * Drives the health plan under Robolectric against the test server, covering the task list,
 * opening and signing tasks, and the due states in the detail screen. openHealthPlan signs in a
 * new user and starts AppService from the intent sign-in started, storing the service in the
 * service field so @After can destroy it before logging out. It then waits until today's nine
 * tasks are in the local database and opens the plan from the home tab. Each sign is checked in
 * three places: the local row through PlanTaskManager (category DONE or UNDONE, with enabled TRUE
 * taken to mean the sign was uploaded), the list rows read by rows and row, and the server's copy
 * fetched with post.
 */
package com.dornemex.mobile.healthmanagement.business.task;

import static com.dornemex.mobile.healthmanagement.AppTestSupport.newPhone;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.post;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.signIn;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.AppTestSupport;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskExecLogStore;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.service.AppService;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;
import com.dornemex.mobile.healthmanagement.widget.xrecyclerview.XRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The health plan from the home tab: the list, opening a task, its detail and signing it, on the tasks the
 * replacement server made for a new user (today's blood-pressure task is overdue from 00:01, yesterday's is missed,
 * tomorrow's is not due; the feeling, encyclopedia and prescription tasks last all day).
 */
@RunWith(RobolectricTestRunner.class)
public class HealthPlanTest {



    /**
     * Title of the blood-pressure task, used to find its list rows and, as a title suffix, its
     * messages.
     */
    private static final String BLOOD_PRESSURE = "测量一次血压";

    /** The app's background service, started as the app starts it, so that signed tasks are uploaded. */
    private ServiceController<AppService> service;

    @BeforeClass
    public static void startServer() {
        // Started once for the class; every test signs in and syncs with it.
        AppTestSupport.server();
    }

    @After
    public void stopServiceAndSignOut() {
        // JUnit creates a new instance for each test, so this is null in the message test, which
        // signs in without calling openHealthPlan.
        if (service != null) {
            service.destroy();
        }
        // Signs out after every test, so the next test's sign-in does not find this user still
        // signed in.
        HealthMgmtApplication.logout();
    }

    @Test
    public void listShowsTodaysTasksUnderADateHeaderAndOlderDaysOnPull() {
        HealthPlanActivity plan = openHealthPlan(newPhone());
        // The headers are formatted with the same helper the app uses, so they match the date
        // pattern that rows accepts.
        String today = DateUtils.formatChineseDate(new Date());
        String yesterday = DateUtils.formatChineseDate(DateUtils.addDays(new Date(), -1));
        List<String> rows = rows(plan.mRecyView);
        assertEquals(today, rows.get(0));
        // One date header plus the nine tasks openHealthPlan waits for.
        assertEquals(1 + 9, rows.size());
        // Checked with contains because only the header's position is fixed; the tasks' order is
        // not asserted.
        assertTrue(rows.contains(BLOOD_PRESSURE + " 已超时 " + plan.getString(R.string.icon_plan_life)));

        // The pull loads the previous day above today: its header and its single missed task, so
        // the count grows from 10 to 2 + 1 + 9 = 12.
        pull(plan.mRecyView);
        rows = rows(plan.mRecyView);
        assertEquals(yesterday, rows.get(0));
        assertEquals(BLOOD_PRESSURE + " 已错过 " + plan.getString(R.string.icon_plan_life), rows.get(1));
        assertEquals(today, rows.get(2));
        assertEquals(2 + 1 + 9, rows.size());
    }

    @Test
    public void encyclopediaTaskIsSignedAndOpensItsWebPageOtherTasksOpenTheirDetail() {
        String phone = newPhone();
        // This user registers with a password, logs in and binds an ID card directly on the server
        // before the app signs in, unlike the other tests, which only call signIn.
        AppTestSupport.register(phone, "secret123");
        JsonObject login = post("userInfo/login", null, "username", phone, "password", "secret123");
        post("userInfo/bindIdCard", login.get("access_token").getAsString(), "name", "张三", "idcard", "11010519491231002X");
        HealthPlanActivity plan = openHealthPlan(phone);
        HealthMgmtApplication.setHasMember(true);

        row(plan.mRecyView, "科普：认识高血压").performClick();
        Intent web = shadowOf(plan).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        // The same id travels to the web page and is read back below, which ties the page, the
        // local sign and the server sign to one task.
        String id = web.getStringExtra("BUNDLE_KEY_PLAN_ID");
        assertTrue(web.getStringExtra("BUNDLE_KEY_URL").endsWith("/planTask/getPlanTaskWebDetail?ticket="
                + HealthMgmtApplication.getTicket() + "&planTaskId=" + id));
        // Checked straight after the tap: opening an encyclopedia task signs it locally at once,
        // while the upload happens in the background, hence the wait below.
        assertEquals("DONE", new PlanTaskManager().getPlanTaskById(id).getCategory());
        waitUntil("the sign uploaded", () -> Boolean.TRUE.equals(new PlanTaskManager().getPlanTaskById(id).getEnabled()));
        assertEquals("DONE", serverTask(id).get("status").getAsString());

        row(plan.mRecyView, BLOOD_PRESSURE).performClick();
        Intent detail = shadowOf(plan).getNextStartedActivity();
        assertEquals(PlanDetailActivity.class.getName(), detail.getComponent().getClassName());
        String nativeId = detail.getStringExtra("BUNDLE_KEY_PLAN_DETAIL_ID");
        // Opening a task's detail does not sign it, so the blood-pressure task stays UNDONE.
        assertEquals("UNDONE", new PlanTaskManager().getPlanTaskById(nativeId).getCategory());
    }

    @Test
    public void taskFromAMessageIsLoadedFromTheServerWithItsDueState() {
        signIn(newPhone());
        // A newly signed-in user has this task only on the server, as the null check below shows;
        // opening the detail must fetch it and store it locally.
        String todayId = messagedTaskId(new Date());
        assertNull(new PlanTaskManager().getPlanTaskById(todayId));
        PlanDetailActivity detail = openFromMessage(todayId);
        waitUntil("the task loaded from the server",
                () -> BLOOD_PRESSURE.contentEquals(((TextView) detail.findViewById(R.id.txt_toolbar_title)).getText()));
        assertEquals("生活", ((TextView) detail.findViewById(R.id.txt_detail_belong)).getText().toString());
        assertEquals("去完成", detail.plantaskHandleTv.getText().toString());
        assertEquals(View.VISIBLE, detail.mTopTip.getVisibility());
        // Any number of hours, since the time since today's task became overdue depends on when
        // the test runs.
        assertTrue(detail.mTopTipText.getText().toString().matches("已超时\\d+小时"));
        assertTrue(detail.detailTimeTxt.getText().toString().contains("已超时"));
        assertEquals("UNDONE", new PlanTaskManager().getPlanTaskById(todayId).getCategory());

        PlanDetailActivity notDue = openFromMessage(messagedTaskId(DateUtils.addDays(new Date(), 1)));
        // Tomorrow's task loads in its not-open state; tapping it only shows a toast, and the
        // screen stays open.
        waitUntil("tomorrow's task loaded", () -> "未开放".contentEquals(notDue.plantaskHandleTv.getText()));
        notDue.plan_task_handle_ll.performClick();
        assertEquals("未到执行时间，请稍后再来", ShadowToast.getTextOfLatestToast());
        assertFalse(notDue.isFinishing());

        PlanDetailActivity missed = openFromMessage(messagedTaskId(DateUtils.addDays(new Date(), -1)));
        waitUntil("yesterday's task loaded", () -> "已错过".contentEquals(missed.plantaskHandleTv.getText()));
        // Yesterday's missed task cannot be tapped at all.
        assertFalse(missed.plan_task_handle_ll.isClickable());
    }

    @Test
    public void doneSignsTheTaskInTheDbOnTheListAndOnTheServer() {
        HealthPlanActivity plan = openHealthPlan(newPhone());
        row(plan.mRecyView, BLOOD_PRESSURE).performClick();
        Intent toDetail = shadowOf(plan).getNextStartedActivity();
        PlanDetailActivity detail = Robolectric.buildActivity(PlanDetailActivity.class, toDetail).setup().get();
        String id = toDetail.getStringExtra("BUNDLE_KEY_PLAN_DETAIL_ID");
        // Computed before signing, while all of today's tasks are still undone: with nine undone,
        // one sign is expected to score 100 / 9 ≈ 11.11.
        double score = 100.0 / new PlanTaskManager().countUndonePlanTasksByDate(new Date());

        assertTrue(detail.plan_task_handle_ll.isClickable());
        detail.plan_task_handle_ll.performClick();
        assertEquals("已完成", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertEquals("DONE", new PlanTaskManager().getPlanTaskById(id).getCategory());
        // Exactly one execution log per sign, so a double-recorded sign would show up here.
        assertEquals(1, new PlanTaskExecLogStore().countExecLogs(id));
        assertEquals(score, new PlanTaskManager().getPlanTaskStatistics(new Date()).getScore(), 0.001);

        // Robolectric does not pass the result between activities, so the detail's result is
        // handed to the list by hand; the list then shows the task as done.
        shadowOf(plan).receiveResult(toDetail, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertTrue(rows(plan.mRecyView).contains(BLOOD_PRESSURE + " 已完成 " + plan.getString(R.string.icon_plan_life)));
        waitUntil("the sign uploaded", () -> Boolean.TRUE.equals(new PlanTaskManager().getPlanTaskById(id).getEnabled()));
        assertEquals("DONE", serverTask(id).get("status").getAsString());
        // A sign-status request with an empty "{}" task set still returns the server's day scores,
        // keyed by yyyy-MM-dd, to compare with the local score.
        JsonObject dayScores = post("planTask/signPlanTasksStatus", HealthMgmtApplication.getToken(), "planTasks", "{}")
                .getAsJsonObject("data").getAsJsonObject("dayScores");
        assertEquals(score, dayScores.get(new SimpleDateFormat("yyyy-MM-dd").format(new Date())).getAsDouble(), 0.001);
    }

    @Test
    public void feelingTaskIsSignedThroughTheFeelingDialog() {
        HealthPlanActivity plan = openHealthPlan(newPhone());
        row(plan.mRecyView, "记录今天的感受").performClick();
        Intent toDetail = shadowOf(plan).getNextStartedActivity();
        PlanDetailActivity detail = Robolectric.buildActivity(PlanDetailActivity.class, toDetail).setup().get();
        String id = toDetail.getStringExtra("BUNDLE_KEY_PLAN_DETAIL_ID");

        // For the feeling task the handle opens a dialog instead of signing; idle() lets the
        // posted show run.
        detail.plan_task_handle_ll.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog feeling = ShadowDialog.getLatestDialog();
        assertTrue(feeling.isShowing());
        // The task is still UNDONE while the dialog is open; choosing a feeling is what signs it.
        assertEquals("UNDONE", new PlanTaskManager().getPlanTaskById(id).getCategory());
        feeling.findViewById(R.id.temp_feeling_good).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(feeling.isShowing());
        assertEquals("已完成", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        SyncRecord task = new PlanTaskManager().getPlanTaskById(id);
        assertEquals("DONE", task.getCategory());
        // The chosen feeling is stored in the task's creator field as FEEL_FINE.
        assertEquals("FEEL_FINE", task.getCreator());
        waitUntil("the sign uploaded", () -> Boolean.TRUE.equals(new PlanTaskManager().getPlanTaskById(id).getEnabled()));
        assertEquals("DONE", serverTask(id).get("status").getAsString());
    }

    /** Signs in, starts the service the app started, opens the home tab and taps its health plan. */
    private HealthPlanActivity openHealthPlan(String phone) {
        signIn(phone);
        // Signing in starts AppService; its intent is taken here so the service can be built from
        // the same intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // create() followed by startCommand(0, 1) stands in for the system starting the service;
        // the controller is kept in the field for @After.
        service = Robolectric.buildService(AppService.class, started).create().startCommand(0, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the server's eight tasks for today and the home tab's guide task
        waitUntil("today's tasks stored", () -> new PlanTaskManager().countUndonePlanTasksByDate(new Date()) == 9);
        main.findViewById(R.id.rl_index_solution).performClick();
        HealthPlanActivity plan = AppTestSupport.startNext(main, HealthPlanActivity.class);
        // The adapter is set asynchronously; the rows and row helpers need it before they lay out
        // the list.
        waitUntil("the list", () -> plan.mRecyView.getAdapter() != null);
        return plan;
    }

    /** The plan task a "new health plan" message names for the blood-pressure task of the given day. */
    private static String messagedTaskId(Date day) {
        // Reads the user's plan-task messages from the server; only the first 50 are searched, so
        // a message beyond them ends in the AssertionError below.
        JsonObject page = post("message/getMessagesByPage", HealthMgmtApplication.getToken(),
                "msgType", "PLAN_TASK", "pageSize", "50");
        for (JsonElement e : page.getAsJsonArray("data")) {
            JsonObject message = e.getAsJsonObject().getAsJsonObject("messgae");
            if (message.get("title").getAsString().endsWith(BLOOD_PRESSURE)
                    && message.get("mark").getAsString().startsWith(new SimpleDateFormat("MM-dd").format(day))) {
                // associateData is itself a JSON string, so it is parsed a second time to read the
                // task id.
                return new Gson().fromJson(message.get("associateData").getAsString(), JsonObject.class)
                        .get("BUNDLE_KEY_PLAN_DETAIL_ID").getAsString();
            }
        }
        throw new AssertionError("no message for " + day);
    }

    /** Opens the detail the way a tapped plan-task message does: the action "PlanDetailActivity" with the task id. */
    private static PlanDetailActivity openFromMessage(String planTaskId) {
        Intent intent = new Intent("PlanDetailActivity").putExtra("BUNDLE_KEY_PLAN_DETAIL_ID", planTaskId);
        // resolveActivity returns null when no activity declares this action, so the test fails
        // here if the message route stops resolving.
        intent.setComponent(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0)
                .getComponentInfo().getComponentName());
        return Robolectric.buildActivity(PlanDetailActivity.class, intent).setup().get();
    }

    private static JsonObject serverTask(String id) {
        // The server's own view of the task, used to confirm the uploaded status.
        return post("planTask/getPlanTaskDetail", HealthMgmtApplication.getToken(), "planTaskId", id).getAsJsonObject("data");
    }

    /** Each shown row, top down: a date header, or "title badge icon". */
    private static List<String> rows(XRecyclerView list) {
        layout(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Task rows are recognised by their title view; any other child, such as a view the
            // list adds itself, is skipped unless it is a bare date header.
            TextView title = row.findViewById(R.id.img_item_index_medecine);
            if (title != null) {
                rows.add(title.getText() + " " + ((TextView) row.findViewById(R.id.item_txt_state)).getText() + " "
                        + ((TextView) row.findViewById(R.id.img_item_index_task)).getText());
            } else if (row instanceof TextView && ((TextView) row).getText().toString().matches("\\d{4}年\\d\\d月\\d\\d日")) {
                rows.add(((TextView) row).getText().toString());
            }
        }
        return rows;
    }

    /** Today's (the last shown) row with this title. */
    private static View row(XRecyclerView list, String title) {
        layout(list);
        View found = null;
        // Keeps the last match instead of the first: after a pull, yesterday's rows sit above
        // today's, so today's row wins. Returns null when no row matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.img_item_index_medecine);
            if (shown != null && title.contentEquals(shown.getText())) {
                found = list.getChildAt(i);
            }
        }
        return found;
    }

    private static void layout(XRecyclerView list) {
        // Measures and lays out the list at a fixed 720 × 6000 so that Robolectric creates child
        // views for every row; without it the list may have no children to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 6000);
    }

    /** A finger pulling the list down from its top, then the refresh the list schedules. */
    private static void pull(XRecyclerView list) {
        layout(list);
        long now = SystemClock.uptimeMillis();
        // A 490-pixel drag down from near the top of the list, delivered as down, move and up
        // events in one gesture.
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 500, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 500, 0));
        // Advances the main looper a second so the refresh the list schedules after the pull runs
        // before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
