/*
 * Checks what the app writes to its local database and reads back, comparing it with the
 * StubServer's own answers. It covers today's plan tasks synced by the home tab, signing with its
 * execution log, score and upload, a pushed message through unread counts and read marking, and
 * the template config. Each test signs in a new phone, lets the app work on the main looper and
 * background threads, and waits with waitUntil. After each test, the static session and the
 * speech-ready flag are reset.
 */
package com.dornemex.mobile.healthmanagement;

import static com.dornemex.mobile.healthmanagement.AppTestSupport.newPhone;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.post;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.signIn;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.dornemex.mobile.greendao.HealthDataRecord;
import com.dornemex.mobile.greendao.NoteRecord;
import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.constant.MessageFlag;
import com.dornemex.mobile.healthmanagement.constant.NotifyType;
import com.dornemex.mobile.healthmanagement.dao.message.MessageServiceImpl;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskExecLogStore;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskTemplDao;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskTemplTipCycleItemDao;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskTypeDao;
import com.dornemex.mobile.healthmanagement.model.response.message.Message;
import com.dornemex.mobile.healthmanagement.service.AppService;
import com.dornemex.mobile.healthmanagement.service.PlanTaskService;
import com.dornemex.mobile.healthmanagement.service.ServiceAction;
import com.dornemex.mobile.healthmanagement.utils.MessageSender;
import com.dornemex.mobile.healthmanagement.utils.PushMessageUtils;
import com.dornemex.mobile.healthmanagement.utils.SettingUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The local database as the running app fills and reads it: plan tasks from the server, signing and its score,
 * the upload of signed tasks, pushed messages and the plan-task template config.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {



    /**
     * JUnit makes a new instance for each test method, so these fields are rebuilt every time.
     * today uses the default time zone.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final PlanTaskManager tasks = new PlanTaskManager();
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void clearSession() {
        HealthMgmtApplication.logout();
        // The template-config test waits for isSpeechReady to turn true, so the flag must start
        // false in every test.
        HealthMgmtApplication.setSpeechReady(false);
    }

    @Test
    public void homeTabStoresServerTasksAndListsTodaysInTipTimeOrder() throws ParseException {
        String token = signIn(newPhone()).get("access_token").getAsString();
        // Keyed by planTaskId. Only tasks whose tipTime string begins with today's yyyy-MM-dd are
        // kept, matching the local query for today.
        Map<String, JsonObject> serverToday = new HashMap<>();
        for (JsonElement task : post("planTask/getPlanTasks", token).getAsJsonArray("data")) {
            if (task.getAsJsonObject().get("tipTime").getAsString().startsWith(today)) {
                serverToday.put(task.getAsJsonObject().get("planTaskId").getAsString(), task.getAsJsonObject());
            }
        }
        // Stored as false before MainActivity is built, so the activity starts with the
        // first-install setting already off.
        SettingUtils.savePreference(app, "first_install_key", false);

        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtras(new Bundle())).setup();
        // The wait compares counts only; the loop below checks each stored field.
        waitUntil("today's tasks stored", () -> todaysTasks().size() == serverToday.size());

        List<SyncRecord> listed = todaysTasks();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (int i = 0; i < listed.size(); i++) {
            SyncRecord local = listed.get(i);
            // A stored SyncRecord keeps planTaskId in name, title in remark, planType in address
            // and status in category; new tasks start as UNDONE.
            JsonObject server = serverToday.get(local.getName());
            assertEquals(server.get("title").getAsString(), local.getRemark());
            assertEquals(server.get("planType").getAsString(), local.getAddress());
            assertEquals("UNDONE", local.getCategory());
            assertEquals(format.parse(server.get("tipTime").getAsString()), local.getStartTime());
            assertEquals(format.parse(server.get("timeoutTime").getAsString()), local.getEndTime());
            // Rows must be in non-decreasing start time; equal tip times are allowed.
            assertTrue(i == 0 || !local.getStartTime().before(listed.get(i - 1).getStartTime()));
        }
    }

    @Test
    public void signingStoresStatusLogAndScoreAndTheUploadMarksThemSynced() {
        String token = signIn(newPhone()).get("access_token").getAsString();
        // As in CoreTest, the service intent started at sign-in becomes a live AppService that
        // receives the sync broadcast.
        Robolectric.buildService(AppService.class, shadowOf(app).getNextStartedService()).create();
        MessageSender.sendServiceBroadcast(app, ServiceAction.SYNC_PLAN_TASK_FROMSERVER.toString(), "");
        waitUntil("tasks synced and the day marked", () -> tasks.isDayFinished(new Date()));

        // The test needs at least two undone tasks from the server.
        List<SyncRecord> undone = tasks.getUndonePlanTasks();
        int count = undone.size();
        String first = undone.get(0).getName();
        String second = undone.get(1).getName();
        assertTrue(tasks.signPlanTask(first, "DONE"));
        assertEquals("DONE", tasks.getPlanTaskById(first).getCategory());
        assertEquals(1, new PlanTaskExecLogStore().countExecLogs(first));
        // Each DONE task adds 100/count points. For example, with 4 tasks one sign gives 25.0 and
        // two give 50.0; the 0.001 tolerance absorbs floating-point error.
        assertEquals(100.0 / count, tasks.getPlanTaskStatistics(new Date()).getScore(), 0.001);
        assertTrue(tasks.signPlanTask(second, "DONE"));
        assertEquals(200.0 / count, tasks.getPlanTaskStatistics(new Date()).getScore(), 0.001);
        // Both signed tasks stay unreported until PlanTaskService uploads them.
        assertEquals(2, tasks.getUnreportedPlanTasks().size());

        // startCommand(0, 1) delivers flags 0 and start id 1 to the new service.
        Robolectric.buildService(PlanTaskService.class).create().startCommand(0, 1);
        waitUntil("signed tasks uploaded", () -> tasks.getUnreportedPlanTasks().isEmpty());
        // The server's own detail answer must show DONE for both tasks, which checks the upload
        // itself and not just the local flag.
        for (String id : new String[]{first, second}) {
            assertEquals("DONE", post("planTask/getPlanTaskDetail", token, "planTaskId", id)
                    .getAsJsonObject("data").get("status").getAsString());
        }
    }

    @Test
    public void pushedMessageIsStoredCountedListedAndMarkedRead() {
        String token = signIn(newPhone()).get("access_token").getAsString();
        JsonObject planMessage = null;
        // Keeps the last PLAN_TASK message in the answer; the test needs at least one.
        for (JsonElement message : post("message/getNewestMessage", token, "lastMessageId", "0").getAsJsonArray("data")) {
            if ("PLAN_TASK".equals(message.getAsJsonObject().get("notifyType").getAsString())) {
                planMessage = message.getAsJsonObject();
            }
        }
        String msgId = planMessage.get("msgId").getAsString();
        MessageServiceImpl messages = new MessageServiceImpl();

        // The push carries only msgId with msgAll false. The stored title is later compared with
        // the server's, so the app must fetch the message before the unread count reaches 1.
        PushMessageUtils.handlePushMessage(app, "{\"msgId\":\"" + msgId + "\",\"msgAll\":false}");
        waitUntil("pushed message stored", () -> messages.countUnread(NotifyType.PLAN_TASK, MessageFlag.UNREAD) == 1);
        List<Message> listed = messages.listMessages(NotifyType.PLAN_TASK, 0);
        assertEquals(1, listed.size());
        assertEquals(msgId, listed.get(0).getMsgId());
        // The stored title comes from the nested message object of the server answer, and
        // associateData wraps associateId in a one-key JSON object.
        assertEquals(planMessage.getAsJsonObject("messgae").get("title").getAsString(), listed.get(0).getTitle());
        assertEquals("{\"BUNDLE_KEY_PLAN_DETAIL_ID\":\"" + listed.get(0).getAssociateId() + "\"}", listed.get(0).getAssociateData());

        // Marking as read drops the UNREAD count to 0, while ALL still counts the stored message.
        messages.markAsRead(NotifyType.PLAN_TASK);
        assertEquals(0, messages.countUnread(NotifyType.PLAN_TASK, MessageFlag.UNREAD));
        assertEquals(1, messages.countUnread(NotifyType.PLAN_TASK, MessageFlag.ALL));
        // After a new sign-in, even the ALL count for this type is 0.
        signIn(newPhone());
        assertEquals(0, messages.countUnread(NotifyType.PLAN_TASK, MessageFlag.ALL));
    }

    @Test
    public void templateConfigIsStoredInItsThreeTables() {
        // No sign-in is needed here. The config request sends no token, and running the service
        // alone fills the tables and then sets the speech-ready flag.
        Robolectric.buildService(PlanTaskService.class).create().startCommand(0, 1);
        waitUntil("template config saved", HealthMgmtApplication::isSpeechReady);

        JsonObject config = post("planTask/getPlanTaskTemplConfig", null).getAsJsonObject("data");
        for (JsonElement type : config.getAsJsonArray("planTaskTypes")) {
            String id = type.getAsJsonObject().get("planTaskTypeId").getAsString();
            // Each type, template and tip-cycle item from the server is looked up by its id in its
            // own table.
            assertEquals(id, new PlanTaskTypeDao().findPlanTask(id).getPlanTaskTypeId());
        }
        for (JsonElement element : config.getAsJsonArray("planTaskTempls")) {
            JsonObject templ = element.getAsJsonObject();
            HealthDataRecord stored = new PlanTaskTemplDao().findPlanTaskTempl(templ.get("planTaskTemplId").getAsString());
            assertEquals(templ.get("title").getAsString(), stored.getTitle());
            assertEquals(templ.get("planTaskTypeId").getAsString(), stored.getPlanTaskTypeId());
            // The stored durations are cast to int before comparison.
            assertEquals(templ.get("thurTimeDuration").getAsInt(), (int) stored.getThurTimeDuration());
            assertEquals(templ.get("timeoutDuration").getAsInt(), (int) stored.getTimeoutDuration());
        }
        for (JsonElement element : config.getAsJsonArray("planTaskTemplTipCycleItems")) {
            JsonObject item = element.getAsJsonObject();
            NoteRecord stored = new PlanTaskTemplTipCycleItemDao().findTipCycleItem(
                    item.get("planTaskTemplTipCycleItemId").getAsString());
            assertEquals(item.get("planTaskTemplId").getAsString(), stored.getPlanTaskTemplId());
            assertEquals(item.get("tipTime").getAsString(), stored.getSummary());
            // Every stored tip-cycle item is expected to carry the tag 每天.
            assertEquals("每天", stored.getTag());
        }
    }

    private List<SyncRecord> todaysTasks() {
        // fetchTodayPlanTasks returns an Rx observable; toBlocking().first() waits on the test
        // thread for its first emission.
        return tasks.fetchTodayPlanTasks().toBlocking().first().getData();
    }
}
