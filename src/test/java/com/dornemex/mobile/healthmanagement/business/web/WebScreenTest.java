/*
 * Covers how CommonWebActivity builds its address, asks for a hospital, refuses to load without a
 * member, and steps back through page history before closing with a result for the plan screen.
 * BridgeTest and PayTest reuse the helpers here. startMain brings up the service and the main
 * screen, and click and openTab tap and then drain the main looper. pageLoaded replays the history
 * entry and the start and finish events that a loaded page would produce. Each test signs in a
 * fresh account, and the After step signs out so the next test starts signed out.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import static com.dornemex.mobile.healthmanagement.AppTestSupport.post;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.startNext;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.dornemex.mobile.healthmanagement.AppTestSupport;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.business.account.manager.MemberManagerActivity;
import com.dornemex.mobile.healthmanagement.business.hospital.dialog.HospitalListDialog;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.business.task.HealthPlanActivity;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.mobile.healthmanagement.service.AppService;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.regex.Pattern;

/**
 * The web screen (CommonWebActivity) as the My tab and the health plan open it. No page renders under Robolectric:
 * the test reports the page events a WebView would report to the screen's WebViewClient.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreenTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void signOut() {
        HealthMgmtApplication.logout();
    }

    @Test
    public void myRowLoadsItsPageAndTheHospitalPickReloadsItAndSetsTheDefault() throws Exception {
        String token = signInWithMember();
        MainActivity main = startMain();
        openTab(main, 3);
        click(main.findViewById(R.id.txt_my_register));
        CommonWebActivity web = startNext(main, CommonWebActivity.class);
        String url = shadowOf(web.getWebView()).getLastLoadedUrl();
        // The code in the address is the user's, set by signInWithMember, so a different user
        // would change the match.
        assertTrue(url, url.endsWith("kdHmEntry!login.do?tenantId=00229&state=myRegistration&code="
                + HealthMgmtApplication.getUserInfo().getCode() + "&isFab=1"));

        // no default hospital yet: the chooser is up while the page loads and talks to the app; a pick rewrites the
        // page's address
        pageLoaded(web.getWebView(), url);
        BridgeTest.send(web.getWebView(), "setTitle", "{\"title\":\"挂号\"}", "cb_title");
        // The hospital chooser sits under the tag ADD_USER.
        HospitalListDialog dialog = (HospitalListDialog) web.getSupportFragmentManager().findFragmentByTag("ADD_USER");
        ((EditText) dialog.getDialog().findViewById(R.id.edt_common_search)).setText("越秀");
        waitUntil("hospitals found", () -> dialog.getDialog().findViewById(R.id.recy_hospital_list) != null
                && ((RecyclerView) dialog.getDialog().findViewById(R.id.recy_hospital_list)).getChildCount() > 0);
        View row = ((RecyclerView) dialog.getDialog().findViewById(R.id.recy_hospital_list)).getChildAt(0);
        // The row's name is what the reload appends as subTenantName.
        String name = ((TextView) row.findViewById(R.id.txt_item_index_hospital_name)).getText().toString();
        row.performClick();
        String reloaded = shadowOf(web.getWebView()).getLastLoadedUrl();
        // Pattern.quote keeps the ?, ! and . of the old address literal, and the hospital id must
        // be digits, e.g. the old address followed by &subTenantId=123&subTenantName=<name>.
        assertTrue(reloaded, reloaded.matches(Pattern.quote(url) + "&subTenantId=\\d+&subTenantName=" + name));
        // The pick also sets the default hospital on the server, later, so the test polls until
        // exactly one is listed.
        waitUntil("default hospital on the server", () -> post("hospital/myHospital", token).getAsJsonArray("data").size() == 1);
        String tenantId = post("hospital/myHospital", token).getAsJsonArray("data").get(0).getAsJsonObject().get("tenantId").getAsString();
        // The trailing & means an id that is only a prefix of the server's id cannot match.
        assertTrue(reloaded.contains("subTenantId=" + tenantId + "&"));

        // the page's floating button opens the chooser again
        View fab = ReflectionHelpers.getField(web.mBrowserLayout, "fab");
        assertEquals(View.VISIBLE, fab.getVisibility());
        // After the pick the chooser fragment is gone, yet the button shows the same dialog object
        // again.
        assertNull(web.getSupportFragmentManager().findFragmentByTag("ADD_USER"));
        click(fab);
        assertTrue(dialog.getDialog().isShowing());
        dialog.dismiss();

        // the page's title, the refresh and close buttons
        shadowOf(web.getWebView()).getWebChromeClient().onReceivedTitle(web.getWebView(), "我的挂号");
        assertEquals("我的挂号", web.mToolbarTitleTxt.getText().toString());
        click(web.findViewById(R.id.ibtn_web_toolbar_refresh));
        assertEquals(1, shadowOf(web.getWebView()).getReloadInvocations());
        click(web.findViewById(R.id.ibtn_web_toolbar_close));
        assertTrue(web.isFinishing());
    }

    @Test
    public void withoutMemberThePageIsNotLoadedAndTheDialogLeadsToAddingOne() {
        AppTestSupport.signIn(AppTestSupport.newPhone());
        MainActivity main = startMain();
        openTab(main, 3);
        click(main.findViewById(R.id.txt_my_in_test));
        CommonWebActivity web = startNext(main, CommonWebActivity.class);
        // No address is loaded at all while the user has no member.
        assertNull(shadowOf(web.getWebView()).getLastLoadedUrl());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's positive button starts the member screen and closes the web screen.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(MemberManagerActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertTrue(web.isFinishing());
    }

    @Test
    public void backGoesBackInThePageHistoryThenClosesWithCloseViewAndPlanTask() {
        String token = signInWithMember();
        MainActivity main = startMain();
        String found = null;
        for (JsonElement task : post("planTask/getPlanTasks", token).getAsJsonArray("data")) {
            // found == null keeps the first match if the title appears more than once.
            if (found == null && "科普：认识高血压".equals(task.getAsJsonObject().get("title").getAsString())) {
                found = task.getAsJsonObject().get("planTaskId").getAsString(); // today's, the first one
            }
        }
        // This is an effectively final copy, because the lambda below cannot capture found, which
        // is reassigned.
        String planTaskId = found;
        // Waits until the app has stored the task locally before the plan screen is opened.
        waitUntil("today's encyclopedia task stored", () -> new PlanTaskManager().getPlanTaskById(planTaskId) != null);
        // The index solution card opens the health plan.
        click(main.findViewById(R.id.rl_index_solution));
        HealthPlanActivity plan = startNext(main, HealthPlanActivity.class);
        RecyclerView list = (RecyclerView) plan.findViewById(R.id.recy_health_plan_list);
        // row lays the list out on every poll, so a row counts as soon as the adapter provides it.
        waitUntil("the encyclopedia task", () -> row(list, "科普：认识高血压") != null);
        row(list, "科普：认识高血压").performClick();
        CommonWebActivity web = startNext(plan, CommonWebActivity.class);

        // the page opens a second page: the toolbar's back goes back to the first one
        WebView webView = web.getWebView();
        pageLoaded(webView, shadowOf(webView).getLastLoadedUrl());
        // false means the WebView follows the link itself rather than the app handling it, so the
        // test then reports that page as loaded.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1/second"));
        pageLoaded(webView, "http://127.0.0.1/second");
        // With two entries in the history, back calls goBack once, shows the close button and sets
        // closeView 1000, while the screen stays open.
        click(web.findViewById(R.id.ibtn_web_toolbar_back));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertEquals(View.VISIBLE, web.mCloseIbtn.getVisibility());
        assertEquals("1000", shadowOf(web).getResultIntent().getStringExtra("closeView"));
        assertFalse(web.isFinishing());

        // nothing left to go back to: the screen closes and tells the plan which task it showed
        web.onBackPressed();
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertEquals("1001", shadowOf(web).getResultIntent().getStringExtra("closeView"));
        assertEquals(planTaskId, shadowOf(web).getResultIntent().getStringExtra("planTaskId"));
    }

    /** Starts the service the app started, then the main screen as the login starts it. */
    static MainActivity startMain() {
        // AppService is built from the next service intent the application started, and is only
        // created.
        Robolectric.buildService(AppService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        // The extras bundle is empty but present.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtras(new Bundle());
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per pass of the looper). */
    static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void openTab(MainActivity main, int index) {
        ((TabHost) main.findViewById(R.id.host_main)).getTabWidget().getChildTabViewAt(index).performClick();
        // Running the looper lets the tab switch take effect before views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The WebView has loaded url and reports it to its client (Robolectric renders no page). */
    static void pageLoaded(WebView webView, String url) {
        // The address goes into the history first, so back handling has entries to step through.
        shadowOf(webView).pushEntryToHistory(url);
        // The events come in a real WebView's order, started and then finished, with no favicon.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
    }

    /** The plan's row showing the title, once laid out. */
    private static View row(RecyclerView list, String title) {
        // Without a measure and layout pass the RecyclerView has no child rows; 720 by 6000 pixels
        // gives it room for many rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The title is read from the view with id img_item_index_medecine, and rows without
            // that view are passed over.
            TextView shown = list.getChildAt(i).findViewById(R.id.img_item_index_medecine);
            // contentEquals compares directly with the CharSequence that getText returns.
            if (shown != null && title.contentEquals(shown.getText())) {
                return list.getChildAt(i);
            }
        }
        // Returns null until the row is laid out, and waitUntil keeps polling on that.
        return null;
    }

    /** Signs in with a complete profile and a family member (the user's own card), as the server reports them. */
    static String signInWithMember() {
        String token = AppTestSupport.signIn(AppTestSupport.newPhone()).get("access_token").getAsString();
        JsonObject done = post("userInfo/bindIdCard", token, "name", "张三", "idcard", "11010519491231002X");
        HealthMgmtApplication.setUserInfo(new Gson().fromJson(done.get("data"), UserInfo.class));
        // Without this flag the web screen shows the add-member dialog instead of loading its
        // page.
        HealthMgmtApplication.setHasMember(true);
        return token;
    }
}
