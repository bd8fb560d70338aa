/*
 * Static helpers shared by the Robolectric tests. server() starts one StubServer for the whole JVM
 * and sets the base URL property. post, register and signIn talk to that server directly over
 * HTTP, and signIn then copies the login answer into HealthMgmtApplication's static session so the
 * app behaves as logged in. waitUntil, startNext and rowShowing let a test advance the main
 * looper, follow activity starts and find list rows.
 */
package com.dornemex.mobile.healthmanagement;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.stubserver.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Shared test helpers: one replacement server for the whole run (the app keeps the first base URL it reads),
 * the setting pointed at it, and the waits that let the app's background requests come back to the main looper.
 */
public final class AppTestSupport {
    private static StubServer server;
    /**
     * Seeded from System.nanoTime modulo 100000, so each run starts at a different point below
     * 100000. The counter is atomic, so two callers never receive the same number.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 100000));

    private AppTestSupport() {
    }

    /**
     * Robolectric's own TabHost shadow keeps tabs in a list of its own, so MainActivity's tab views are not found;
     * these empty shadows (named in robolectric.properties) let the framework's TabHost run.
     */
    @Implements(android.widget.TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    /**
     * Empty like RealTabHost: with no shadow methods, the framework's own TabSpec code runs.
     */
    @Implements(android.widget.TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /** Starts the server once per run and points the app at it; call it before the app reads its config. */
    public static synchronized StubServer server() {
        // The synchronized method plus the null check start the server only once. Later calls
        // return the same server, so the property never changes during a run.
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("healthmanagement.server.url", server.getBaseUrl());
        }
        return server;
    }

    /** A phone number no other test has used in this run. */
    public static String newPhone() {
        // %08d pads the counter to eight digits; for example, counter 4217 gives 13900004217, an
        // 11-digit number.
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    /** Runs the main looper (and lets background requests finish) until the condition holds, or fails. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // Uses a ten-second wall-clock budget. Each pass drains the main looper, checks the
        // condition, then sleeps 20 ms so background threads can post their results.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Reached only when the condition stayed false for the whole budget; fail throws an
        // AssertionError.
        fail("timed out waiting for " + what);
    }

    /** The next activity the app asked to start, started as Android would. */
    public static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            // Starts made through the application context are recorded on the application's
            // shadow, so it is checked when the activity has none.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // A missing intent or a different component class fails with the intent printed.
        // getNextStartedActivity removes the intent it returns, so a later call sees the following
        // start.
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        // The target is built from the very intent the app sent, so its extras reach the new
        // activity.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** ButterKnife takes one tap per pass of the main looper; a test that ended before that pass leaves taps off. */
    public static void acceptTaps() {
        // Sets ButterKnife's static debounce flag back to true by reflection, so a click can be
        // performed without first idling the main looper.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /** The list row that shows the text somewhere in its views. */
    public static View rowShowing(RecyclerView list, String text) {
        // Only attached children are searched, that is, rows the RecyclerView has laid out;
        // returns null when none matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // Matches the whole text exactly, not a substring. The walk is depth first and stops at
        // the first hit.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Form-encoded POST to the replacement server, as the app sends it; returns the answer. */
    public static JsonObject post(String endpoint, String token, String... keyValues) {
        try {
            StringBuilder form = new StringBuilder();
            // keyValues are read in pairs, key then value, and only the values are URL-encoded.
            // For example, ("phone", "1 2") gives phone=1+2. An odd count throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < keyValues.length; i += 2) {
                form.append(form.length() == 0 ? "" : "&").append(keyValues[i]).append('=')
                        .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            // The token, when given, travels in the query string as access_token, not in the form
            // body.
            URL url = new URL(server().getBaseUrl() + "/portal-web/" + endpoint
                    + (token == null ? "" : "?access_token=" + token));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // getInputStream throws IOException on an error status, which is rethrown below as
            // IllegalStateException.
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(body);
            }
            // The whole body is parsed as one JSON object.
            return new Gson().fromJson(body.toString("UTF-8"), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a new account on the server with the code it logged; returns the register answer. */
    public static JsonObject register(String phone, String password) {
        // Requesting a code first makes the server record one for this phone, which lastCode then
        // reads back.
        post("userInfo/sendRegistrationCode", null, "phone", phone);
        return post("userInfo/registerUser", null, "phone", phone, "password", password,
                "vcode", server().lastCode(phone), "nickname", "Tester");
    }

    /** Registers a new account and stores its session in the app, as a login does. */
    public static JsonObject signIn(String phone) {
        register(phone, "secret123");
        // Uses the same fixed password that register stored just above.
        JsonObject login = post("userInfo/login", null, "username", phone, "password", "secret123",
                "pushClientId", "", "deviceType", "ANDROID");
        // Token, ticket and user are set in the app's static session, so screens built afterwards
        // see a logged-in user. An answer without access_token fails here.
        HealthMgmtApplication.setToken(login.get("access_token").getAsString());
        HealthMgmtApplication.setTicket(login.get("ticket").getAsString());
        HealthMgmtApplication.setUserInfo(new Gson().fromJson(login.get("data"), UserInfo.class));
        return login;
    }
}
