package com.pririvel.omsapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.user.service.AccountMiners;
import com.dorrodor.textile.user.service.LoginParser;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.android.framework.data.annotation.JavaDomain;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.user.LoginManager;
import com.pririvel.omsapp.util.ReceivedCodeUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

import keystore.AndroidKeyStore;
import server.StandInServer;

/**
 * What the start and account tests share: the stand-in server the app is pointed at, waiting for
 * the data layer, opening the activity an intent names, finding views by their text, and signing
 * the seed account in as the login screen does.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Starts the stand-in server and points the app's Java domain at it.
     */
    public static StandInServer startServer() {
        // the device's key store, which Android installs at start
        AndroidKeyStore.install();
        StandInServer server = StandInServer.start();
        Config.isNonProduction();
        Endpoint.javaBaseUrl = server.getBaseUrl();
        JavaDomain.init();
        return server;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends the scanner's broadcast with the code to the screen on top.
     */
    public static void scan(Activity top, String code) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(top, top.getClass());
        ActivityManager manager = (ActivityManager) top.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(task));
        Intent broadcast = new Intent(ReceivedCodeUtil.getScanAction());
        broadcast.putExtra(ReceivedCodeUtil.getDataExtraKey(), code);
        // Delivered as Android does to a receiver an activity registered: onReceive gets the
        // activity as its context (Robolectric's sendBroadcast would hand it the base context).
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().hasAction(broadcast.getAction())
                    && wrapper.getContext() == ((ContextWrapper) top).getBaseContext()) {
                wrapper.getBroadcastReceiver().onReceive(top, broadcast);
            }
        }
        idle();
    }

    /**
     * Runs the main looper until the condition holds (the data layer answers on other threads).
     */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The activity the intent names, created, started and resumed as Android would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        assertNotNull("no activity was started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The next activity started since the last call, or null.
     */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Waits for the next activity start and returns its intent.
     */
    public static Intent awaitStarted() {
        final Intent[] started = new Intent[1];
        waitUntil("an activity start", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = nextStarted();
                return started[0] != null;
            }
        });
        return started[0];
    }

    /**
     * Opens the route as the app does (Router.open) and returns the screen it started.
     */
    public static <T extends Activity> T route(String path) {
        Router.open(RuntimeEnvironment.getApplication(), path);
        return open(nextStarted());
    }

    /**
     * The code the stand-in server "sent" to the mobile.
     */
    public static String sentCode(final StandInServer server, final String mobile) {
        waitUntil("a code sent to " + mobile, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.data("user").getJSONObject("smsCodes").containsKey(mobile);
            }
        });
        return server.data("user").getJSONObject("smsCodes").getString(mobile);
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    public static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    public static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    /**
     * Waits for a dialog showing the text and returns it.
     */
    public static Dialog awaitDialog(final String text) {
        waitUntil("a dialog showing \"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && findText(root(dialog), text) != null;
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The visible TextView (button, field …) showing exactly this text, or null.
     */
    public static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView text(View root, String text) {
        TextView view = findText(root, text);
        assertNotNull("nothing shows \"" + text + "\"", view);
        return view;
    }

    /**
     * Taps the row of a list (RecyclerView) that shows the text.
     */
    public static void clickRow(View root, String text) {
        View row = text(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
    }

    /**
     * Taps the view and lets the main thread run what the tap posted.
     */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void type(TextView field, String text) {
        field.setText(text);
        idle();
    }

    /**
     * Types the code into the focused field and sends the editor's done action, as a keyboard-wedge
     * scanner does.
     */
    public static void enter(TextView field, String code) {
        field.requestFocus();
        type(field, code);
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        idle();
    }

    /**
     * Signs the account in as the login screen does: the password grant, read by LoginParser,
     * handed to LoginManager.
     */
    public static void signIn(String account, String password) {
        final DataMiner.DataMinerError[] error = new DataMiner.DataMinerError[1];
        final boolean[] done = new boolean[1];
        ZData.create(AccountMiners.class).requestOauthToken(account, password, "password", "all", "000000", "ERP",
                new DataMiner.DataMinerObserver<LoginParser.UserEntity>() {
                    @Override
                    public void onDataSuccess(DataMiner<LoginParser.UserEntity> dataMiner) {
                        LoginManager.setUser(dataMiner.getResponse().getData());
                        done[0] = true;
                    }

                    @Override
                    public boolean onDataError(DataMiner<LoginParser.UserEntity> dataMiner, DataMiner.DataMinerError e) {
                        error[0] = e;
                        done[0] = true;
                        return true;
                    }
                }).setParser(new LoginParser()).setShowLoading(false).execute();
        waitUntil("sign-in", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0];
            }
        });
        assertNull(error[0] == null ? null : error[0].getMessage(), error[0]);
    }
}
