/*
 * Drives AppService through the service broadcasts MessageSender sends and checks each effect
 * twice: in the Application's static session state and on the server that AppTestSupport reaches.
 * Each test first builds AppService from the very intent the Application asked to start, so that
 * the broadcasts below have a live service to reach. The handling is asynchronous, so checks poll
 * with waitUntil instead of asserting at once. The shared PlanTaskManager reads the same task
 * store that the services write. Setup and teardown clear the static session and the broadcast
 * singleton, so no test inherits another's user or receivers.
 */
package com.dornemex.mobile.healthmanagement.service;

import static com.dornemex.mobile.healthmanagement.AppTestSupport.newPhone;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.post;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.signIn;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.AppTestSupport;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.business.monitor.MonitorDetailActivity;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.response.task.MonitorState;
import com.dornemex.mobile.healthmanagement.receiver.plantask.PlanTaskReceiver;
import com.dornemex.mobile.healthmanagement.utils.MessageSender;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ServiceController;

import java.util.Date;
import java.util.List;

/**
 * AppService as the Application starts it, doing the work of the service broadcasts that the screens and the
 * business pushes send.
 */
@RunWith(RobolectricTestRunner.class)
public class AppServiceTest {
    /**
     * The Robolectric application whose shadow records every service and activity start that the
     * assertions inspect.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reads the task store that AppService and PlanTaskService fill, so the tests can see synced
     * tasks and change them directly.
     */
    private final PlanTaskManager tasks = new PlanTaskManager();
    /**
     * Assigned only by startAppService, which stop() relies on: a test that skips startAppService
     * ends in a NullPointerException in teardown.
     */
    private ServiceController<AppService> appService;

    @BeforeClass
    public static void startServer() {
        // Runs once before any test of the class, ahead of the signIn and post calls that talk to
        // the server.
        AppTestSupport.server();
    }

    /**
     * No session left by an earlier test (the Application keeps the user in a static field), and a fresh support
     * LocalBroadcastManager, a process-wide singleton that holds the first test's Application.
     */
    @Before
    public void freshLocalBroadcasts() {
        HealthMgmtApplication.logout();
        // With the field nulled, the next getInstance builds a manager bound to this test's
        // Application.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    @After
    public void stop() {
        // Destroying the service before logout lets it unregister its receivers, so the logout is
        // not handled as a broadcast of this test.
        appService.destroy();
        HealthMgmtApplication.logout();
    }

    /** The service the Application asked to start, created as Android would. */
    private void startAppService() {
        // Runs pending main-looper work first, so that a start request queued there is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        // Fails here if the first recorded start is not AppService, rather than building the wrong
        // service.
        assertEquals(AppService.class.getName(), started.getComponent().getClassName());
        // Built from the recorded intent so the service gets the Application's extras; only
        // onCreate runs, with no start command.
        appService = Robolectric.buildService(AppService.class, started).create();
    }

    @Test
    public void screenBroadcastsReachTheServer() {
        startAppService();
        // The token is kept only for direct server queries that confirm what the service uploaded.
        String token = signIn(newPhone()).get("access_token").getAsString();

        MessageSender.sendServiceBroadcast(app, ServiceAction.SET_DEFAULT_HOSPITAL.toString(), "00302");
        // Polls the locally stored user before asking the server, since the broadcast is handled
        // asynchronously.
        waitUntil("default hospital stored", () -> "00302".equals(HealthMgmtApplication.getUserInfo().getDefaultTenantId()));
        // The server's first hospital entry must carry the same tenant id, which shows the setting
        // was uploaded and not only kept locally.
        assertEquals("00302", post("hospital/myHospital", token).getAsJsonArray("data").get(0).getAsJsonObject().get("tenantId").getAsString());

        MessageSender.sendServiceBroadcast(app, ServiceAction.CLIENT_BIND.toString(), "client-of-test");
        waitUntil("client bound", HealthMgmtApplication::isClientBound);

        // A member is added straight on the server, so that SET_MEMBER_STATUS has one to find and
        // can set the hasMember flag.
        post("userInfo/addUser", token, "name", "张三", "idcard", "11010519491231002X");
        MessageSender.sendServiceBroadcast(app, ServiceAction.SET_MEMBER_STATUS.toString(), "");
        waitUntil("member status", HealthMgmtApplication::isHasMember);

        MessageSender.sendServiceBroadcast(app, ServiceAction.SYNC_PLAN_TASK_FROMSERVER.toString(), "");
        // isDayFinished returning TRUE for today is the sign that the day's tasks finished
        // syncing.
        waitUntil("tasks synced", () -> Boolean.TRUE.equals(tasks.isDayFinished(new Date())));
        // getName holds the task id that the sign calls and the server query take as planTaskId.
        String taskId = tasks.getUndonePlanTasks().get(0).getName();
        // The task is signed locally first; the broadcast then asks the service to upload it.
        assertTrue(tasks.signPlanTask(taskId, "DONE"));
        Bundle sign = new Bundle();
        sign.putString("planTaskId", taskId);
        sign.putString("status", "DONE");
        MessageSender.sendServiceBroadcast(app, ServiceAction.SIGN_TASK.toString(), sign);
        // getEnabled turning TRUE is how the service marks a signed task as uploaded.
        waitUntil("signed task marked synced", () -> Boolean.TRUE.equals(tasks.getPlanTaskById(taskId).getEnabled()));
        assertEquals("DONE", post("planTask/getPlanTaskDetail", token, "planTaskId", taskId).getAsJsonObject("data").get("status").getAsString());
    }

    @Test
    public void pushedActionsSyncCancelAlarmsAndLogOut() {
        startAppService();
        signIn(newPhone());
        // PLAN_TASK_TIP must also trigger a task sync, since the test waits on the same
        // day-finished flag.
        MessageSender.sendServiceBroadcast(app, ServiceAction.PLAN_TASK_TIP.toString(), "");
        waitUntil("tasks synced", () -> Boolean.TRUE.equals(tasks.isDayFinished(new Date())));

        // getAddress holds the task type; findFirst().get() throws if today has no SPORT task.
        SyncRecord due = tasks.getUndonePlanTasks().stream().filter(task -> "SPORT".equals(task.getAddress())).findFirst().get();
        // Start one minute ahead (60000 ms) and end two hours ahead (7200000 ms), so the task
        // counts as due soon.
        due.setStartTime(new Date(System.currentTimeMillis() + 60000));
        due.setEndTime(new Date(System.currentTimeMillis() + 7200000));
        tasks.updatePlanTask(due);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Running PlanTaskService once sets the task's reminder alarms; at least two are expected.
        Robolectric.buildService(PlanTaskService.class).create().startCommand(0, 1);
        waitUntil("reminder alarms set", () -> reminderAlarms(alarms) >= 2);
        MessageSender.sendServiceBroadcast(app, ServiceAction.CANCEL_PLAN_TASK_ALARM.toString(), "");
        // Idling runs the cancel broadcast's handling before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Every alarm aimed at PlanTaskReceiver must be gone; alarms for other receivers are not
        // counted.
        assertEquals(0, reminderAlarms(alarms));

        MessageSender.sendServiceBroadcast(app, ServiceAction.LOGOUT.toString(), "");
        // Idling lets the logout broadcast be handled before the session is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(HealthMgmtApplication.isLoggedIn());
    }

    @Test
    public void whiteServiceCountsTodaysTasksForTheStatusNotification() throws Exception {
        startAppService();
        signIn(newPhone());
        MessageSender.sendServiceBroadcast(app, ServiceAction.SYNC_PLAN_TASK_FROMSERVER.toString(), "");
        waitUntil("tasks synced", () -> Boolean.TRUE.equals(tasks.isDayFinished(new Date())));
        // today is the number of today's tasks; the score is 100 times the done count divided by
        // it, in integer division.
        int today = tasks.countPlanTasksByDate(new Date());
        List<SyncRecord> undone = tasks.getUndonePlanTasks();
        tasks.signPlanTask(undone.get(0).getName(), "DONE");
        // Signing a task is what makes the app start WhiteService, so it is the next recorded
        // start after AppService.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WhiteService.class.getName(), started.getComponent().getClassName());
        ServiceController<WhiteService> white = Robolectric.buildService(WhiteService.class, started).create()
                .startCommand(0, 1);
        // The status comes from the foreground notification WhiteService posts on its start
        // command.
        Notification status = shadowOf(white.get()).getLastForegroundNotification();
        // With today = 3 and one task done, the expected title score is 100 / 3 = 33; the text
        // shows 1 done and 2 to do.
        assertEquals("您的健康分值：" + 100 / today + "分", shadowOf(status).getContentTitle());
        assertTrue(shadowOf(status).getContentText().toString().startsWith("完成 1  |  待办 " + (today - 1)));

        tasks.signPlanTask(undone.get(1).getName(), "DONE");
        // The refresh broadcast has WhiteService rebuild the notification; with two done and today
        // = 3, the score becomes 200 / 3 = 66.
        MessageSender.sendServiceBroadcast(app, ServiceAction.REFRESH_TASK_Notification.toString(), "");
        shadowOf(Looper.getMainLooper()).idle();
        status = shadowOf(white.get()).getLastForegroundNotification();
        assertEquals("您的健康分值：" + 200 / today + "分", shadowOf(status).getContentTitle());
        assertTrue(shadowOf(status).getContentText().toString().startsWith("完成 2  |  待办 " + (today - 2)));

        // The notification's content intent opens MonitorDetailActivity.
        status.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(MonitorDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The MonitorState extra is compared as a double within 1 of the integer score.
        assertEquals(200 / today, ((MonitorState) detail.getSerializableExtra("BUNDLE_KEY_MONITOR_DETAIL")).getScore(), 1);
        white.destroy();
    }

    /**
     * Counts only the alarms whose PendingIntent targets PlanTaskReceiver, so the heartbeat alarm
     * and other alarms are left out.
     */
    private static long reminderAlarms(AlarmManager alarms) {
        return shadowOf(alarms).getScheduledAlarms().stream().filter(alarm -> PlanTaskReceiver.class.getName()
                .equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())).count();
    }
}
