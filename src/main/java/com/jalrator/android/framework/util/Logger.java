/*
 * Passes tag and message straight to android.util.Log at the level the method name gives.
 */
package com.jalrator.android.framework.util;

import android.util.Log;

/**
 * Tagged logging through android.util.Log.
 */
public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * Logs a caught exception with its stack trace.
     */
    public static void log(String tag, String message, Throwable error) {
        // Logged at error level, with the throwable's stack trace added to the message.
        Log.e(tag, message, error);
    }
}
