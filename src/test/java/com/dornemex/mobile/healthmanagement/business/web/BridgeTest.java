/*
 * Tests that play the web page's side of CommonWebActivity's JavaScript bridge. send feeds the two
 * bridge URLs to the activity's WebViewClient, answer reads the reply the app loads back into the
 * WebView, and call joins both for handlers that reply. openHealthInfo reaches a loaded page
 * through MainActivity, while the demo test uses the bundled demo asset. Each test first signs a
 * fresh phone in on the server, and the session is cleared after it. Results are checked on the
 * screens started, the fragments shown, local storage and the server.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import static com.dornemex.mobile.healthmanagement.AppTestSupport.post;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.startNext;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.waitUntil;
import static com.dornemex.mobile.healthmanagement.business.web.WebScreenTest.click;
import static com.dornemex.mobile.healthmanagement.business.web.WebScreenTest.openTab;
import static com.dornemex.mobile.healthmanagement.business.web.WebScreenTest.pageLoaded;
import static com.dornemex.mobile.healthmanagement.business.web.WebScreenTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dornemex.mobile.healthmanagement.AppTestSupport;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.business.account.manager.MemberManagerActivity;
import com.dornemex.mobile.healthmanagement.business.hospital.AddCardActivity;
import com.dornemex.mobile.healthmanagement.business.login.LoginActivity;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.business.task.HealthPlanActivity;
import com.dornemex.mobile.healthmanagement.business.web.dialog.PayHelpDialog;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.mobile.healthmanagement.widget.share.ShareDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

/**
 * Page → app calls through the JavaScript bridge of CommonWebActivity. A test does what the page's bridge script
 * (assets/WebViewJavascriptBridge.js) does: it navigates to yy://__QUEUE_MESSAGE__/, and when the app runs
 * _fetchQueue() it hands over the queued message as yy://return/_fetchQueue/...; the app answers with
 * javascript:WebViewJavascriptBridge._handleMessageFromNative('...').
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    @BeforeClass
    public static void startServer() {
        // Runs before any test, so whatever server() prepares exists before the first screen is
        // built.
        AppTestSupport.server();
    }

    @After
    public void signOut() {
        // Logging out after each test keeps one test's session in HealthMgmtApplication from
        // carrying into the next.
        HealthMgmtApplication.logout();
    }

    @Test
    public void demoPageCallsAreAnsweredToThePage() throws Exception {
        String token = AppTestSupport.signIn(AppTestSupport.newPhone()).get("access_token").getAsString();
        // Sets tenant 00301 as the default on the server, which the page later reads back as
        // defaultTenantId.
        post("hospital/setDefaultHospital", token, "tenantId", "00301");
        JsonObject done = post("userInfo/bindIdCard", token, "name", "张三", "idcard", "11010519491231002X");
        // The app's stored user is replaced with the server's reply to the ID binding, so
        // getUserInfo on the page reports the bound user's code.
        HealthMgmtApplication.setUserInfo(new Gson().fromJson(done.get("data"), UserInfo.class));
        HealthMgmtApplication.setHasMember(true);
        MainActivity main = startMain();
        openTab(main, 3);
        // The in-test row on tab 3 opens the bundled demo page.
        click(main.findViewById(R.id.txt_my_in_test));
        CommonWebActivity web = startNext(main, CommonWebActivity.class);
        WebView webView = web.getWebView();
        assertEquals("file:///android_asset/demo.html", shadowOf(webView).getLastLoadedUrl());
        // Opening and closing the asset fails the test at once if demo.html is not packaged.
        web.getAssets().open("demo.html").close();
        pageLoaded(webView, "file:///android_asset/demo.html");

        // Handlers that reply answer with the string success, and the title reaches the toolbar.
        assertEquals("success", call(webView, "setTitle", "{\"title\":\"JsBridge\"}"));
        assertEquals("JsBridge", web.mToolbarTitleTxt.getText().toString());
        JSONObject user = new JSONObject(call(webView, "getUserInfo", "{}"));
        assertEquals(HealthMgmtApplication.getUserInfo().getCode(), user.getString("code"));
        assertEquals("00301", user.getString("defaultTenantId"));
        assertEquals("success", call(webView, "openPayHelp", "{}"));
        // The pay-help dialog is shown through the fragment manager, so the looper is idled before
        // the fragment is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        PayHelpDialog help = (PayHelpDialog) web.getSupportFragmentManager().findFragmentByTag("OPEN_PAY_HELP");
        assertEquals(4, ((ViewPager) help.getDialog().findViewById(R.id.vp_pay_help_content)).getAdapter().getCount());
        assertEquals("success", call(webView, "openWX", "{\"orderId\":\"O1001\"}"));
        assertEquals("支付二维码已保存至相册，请使用微信扫一扫支付", ShadowToast.getTextOfLatestToast());
        // closeWindow is only sent, not answered; the check is that the activity finishes.
        send(webView, "closeWindow", "{}", "cb_close");
        assertTrue(web.isFinishing());
    }

    @Test
    public void memberPickedForThePageGoesBackToItAndPlanCardAndLoginOpen() throws Exception {
        String token = AppTestSupport.signIn(AppTestSupport.newPhone()).get("access_token").getAsString();
        // Adds one member, so the picker's first row is that member.
        post("userInfo/addUser", token, "name", "李四", "idcard", "11010519491231002X");
        CommonWebActivity web = openHealthInfo();
        WebView webView = web.getWebView();

        // startActivity with empty data opens the member picker for a result, with request code
        // 2001.
        send(webView, "startActivity", "{}", "cb_member");
        // peek leaves the started intent queued, so startNext can still build the picker from it.
        ShadowActivity.IntentForResult picker = shadowOf(web).peekNextStartedActivityForResult();
        assertEquals(2001, picker.requestCode);
        MemberManagerActivity members = startNext(web, MemberManagerActivity.class);
        waitUntil("the members", () -> ((RecyclerView) members.findViewById(R.id.recy_member_manager)).getChildCount() > 0);
        ((RecyclerView) members.findViewById(R.id.recy_member_manager)).getChildAt(0).performClick();
        // The picker's result code and intent are handed back to the web screen by hand, because
        // the two activities are built separately.
        shadowOf(web).receiveResult(picker.intent, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        // The reply goes to the callback of the earlier startActivity call, with the chosen member
        // in responseData.
        JSONObject answer = answer(webView, "cb_member");
        assertEquals("李四", new JSONObject(answer.getString("responseData")).getString("name"));

        send(webView, "toHealthPlan", "{}", "cb_plan");
        ShadowActivity.IntentForResult plan = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(HealthPlanActivity.class.getName(), plan.intent.getComponent().getClassName());
        // The plan screen is opened marked as started from the web.
        assertTrue(plan.intent.getBooleanExtra("BUNDLE_KEY_FROM_WEB", false));
        send(webView, "bindCard", "{\"bindingUserId\":\"B1\",\"name\":\"李四\",\"phone\":\"\",\"idcard\":\"11010519491231002X\"}", "cb_card");
        ShadowActivity.IntentForResult card = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(AddCardActivity.class.getName(), card.intent.getComponent().getClassName());
        // bindCard opens AddCardActivity with the same request code 2001 as the member picker.
        assertEquals(2001, card.requestCode);
        // the page stays open for the card screen's answer
        assertFalse(web.isFinishing());
        send(webView, "toLogin", "{}", "cb_login");
        assertEquals(LoginActivity.class.getName(), shadowOf(web).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Unlike bindCard, toLogin finishes the web screen after starting the login screen.
        assertTrue(web.isFinishing());
    }

    @Test
    public void pageMenusShareRefreshAndAddACard() throws Exception {
        AppTestSupport.signIn(AppTestSupport.newPhone());
        CommonWebActivity web = openHealthInfo();
        WebView webView = web.getWebView();

        // The first item shares with the given parameters and carries its own colour; the second
        // gives no colour and reloads the page.
        send(webView, "showMenuItems", "[{\"menuName\":\"分享\",\"menuNameColor\":\"#ff0000\",\"menuFunc\":\"SHARE\",\"menuValue\":{\"pageName\":\"share\","
                + "\"param\":{\"title\":\"健康资讯\",\"desc\":\"今日推荐\",\"imgUrl\":\"\",\"url\":\"http://127.0.0.1/info/1\"}}},"
                + "{\"menuName\":\"刷新\",\"menuFunc\":\"REFRESH\"}]", "cb_menu");
        click(web.mShowIbtn);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView menu = (RecyclerView) popup.getContentView().findViewById(R.id.recy_popup_web_menu);
        // The show button opens the popup menu, and its first row opens the share dialog tagged
        // SHARE.
        click(menu.getChildAt(0));
        ShareDialog share = (ShareDialog) web.getSupportFragmentManager().findFragmentByTag("SHARE");
        click(share.getDialog().findViewById(R.id.txt_share_wechat));
        assertEquals("http://127.0.0.1/info/1", ShareAction.getLastShare().getTargetUrl());
        // The share carried the item's url; the cancel toast and the removed dialog show that the
        // share ended as cancelled.
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isAdded());
        menu.getChildAt(1).performClick();
        // The second row reloads the WebView exactly once.
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        // a new menu from the page: the first row, rebound, takes the layout's colour again
        send(webView, "showMenuItems", "[{\"menuName\":\"刷新\",\"menuFunc\":\"REFRESH\"}]", "cb_menu");
        click(web.mShowIbtn);
        TextView firstName = (TextView) menu.getChildAt(0).findViewById(R.id.txt_item_web_menu_name);
        assertEquals("刷新", firstName.getText().toString());
        // The expected colour is read through Resources, so the test does not hard-code its value.
        assertEquals(web.getResources().getColor(R.color.cl_3c3c3c), firstName.getCurrentTextColor());

        send(webView, "share", "{\"title\":\"健康资讯\",\"desc\":\"\",\"imgUrl\":\"\",\"link\":\"http://127.0.0.1/info/2\"}", "cb_share");
        // The share handler needs no menu tap: after the looper idles, the SHARE fragment holds
        // the page's link as its url argument.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/info/2", web.getSupportFragmentManager().findFragmentByTag("SHARE").getArguments().getString("url"));

        send(webView, "initMenuList", "{\"menuList\":[{\"menuFunc\":\"bindcard\",\"menuValue\":{\"bindingUserId\":\"B1\","
                + "\"name\":\"李四\",\"phone\":\"\",\"idcard\":\"11010519491231002X\"}}]}", "cb_card");
        // With a bindcard entry from initMenuList, the show button opens AddCardActivity directly,
        // passing the card-manager function and the binding user id B1.
        click(web.mShowIbtn);
        Intent addCard = shadowOf(web).getNextStartedActivity();
        assertEquals(AddCardActivity.class.getName(), addCard.getComponent().getClassName());
        assertEquals("cardManager", addCard.getStringExtra("BUNDLE_KEY_FUN"));
        assertEquals("B1", addCard.getStringExtra("BUNDLE_KEY_VALUE"));
    }

    @Test
    public void signPlanTaskStatusSignsTheTaskHereAndOnTheServer() throws Exception {
        String token = AppTestSupport.signIn(AppTestSupport.newPhone()).get("access_token").getAsString();
        CommonWebActivity web = openHealthInfo();
        // The first plan task is read from the server; the app stores its own copy asynchronously,
        // so the test waits for that copy before signing.
        String id = post("planTask/getPlanTasks", token).getAsJsonArray("data").get(0).getAsJsonObject().get("planTaskId").getAsString();
        waitUntil("the task stored", () -> new PlanTaskManager().getPlanTaskById(id) != null);

        send(web.getWebView(), "signPlanTaskStatus", "{\"planTaskId\":\"" + id + "\"}", "cb_sign");
        // The local copy is already signed, with category DONE, by the time send returns.
        assertEquals("DONE", new PlanTaskManager().getPlanTaskById(id).getCategory());
        // The server copy is updated later, so it is polled.
        waitUntil("signed on the server", () -> "DONE".equals(post("planTask/getPlanTaskDetail", token, "planTaskId", id)
                .getAsJsonObject("data").get("status").getAsString()));
    }

    /** The Find tab's health-information row opens its page, which has loaded. */
    static CommonWebActivity openHealthInfo() {
        MainActivity main = startMain();
        openTab(main, 2);
        click(main.findViewById(R.id.ll_pic_health));
        CommonWebActivity web = startNext(main, CommonWebActivity.class);
        // Finishes loading the URL the activity last requested.
        pageLoaded(web.getWebView(), shadowOf(web.getWebView()).getLastLoadedUrl());
        return web;
    }

    /** The page calls handler with data; returns the app's answer to it. */
    static String call(WebView webView, String handler, String data) throws Exception {
        // The callback id is derived from the handler name, so setTitle gets cb_setTitle, which
        // answer then expects as responseId.
        send(webView, handler, data, "cb_" + handler);
        return answer(webView, "cb_" + handler).getString("responseData");
    }

    /** What the page's bridge script does for callHandler(handler, data, callback). */
    static void send(WebView webView, String handler, String data, String callbackId) throws Exception {
        // Robolectric's WebView runs no JavaScript, so the test calls the activity's WebViewClient
        // directly with the URLs the script would navigate to.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.shouldOverrideUrlLoading(webView, "yy://__QUEUE_MESSAGE__/");
        // The queue-message URL must make the app ask for the queue by loading the _fetchQueue
        // script.
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", shadowOf(webView).getLastLoadedUrl());
        // data is stored as a JSON string rather than an object, so a JSON payload is nested in
        // the message as text.
        JSONObject message = new JSONObject().put("handlerName", handler).put("data", data).put("callbackId", callbackId);
        // The one-message queue is URL-encoded as UTF-8 and appended to the return URL.
        client.shouldOverrideUrlLoading(webView, "yy://return/_fetchQueue/"
                + URLEncoder.encode(new JSONArray().put(message).toString(), "UTF-8"));
    }

    /** The answer the app last sent to the page, for the page's callback. */
    static JSONObject answer(WebView webView, String callbackId) throws Exception {
        String js = shadowOf(webView).getLastLoadedUrl();
        String prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative('";
        // The last load must be a single call to _handleMessageFromNative; if it is not, the
        // failure message shows the URL.
        assertTrue(js, js.startsWith(prefix) && js.endsWith("');"));
        // Strips the prefix and the three closing characters, then undoes the escaping: %25
        // becomes %, a backslash-quote becomes a plain quote, and a doubled backslash becomes a
        // single one.
        JSONObject answer = new JSONObject(js.substring(prefix.length(), js.length() - 3)
                .replace("%25", "%").replace("\\'", "'").replace("\\\\", "\\"));
        // Ties the answer to the expected call, so a reply left over from an earlier call fails
        // here.
        assertEquals(callbackId, answer.getString("responseId"));
        return answer;
    }
}
