/*
 * Exercises the app's session rules end to end against the shared StubServer. It covers a login
 * through the real login screen, a simulated restart that rebuilds HealthMgmtApplication over the
 * same storage, the chain of gates guarding the family and plan-task screens, and a token the
 * server has dropped. Tests set the session either through the UI or by copying server answers
 * into HealthMgmtApplication with session and signIn. clearSession logs out after each test
 * because that state is static and would otherwise carry into the next test.
 */
package com.dornemex.mobile.healthmanagement;

import static com.dornemex.mobile.healthmanagement.AppTestSupport.newPhone;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.post;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.signIn;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.startNext;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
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

import com.dornemex.mobile.healthmanagement.business.account.manager.MemberManagerActivity;
import com.dornemex.mobile.healthmanagement.business.account.setting.AccountSettingActivity;
import com.dornemex.mobile.healthmanagement.business.login.LoginGroupActivity;
import com.dornemex.mobile.healthmanagement.business.login.fragments.PasswordLoginFragment;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.business.register.RegisterLastActivity;
import com.dornemex.mobile.healthmanagement.business.register.WXBindPhoneActivity;
import com.dornemex.mobile.healthmanagement.business.setting.SettingActivity;
import com.dornemex.mobile.healthmanagement.business.task.HealthPlanActivity;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.mobile.healthmanagement.service.AppService;
import com.dornemex.mobile.healthmanagement.service.ServiceAction;
import com.dornemex.mobile.healthmanagement.utils.MessageSender;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Date;

/**
 * The core's jobs from the running app: the session outlives a restart, the login gates route by the stored
 * session, and a token the server no longer knows logs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {



    @BeforeClass
    public static void startServer() {
        // Called in @BeforeClass so the base URL property is set before the first test builds an
        // activity.
        AppTestSupport.server();
    }

    @After
    public void clearSession() {
        // the session's in-memory copy is static; a new test is a new install
        HealthMgmtApplication.logout();
    }

    @Test
    public void sessionStoredByLoginIsReadAfterRestart() {
        String phone = newPhone();
        AppTestSupport.register(phone, "secret123");
        // The return-action extra tells the login screen where to go on success, so a successful
        // login starts an activity that the wait below can detect.
        LoginGroupActivity login = Robolectric.buildActivity(LoginGroupActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), LoginGroupActivity.class)
                .putExtra("login_success_return_action", "MainActivity")).setup().get();
        // The form lives in a PasswordLoginFragment, so its views are found through that
        // fragment's view.
        View page = page(login, PasswordLoginFragment.class);
        ((EditText) page.findViewById(R.id.autotxt_login_username)).setText(phone);
        ((EditText) page.findViewById(R.id.edt_login_password)).setText("secret123");
        page.findViewById(R.id.btn_login_sign_in).performClick();
        // peek leaves the started intent in place. The token is read only once login has moved on,
        // so it holds the stored session.
        waitUntil("login", () -> shadowOf(login).peekNextStartedActivity() != null);
        String token = HealthMgmtApplication.getToken();

        // a restart: a new process (no in-memory state) and a new Application over the same storage
        Application first = RuntimeEnvironment.getApplication();
        // Clearing the static user makes the checks below depend on what the new Application
        // loads, not on memory left over from the login.
        ReflectionHelpers.setStaticField(HealthMgmtApplication.class, "userInfo", null);
        HealthMgmtApplication second = new HealthMgmtApplication();
        // attachBaseContext is protected, so it is called by reflection. Reusing the first
        // application's base context gives the second one the same storage.
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, second, "attachBaseContext",
                ClassParameter.from(Context.class, first.getBaseContext()));
        // onCreate is expected to load the stored session back into the static fields checked
        // next.
        second.onCreate();

        assertTrue(HealthMgmtApplication.isLoggedIn());
        assertEquals(phone, HealthMgmtApplication.getUserInfo().getPhone());
        assertEquals(token, HealthMgmtApplication.getToken());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The account entry must lead straight to AccountSettingActivity; startNext fails if
        // anything else, such as login, starts instead.
        setting.findViewById(R.id.txt_setting_account).performClick();
        startNext(setting, AccountSettingActivity.class);
    }

    @Test
    public void gatesRouteToLoginBindPhoneProfileOrAddMember() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        ((TabHost) main.findViewById(R.id.host_main)).setCurrentTab(3);
        // Tab 3 holds the family entry, and its views appear only after the tab content is shown,
        // so the test waits for them.
        waitUntil("my tab", () -> main.findViewById(R.id.txt_my_family) != null);
        View family = main.findViewById(R.id.txt_my_family);

        // Gate 1: with no session, the click opens login, carrying MemberManagerActivity as the
        // place to return to.
        family.performClick();
        assertEquals("MemberManagerActivity", startNext(main, LoginGroupActivity.class).getIntent()
                .getStringExtra("login_success_return_action"));

        // Gate 2: a session from a WXCHAT third-party login sends the click to phone binding. The
        // tcore- prefix plus a new phone keeps each tpUuid unused.
        JsonObject wechat = post("userInfo/loginByTP", null, "tpUuid", "tcore-" + newPhone(), "tpType", "WXCHAT",
                "nickname", "WeChat user", "deviceType", "ANDROID");
        session(wechat);
        family.performClick();
        assertEquals("MemberManagerActivity", startNext(main, WXBindPhoneActivity.class).getIntent()
                .getStringExtra("BIND_SUCCESS_RETURN_ACTION"));

        // Gate 3: a fresh phone account that has not bound an ID card is sent to
        // RegisterLastActivity.
        signIn(newPhone());
        family.performClick();
        assertEquals("MemberManagerActivity", startNext(main, RegisterLastActivity.class).getIntent()
                .getStringExtra("COMPLETE_SUCCESS_RETURN_ACTION"));

        // Gate 4: after bindIdCard, session stores the updated user with hasMember false, so the
        // click only shows a dialog asking to add a member.
        JsonObject complete = post("userInfo/bindIdCard", HealthMgmtApplication.getToken(),
                "name", "张三", "idcard", "11010519491231002X");
        session(complete);
        family.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(main.getString(R.string.dialog_add_member_desc),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.dismiss();

        // With a member set and posted work drained, the click passes every gate and reaches the
        // member list.
        HealthMgmtApplication.setHasMember(true);
        shadowOf(Looper.getMainLooper()).idle();
        family.performClick();
        startNext(main, MemberManagerActivity.class);
    }

    /**
     * A 2000dp-tall screen lets the RecyclerView lay out all its rows, since rowShowing only
     * searches attached children.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void planScreenOpensAWebTaskOnlyPastTheSameGates() {
        Application app = RuntimeEnvironment.getApplication();
        signIn(newPhone());
        // The service intent the app started during sign-in is built into a live AppService, so
        // the sync broadcast has a receiver.
        Robolectric.buildService(AppService.class, shadowOf(app).getNextStartedService()).create();
        MessageSender.sendServiceBroadcast(app, ServiceAction.SYNC_PLAN_TASK_FROMSERVER.toString(), "");
        PlanTaskManager tasks = new PlanTaskManager();
        // isDayFinished turns true once today's tasks are synced. The first ENCYCLOPEDIA task of
        // today supplies the row title to click.
        waitUntil("tasks synced", () -> tasks.isDayFinished(new Date()));
        String title = tasks.getPlanTasksByDateAndType(new Date(), "ENCYCLOPEDIA").get(0).getRemark();
        HealthPlanActivity plan = Robolectric.buildActivity(HealthPlanActivity.class,
                new Intent(app, HealthPlanActivity.class).putExtras(new Bundle())).setup().get();
        RecyclerView list = (RecyclerView) plan.findViewById(R.id.recy_health_plan_list);
        // Rows load asynchronously, so the wait covers both the query and the layout.
        waitUntil("the plan list", () -> AppTestSupport.rowShowing(list, title) != null);

        // The row click passes the same gates as the family entry, here with CommonWebActivity as
        // the return action.
        AppTestSupport.rowShowing(list, title).performClick();
        assertEquals("CommonWebActivity", startNext(plan, RegisterLastActivity.class).getIntent()
                .getStringExtra("COMPLETE_SUCCESS_RETURN_ACTION"));
        session(post("userInfo/bindIdCard", HealthMgmtApplication.getToken(),
                "name", "张三", "idcard", "11010519491231002X"));
        AppTestSupport.rowShowing(list, title).performClick();
        // With an ID card but no member, the click shows the add-member AlertDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        HealthMgmtApplication.setHasMember(true);
        AppTestSupport.rowShowing(list, title).performClick();
        // Past every gate, the row opens its web task with startActivityForResult and request code
        // 1.
        assertEquals(1, shadowOf(plan).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void tokenUnknownToServerLogsOutAndOpensLogin() {
        // The server logout invalidates the token on the server while the app still holds it.
        signIn(newPhone());
        post("userInfo/logout", HealthMgmtApplication.getToken());
        // The member screen's request carries the refused token. The refusal must clear the
        // session, show the toast and open login.
        Activity members = Robolectric.buildActivity(MemberManagerActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), MemberManagerActivity.class).putExtras(new Bundle())).setup().get();
        waitUntil("the token refused", () -> !HealthMgmtApplication.isLoggedIn());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        startNext(members, LoginGroupActivity.class);
        assertNull(HealthMgmtApplication.getToken());
    }

    /** Stores an answer's user (and token) as the app's login callbacks do, with no family member yet. */
    private static void session(JsonObject answer) {
        // Answers without access_token, such as bindIdCard's, keep the current token. The user is
        // replaced and hasMember reset, so each gate starts from no member.
        HealthMgmtApplication.setToken(answer.has("access_token") ? answer.get("access_token").getAsString()
                : HealthMgmtApplication.getToken());
        HealthMgmtApplication.setUserInfo(new Gson().fromJson(answer.get("data"), UserInfo.class));
        HealthMgmtApplication.setHasMember(false);
    }


    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        // Searches only the fragments the support manager currently holds and returns the first
        // instance of the type; no match fails the test.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
