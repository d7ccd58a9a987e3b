/*
 * Shows toasts through TaskUtil.runOnUiThread. The static current field is read and written only
 * inside those main-thread runnables, so each show cancels the toast still on screen before it
 * makes the next one.
 */
package com.jalrator.android.framework.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows toasts on the main thread; a new toast replaces the one still showing.
 */
public final class ToastUtil {

    /**
     * The last toast shown, or null after cancel(). Main thread only.
     */
    private static Toast current;

    private ToastUtil() {
    }

    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        // The resource text is read on the calling thread, before any hand-off to the main thread.
        show(context, context.getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, int resId) {
        show(context, context.getText(resId), Toast.LENGTH_LONG);
    }

    public static void cancel() {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    current.cancel();
                    // Clearing the field means a second cancel, or the next show, does not cancel
                    // a toast that is already gone.
                    current = null;
                }
            }
        });
    }

    private static void show(final Context context, final CharSequence text, final int duration) {
        // The toast holds the application context when there is one, not the caller's context.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    current.cancel();
                }
                current = Toast.makeText(appContext, text, duration);
                current.show();
            }
        });
    }
}
