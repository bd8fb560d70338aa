/*
 * Sends GeTui pass-through broadcasts to the app and checks what follows from them. The client id
 * is stored at start and bound to the user only after sign-in. A full payload becomes a stored
 * message, with a tab badge and a notification. An id-only payload is completed from the server
 * before it is notified. A LOGOUT payload ends the session and shows a sign-in prompt. Each test
 * builds AppService from the Application's start request and resets the static session, verified
 * flag and broadcast singleton, so no test leaks into the next.
 */
package com.dornemex.mobile.healthmanagement.service;

import static com.dornemex.mobile.healthmanagement.AppTestSupport.newPhone;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.post;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.signIn;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.dornemex.mobile.healthmanagement.AppTestSupport;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.constant.NotifyType;
import com.dornemex.mobile.healthmanagement.model.response.message.Message;
import com.dornemex.mobile.healthmanagement.utils.PushMessageUtils;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Push as the GeTui stand-in delivers it to GeTuiPushReceiver: the client id stored and bound, payloads stored as
 * messages and shown on the visible screen or notified, a logout push.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<AppService> appService;



    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    /** A fresh LocalBroadcastManager (a process-wide singleton) and AppService as the Application started it. */
    @Before
    public void startAppService() {
        // Logging out before the service starts means no user is signed in while the client id
        // arrives.
        HealthMgmtApplication.logout();
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        appService = Robolectric.buildService(AppService.class, shadowOf(app).getNextStartedService()).create();
    }

    @After
    public void stop() {
        appService.destroy();
        HealthMgmtApplication.logout();
        HealthMgmtApplication.setVerified(false);
    }

    @Test
    public void clientIdIsStoredThenBound() {
        // Idling delivers the client id the push SDK reported at start, so the stored id must
        // equal the SDK's.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PushManager.getInstance().getClientid(app), HealthMgmtApplication.getPushClientId());
        // Without a signed-in user the id is stored but not bound.
        assertFalse(HealthMgmtApplication.isClientBound());

        signIn(newPhone());
        // Initializing again reports the client id a second time, and with a session in place the
        // app binds it.
        PushManager.getInstance().initialize(app);
        waitUntil("client bound", HealthMgmtApplication::isClientBound);
    }

    @Test
    public void payloadsAreStoredThenShownOnTheScreenOrNotified() {
        String token = signIn(newPhone()).get("access_token").getAsString();
        ActivityController<MainActivity> main = startMain();
        // The badge on the second tab is the one a new message must show.
        View badge = ((TabHost) main.get().findViewById(R.id.host_main)).getTabWidget().getChildTabViewAt(1).findViewById(R.id.txt_item_badge);
        // Hidden first, so that VISIBLE afterwards proves the push showed it.
        badge.setVisibility(View.GONE);
        // msgAll true means the payload carries the whole message under messgae, so nothing has to
        // be fetched.
        push("{\"msgId\":\"p1\",\"msgAll\":true,\"notifyType\":\"SYSTEM\",\"messgae\":{\"msgId\":\"p1\",\"title\":\"体检提醒\","
                + "\"mark\":\"明天上午空腹体检\",\"msgDate\":\"2017-06-01 08:00:00\"}}");
        waitUntil("message stored", () -> lastMessage(NotifyType.SYSTEM).getTitle().equals("体检提醒"));
        assertEquals(View.VISIBLE, badge.getVisibility());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the msgId's hashCode, here "p1".hashCode().
        assertEquals("体检提醒", shadowOf(shadowOf(notifications).getNotification("p1".hashCode())).getContentTitle());

        main.pause();
        // The newest server message gives a real msgId for an id-only push.
        JsonObject welcome = post("message/getNewestMessage", token).getAsJsonArray("data").get(0).getAsJsonObject();
        String msgId = welcome.get("msgId").getAsString();
        // With only msgId in the payload, the app must fetch the rest from the server before
        // storing and notifying it.
        push("{\"msgId\":\"" + msgId + "\"}");
        waitUntil("partial message fetched and notified", () -> shadowOf(notifications).getNotification(msgId.hashCode()) != null);
        String title = welcome.getAsJsonObject("messgae").get("title").getAsString();
        assertEquals(title, shadowOf(shadowOf(notifications).getNotification(msgId.hashCode())).getContentTitle());
        assertEquals(title, lastMessage(NotifyType.SYSTEM).getTitle());
    }

    @Test
    public void logoutPushLogsOutAndAsksToSignInAgain() {
        String phone = newPhone();
        signIn(phone);
        startMain();
        // The LOGOUT key with a logoutUsername equal to the signed-in phone makes the app end this
        // session.
        push("{\"msgId\":\"p2\",\"msgAll\":true,\"notifyType\":\"BUSINESS\",\"messgae\":{\"msgId\":\"p2\",\"title\":\"下线通知\","
                + "\"mark\":\"账号已在其他设备登录\",\"notifyTypeKey\":\"LOGOUT\",\"msgDate\":\"2017-06-01 08:00:00\","
                + "\"msgTestDataList\":[{\"type\":\"logoutUsername\",\"content\":\"" + phone + "\"}]}}");
        waitUntil("logged out", () -> !HealthMgmtApplication.isLoggedIn());
        waitUntil("sign-in prompt", () -> ShadowDialog.getLatestDialog() != null);
        TextView prompt = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The prompt shows the payload's mark as its message text.
        assertEquals("账号已在其他设备登录", prompt.getText().toString());
    }

    /** MainActivity as the login starts it. */
    private ActivityController<MainActivity> startMain() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtras(new Bundle())).setup();
    }

    /** A pass-through message as the GeTui SDK broadcasts it (action 10001). */
    private void push(String payload) {
        // Action 10001 marks a pass-through payload; setPackage limits delivery to this app, and
        // the payload travels as UTF-8 bytes.
        app.sendBroadcast(new Intent(PushManager.ACTION).setPackage(app.getPackageName()).putExtra("action", 10001)
                .putExtra("taskid", "task").putExtra("messageid", "message").putExtra("payload", payload.getBytes(StandardCharsets.UTF_8)));
    }

    private static Message lastMessage(NotifyType type) {
        List<Message> messages = PushMessageUtils.messageService.listMessages(type, 0);
        // Gives a blank Message when none is stored yet, so pollers don't fail on an empty list.
        return messages.isEmpty() ? new Message() : messages.get(messages.size() - 1);
    }
}
