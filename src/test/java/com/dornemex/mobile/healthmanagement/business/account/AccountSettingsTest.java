/*
 * Drives the account settings screens end to end under Robolectric. Each test signs in a fresh
 * phone number, opens the hub from the main screen's My tab and acts on one row. It then checks
 * three things: the toast, the user cached in HealthMgmtApplication, and the server's own answer
 * through post or login. The helpers at the bottom (fromMyTab, pickPicture, confirm, text, type)
 * are package-level statics that FamilyMembersTest also imports. The server is started once per
 * class, and the WeChat system property set by one test is cleared after every test.
 */
package com.dornemex.mobile.healthmanagement.business.account;

import static com.dornemex.mobile.healthmanagement.AppTestSupport.newPhone;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.post;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.server;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.signIn;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.startNext;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.dornemex.mobile.healthmanagement.AppTestSupport;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.business.account.bind.BindCardActivity;
import com.dornemex.mobile.healthmanagement.business.account.setting.AccountSettingActivity;
import com.dornemex.mobile.healthmanagement.business.account.setting.AlterNickNameActivity;
import com.dornemex.mobile.healthmanagement.business.account.setting.AlterPasswordActivity;
import com.dornemex.mobile.healthmanagement.business.account.setting.AlterTelActivity;
import com.dornemex.mobile.healthmanagement.business.login.LoginActivity;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Account settings, reached from the My tab: the hub, avatar, nickname, phone, password, real name and WeChat binding,
 * each against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {



    /**
     * server() is called only to get the shared server running before any test in this class; its
     * return value is not used.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void clearStandIns() {
        // weChatIsBoundAndUnbound sets this property. Clearing it after every test means no other
        // test finds it still set, whatever order the runner picks.
        System.clearProperty("stub.wechat.unionid");
    }

    @Test
    public void hubShowsTheAccountAndLogsOut() {
        String phone = newPhone();
        // The token is kept so that, after logout, it can be sent to the server directly.
        String token = signIn(phone).get("access_token").getAsString();
        AccountSettingActivity hub = fromMyTab(R.id.txt_setting_account, AccountSettingActivity.class);
        // A fresh account shows the nickname "Tester" and its own phone, with the real name
        // pending ("待认证") and WeChat unbound ("未绑定").
        assertEquals("Tester", text(hub, R.id.txt_account_nickname));
        assertEquals(phone, text(hub, R.id.txt_account_tel));
        assertEquals("待认证", text(hub, R.id.txt_account_real_name));
        assertEquals("未绑定", text(hub, R.id.txt_account_wx_bind));

        hub.findViewById(R.id.btn_account_exit).performClick();
        // The exit button asks before logging out; confirm presses that dialog's positive button.
        confirm();
        waitUntil("logout", () -> !HealthMgmtApplication.isLoggedIn());
        // Logging out leaves the hub by starting LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        // Sending the pre-logout token now yields result code 410001 instead of 0, so the
        // server-side session ended too, not only the local one.
        assertEquals(410001, post("userInfo/getUserList", token).get("resultCode").getAsInt());
    }

    @Test
    public void avatarIsPickedUploadedAndCached() throws IOException {
        signIn(newPhone());
        AccountSettingActivity hub = fromMyTab(R.id.txt_setting_account, AccountSettingActivity.class);
        hub.findViewById(R.id.rllt_account_avatar).performClick();
        // The avatar row launches the image picker for a result, and pickPicture answers that
        // pending request with avatar.png.
        pickPicture(hub, "avatar.png");
        waitUntil("avatar upload", () -> "头像更换成功".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = HealthMgmtApplication.getUserInfo().getAvatar();
        // The cached avatar must be a URL under the server's /files/ path, and a fresh login must
        // return the same value. Together these show the upload reached the server rather than
        // staying in the local cache.
        assertTrue(avatar, avatar.startsWith(server().getBaseUrl() + "/files/"));
        assertEquals(avatar, login(HealthMgmtApplication.getUserInfo().getPhone(), "secret123").getAsJsonObject("data")
                .get("avatar").getAsString());
        // After the upload the hub's WeChat label must still read unbound.
        assertEquals("未绑定", text(hub, R.id.txt_account_wx_bind));
    }

    @Test
    public void nicknameIsChanged() {
        String phone = newPhone();
        signIn(phone);
        AccountSettingActivity hub = fromMyTab(R.id.txt_setting_account, AccountSettingActivity.class);
        hub.findViewById(R.id.rllt_account_nickname).performClick();
        AlterNickNameActivity nickname = startNext(hub, AlterNickNameActivity.class);
        // Input of only spaces counts as empty and is refused with a toast before any request; the
        // screen stays open for the next attempt.
        type(nickname, R.id.edt_alter_nickname, "  ");
        nickname.findViewById(R.id.txt_toolbar_click).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        type(nickname, R.id.edt_alter_nickname, "小明");
        nickname.findViewById(R.id.txt_toolbar_click).performClick();
        // The screen finishes itself on success, so isFinishing marks the end of the save.
        waitUntil("nickname saved", nickname::isFinishing);
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", HealthMgmtApplication.getUserInfo().getNickname());
        assertEquals("小明", login(phone, "secret123").getAsJsonObject("data").get("nickname").getAsString());
    }

    @Test
    public void phoneIsChangedWithACodeSentToTheNewNumber() {
        signIn(newPhone());
        AccountSettingActivity hub = fromMyTab(R.id.txt_setting_account, AccountSettingActivity.class);
        hub.findViewById(R.id.rllt_account_tel).performClick();
        AlterTelActivity tel = startNext(hub, AlterTelActivity.class);
        TextView send = (TextView) tel.findViewById(R.id.btn_bind_tel_vcode);
        // "1234" fails the local phone format check, so no code is requested.
        type(tel, R.id.edt_bind_tel, "1234");
        send.performClick();
        assertEquals("请填写正确手机号码", ShadowToast.getTextOfLatestToast());

        String newPhone = newPhone();
        type(tel, R.id.edt_bind_tel, newPhone);
        send.performClick();
        // A send starts a countdown: the button turns disabled and already reads 59.
        waitUntil("code sent", () -> !send.isEnabled() && "59".equals(send.getText().toString()));
        // lastCode returns the code the server issued for the new number, which is what a user
        // would type.
        type(tel, R.id.edt_bind_tel_vcode, server().lastCode(newPhone));
        // The change button follows the code field: enabled once a code is present, disabled again
        // when it is cleared.
        assertTrue(tel.findViewById(R.id.btn_alter_tel).isEnabled());
        type(tel, R.id.edt_bind_tel_vcode, "");
        assertFalse(tel.findViewById(R.id.btn_alter_tel).isEnabled());
        type(tel, R.id.edt_bind_tel_vcode, server().lastCode(newPhone));
        tel.findViewById(R.id.btn_alter_tel).performClick();
        waitUntil("phone changed", () -> "更换绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new number now logs in, with the unchanged password, and gets 0.
        assertEquals(0, login(newPhone, "secret123").get("resultCode").getAsInt());

        // Advancing the main looper by 60 seconds runs out the countdown, after which the button
        // reads "获取" again and is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取", send.getText().toString());
        assertTrue(send.isEnabled());
    }

    @Test
    public void passwordIsChangedWithACode() {
        String phone = newPhone();
        signIn(phone);
        AccountSettingActivity hub = fromMyTab(R.id.txt_setting_account, AccountSettingActivity.class);
        hub.findViewById(R.id.rllt_account_password).performClick();
        AlterPasswordActivity password = startNext(hub, AlterPasswordActivity.class);
        View submit = password.findViewById(R.id.btn_alter_password_submit);
        View send = password.findViewById(R.id.btn_alter_password_vcode);
        // The password screen sends its code to the signed-in phone without asking for a number,
        // so lastCode(phone) finds it.
        send.performClick();
        waitUntil("code sent", () -> !send.isEnabled());
        type(password, R.id.edt_alter_password_vcode, server().lastCode(phone));
        type(password, R.id.edt_alter_password_new, "abc");
        // "abc" is refused locally for its length before any request.
        submit.performClick();
        assertEquals("密码长度不合法", ShadowToast.getTextOfLatestToast());

        EditText field = (EditText) password.findViewById(R.id.edt_alter_password_new);
        // The visibility check box switches the field to the visible-password input type; a second
        // click sets it back to the hidden password type.
        password.findViewById(R.id.chk_alter_password_visible).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, field.getInputType());
        password.findViewById(R.id.chk_alter_password_visible).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, field.getInputType());

        type(password, R.id.edt_alter_password_new, "newpass1");
        submit.performClick();
        waitUntil("password changed", password::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // After the change the new password logs in with 0, and the old one yields 410003.
        assertEquals(0, login(phone, "newpass1").get("resultCode").getAsInt());
        assertEquals(410003, login(phone, "secret123").get("resultCode").getAsInt());
    }

    @Test
    public void realNameIsBound() {
        String token = signIn(newPhone()).get("access_token").getAsString();
        AccountSettingActivity hub = fromMyTab(R.id.txt_setting_account, AccountSettingActivity.class);
        hub.findViewById(R.id.rllt_account_real_name).performClick();
        BindCardActivity bind = startNext(hub, BindCardActivity.class);
        View submit = bind.findViewById(R.id.btn_bind_submit);
        type(bind, R.id.edt_bind_real_name, "张三");
        // With only the name typed, submit stays disabled.
        assertFalse(submit.isEnabled());
        type(bind, R.id.edt_bind_id_card, "1101051980");
        // A 10-character ID number enables submit but is refused on click with the invalid ID card
        // toast.
        submit.performClick();
        assertEquals(bind.getString(R.string.toast_error_invalid_id_card), ShadowToast.getTextOfLatestToast());

        type(bind, R.id.edt_bind_id_card, "110105198001010016");
        submit.performClick();
        waitUntil("bound", bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Success updates the cached user: the name is set, the profile is marked complete and the
        // hasMember flag is raised.
        assertEquals("张三", HealthMgmtApplication.getUserInfo().getName());
        assertTrue(HealthMgmtApplication.getUserInfo().getIsUserInfoPerfect());
        assertTrue(HealthMgmtApplication.isHasMember());
        // The first entry of the server's member list is the account holder, whose record now
        // carries the ID and name.
        JsonObject self = post("userInfo/getUserList", token).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("110105198001010016", self.get("idcard").getAsString());
        assertEquals("张三", self.get("name").getAsString());
    }

    @Test
    public void weChatIsBoundAndUnbound() {
        // The union ID is unique per run because it is built from a fresh phone number. With the
        // property set, tapping the WeChat row binds at once, with no prompt.
        System.setProperty("stub.wechat.unionid", "union-" + newPhone());
        String phone = newPhone();
        signIn(phone);
        AccountSettingActivity hub = fromMyTab(R.id.txt_setting_account, AccountSettingActivity.class);
        hub.findViewById(R.id.rllt_account_wx).performClick();
        waitUntil("bound", () -> "已绑定".equals(text(hub, R.id.txt_account_wx_bind)));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login(phone, "secret123").getAsJsonObject("data").get("isBindWeixin").getAsBoolean());

        // A tap while bound opens an unbind prompt instead of binding again.
        hub.findViewById(R.id.rllt_account_wx).performClick();
        // confirm reads the latest dialog, so the test waits until the prompt is showing;
        // otherwise confirm could hit null or an older dialog.
        waitUntil("unbind prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        confirm();
        waitUntil("unbound", () -> "未绑定".equals(text(hub, R.id.txt_account_wx_bind)));
        assertEquals("解除绑定成功", ShadowToast.getTextOfLatestToast());
        // Both the cached flag and the server's login reply must show WeChat unbound.
        assertFalse(HealthMgmtApplication.getUserInfo().getIsBindWeixin());
        assertFalse(login(phone, "secret123").getAsJsonObject("data").get("isBindWeixin").getAsBoolean());
    }

    /** Starts the main screen as the splash screen does; once home has loaded, opens the My tab and taps one of its rows. */
    static <T extends Activity> T fromMyTab(int rowId, Class<T> screen) {
        // setup() runs the activity through create, start and resume and makes it visible.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtras(new Bundle());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Home is ready once its monitor button shows either a line starting "健康提升" or the
        // "点击查看健康记录" prompt.
        waitUntil("today's score on the home tab", () -> text(main, R.id.btn_index_monitor).matches("健康提升.*|点击查看健康记录"));
        ((TabHost) main.findViewById(R.id.host_main)).getTabWidget().getChildTabViewAt(3).performClick();
        // Tab index 3 is tapped, then the main looper is idled so that tab's views exist before
        // rowId is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(rowId).performClick();
        // The tapped row must start an activity of type screen; startNext produces the returned
        // instance from that start.
        return startNext(main, screen);
    }

    /** Puts a picture where the image picker looks, picks it there and hands the picker's answer back to the screen. */
    static void pickPicture(Activity screen, String name) throws IOException {
        // The file goes into the public Pictures directory, created first if needed, so the picker
        // lists at least this entry.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
            // Only a few bytes are written; the tests need an entry to pick, not a full image.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        // The screen must already have started the picker for a result. This takes that pending
        // request and checks that it targets MultiImageSelectorActivity.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), request.intent.getComponent().getClassName());
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, request.intent)
                .setup().get();
        // The picker's list has no id used here, so it is found by type within the picker's
        // window.
        ListView list = find(picker.getWindow().getDecorView(), ListView.class);
        // Position 0 is the first listed entry; the picker turns the pick into its result code and
        // intent.
        list.performItemClick(null, 0, 0);
        // The picker's result is delivered to the screen by hand, matched to the original request,
        // just as a finished picker would deliver it.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Depth-first search that checks the view itself before its children, in child order. It
     * returns the first view of the given type, or null when none matches.
     */
    static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The latest dialog must be a support AlertDialog that has already been shown, or the cast or
     * getButton fails.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Logs in directly against the server with no token, an empty push client ID and device type
     * ANDROID, and returns the raw JSON reply.
     */
    static JsonObject login(String phone, String password) {
        return post("userInfo/login", null, "username", phone, "password", password, "pushClientId", "",
                "deviceType", "ANDROID");
    }

    /**
     * The id must name a TextView on that activity, or the cast fails.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * setText runs the field's text watchers, and the tests rely on that to make buttons enable
     * and disable.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
