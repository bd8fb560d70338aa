/*
 * Drives one new user end to end through the real screens under Robolectric, against the shared
 * server that server() starts once for the class. The account is created through
 * AppTestSupport.register, and the user then signs in on the password page that the Me tab opens.
 * MainActivity is rebuilt from the intent the login queued. PlanTaskManager reads the task table
 * twice: first to wait for the generated tasks and pick one to sign, then to check the score and
 * the stored category after signing. The session lives in HealthMgmtApplication beyond any
 * activity, so clearSession logs out after every test.
 */
package com.dornemex.mobile.healthmanagement;

import static com.dornemex.mobile.healthmanagement.AppTestSupport.newPhone;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.server;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.startNext;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.business.login.LoginGroupActivity;
import com.dornemex.mobile.healthmanagement.business.login.fragments.PasswordLoginFragment;
import com.dornemex.mobile.healthmanagement.business.login.fragments.PhoneLoginFragment;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.business.register.RegisterLastActivity;
import com.dornemex.mobile.healthmanagement.business.register.RegisterNewActivity;
import com.dornemex.mobile.healthmanagement.business.register.RegisterPhoneActivity;
import com.dornemex.mobile.healthmanagement.business.task.HealthPlanActivity;
import com.dornemex.mobile.healthmanagement.business.task.PlanDetailActivity;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

/**
 * A new user against the replacement server, through the app's screens: registered with the code the server logged
 * and logged in by password, the home tab's tasks made for them, one signed and counted. (The screens' own refusals
 * and the SMS login are tested in RegisterTest and StartAndLoginTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserJourneyTest {



    /**
     * Context used to build the intent that opens MainActivity on the Me tab.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        // Called only for its side effect, so the server is ready before any activity in this
        // class sends a request.
        server();
    }

    @After
    public void clearSession() {
        // Without this logout the next test would start signed in, and the Me tab would no longer
        // open the login screen.
        HealthMgmtApplication.logout();
    }

    @Test
    public void homeTabShowsTheTasksMadeForTheUserAndCountsOneSigned() {
        String phone = newPhone();
        // Registration goes straight to the server, so this test only exercises the login screen;
        // the password typed below must match this one.
        AppTestSupport.register(phone, "secret123");
        LoginGroupActivity login = openLoginFromMyTab();
        View password = page(login, PasswordLoginFragment.class);
        type(password, R.id.autotxt_login_username, phone);
        type(password, R.id.edt_login_password, "secret123");
        password.findViewById(R.id.btn_login_sign_in).performClick();
        // Sign-in answers asynchronously; peekNextStartedActivity leaves the intent queued so that
        // getNextStartedActivity can take it on the next line.
        waitUntil("logged in", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent home = shadowOf(login).getNextStartedActivity();
        // Building MainActivity from the login's own intent gives it exactly the extras the app
        // passes after sign-in.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, home).setup();
        TextView score = (TextView) main.get().findViewById(R.id.btn_index_monitor);
        PlanTaskManager tasks = new PlanTaskManager();
        // Both conditions are needed: more than one task for today shows the tasks were made, and
        // "+100分" shows the score view has refreshed with nothing signed yet.
        waitUntil("the tasks made for the user", () -> tasks.countPlanTasksByDate(new Date()) > 1
                && score.getText().toString().endsWith("+100分"));

        main.get().findViewById(R.id.rl_index_solution).performClick();
        HealthPlanActivity plan = startNext(main.get(), HealthPlanActivity.class);
        SyncRecord chosen = null;
        // Keeps the first undone task whose address is neither FEEL nor PREDRUG and whose extra is
        // NATIVE; later steps rely on it opening in PlanDetailActivity. If none matches, chosen
        // stays null and getRemark throws NullPointerException.
        for (SyncRecord task : tasks.getUndonePlanTasks()) {
            if (chosen == null && !"FEEL".equals(task.getAddress()) && !"PREDRUG".equals(task.getAddress())
                    && "NATIVE".equals(task.getExtra())) {
                chosen = task;
            }
        }
        // The remark is the text both the plan list row and the detail toolbar show, so it
        // identifies the row to tap and the screen that should open.
        String title = chosen.getRemark();
        // The list fills asynchronously; rowShowing returns null until a row showing this text
        // exists.
        waitUntil("the plan list", () -> AppTestSupport.rowShowing((RecyclerView) plan.findViewById(R.id.recy_health_plan_list), title) != null);
        AppTestSupport.rowShowing((RecyclerView) plan.findViewById(R.id.recy_health_plan_list), title).performClick();
        PlanDetailActivity detail = startNext(plan, PlanDetailActivity.class);
        waitUntil("the task shown", () -> title.equals(text(detail, R.id.txt_toolbar_title)));
        // The toast and isFinishing are checked without waiting, so signing must complete on the
        // main thread within this click.
        detail.findViewById(R.id.plan_task_handle_ll).performClick();
        assertEquals("已完成", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());

        // Pausing and resuming the kept MainActivity is the step the test relies on to make it
        // recount the score from the task table.
        main.pause().resume();
        int count = tasks.countPlanTasksByDate(new Date());
        // The expected score is 100 minus one task's truncated share. With 4 tasks today that is
        // 100 - (int) 25.0 = "+75分"; with 3 it is 100 - (int) 33.3 = "+67分".
        String counted = "+" + (100 - (int) (100.0 / count)) + "分";
        waitUntil("the signed task counted", () -> score.getText().toString().endsWith(counted));
        // The task's name is the id getPlanTaskById looks up, and signing must have set its
        // category to DONE.
        assertEquals("DONE", tasks.getPlanTaskById(chosen.getName()).getCategory());
    }

    /** The login screen as the "我的" tab opens it for a user who is not logged in. */
    private LoginGroupActivity openLoginFromMyTab() {
        // An empty Bundle gives MainActivity extras that contain none of the keys a login or
        // splash would pass.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtras(new Bundle())).setup().get();
        ((TabHost) main.findViewById(R.id.host_main)).setCurrentTab(3);
        // The Me tab's views appear only after the switch, so the test waits for the name view
        // before tapping it.
        waitUntil("the Me tab", () -> main.findViewById(R.id.txt_my_name) != null);
        // For a signed-out user, tapping the name starts LoginGroupActivity, which startNext then
        // builds.
        main.findViewById(R.id.txt_my_name).performClick();
        return startNext(main, LoginGroupActivity.class);
    }

    /**
     * Returns the root view of the first attached fragment of the given class; that view is null
     * if the fragment has not created one. Throws AssertionError when no such fragment is
     * attached.
     */
    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        // Idling the main looper runs whatever the text change posted before the next step reads
        // or taps the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        // Reads a TextView's current text as a String so it can be compared with equals.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

}
