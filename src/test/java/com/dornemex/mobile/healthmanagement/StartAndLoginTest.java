/*
 * Robolectric tests of how the app starts and how a user signs in. They cover the splash screen's
 * timed hand-off to the welcome pages or to MainActivity, the splash ad, the welcome pages' two
 * exits, and login by SMS code, by password, after logout and through WeChat followed by a phone
 * bind. Time moves only when the main looper is advanced, so delays and countdowns are checked at
 * exact offsets. The tests share the server set up once per class, the session in
 * HealthMgmtApplication, and a WeChat system property that is cleared after each test.
 */
package com.dornemex.mobile.healthmanagement;

import static com.dornemex.mobile.healthmanagement.AppTestSupport.register;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.server;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.newPhone;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.startNext;
import static com.dornemex.mobile.healthmanagement.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornemex.mobile.healthmanagement.business.forget.ForgetActivity;
import com.dornemex.mobile.healthmanagement.business.login.LoginActivity;
import com.dornemex.mobile.healthmanagement.business.login.LoginGroupActivity;
import com.dornemex.mobile.healthmanagement.business.login.LoginPasswordActivity;
import com.dornemex.mobile.healthmanagement.business.login.fragments.PasswordLoginFragment;
import com.dornemex.mobile.healthmanagement.business.login.fragments.PhoneLoginFragment;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.business.register.RegisterNewActivity;
import com.dornemex.mobile.healthmanagement.business.register.WXBindPhoneActivity;
import com.dornemex.mobile.healthmanagement.business.setting.about.AboutUsActivity;
import com.dornemex.mobile.healthmanagement.business.splash.SplashActivity;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.business.welcome.WelcomeActivity;
import com.dornemex.mobile.healthmanagement.constant.MessageFlag;
import com.dornemex.mobile.healthmanagement.constant.NotifyType;
import com.dornemex.mobile.healthmanagement.dao.message.MessageServiceImpl;
import com.dornemex.mobile.healthmanagement.utils.SettingUtils;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    /**
     * Runs before any test, so whatever server() prepares exists before the first activity is
     * built.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    private static Activity launch() {
        // The package's launch intent is the one a home-screen start sends, so the splash screen
        // sees the same intent it would get on a device.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start and resume, so its timed hand-off is
        // already scheduled when this returns.
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    /** A user's tap: only an enabled view takes it. */
    private static void tap(View view) {
        // performClick ignores the enabled state, so this check is what makes a disabled view
        // refuse the tap.
        assertTrue(view + " is enabled", view.isEnabled());
        view.performClick();
    }

    private static void idleFor(long millis) {
        // Runs every main-looper task that falls due within millis of simulated time; with 0 only
        // tasks already due run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void firstInstallShowsSkipAndGoesToWelcomeAfterDelayOrAtOnceOnSkip() {
        Activity splash = launch();
        // On a first install the skip control is visible.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.relay_skip).getVisibility());
        // The hand-off is due between 1700 and 1800 ms: nothing has started at 1700, and 100 ms
        // more brings the welcome screen.
        idleFor(1700);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idleFor(100);
        startNext(splash, WelcomeActivity.class);
        // The splash screen finishes itself as it hands off.
        assertTrue(splash.isFinishing());

        Activity skipped = launch();
        tap(skipped.findViewById(R.id.relay_skip));
        assertEquals(WelcomeActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
        // Skip starts the welcome screen at once, and 2000 ms later nothing else has started, so
        // skipping must cancel the timed start rather than let it fire a second time.
        idleFor(2000);
        assertNull(shadowOf(skipped).getNextStartedActivity());

        // the user leaves with back during the delay: nothing opens afterwards
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class,
                splash.getIntent()).setup();
        left.get().finish();
        // Finishing the activity and tearing it down in the middle of the delay must drop its
        // pending start; the 2000 ms idle below covers the whole delay.
        left.pause().stop().destroy();
        idleFor(2000);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    /** Picasso hands its result to the main thread after a short batching delay, so the clock moves on. */
    private static void waitForAdPicture(ImageView ad) {
        waitUntil("the ad picture", () -> {
            // Each poll advances the clock by 10 ms so that the delivery is reached; the polling
            // also uses up time that the splash screen's own delays see.
            idleFor(10);
            // Only Picasso's own drawable ends the wait, so a drawable set from the layout or by
            // anything else does not count.
            return ad.getDrawable() != null && ad.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });
    }

    @Test
    public void laterStartShowsAdThenGoesToMainWithUpdateInfoAndAdTapOpensItsPage() {
        // Marking the first install as past sends the splash screen down the ad path, with the
        // skip control left invisible.
        SettingUtils.savePreference(RuntimeEnvironment.getApplication(), "first_install_key", false);
        Activity splash = launch();
        ImageView ad = (ImageView) splash.findViewById(R.id.iv_ad);
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.relay_skip).getVisibility());
        waitForAdPicture(ad);
        // 1800 ms after the picture appears, the splash screen has started MainActivity with an
        // update-info bundle.
        idleFor(1800);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNotNull(main.getBundleExtra("update_info_bundle"));

        Activity tapped = launch();
        ImageView tappedAd = (ImageView) tapped.findViewById(R.id.iv_ad);
        waitForAdPicture(tappedAd);
        tap(tapped.findViewById(R.id.iv_ad));
        Intent toMain = shadowOf(tapped).getNextStartedActivity();
        // Tapping the ad started MainActivity at once; this idle proves that the timed start was
        // dropped.
        idleFor(2000);
        assertNull(shadowOf(tapped).getNextStartedActivity());
        // Only create runs on MainActivity: the ad's target travels in the intent, and creating
        // the screen is enough for it to open the ad's page in CommonWebActivity.
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, toMain).create().get();
        Intent page = shadowOf(mainActivity).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        // Only the end of the URL is compared, so the check does not depend on the host.
        assertTrue(page.getStringExtra("BUNDLE_KEY_URL").endsWith("/portal-web/info/healthinfo"));
    }

    @Test
    public void welcomeOpensMainFromSplashAndOnlyClosesFromAbout() {
        Activity splash = launch();
        tap(splash.findViewById(R.id.relay_skip));
        WelcomeActivity welcome = startNext(splash, WelcomeActivity.class);
        // Skip on welcome pages reached from the splash screen opens MainActivity and closes the
        // welcome screen.
        tap(welcome.findViewById(R.id.skip));
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // Opened from About, the same pages only close, as the checks below show.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        tap(about.findViewById(R.id.txt_about_welcome));
        WelcomeActivity replay = startNext(about, WelcomeActivity.class);
        // Runs the work posted while the replayed welcome screen was created, before done is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(replay.findViewById(R.id.done));
        assertNull(shadowOf(replay).getNextStartedActivity());
        assertTrue(replay.isFinishing());
    }

    @Test
    public void gatedLoginHandsItsExtrasToThePagesAndOpensTheAskedPageWithTheUsersCode() {
        String phone = newPhone();
        register(phone, "secret123");
        // The extras BaseFragment.startActivityWithBindCheck gives a signed-out user's tap on a web row.
        Bundle gate = new Bundle();
        // The target already has a query, so the user's code is appended with &: ...page?x=1
        // becomes ...page?x=1&code= followed by the user's code, as checked at the end.
        gate.putString("BUNDLE_KEY_URL", server().getBaseUrl() + "/portal-web/page?x=1");
        // Names the screen to open after a successful login instead of MainActivity.
        gate.putString("login_success_return_action", "CommonWebActivity");
        LoginGroupActivity login = Robolectric.buildActivity(LoginGroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginGroupActivity.class).putExtras(gate)).setup().get();
        // Fetches the view of the phone-login fragment, where the SMS-code fields live.
        View page = page(login, PhoneLoginFragment.class);
        // The code that register() left is kept so the wait can tell a fresh login code from it.
        String before = server().lastCode(phone);
        type(page, R.id.autotxt_login_username, phone);
        tap(page.findViewById(R.id.txt_login_vcode));
        waitUntil("the login code", () -> !server().lastCode(phone).equals(before));
        type(page, R.id.edt_login_password, server().lastCode(phone));
        tap(page.findViewById(R.id.btn_login_sign_in));
        waitUntil("the login", () -> login.isFinishing());
        assertTrue(HealthMgmtApplication.isLoggedIn());
        // The group screen has finished and started the page that was asked for, with the user's
        // code added to its URL.
        Intent asked = shadowOf(login).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), asked.getComponent().getClassName());
        assertEquals(server().getBaseUrl() + "/portal-web/page?x=1&code=" + HealthMgmtApplication.getUserInfo().getCode(),
                asked.getStringExtra("BUNDLE_KEY_URL"));
    }

    @Test
    public void smsLoginSendsCodeCountsDownThenStoresSessionBindsPushWelcomesAndOpensMain() {
        String phone = newPhone();
        register(phone, "secret123");
        List<String> services = new ArrayList<>();
        // Records the service name of each local broadcast with this action, so the test can see
        // which service commands the login sent; the CLIENT_BIND command is checked at the end.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                services.add(intent.getStringExtra("bundle_key_service"));
            }
        }, new IntentFilter("com.dornemex.mobile.healthmanagement.service.AppService"));
        LoginGroupActivity login = Robolectric.buildActivity(LoginGroupActivity.class).setup().get();
        View page = page(login, PhoneLoginFragment.class);
        TextView codeButton = (TextView) page.findViewById(R.id.txt_login_vcode);
        // With no phone typed, the code button starts disabled.
        assertFalse(codeButton.isEnabled());
        String before = server().lastCode(phone);
        type(page, R.id.autotxt_login_username, phone);
        tap(codeButton);
        // Both the new code on the server and the disabled button are awaited, because the tap's
        // effects arrive asynchronously.
        waitUntil("the login code", () -> !server().lastCode(phone).equals(before) && !codeButton.isEnabled());
        idleFor(1000);
        // After one second the label shows a count in the fifties inside parentheses, for example
        // 59.
        assertTrue(codeButton.getText().toString().contains("(5"));
        // Sixty more seconds end the countdown and enable the button again.
        idleFor(60000);
        assertTrue(codeButton.isEnabled());

        String code = server().lastCode(phone);
        // Picks a six-digit code that is certain to differ from the real one: 111111 if the real
        // code is 000000, and 000000 otherwise.
        type(page, R.id.edt_login_password, code.equals("000000") ? "111111" : "000000");
        tap(page.findViewById(R.id.btn_login_sign_in));
        // The server's rejection reaches the user as this toast, and the screen stays open for
        // another try.
        waitUntil("the server's answer", () -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        type(page, R.id.edt_login_password, code);
        tap(page.findViewById(R.id.btn_login_sign_in));
        waitUntil("the login", () -> login.isFinishing());
        assertEquals(phone, HealthMgmtApplication.getUserInfo().getUsername());
        assertNotNull(HealthMgmtApplication.getToken());
        assertTrue(services.contains("CLIENT_BIND"));
        // After this login there is exactly one unread system message.
        assertEquals(1, new MessageServiceImpl().countUnread(NotifyType.SYSTEM, MessageFlag.UNREAD));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordLoginShowsServerMessageOffersForgetOnThirdFailureAndOpensMain() {
        String phone = newPhone();
        register(phone, "secret123");
        LoginGroupActivity login = Robolectric.buildActivity(LoginGroupActivity.class).setup().get();
        tap(login.findViewById(R.id.menu_password));
        // The password menu switches the pager to page 1, which holds the password-login fragment.
        assertEquals(1, ((ViewPager) login.findViewById(R.id.view_pager_login)).getCurrentItem());
        View page = page(login, PasswordLoginFragment.class);
        type(page, R.id.autotxt_login_username, phone);
        type(page, R.id.edt_login_password, "wrong123");
        for (int i = 1; i <= 3; i++) {
            // Each attempt waits for a new toast by count, because all three show the same text
            // and matching the latest text alone would pass at once.
            int shown = ShadowToast.shownToastCount();
            tap(page.findViewById(R.id.btn_login_sign_in));
            waitUntil("the server's answer", () -> ShadowToast.shownToastCount() > shown);
            assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
            // The AlertDialog appears only on the third failure; before that the latest dialog is
            // null or of another kind, and instanceof gives false for both.
            assertEquals(i == 3, ShadowDialog.getLatestDialog() instanceof AlertDialog);
        }
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("密码连续错误三次，是否找回密码？", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        // The positive button's click arrives through a posted message, so idleFor(0) runs it
        // before ForgetActivity is looked for.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertEquals(ForgetActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The register link on the same page opens RegisterNewActivity, while the login screen
        // stays usable for the next attempt.
        tap(page.findViewById(R.id.txt_login_regist));
        assertEquals(RegisterNewActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // The fields still hold the phone, so only the password changes for the final, correct
        // attempt.
        type(page, R.id.edt_login_password, "secret123");
        tap(page.findViewById(R.id.btn_login_sign_in));
        waitUntil("the login", () -> login.isFinishing());
        assertEquals(phone, HealthMgmtApplication.getUserInfo().getUsername());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginScreenAfterLogoutSignsInBySmsCode() {
        String phone = newPhone();
        register(phone, "secret123");
        // SettingActivity's exit replaces itself with this screen, without extras.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The fields sit directly in the activity's layout, so the decor view serves as the page
        // that type() searches.
        View screen = login.getWindow().getDecorView();
        String before = server().lastCode(phone);
        type(screen, R.id.autotxt_login_username, phone);
        tap(login.findViewById(R.id.txt_login_vcode));
        // The countdown's start is awaited first; by then the server has issued a new code.
        waitUntil("the countdown", () -> !login.findViewById(R.id.txt_login_vcode).isEnabled());
        assertFalse(server().lastCode(phone).equals(before));
        type(screen, R.id.edt_login_password, server().lastCode(phone));
        tap(login.findViewById(R.id.btn_login_sign_in));
        waitUntil("the login", () -> login.isFinishing());
        assertEquals(phone, HealthMgmtApplication.getUserInfo().getUsername());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordScreenOffersForgetWithThePhoneOnThirdFailureAndClosesBothLoginScreens() {
        String phone = newPhone();
        register(phone, "secret123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.getWindow().getDecorView(), R.id.autotxt_login_username, phone);
        tap(login.findViewById(R.id.txt_login_password));
        // Runs any work the click posted before the password screen is looked for; that screen
        // arrives with the typed phone already filled in.
        idleFor(0);
        LoginPasswordActivity password = startNext(login, LoginPasswordActivity.class);
        View screen = password.getWindow().getDecorView();
        assertEquals(phone, ((TextView) password.findViewById(R.id.autotxt_login_username)).getText().toString());
        type(screen, R.id.edt_login_password, "wrong123");
        // Three wrong passwords, each awaited by toast count, bring up the forget offer.
        for (int i = 1; i <= 3; i++) {
            int shown = ShadowToast.shownToastCount();
            tap(password.findViewById(R.id.btn_login_sign_in));
            waitUntil("the server's answer", () -> ShadowToast.shownToastCount() > shown);
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        ForgetActivity forget = startNext(password, ForgetActivity.class);
        // The forget screen is opened from the password screen with the phone already filled in.
        assertEquals(phone, ((TextView) forget.findViewById(R.id.edt_forget_phone)).getText().toString());

        // The password screen stays open after the offer, and its own login closes both it and the
        // LoginActivity that started it.
        type(screen, R.id.edt_login_password, "secret123");
        tap(password.findViewById(R.id.btn_login_sign_in));
        waitUntil("the login", () -> password.isFinishing() && login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(password).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wechatLoginWithoutPhoneGoesToBindPhoneWhichBindsAndOpensMain() {
        String phone = newPhone();
        // Built from the fresh phone, so this test's WeChat login uses a value that no earlier
        // test used.
        System.setProperty("stub.wechat.unionid", "wx" + phone);
        LoginGroupActivity login = Robolectric.buildActivity(LoginGroupActivity.class).setup().get();
        tap(login.findViewById(R.id.img_login_wechat));
        // A WeChat account with no phone is logged in before the bind screen appears.
        waitUntil("the WeChat login", () -> HealthMgmtApplication.isLoggedIn());
        WXBindPhoneActivity bind = startNext(login, WXBindPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.edt_bind_tel)).setText(phone);
        tap(bind.findViewById(R.id.btn_bind_tel_vcode));
        waitUntil("the bind code", () -> server().lastCode(phone) != null);
        ((EditText) bind.findViewById(R.id.edt_bind_tel_vcode)).setText(server().lastCode(phone));
        tap(bind.findViewById(R.id.btn_alter_tel));
        waitUntil("the bind", () -> bind.isFinishing());
        assertEquals(phone, HealthMgmtApplication.getUserInfo().getUsername());
        // MainActivity is started here by an action string rather than a component name, so the
        // action is what gets compared.
        assertEquals("MainActivity", shadowOf(bind).getNextStartedActivity().getAction());
    }

    @After
    public void signOutOfWechat() {
        // System properties outlive a test in the same JVM, and an @After method runs even when
        // the test fails, so the value is always removed.
        System.clearProperty("stub.wechat.unionid");
    }

    private static View page(LoginGroupActivity login, Class<? extends Fragment> type) {
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            // The first fragment of the given type wins, and its view is returned as the page to
            // type into.
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Fails the test with the fragment's name when the group shows no such page.
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /**
     * Works on any view that holds the field, whether a fragment's view or a decor view; the cast
     * fails if the id does not name an EditText.
     */
    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }
}
