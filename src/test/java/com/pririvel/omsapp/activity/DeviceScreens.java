package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.AppTestSupport.findText;
import static com.pririvel.omsapp.AppTestSupport.idle;
import static com.pririvel.omsapp.AppTestSupport.nextStarted;
import static com.pririvel.omsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What the pick-up, shipping and settings tests share: the started screen of a class (the
 * permission request starts Dexter's own screen too), views of a class in a screen, and the
 * scanner's broadcast as the device sends it to the task on top.
 */
final class DeviceScreens {

    private DeviceScreens() {
    }

    /**
     * The intent of the next started activity of this class; other starts are passed over.
     */
    static Intent started(final Class<? extends Activity> type) {
        final Intent[] found = new Intent[1];
        waitUntil("a start of " + type.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent intent;
                while ((intent = nextStarted()) != null) {
                    if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                        found[0] = intent;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(view, type, found);
        return found;
    }

    static <T extends View> T first(View view, Class<T> type) {
        List<T> found = all(view, type);
        assertNotNull("no " + type.getSimpleName(), found.isEmpty() ? null : found.get(0));
        return found.get(0);
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
    /**
     * Whether a dialog on screen shows this text.
     */
    static boolean dialogShows(String text) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the screen's views down as closing it does, which ends what they run in the
     * background (the hub's counters poll every five seconds while shown).
     */
    static void close(Activity activity) {
        ((ViewGroup) activity.getWindow().getDecorView()).removeAllViews();
        idle();
    }
}
