/*
 * Checks three outcomes of a page's goWxPay call on the My tab's bill page. When no paid answer is
 * set up, the pay result screen opens and finishes, and the page hears cancel. After
 * answerNextPayAsPaid, the page hears ok instead, and an order carrying retcode -1 starts no
 * screen at all. Every call goes through BridgeTest's send and answer, and the main looper must
 * run after each send before the result screen exists. The account is fresh and gets a default
 * hospital and a bound ID card, so the page loads.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import static com.dornemex.mobile.healthmanagement.AppTestSupport.post;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.startNext;
import static com.dornemex.mobile.healthmanagement.business.web.BridgeTest.answer;
import static com.dornemex.mobile.healthmanagement.business.web.BridgeTest.send;
import static com.dornemex.mobile.healthmanagement.business.web.WebScreenTest.click;
import static com.dornemex.mobile.healthmanagement.business.web.WebScreenTest.openTab;
import static com.dornemex.mobile.healthmanagement.business.web.WebScreenTest.pageLoaded;
import static com.dornemex.mobile.healthmanagement.business.web.WebScreenTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.dornemex.mobile.healthmanagement.AppTestSupport;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.mobile.healthmanagement.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * WeChat pay from a page: goWxPay → WechatPayManager → WxPayManager → the WeChat stand-in, whose answer comes back
 * through WXPayEntryActivity to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * A complete pay order in the form the page passes it to goWxPay; the fields are sent as they
     * stand.
     */
    private static final String ORDER = "{\"appid\":\"wx0001\",\"partnerid\":\"1900000109\",\"prepayid\":\"wx201704011200\","
            + "\"package\":\"Sign=WXPay\",\"noncestr\":\"5K8264ILTKCH16CQ\",\"timestamp\":\"1491019200\",\"sign\":\"C380BEC2BFD727A4B6845133519F3AD6\"}";

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void signOut() {
        HealthMgmtApplication.logout();
    }

    @Test
    public void billPagePaysWithWeChatAndGetsTheResult() throws Exception {
        CommonWebActivity web = openMyBill();
        WebView webView = web.getWebView();

        // no WeChat on the device: the pay is answered unpaid, and the page hears it was cancelled
        send(webView, "goWxPay", ORDER, "cb_pay");
        // Running the main looper lets the pay request go out and the result screen be started.
        shadowOf(Looper.getMainLooper()).idle();
        // WXPayEntryActivity receives the pay result, passes it on to the page and finishes
        // itself.
        WXPayEntryActivity result = startNext(web, WXPayEntryActivity.class);
        assertTrue(result.isFinishing());
        assertEquals("{err_msg:get_brand_wcpay_request:cancel}", answer(webView, "cb_pay").getString("responseData"));

        // The next pay is answered as paid, so this call reports ok where the first reported
        // cancel.
        WXAPIFactory.answerNextPayAsPaid();
        send(webView, "goWxPay", ORDER, "cb_paid");
        shadowOf(Looper.getMainLooper()).idle();
        startNext(web, WXPayEntryActivity.class);
        assertEquals("{err_msg:get_brand_wcpay_request:ok}", answer(webView, "cb_paid").getString("responseData"));

        // an order the server refused starts no pay
        send(webView, "goWxPay", "{\"retcode\":-1,\"retmsg\":\"订单已过期\"}", "cb_refused");
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is queued on the application, so the refused order never reached a pay screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The My tab's bill row, for a user with a family member and a default hospital; its page has loaded. */
    private static CommonWebActivity openMyBill() {
        String token = AppTestSupport.signIn(AppTestSupport.newPhone()).get("access_token").getAsString();
        // The default hospital and the bound ID card give the user a member, which the web screen
        // needs before it loads.
        post("hospital/setDefaultHospital", token, "tenantId", "00301");
        JsonObject done = post("userInfo/bindIdCard", token, "name", "张三", "idcard", "11010519491231002X");
        HealthMgmtApplication.setUserInfo(new Gson().fromJson(done.get("data"), UserInfo.class));
        HealthMgmtApplication.setHasMember(true);
        MainActivity main = startMain();
        openTab(main, 3);
        click(main.findViewById(R.id.txt_my_bill));
        CommonWebActivity web = startNext(main, CommonWebActivity.class);
        String url = shadowOf(web.getWebView()).getLastLoadedUrl();
        // The bill row opens its address with state myBill; the trailing & keeps a longer state
        // value from matching.
        assertTrue(url, url.contains("state=myBill&"));
        pageLoaded(web.getWebView(), url);
        return web;
    }
}
