/*
 * Drives the app from its launcher intent through the first few screens under Robolectric and
 * prints a text outline of each screen. The StubServer is started once for the class, and its base
 * URL is placed in the system property. The test then builds each activity, idles the main looper,
 * and follows whichever activity was started next, for at most three hops. print walks the view
 * tree depth first and writes one line per text, input, checkbox, button or named clickable
 * control.
 */
package com.dornemex.mobile.healthmanagement;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.dornemex.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * The start example: does the host's part and no more. Starts the replacement backend on loopback, points the app
 * at it through the setting, lets Robolectric start the app as Android would (the manifest's Application, then its
 * launcher activity), runs the main looper through the splash screen and prints what each screen shows.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the system pick a free port. The property is set in @BeforeClass, so it is
        // in place before the test builds any activity.
        server = StubServer.start(0);
        System.setProperty("healthmanagement.server.url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = show(launch);
        // Allows up to three hops after the first screen; the loop ends early once a screen starts
        // nothing. Two seconds of idling lets delayed starts, such as the splash screen's, fire.
        for (int i = 0; i < 3 && activity != null; i++) {
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                // An activity started from the application context is recorded on the
                // application's shadow, not the activity's, so both are checked.
                next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            activity = next == null ? null : show(next);
        }
    }

    private static Activity show(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, post-create, resume and visible, so the layout exists
            // before it is printed.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper(Duration.ofMillis(500).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
            System.out.println("== " + type.getName());
            print(activity.getWindow().getDecorView(), "  ");
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app's own resource package, are looked up by name.
        // Framework and generated ids leave id empty.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String kind = view instanceof EditText ? "input" : view instanceof CompoundButton ? "check"
                    : view.isClickable() ? "button" : "text";
            // An empty EditText shows its hint instead. Other text views print their text even
            // when it is empty, and are then skipped below unless they are clickable.
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (shown.length() > 0 || view.isClickable()) {
                System.out.println(indent + kind + (id.isEmpty() ? "" : " #" + id) + ": " + shown);
            }
        } else if (view.isClickable() && !id.isEmpty()) {
            // A non-text view is printed only when it is both clickable and named, for example an
            // ImageView with an app id.
            System.out.println(indent + "control #" + id + " (" + view.getClass().getSimpleName() + ")");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children keep the same indent, so the output is a flat list in tree order.
                // Invisible subtrees were already cut off at the top.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
