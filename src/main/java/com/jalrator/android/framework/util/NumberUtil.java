package com.jalrator.android.framework.util;

/**
 * Number parsing that falls back to a default instead of throwing.
 */
public final class NumberUtil {

    private NumberUtil() {
    }

    /**
     * The trimmed text as an int, or defaultValue when it is null or not a whole number.
     */
    public static int parseInt(String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * A number's int value, or a string parsed as by parseInt; 0 otherwise.
     */
    public static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return parseInt(value == null ? null : value.toString(), 0);
    }

    /**
     * The trimmed text as a decimal number, or 0 when it is null or not a number.
     */
    public static double parseNumber(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
