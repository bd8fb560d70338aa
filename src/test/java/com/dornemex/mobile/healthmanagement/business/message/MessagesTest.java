/*
 * Covers the messages tab of MainActivity and MessageActivity. Messages reach the app in two ways:
 * broadcasts shaped like the push SDK's payload delivery, and the server's own message API. push
 * builds the broadcast and pushWhole wraps a complete message of one type. The tests then wait on
 * the RecyclerView because storing and fetching happen off the main thread. The first test checks
 * one row per type with unread counts, plus the merge of server messages on resume. The second
 * checks that one type is listed newest first, pages older messages from the server, and opens a
 * plan task.
 */
package com.dornemex.mobile.healthmanagement.business.message;

import static com.dornemex.mobile.healthmanagement.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;


import com.dornemex.mobile.healthmanagement.AppTestSupport;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.constant.MessageFlag;
import com.dornemex.mobile.healthmanagement.constant.NotifyType;
import com.dornemex.mobile.healthmanagement.dao.message.MessageService;
import com.dornemex.mobile.healthmanagement.dao.message.MessageServiceImpl;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The messages tab and one type's messages, with the messages the replacement server made for a new user
 * (its welcome and one per plan task) and the ones the push stand-in hands over.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @BeforeClass
    public static void startServer() {
        // The first call happens before any test; the tests later post to the server's API through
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
        // Clears the signed-in user so that each test starts from its own sign-in.
        HealthMgmtApplication.logout();
    }

    static void click(View view) {
        // Fails when the view has no click listener; draining the looper then runs the work the
        // click posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A push as the GeTui SDK hands it to the app's receiver. */
    static void push(String json) {
        // setPackage limits delivery to receivers inside this app.
        Intent intent = new Intent("com.igexin.sdk.action.stub").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra("action", 10001);
        // The payload travels as UTF-8 bytes, so Chinese titles survive the round trip.
        intent.putExtra("payload", json.getBytes(StandardCharsets.UTF_8));
        intent.putExtra("taskid", "task");
        intent.putExtra("messageid", "message");
        // sendBroadcast only queues delivery, and idling the main looper runs the receiver before
        // push returns.
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A message of that type, delivered whole as the server pushes it. */
    static void pushWhole(String type, String title) {
        // Date and time are both set to now, so the pushed message sorts as the newest of its
        // type.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // nanoTime gives every push a different msgId. msgAll true carries the whole message in
        // the payload, under the key messgae as it stands.
        push("{\"msgId\":\"" + System.nanoTime() + "\",\"msgAll\":true,\"notifyType\":\"" + type + "\",\"messgae\":"
                + "{\"title\":\"" + title + "\",\"mark\":\"" + title + "\",\"msgDate\":\"" + now + "\",\"msgTime\":\"" + now + "\",\"msgTestDataList\":[]}}");
    }

    static String text(RecyclerView list, int row, int id) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so callers
        // must ask only for rows on screen.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void messagesTabShowsOneRowPerTypeWithTheServersNewMessagesMergedDrawnOrNot() {
        String token = AppTestSupport.signIn(AppTestSupport.newPhone()).get("access_token").getAsString();
        // The number of PLAN_TASK messages the server made for this user, fetched in one request
        // of up to 100, becomes the badge expected on that row later.
        int planMessages = AppTestSupport.post("message/getMessagesByPage", token, "msgType", "PLAN_TASK", "pageSize", "100")
                .getAsJsonArray("data").size();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtras(new Bundle())).setup();
        MainActivity main = controller.get();
        // Waiting for the home score first lets the home tab finish its load before the tab
        // switch.
        waitUntil("today's score on the home tab", () -> ((Button) main.findViewById(R.id.btn_index_monitor)).getText().toString().startsWith("健康提升"));
        TabHost host = (TabHost) main.findViewById(R.id.host_main);
        click(host.getTabWidget().getChildTabViewAt(1));
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recy_main_message_list);
        // Waiting for an adapter makes the later child and item counts read a real list.
        waitUntil("the empty list", () -> list.getAdapter() != null);

        // the welcome message the app makes on the first login, delivered whole while the tab is shown
        pushWhole("SYSTEM", "欢迎使用医健无忧APP");
        waitUntil("the welcome row", () -> list.getChildCount() == 1);
        // A new unread message shows the badge on the messages tab.
        assertEquals(View.VISIBLE, host.getTabWidget().getChildTabViewAt(1).findViewById(R.id.txt_item_badge).getVisibility());
        // newer messages of six other types push the welcome row below the screen
        for (String type : new String[] {"HEALTHMANAGER", "INPATIENT", "CIRCLE", "CONSULT", "PAY", "HOSPITALIZE"}) {
            pushWhole(type, type);
        }
        // The item count is used rather than the child count because seven rows no longer fit on
        // screen.
        waitUntil("seven rows", () -> list.getAdapter().getItemCount() == 7);
        // No on-screen row carries the system title, which shows the welcome row was pushed below.
        assertNull(AppTestSupport.rowShowing(list, main.getString(R.string.label_message_system)));
        // back in the app: the messages the server made since the welcome are fetched and merged, one row a type
        controller.pause().resume();
        // After the merge there are eight rows: the seven pushed types plus PLAN_TASK, which is
        // newest and first. Each row's content description holds its type.
        waitUntil("the server's messages merged", () -> list.getAdapter().getItemCount() == 8
                && "PLAN_TASK".equals(String.valueOf(list.getChildAt(0).getContentDescription())));
        assertEquals(main.getString(R.string.label_message_healthplan), text(list, 0, R.id.txt_item_main_msg_title));
        // The plan row's badge counts every PLAN_TASK message the server returned.
        assertEquals(String.valueOf(planMessages), text(list, 0, R.id.txt_item_main_msg_badge));
        assertEquals(main.getString(R.string.label_message_system), text(list, 1, R.id.txt_item_main_msg_title));
        // The system row counts 2: the welcome pushed here and the server's own welcome, merged
        // into one row.
        assertEquals("2", text(list, 1, R.id.txt_item_main_msg_badge));

        // Tapping a row opens MessageActivity for that row's type.
        click(list.getChildAt(0));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("PLAN_TASK", open.getStringExtra("BUNDLE_KEY_MSG_TYPE"));
    }

    /** The user scrolls to the end of the list. */
    static void scrollDown(RecyclerView list) {
        // The scroll is animated, so two seconds of looper time let it reach the last row and
        // trigger loading of the next page.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The mark of the message shown in that row. */
    static String markAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // scrollToPosition lays the row out on a later pass, and the short idle makes its view
        // holder available.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.msg_layout_msg_mark)).getText().toString();
    }

    @Test
    public void messageActivityListsOneTypeNewestFirstLoadsOlderPagesAndOpensThePlanTask() {
        String token = AppTestSupport.signIn(AppTestSupport.newPhone()).get("access_token").getAsString();
        // The server returns the PLAN_TASK messages newest first, and marks keeps their marks in
        // that order as the expected list.
        JsonArray server = AppTestSupport.post("message/getMessagesByPage", token, "msgType", "PLAN_TASK", "pageSize", "100")
                .getAsJsonArray("data");
        List<String> marks = new ArrayList<>();
        for (JsonElement message : server) {
            marks.add(message.getAsJsonObject().getAsJsonObject("messgae").get("mark").getAsString());
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtras(new Bundle())).setup().get();
        // the newest six arrive one by one as pushes (the id only, the app fetches the message)
        MessageService messages = new MessageServiceImpl();
        // Indices 5 down to 0 are pushed, oldest first, so index 0 (the newest) arrives last.
        // msgAll false makes the app fetch each message by its id.
        for (int i = 5; i >= 0; i--) {
            push("{\"msgId\":\"" + server.get(i).getAsJsonObject().get("msgId").getAsString() + "\",\"msgAll\":false}");
            // After pushing index i, 6 - i messages are stored: index 5 gives 1 and index 0 gives
            // 6.
            int stored = 6 - i;
            // Each fetch runs asynchronously, so the count is awaited before the next push.
            waitUntil("the pushed message stored", () -> messages.countUnread(NotifyType.PLAN_TASK, MessageFlag.ALL) == stored);
        }

        Bundle type = new Bundle();
        type.putString("BUNDLE_KEY_MSG_TYPE", "PLAN_TASK");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class,
                new Intent(main, MessageActivity.class).putExtras(type)).setup().get();
        // Opening the list marks every PLAN_TASK message read, so none remain unread.
        assertEquals(0, messages.countUnread(NotifyType.PLAN_TASK, MessageFlag.UNREAD));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recy_message_view);
        // The first row is the newest server message.
        assertEquals(marks.get(0), markAt(list, 0));
        // at the bottom the next older messages come from the server, two a page
        int rows = list.getAdapter().getItemCount();
        scrollDown(list);
        waitUntil("the first older page", () -> list.getAdapter().getItemCount() == rows + 2);
        scrollDown(list);
        waitUntil("the second older page", () -> list.getAdapter().getItemCount() == rows + 4);
        List<String> shown = new ArrayList<>();
        for (int position = 0; position < 10; position++) {
            shown.add(markAt(list, position));
        }
        // Positions 0 to 9 must match the server's first ten messages in order, which shows the
        // pages join with no gap or repeat.
        assertEquals(marks.subList(0, 10), shown);

        // Row 9 came from a page fetched from the server, not from a push.
        click(list.findViewHolderForAdapterPosition(9).itemView);
        Intent plan = shadowOf(activity).getNextStartedActivity();
        // The plan detail is started by the action string PlanDetailActivity rather than by a
        // component.
        assertEquals("PlanDetailActivity", plan.getAction());
        // The message's associateData is a JSON object holding the plan id; the intent's id is
        // checked by rebuilding that JSON string from it.
        assertEquals(server.get(9).getAsJsonObject().getAsJsonObject("messgae").get("associateData").getAsString(),
                "{\"BUNDLE_KEY_PLAN_DETAIL_ID\":\"" + plan.getStringExtra("BUNDLE_KEY_PLAN_DETAIL_ID") + "\"}");
    }
}
