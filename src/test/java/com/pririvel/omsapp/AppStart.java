/*
 * Launches the app's launcher activity under Robolectric against StandInServer and prints each
 * screen's visible texts and controls to standard output. If a showing dialog appears over the
 * first screen, its 同意 button is tapped. Then every activity the app starts next is launched and
 * printed, until none starts for about 3 s. The server is stopped in the finally block even when a
 * step throws.
 */
package com.pririvel.omsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.android.framework.data.annotation.JavaDomain;
import com.jalrator.textile.common.config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * The start command (README "Start"): the app launched under Robolectric as its host. It starts the
 * stand-in server, points the app at it, launches the LAUNCHER activity as Android would, follows
 * the screens it opens (accepting the consent asked at the first start, as a user would) and prints
 * what each shows. Not a test of its own: run it with
 * mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            // Called before the endpoint is set. Its return value is not used.
            Config.isNonProduction();
            Endpoint.javaBaseUrl = server.getBaseUrl();
            JavaDomain.init();
            Application app = RuntimeEnvironment.getApplication();

            // The package manager returns the intent for the activity declared as the launcher,
            // the same one Android would open.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = launch(intent);
            // The latest dialog may be one that has already closed, so it is only handled if it is
            // still showing.
            Dialog consent = ShadowDialog.getLatestDialog();
            if (consent != null && consent.isShowing()) {
                print("dialog over " + screen.getClass().getSimpleName(), consent.getWindow().getDecorView());
                System.out.println("(tapping \"同意\", as a user would)");
                find(consent.getWindow().getDecorView(), "同意").performClick();
            }
            // Each round launches the next queued start, which may in turn start others. The loop
            // ends when awaitStart gives null.
            while ((intent = awaitStart()) != null) {
                screen = launch(intent);
                print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
            }
            System.out.println("Seed account: admin / 123456 (also picker / 654321)");
        } finally {
            server.stop();
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name. asSubclass throws ClassCastException
        // if that class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, as a real launch does.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println();
        System.out.println("Started " + type.getName());
        return activity;
    }

    /**
     * The next activity the app starts, once the data layer has answered; null after 3 s without.
     */
    private static Intent awaitStart() throws InterruptedException {
        // 300 rounds with a 10 ms sleep give the 3 s limit, not counting idle time. Each round
        // idles the main looper first, so answers that data threads posted can start an activity.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    private static void print(String title, View root) {
        System.out.println("=== " + title + " ===");
        show(root, "  ");
    }

    /**
     * Prints the visible texts and controls of the view tree, one a line.
     */
    private static void show(View view, String indent) {
        // A view that is not VISIBLE returns here, before the recursion, so its whole subtree is
        // skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = null;
        // EditText is tested first because it is also a TextView. A TextView with a click listener
        // counts as a button before the plain-text case.
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            // An empty field prints its hint in parentheses. For example, hint "Password" prints
            // "[field] (Password)".
            line = "[field] " + (field.length() > 0 ? field.getText() : "(" + field.getHint() + ")");
        } else if (view instanceof Button || (view instanceof TextView && view.hasOnClickListeners())) {
            line = "[button] " + ((TextView) view).getText();
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            line = ((TextView) view).getText().toString();
        } else if (view instanceof Spinner) {
            line = "[choice] " + ((Spinner) view).getSelectedItem();
        } else if (view instanceof ImageView && view.hasOnClickListeners()) {
            // Without a content description, the line is "[image button] " with nothing after it.
            line = "[image button] " + (view.getContentDescription() == null ? "" : view.getContentDescription());
        }
        if (line != null) {
            System.out.println(indent + line);
        }
        // A Spinner is a ViewGroup, but its children are not walked; its selected item was already
        // printed.
        if (view instanceof ViewGroup && !(view instanceof Spinner)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children get the same indent as their parent, so the output is a flat list in
                // depth-first order.
                show(group.getChildAt(i), indent);
            }
        }
    }

    private static View find(View view, String text) {
        // contentEquals compares the whole text exactly. Unlike show, this search does not skip
        // invisible views, and it returns the first match depth-first, or null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
