/*
 * Robolectric tests that walk the registration and password-reset screens as a user would, against
 * the server reached through AppTestSupport. They type into fields, tap views that must be
 * enabled, wait with waitUntil for a toast, an issued code or a finished screen, and move from
 * each screen to the one it started with startNext. Verification codes are read back with
 * server().lastCode, so a test can type the code the server just issued. Time moves only when
 * idleFor advances the main looper, which is how countdowns are run out. Results are checked on
 * both sides: the session in HealthMgmtApplication and the server's data through post.
 */
package com.dornemex.mobile.healthmanagement;

import static com.dornemex.mobile.healthmanagement.AppTestSupport.newPhone;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.post;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.register;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.server;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.startNext;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dornemex.mobile.healthmanagement.business.forget.ForgetActivity;
import com.dornemex.mobile.healthmanagement.business.forget.InputCodeActivity;
import com.dornemex.mobile.healthmanagement.business.forget.InputNewPswActivity;
import com.dornemex.mobile.healthmanagement.business.forget.InputPhoneActivity;
import com.dornemex.mobile.healthmanagement.business.login.LoginGroupActivity;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.business.register.RegisterActivity;
import com.dornemex.mobile.healthmanagement.business.register.RegisterLastActivity;
import com.dornemex.mobile.healthmanagement.business.register.RegisterNewActivity;
import com.dornemex.mobile.healthmanagement.business.register.RegisterPhoneActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Runs once before any test, so whatever server() prepares is in place before the first screen
     * is built.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    /** A user's tap: only an enabled view takes it. */
    private static void tap(View view) {
        // performClick fires the click listener even on a disabled view, so this assertion is what
        // keeps a test from tapping a button a real finger could not use, such as a code button
        // that is still counting down.
        assertTrue(view + " is enabled", view.isEnabled());
        view.performClick();
    }

    private static void idleFor(long millis) {
        // Advances the paused main looper's clock by millis and runs every task that falls due in
        // that span; with 0 it runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The wait compares the latest toast's text rather than counting new toasts, so an earlier
     * toast with the same text that is still the latest also satisfies it.
     */
    private static void tapAndWaitForToast(Activity activity, int id, String toast) {
        tap(activity.findViewById(id));
        waitUntil(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registerInThreeStepsStoresSessionAndIdentityThenOpensMain() {
        // The three-step flow needs a phone the server does not know yet; a known phone gets the
        // login offer instead, as registeringAKnownPhoneOffersLoginWithThePhoneFilledIn shows.
        String phone = newPhone();
        RegisterNewActivity first = Robolectric.buildActivity(RegisterNewActivity.class).setup().get();
        type(first, R.id.edt_register_tel, "1234");
        type(first, R.id.edt_register_password, "secret123");
        // A four-digit number is refused with the invalid-phone toast and the screen stays open,
        // so the same activity takes the real number next.
        tapAndWaitForToast(first, R.id.btn_resister_register, "请填写正确手机号码");
        type(first, R.id.edt_register_tel, phone);
        tap(first.findViewById(R.id.btn_resister_register));
        // The code screen starts asynchronously after the tap, so the test polls until the first
        // screen has started something.
        waitUntil("the register code", () -> shadowOf(first).peekNextStartedActivity() != null);
        RegisterPhoneActivity second = startNext(first, RegisterPhoneActivity.class);
        assertEquals(phone, ((TextView) second.findViewById(R.id.txt_register_phone_tel)).getText().toString());
        // The resend button is expected to be disabled while the countdown for the code that was
        // just sent runs.
        assertFalse(second.findViewById(R.id.btn_register_time).isEnabled());
        // Sixty simulated seconds run the countdown out; without them the tap below would fail its
        // enabled check.
        idleFor(60000);
        // Kept so the wait below can tell the resent code apart from the first one.
        String firstCode = server().lastCode(phone);
        tap(second.findViewById(R.id.btn_register_time));
        waitUntil("a new register code", () -> !server().lastCode(phone).equals(firstCode));
        type(second, R.id.edt_register_vcode, server().lastCode(phone));
        tap(second.findViewById(R.id.btn_resister_register));
        // The code screen finishing marks the account as created; by then HealthMgmtApplication
        // already holds the new user.
        waitUntil("the account", () -> second.isFinishing());
        assertEquals(phone, HealthMgmtApplication.getUserInfo().getUsername());

        RegisterLastActivity last = startNext(second, RegisterLastActivity.class);
        type(last, R.id.edt_register_name, "张三");
        type(last, R.id.edt_register_id, "110105194912310021");
        // This ID differs from the one accepted below only in its final character, and the app
        // must reject it with the invalid-ID toast.
        tapAndWaitForToast(last, R.id.btn_experence, "身份证号码无效");
        // Some dialog has been shown by this point (a null here would throw), and after the
        // rejection it must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        type(last, R.id.edt_register_id, "11010519491231002X");
        tap(last.findViewById(R.id.btn_experence));
        waitUntil("the identity", () -> last.isFinishing());
        // A successful identity step marks the profile complete locally and, as the next check
        // shows, stores the name on the server under the session token.
        assertTrue(HealthMgmtApplication.getUserInfo().getIsUserInfoPerfect());
        assertEquals("张三", post("userInfo/getUserList", HealthMgmtApplication.getToken())
                .getAsJsonArray("data").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(MainActivity.class.getName(), shadowOf(last).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerScreenSendsACodeToAValidPhoneAndStartsTheCountdown() {
        String phone = newPhone();
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(screen, R.id.edt_register_tel, phone);
        // Here the code button sits on the same screen as the phone field, so one tap sends the
        // code without any change of screen.
        tap(screen.findViewById(R.id.btn_register_time));
        // Waiting for a non-null code works because the phone is fresh, so no earlier code exists
        // for it.
        waitUntil("the register code", () -> server().lastCode(phone) != null);
        waitUntil("the countdown", () -> !screen.findViewById(R.id.btn_register_time).isEnabled());
    }

    @Test
    public void registeringAKnownPhoneOffersLoginWithThePhoneFilledIn() {
        String phone = newPhone();
        // register() makes the phone known to the server before the screen is used.
        register(phone, "secret123");
        RegisterNewActivity first = Robolectric.buildActivity(RegisterNewActivity.class).setup().get();
        type(first, R.id.edt_register_tel, phone);
        type(first, R.id.edt_register_password, "secret123");
        tap(first.findViewById(R.id.btn_resister_register));
        // Waiting on the dialog's type passes over any other kind of dialog that is the latest
        // before the answer arrives.
        waitUntil("the offer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("该手机已存在，请直接登录", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog buttons hand their click to the listener through a posted message, so
        // idleFor(0) runs it before the started login screen is looked for.
        idleFor(0);
        LoginGroupActivity login = startNext(first, LoginGroupActivity.class);
        // Every page of the login group, not only the visible one, must show the phone.
        for (Fragment page : login.getSupportFragmentManager().getFragments()) {
            assertEquals(phone, ((TextView) page.getView().findViewById(R.id.autotxt_login_username)).getText().toString());
        }
    }

    @Test
    public void forgetResetsThePasswordWithTheSmsCodeAndGoesBackToLogin() {
        String phone = newPhone();
        register(phone, "secret123");
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(forget, R.id.edt_forget_phone, "1234");
        tapAndWaitForToast(forget, R.id.btn_forget_vcode, "请填写正确手机号码");
        type(forget, R.id.edt_forget_phone, phone);
        // The code left by register() is kept so the check below proves that a new one was issued
        // for the reset.
        String registerCode = server().lastCode(phone);
        tap(forget.findViewById(R.id.btn_forget_vcode));
        waitUntil("the countdown", () -> !forget.findViewById(R.id.btn_forget_vcode).isEnabled());
        assertFalse(server().lastCode(phone).equals(registerCode));
        type(forget, R.id.edt_forget_vcode, server().lastCode(phone));
        type(forget, R.id.edt_forget_password, "abc");
        // A three-letter password is rejected with the too-short toast, and the screen stays open
        // for another try.
        tapAndWaitForToast(forget, R.id.btn_forget_submit, "密码太短");
        type(forget, R.id.edt_forget_password, "newpass123");
        // Success shows a toast asking the user to log in and closes the screen.
        tapAndWaitForToast(forget, R.id.btn_forget_submit, "重设密码成功,请登录");
        assertTrue(forget.isFinishing());
        // A resultCode of 0 from a direct server login proves the new password is the one now
        // stored.
        assertEquals(0, post("userInfo/login", null, "username", phone, "password", "newpass123")
                .get("resultCode").getAsInt());
    }

    @Test
    public void resetInThreeStepsTakesPhoneThenCodeThenNewPassword() {
        String phone = newPhone();
        register(phone, "secret123");
        InputPhoneActivity first = Robolectric.buildActivity(InputPhoneActivity.class).setup().get();
        type(first, R.id.autotxt_reset_phone, phone);
        tap(first.findViewById(R.id.btn_next));
        waitUntil("the reset code", () -> shadowOf(first).peekNextStartedActivity() != null);
        InputCodeActivity second = startNext(first, InputCodeActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
        // an SMS too short to hold a code is passed over
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{smsPdu("【示例】您的验证码:12")}));
        // This SMS carries the live code; the wait below passes once the code screen's field holds
        // exactly that code.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{smsPdu("【示例】您的验证码:" + server().lastCode(phone))}));
        waitUntil("the code from the SMS", () -> server().lastCode(phone).equals(
                ((TextView) second.findViewById(R.id.edt_reset_code)).getText().toString()));
        // The next step starts straight from this tap, so no wait is needed before startNext.
        tap(second.findViewById(R.id.btn_reset_code_next));
        InputNewPswActivity third = startNext(second, InputNewPswActivity.class);
        type(third, R.id.autotxt_reset_psw, "newpass123");
        tapAndWaitForToast(third, R.id.btn_queren, "重设密码成功,请登录");
        // A successful reset closes all three reset screens, not just the last one.
        assertTrue(third.isFinishing() && second.isFinishing() && first.isFinishing());
        assertEquals(0, post("userInfo/login", null, "username", phone, "password", "newpass123")
                .get("resultCode").getAsInt());
    }

    /** An SMS-DELIVER PDU (3GPP, UCS-2 text) as the radio hands it to the SMS_RECEIVED broadcast. */
    private static byte[] smsPdu(String text) {
        // UTF-16BE writes two bytes per character here, so body.length is twice the text length:
        // the 12-character short SMS above gives 24 bytes.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // The 17 fixed header bytes come first; the last of them is body.length cast to one byte,
        // so the text must encode to at most 255 bytes, which is 127 characters.
        pdu.write(new byte[]{0x00, 0x04, 0x05, (byte) 0x81, 0x01, 0x60, (byte) 0xF6, 0x00, 0x08,
                0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00, (byte) body.length}, 0, 17);
        pdu.write(body, 0, body.length);
        return pdu.toByteArray();
    }
}
