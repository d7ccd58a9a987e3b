package com.pririvel.omsapp.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.android.framework.data.annotation.JavaDomain;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.user.LoginManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.StandInServer;

/**
 * The returns screens the way a run reaches them: the stand-in server, the seed account signed in
 * through the server's login, screens opened by their route key or by the intent the previous
 * screen started.
 */
final class ReturnsScreens {

    private ReturnsScreens() {
    }

    static StandInServer startSignedIn() throws Exception {
        Config.isNonProduction();
        StandInServer server = StandInServer.start();
        Endpoint.javaBaseUrl = server.getBaseUrl();
        JavaDomain.init();
        Request login = new Request.Builder().url(server.getBaseUrl() + "/blade-auth/oauth/token")
                .post(new FormBody.Builder().add("username", "admin").add("password", "123456")
                        .add("grant_type", "password").add("scope", "all").build()).build();
        String answer = new OkHttpClient().newCall(login).execute().body().string();
        LoginManager.setUser(ZJson.fromJson(answer, User.class));
        return server;
    }

    /**
     * What tapping the home menu entry with this path does.
     */
    static Activity open(String path) {
        Application app = RuntimeEnvironment.getApplication();
        Router.open(app, path);
        return start(shadowOf(app).getNextStartedActivity());
    }

    /**
     * The screen the given one has just started.
     */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the data layer's requests finish until the condition holds (at most 5 s).
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // The screen's clock goes on with the wait, so its delayed posts (polls) run too.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void waitForText(View root, String text) {
        waitFor(() -> findText(root, text) != null);
    }

    /**
     * The first shown TextView under root whose text contains the given text.
     */
    static TextView findText(View root, String text) {
        for (TextView view : textViews(root)) {
            if (view.getText().toString().contains(text)) {
                return view;
            }
        }
        return null;
    }

    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : textViews(root)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    static List<TextView> textViews(View root) {
        List<TextView> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), found);
            }
        }
    }

    /**
     * The list row (RecyclerView item) that holds the view.
     */
    static View row(View view) {
        View row = view;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * The row of the list item that shows the text.
     */
    static View rowOf(View root, String text) {
        TextView view = findText(root, text);
        if (view == null) {
            fail("no \"" + text + "\" in " + texts(root));
        }
        return row(view);
    }

    /**
     * The content of the latest dialog still shown (an empty view when none is).
     */
    static View dialog() {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        return new View(RuntimeEnvironment.getApplication());
    }

    /**
     * The content of the latest popup window.
     */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Taps the list row that shows the text.
     */
    static void clickRow(View root, String text) {
        rowOf(root, text).performClick();
        idle();
    }

    static void clickId(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static void click(View root, String text) {
        TextView view = findText(root, text);
        if (view == null) {
            fail("no \"" + text + "\" in " + texts(root));
        }
        view.performClick();
        idle();
    }
}
