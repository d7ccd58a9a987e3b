/*
 * Formats epoch milliseconds as text with a SimpleDateFormat pattern, in the default locale and
 * time zone.
 */
package com.jalrator.android.framework.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times with a pattern.
 */
public final class DateTimeUtils {

    /**
     * A calendar day, e.g. 2024-03-09.
     */
    public static final String DATE_PATTERN = "yyyy-MM-dd";

    private DateTimeUtils() {
    }

    public static String format(long millis, String pattern) {
        // A new formatter on each call means callers on different threads never share one
        // SimpleDateFormat.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatNow(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }
}
