package com.jalrator.android.framework.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds text with a coloured part.
 */
public final class CharSequenceUtil {

    private CharSequenceUtil() {
    }

    /**
     * The whole text in the colour.
     */
    public static CharSequence colorText(CharSequence text, int color) {
        return colorRange(text, color, 0, text.length());
    }

    /**
     * The text from index start to its end in the colour.
     */
    public static CharSequence setForegroundColor(CharSequence text, int color, int start) {
        return colorRange(text, color, start, text.length());
    }

    /**
     * Characters start (inclusive) to end (exclusive) in the colour.
     */
    public static CharSequence colorRange(CharSequence text, int color, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
