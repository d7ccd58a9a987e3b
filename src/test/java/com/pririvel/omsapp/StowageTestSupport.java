package com.pririvel.omsapp;

import static com.pririvel.omsapp.AppTestSupport.findText;
import static com.pririvel.omsapp.AppTestSupport.idle;
import static com.pririvel.omsapp.AppTestSupport.nextStarted;
import static com.pririvel.omsapp.AppTestSupport.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.activity.StowageActivity;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.router.Router;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import server.StandInServer;

/**
 * What the stowage tests share: opening the hub by the home menu's route, scanning by the
 * scanner's broadcast, waiting for texts, and reading the stand-in's state of a unique code.
 */
public final class StowageTestSupport {

    private StowageTestSupport() {
    }

    /**
     * Opens the route as the home menu does (Router.open). The server holds its answers until the
     * screen is up, as a network does: the pages are attached before the first answer arrives.
     */
    public static StowageActivity openHub(StandInServer server, String path) {
        Router.open(RuntimeEnvironment.getApplication(), path);
        Intent intent = nextStarted();
        assertEquals(StowageActivity.class.getName(), intent.getComponent().getClassName());
        StowageActivity hub;
        synchronized (server) {
            hub = Robolectric.buildActivity(StowageActivity.class, intent).setup().get();
        }
        return hub;
    }

    /**
     * Lets time pass on the main thread as frames do (layouts of lists run in frames) until the
     * condition holds.
     */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(5);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until the data layer has no request running and the main thread has run what the
     * answers posted.
     */
    public static void settle() {
        try {
            Field field = ZData.class.getDeclaredField("EXECUTOR");
            field.setAccessible(true);
            final ThreadPoolExecutor executor = (ThreadPoolExecutor) field.get(null);
            final int[] quiet = new int[1];
            waitFor("the data layer", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    boolean idle = executor.getActiveCount() == 0 && executor.getTaskCount() == executor.getCompletedTaskCount()
                            && shadowOf(Looper.getMainLooper()).isIdle();
                    quiet[0] = idle ? quiet[0] + 1 : 0;
                    return quiet[0] >= 8;
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps the hub's tab with this label.
     */
    public static void tab(Activity hub, String label) {
        // The hub's own nav bar (the 已备单 page holds a nav bar of the same id).
        ViewGroup layout = (ViewGroup) ((ViewGroup) hub.findViewById(android.R.id.content)).getChildAt(0);
        View navBar = layout.getChildAt(layout.getChildCount() - 1);
        AppTestSupport.click((View) AppTestSupport.text(navBar, label).getParent());
    }

    public static TextView awaitText(final View root, final String text) {
        final TextView[] found = new TextView[1];
        waitFor("\"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = findText(root, text);
                return found[0] != null;
            }
        });
        return found[0];
    }

    /**
     * The first visible TextView whose text contains part, or null.
     */
    public static TextView findContaining(View view, String part) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findContaining(group.getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView awaitContaining(final View root, final String part) {
        final TextView[] found = new TextView[1];
        waitFor("a text with \"" + part + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = findContaining(root, part);
                return found[0] != null;
            }
        });
        return found[0];
    }

    /**
     * Opens the hub by the home menu's route and goes to its scan tab once the taking list has
     * loaded.
     */
    public static StowageActivity openScanTab(StandInServer server) {
        StowageActivity hub = openHub(server, "stowage");
        settle();
        tab(hub, "扫码");
        settle();
        return hub;
    }

    /**
     * Taps the dialog's view with this id (the confirm button of the common dialogs is
     * R.id.common_ui_confirm, the wheel dialogs' R.id.tv_ok).
     */
    public static void press(Dialog dialog, int id) {
        AppTestSupport.click(dialog.findViewById(id));
        settle();
    }

    public static void confirm(Dialog dialog) {
        press(dialog, R.id.common_ui_confirm);
    }

    /**
     * Waits until a new dialog is showing and returns it.
     */
    public static Dialog awaitDialog(final Dialog before) {
        // The loading dialog of a request comes and goes first.
        settle();
        final Dialog[] found = new Dialog[1];
        waitFor("a dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog latest = ShadowDialog.getLatestDialog();
                found[0] = latest != before && latest != null && latest.isShowing() ? latest : null;
                return found[0] != null;
            }
        });
        return found[0];
    }

    /**
     * The stand-in's record of a unique code.
     */
    public static JSONObject code(StandInServer server, String uniqueCode) {
        for (Object item : server.data("stowage").getJSONArray("uniqueCodes")) {
            if (uniqueCode.equals(((JSONObject) item).getString("uniqueCode"))) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /**
     * Waits until the stand-in holds the code in this state and the app has taken the answer.
     */
    public static void awaitState(final StandInServer server, final String uniqueCode, final String state) {
        waitFor(uniqueCode + " " + state, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                synchronized (server) {
                    return state.equals(code(server, uniqueCode).getString("state"));
                }
            }
        });
        settle();
    }
}
