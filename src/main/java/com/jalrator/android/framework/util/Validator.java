package com.jalrator.android.framework.util;

import java.util.regex.Pattern;

/**
 * Input rules the forms state to the user.
 */
public final class Validator {

    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern ALPHANUMERIC = Pattern.compile("[A-Za-z0-9]+");

    private Validator() {
    }

    /**
     * A mainland mobile number: 11 digits, starting with 1 and a second digit from 3 to 9.
     */
    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    /**
     * "密码需满8位，包含字母、数字和符号三种": at least 8 characters with at least one letter, one
     * digit and one symbol (any other character that is not white space).
     */
    public static boolean isValidPassword(String text) {
        if (text == null || text.length() < 8) {
            return false;
        }
        boolean letter = false, digit = false, symbol = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                letter = true;
            } else if (c >= '0' && c <= '9') {
                digit = true;
            } else if (!Character.isWhitespace(c)) {
                symbol = true;
            }
        }
        return letter && digit && symbol;
    }

    /**
     * Only ASCII letters and digits, at least one; such a code can be printed as a barcode.
     */
    public static boolean isAlphanumeric(String text) {
        return text != null && ALPHANUMERIC.matcher(text).matches();
    }
}
