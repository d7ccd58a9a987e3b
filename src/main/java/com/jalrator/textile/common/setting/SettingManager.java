package com.jalrator.textile.common.setting;

import android.content.Context;

/**
 * The app's key-value settings, kept as text in the "setting" table of KeyValueDBHelper. The app
 * calls init once at start. Numbers and flags are stored as their decimal or "true"/"false" text;
 * a missing or unreadable value gives the default.
 */
public class SettingManager {

    private static final String DB_NAME = "setting.db";

    private static KeyValueDBHelper helper;

    public static void init(Context context) {
        helper = new KeyValueDBHelper(context.getApplicationContext(), DB_NAME);
    }

    /**
     * Returns null when the key is not stored.
     */
    public static String getString(String key) {
        return helper.getValue(key);
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        String value = helper.getValue(key);
        return value == null ? defaultValue : value;
    }

    /**
     * An empty value removes the key.
     */
    public static void putString(String key, String value) {
        helper.putValue(key, value);
    }

    /**
     * False when the key is not stored.
     */
    public static boolean getBoolean(String key) {
        return Boolean.parseBoolean(helper.getValue(key));
    }

    public static void putBoolean(String key, boolean value) {
        helper.putValue(key, String.valueOf(value));
    }

    public static int getIntOrDefault(String key, int defaultValue) {
        try {
            return Integer.parseInt(helper.getValue(key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static void putInt(String key, int value) {
        helper.putValue(key, String.valueOf(value));
    }

    public static long getLong(String key, long defaultValue) {
        try {
            return Long.parseLong(helper.getValue(key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static void putLong(String key, long value) {
        helper.putValue(key, String.valueOf(value));
    }
}
