/*
 * Exercises HealthMonitorActivity and MonitorDetailActivity once MainActivity's home tab has
 * stored a new user's plan tasks, one of today's having been signed on the server first.
 * homeWithOneTaskSigned prepares that state. startNext consumes the intent the previous activity
 * started and builds the target activity from it. Expected figures are recomputed from
 * PlanTaskManager, so they match whatever tasks the server generated. The other tests cover the
 * empty week, which sends the user to the health plan, and the detail's undone list, whose signed
 * task must come back as a review result.
 */
package com.dornemex.mobile.healthmanagement.business.monitor;

import static com.dornemex.mobile.healthmanagement.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;


import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.AppTestSupport;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.business.task.HealthPlanActivity;
import com.dornemex.mobile.healthmanagement.business.task.PlanDetailActivity;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.dto.PerCompleted;
import com.dornemex.mobile.healthmanagement.model.response.task.MonitorState;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

/**
 * The weekly health monitor and one day's detail, reached from the home tab, with the plan tasks the
 * replacement server made for a new user (one of today's signed on the server).
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorTest {

    @BeforeClass
    public static void startServer() {
        // The first call happens before any test; the helpers later sign in and post through
        // AppTestSupport.
        AppTestSupport.server();
    }

    /** ButterKnife takes one tap per pass of the main looper; a test that ended before that pass leaves taps off. */
    @Before
    public void acceptTaps() {
        AppTestSupport.acceptTaps();
    }

    @After
    public void logout() {
        // Clears the signed-in user so each test's new user starts with nothing carried over.
        HealthMgmtApplication.logout();
    }

    static void click(View view) {
        assertTrue(view.performClick());
        // Fails on a view without a click listener; the looper pass runs whatever the click
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new user who signed one of today's tasks on the server; the home tab has stored the tasks. */
    static MainActivity homeWithOneTaskSigned() {
        String token = AppTestSupport.signIn(AppTestSupport.newPhone()).get("access_token").getAsString();
        // Today is matched by the yyyy-MM-dd prefix of tipTime, and the last of today's tasks in
        // the server's order is the one signed.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date()), signed = null;
        for (JsonElement task : AppTestSupport.post("planTask/getPlanTasks", token).getAsJsonArray("data")) {
            JsonObject t = task.getAsJsonObject();
            if (t.get("tipTime").getAsString().startsWith(today)) {
                signed = t.get("planTaskId").getAsString();
            }
        }
        // Signed on the server before MainActivity starts, so the app downloads today's tasks with
        // one already done.
        AppTestSupport.post("planTask/signPlanTasksStatus", token, "planTasks",
                "{\"signPlanTaskItems\":[{\"planTaskId\":\"" + signed + "\",\"status\":\"DONE\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtras(new Bundle())).setup().get();
        // Waiting on the score label means the home tab has stored the tasks before callers read
        // them through PlanTaskManager.
        waitUntil("today's score on the home tab", () -> ((Button) main.findViewById(R.id.btn_index_monitor)).getText().toString().startsWith("健康提升"));
        return main;
    }

    static <T extends Activity> ActivityController<T> startNext(Activity from, Class<T> type) {
        // The intent is consumed, so a second call returns the next activity started, and its
        // extras reach the new activity unchanged.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** The row at that position of the list, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // findViewHolderForAdapterPosition is null for rows that are not laid out, so the scroll
        // and short idle come first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void healthMonitorShowsTheWeeksDailyScoresAndOpensADay() {
        MainActivity main = homeWithOneTaskSigned();
        click(main.findViewById(R.id.ll_health_monitor));
        HealthMonitorActivity monitor = startNext(main, HealthMonitorActivity.class).get();

        PlanTaskManager tasks = new PlanTaskManager();
        int days = 0;
        double sum = 0, best = 0;
        // Walks today and the six days before it. days and sum count only days that had plan
        // tasks, while best takes the maximum over all seven days.
        for (int day = 0; day >= -6; day--) {
            PerCompleted completion = tasks.getCompletionByDate(DateUtils.daysFromToday(day));
            days += completion.isHadPlanTask() ? 1 : 0;
            sum += completion.isHadPlanTask() ? completion.getPercent() : 0;
            best = Math.max(best, completion.getPercent());
        }
        // The figure is awaited because the monitor loads the week off the main thread; for
        // example, three days with tasks show 3天.
        String shownDays = days + "天";
        waitUntil("the week's figures", () -> text(monitor.getWindow().getDecorView(), R.id.txt_health_monitor_login).equals(shownDays));
        View page = monitor.getWindow().getDecorView();
        // The average divides the sum by the days with tasks and truncates; for example, 50 and 25
        // over 2 days give 37分.
        assertEquals((int) (sum / days) + "分", text(page, R.id.txt_health_monitor_avg_grade));
        // The best score is truncated as well, so 62.5 would show as 62分.
        assertEquals((int) best + "分", text(page, R.id.txt_health_monitor_gradehigh));
        assertEquals(View.GONE, monitor.findViewById(R.id.ll_empty_monitor).getVisibility());

        RecyclerView list = (RecyclerView) monitor.findViewById(R.id.recy_health_monitor);
        // the histogram, then "本周" and the days from today back
        assertEquals("本周", ((TextView) row(list, 1)).getText().toString());
        View today = row(list, 2);
        assertEquals("今天", text(today, R.id.item_monitor_week));
        // Today's grade shows the truncated percent with no unit.
        assertEquals((int) tasks.getCompletionByDate(new Date()).getPercent() + "", text(today, R.id.item_monitor_grade));
        click(today);
        // The day opens the detail for a result with request code 1, carrying a MonitorState whose
        // time is today's month and day.
        ShadowActivity.IntentForResult detail = shadowOf(monitor).getNextStartedActivityForResult();
        assertEquals(MonitorDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals(1, detail.requestCode);
        assertEquals(DateUtils.formatMonthDay(new Date()),
                ((MonitorState) detail.intent.getSerializableExtra("BUNDLE_KEY_MONITOR_DETAIL")).getTime());
    }

    @Test
    public void healthMonitorWithoutScoresOffersTheHealthPlan() {
        AppTestSupport.signIn(AppTestSupport.newPhone());
        // The monitor starts directly, without the home tab storing any tasks first, so the week
        // shows as empty.
        HealthMonitorActivity monitor = Robolectric.buildActivity(HealthMonitorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HealthMonitorActivity.class).putExtras(new Bundle())).setup().get();
        waitUntil("the empty week", () -> monitor.findViewById(R.id.ll_empty_monitor).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, monitor.findViewById(R.id.recy_health_monitor).getVisibility());
        // The empty state's button opens the health plan and finishes the monitor.
        click(monitor.findViewById(R.id.btn_empty_monitor));
        assertEquals(HealthPlanActivity.class.getName(), shadowOf(monitor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(monitor.isFinishing());
    }

    @Test
    public void monitorDetailShowsTheDaysUndoneTasksAndReportsAReview() {
        MainActivity main = homeWithOneTaskSigned();
        // The home score button opens today's detail.
        click(main.findViewById(R.id.btn_index_monitor));
        ActivityController<MonitorDetailActivity> controller = startNext(main, MonitorDetailActivity.class);
        MonitorDetailActivity detail = controller.get();

        PlanTaskManager tasks = new PlanTaskManager();
        double percent = tasks.getCompletionByDate(new Date()).getPercent();
        // Three seconds of looper time let the face animation settle; the alpha formula is the
        // same one the home tab uses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1 - 3.6 * percent / 120, detail.findViewById(R.id.pic_bad).getAlpha(), 0.01);
        assertFalse(text(detail.getWindow().getDecorView(), R.id.txt_monitor_detail_state).isEmpty());
        // The undone tasks in the list's order; row 0's medicine text is the first task's remark.
        List<SyncRecord> undone = tasks.getUndonePlanTasksByDate(new Date());
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.recy_monitor_detail);
        assertEquals(undone.get(0).getRemark(), text(row(list, 0), R.id.img_item_monitor_medecine));
        int nativeTask = 0;
        // Finds the first undone task whose extra is NATIVE, which is the kind that opens
        // PlanDetailActivity; the loop needs at least one such task.
        while (!"NATIVE".equals(undone.get(nativeTask).getExtra())) {
            nativeTask++;
        }
        click(row(list, nativeTask));
        Intent plan = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlanDetailActivity.class.getName(), plan.getComponent().getClassName());
        // The plan detail id extra carries the task's name field.
        assertEquals(undone.get(nativeTask).getName(), plan.getStringExtra("BUNDLE_KEY_PLAN_DETAIL_ID"));

        // the task is signed on its detail screen; back here the score has changed
        tasks.signPlanTask(undone.get(nativeTask).getName(), "DONE");
        // After the task is signed locally, the resume lets the detail see the changed score and
        // set RESULT_OK with BUNDLE_KEY_REVIEW set to true.
        controller.pause().resume();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("true", shadowOf(detail).getResultIntent().getStringExtra("BUNDLE_KEY_REVIEW"));
    }
}
