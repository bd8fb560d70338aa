/*
 * Checks the task-reminder cycle: the heartbeat alarm wakes AlarmReceiver, which starts
 * PlanTaskService. The service syncs tasks and speech templates, uploads signed tasks, and
 * schedules two PlanTaskReceiver alarms per due task, a reminder and a time-out. The tests move a
 * task's start time a minute ahead, trigger the service, then fire the recorded alarms through the
 * AlarmManager shadow. When an alarm fires, the test checks what it produced: a dialog over a
 * resumed MainActivity, a notification when the screen is paused, or a stored time-out message.
 * The helpers pick alarms by the receiver class in their saved intents and by the task and tipType
 * extras.
 */
package com.dornemex.mobile.healthmanagement.service;

import static com.dornemex.mobile.healthmanagement.AppTestSupport.newPhone;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.post;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.signIn;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.AppTestSupport;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.business.task.PlanDetailActivity;
import com.dornemex.mobile.healthmanagement.constant.MessageFlag;
import com.dornemex.mobile.healthmanagement.constant.NotifyType;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.response.message.Message;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskTemplDao;
import com.dornemex.mobile.healthmanagement.receiver.plantask.AlarmReceiver;
import com.dornemex.mobile.healthmanagement.receiver.plantask.PlanTaskReceiver;
import com.dornemex.mobile.healthmanagement.utils.MessageSender;
import com.dornemex.mobile.healthmanagement.utils.PushMessageUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * PlanTaskService as the heartbeat alarm starts it, and PlanTaskReceiver as its reminder alarms reach it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanTaskAlarmTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Its shadow holds every scheduled alarm, and fireAlarm delivers one of them as Android would.
     */
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final PlanTaskManager tasks = new PlanTaskManager();
    /** AppService as the Application started it. */
    private ServiceController<AppService> appService;



    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    /**
     * No session left by an earlier test, a fresh support LocalBroadcastManager (a process-wide singleton that holds
     * the first test's Application) and AppService as the Application started it.
     */
    @Before
    public void startAppService() {
        HealthMgmtApplication.logout();
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        // The Application's start request must already be recorded here, because this builds
        // AppService from the next started service without idling the looper.
        appService = Robolectric.buildService(AppService.class, shadowOf(app).getNextStartedService()).create();
    }

    @After
    public void restore() {
        appService.destroy();
        HealthMgmtApplication.logout();
        // Speech-ready and verified are static flags on the Application; both are reset so the
        // next test starts with them false.
        HealthMgmtApplication.setSpeechReady(false);
        HealthMgmtApplication.setVerified(false);
    }

    @Test
    public void heartbeatSetsRemindersOnceSyncsAndUploads() {
        String token = signIn(newPhone()).get("access_token").getAsString();
        // The broadcast reaches AlarmReceiver the way the heartbeat alarm would, and AlarmReceiver
        // asks for PlanTaskService.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        ServiceController<PlanTaskService> service = Robolectric.buildService(PlanTaskService.class, nextStartedService()).create();
        service.startCommand(0, 1);
        // Waits for both the task sync and the speech templates, which the service loads in the
        // same run.
        waitUntil("tasks and templates synced", () -> Boolean.TRUE.equals(tasks.isDayFinished(new Date())) && HealthMgmtApplication.isSpeechReady());
        assertNotNull(new PlanTaskTemplDao().findPlanTaskTempl("TEMPL_WALK"));

        SyncRecord due = dueSoon("SPORT");
        // A FEEL task signed DONE locally gives the next heartbeat something to upload.
        String doneId = taskOfType("FEEL").getName();
        assertTrue(tasks.signPlanTask(doneId, "DONE"));
        // The second heartbeat sees the due SPORT task and sets its alarms.
        heartbeat(service);
        waitUntil("reminder and timeout alarms", () -> alarmsOf(due.getName()).size() == 2);
        // The reminder fires exactly at the task's start time.
        assertEquals(due.getStartTime().getTime(), alarmOf(due.getName(), null).triggerAtTime);
        // The time-out fires 25 minutes after the start: 25 * 60000 = 1,500,000 ms later.
        assertEquals(due.getStartTime().getTime() + 25 * 60000, alarmOf(due.getName(), "TimeOut").triggerAtTime);
        waitUntil("done task uploaded", () -> Boolean.TRUE.equals(tasks.getPlanTaskById(doneId).getEnabled()));
        assertEquals("DONE", post("planTask/getPlanTaskDetail", token, "planTaskId", doneId).getAsJsonObject("data").get("status").getAsString());

        SyncRecord later = dueSoon("SLEEP");
        heartbeat(service);
        waitUntil("alarms of the next due task", () -> alarmsOf(later.getName()).size() == 2);
        // SPORT still has exactly two alarms after the next heartbeat, so the service does not
        // schedule a task's reminders again.
        assertEquals(2, alarmsOf(due.getName()).size());
    }

    @Test
    public void reminderShowsDialogOrNotificationAndTimeoutBecomesMessage() {
        signIn(newPhone());
        MessageSender.sendServiceBroadcast(app, ServiceAction.SYNC_PLAN_TASK_FROMSERVER.toString(), "");
        waitUntil("tasks synced", () -> Boolean.TRUE.equals(tasks.isDayFinished(new Date())));
        SyncRecord walk = dueSoon("SPORT");
        SyncRecord sleep = dueSoon("SLEEP");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtras(new Bundle())).setup();
        // Two tasks are made due before the service runs, so one pass sets all four alarms.
        Robolectric.buildService(PlanTaskService.class, nextStartedService()).create().startCommand(0, 1);
        waitUntil("alarms set", () -> alarmsOf(walk.getName()).size() == 2 && alarmsOf(sleep.getName()).size() == 2);

        // While MainActivity is resumed, the reminder shows as an AlertDialog rather than a
        // notification.
        shadowOf(alarms).fireAlarm(alarmOf(walk.getName(), null));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Delivering the reminder sets the task's deleted flag.
        assertTrue(tasks.getPlanTaskById(walk.getName()).getDeleted());
        // The dialog's positive button opens PlanDetailActivity for the reminded task.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PlanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(walk.getName(), detail.getStringExtra("BUNDLE_KEY_PLAN_DETAIL_ID"));

        // With the activity paused, the next reminder must become a notification whose title is
        // the task's remark.
        main.pause();
        shadowOf(alarms).fireAlarm(alarmOf(sleep.getName(), null));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil("reminder notified", () -> !shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals(sleep.getRemark(), shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle());

        // The time-out alarm stores an unread PLAN_TASK message and sets the task's visible flag.
        shadowOf(alarms).fireAlarm(alarmOf(walk.getName(), "TimeOut"));
        waitUntil("time-out message stored", () -> PushMessageUtils.messageService.countUnread(NotifyType.PLAN_TASK, MessageFlag.UNREAD) > 0);
        assertTrue(tasks.getPlanTaskById(walk.getName()).getVisible());
        List<Message> messages = PushMessageUtils.messageService.listMessages(NotifyType.PLAN_TASK, 0);
        // Messages are listed oldest first, so the time-out message is the last one.
        assertEquals("计划超时提醒", messages.get(messages.size() - 1).getTitle());
        main.destroy();
    }

    /** Today's task of a type, made due in a minute (its time-out in two hours). */
    private SyncRecord dueSoon(String type) {
        // A start one minute ahead and an end two hours ahead put the task among those the service
        // reminds of.
        SyncRecord task = taskOfType(type);
        task.setStartTime(new Date(System.currentTimeMillis() + 60000));
        task.setEndTime(new Date(System.currentTimeMillis() + 7200000));
        // Written back to the store, since the service reads tasks from there, not from this
        // object.
        tasks.updatePlanTask(task);
        return task;
    }

    private SyncRecord taskOfType(String type) {
        // Returns the first undone task whose address holds the type, and fails the test if none
        // matches.
        for (SyncRecord task : tasks.getUndonePlanTasks()) {
            if (type.equals(task.getAddress())) {
                return task;
            }
        }
        throw new AssertionError("no task of type " + type);
    }

    /** Fires the heartbeat alarm PlanTaskService set; AlarmReceiver starts the service again. */
    private void heartbeat(ServiceController<PlanTaskService> service) {
        // The first AlarmReceiver alarm is the heartbeat; firing it makes AlarmReceiver request
        // PlanTaskService again.
        shadowOf(alarms).fireAlarm(alarmFor(AlarmReceiver.class.getName()).get(0));
        // The same controller handles the new intent with startId 2, so the command runs on the
        // service instance that ran the first one.
        service.withIntent(nextStartedService()).startCommand(0, 2);
    }

    private Intent nextStartedService() {
        // Idles first so that a start requested from main-looper work is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    private List<ScheduledAlarm> alarmFor(String receiver) {
        List<ScheduledAlarm> found = new ArrayList<>();
        for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            // Matches by the component class saved in each alarm's PendingIntent intent.
            if (receiver.equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                found.add(alarm);
            }
        }
        return found;
    }

    /** The alarms PlanTaskService set to remind of a task. */
    private List<ScheduledAlarm> alarmsOf(String planTaskId) {
        List<ScheduledAlarm> found = new ArrayList<>();
        for (ScheduledAlarm alarm : alarmFor(PlanTaskReceiver.class.getName())) {
            // The alarm intent carries the whole task, serialized under planTaskTable; its name is
            // the task id.
            SyncRecord task = (SyncRecord) shadowOf(alarm.operation).getSavedIntent().getSerializableExtra("planTaskTable");
            if (planTaskId.equals(task.getName())) {
                found.add(alarm);
            }
        }
        return found;
    }

    /** The reminder (tipType null) or the time-out reminder ("TimeOut") of a task. */
    private ScheduledAlarm alarmOf(String planTaskId, String tipType) {
        for (ScheduledAlarm alarm : alarmsOf(planTaskId)) {
            // Objects.equals lets a null tipType match the reminder, which has no tipType extra.
            if (Objects.equals(tipType, shadowOf(alarm.operation).getSavedIntent().getStringExtra("tipType"))) {
                return alarm;
            }
        }
        throw new AssertionError("no alarm " + tipType + " for " + planTaskId);
    }
}
