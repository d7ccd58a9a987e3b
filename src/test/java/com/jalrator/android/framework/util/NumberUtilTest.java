/*
 * Checks NumberUtil's lenient parsers: surrounding spaces are trimmed, and anything that is not a
 * whole number, null or empty gives the default passed in; toInt and parseNumber fall back to 0.
 */
package com.jalrator.android.framework.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Text from the server and from input fields is read with a default instead of failing.
 */
public class NumberUtilTest {

    @Test
    public void parseIntFallsBackToTheDefault() {
        assertEquals(12, NumberUtil.parseInt(" 12 ", -1));
        assertEquals(-1, NumberUtil.parseInt("12a", -1));
        // A decimal is not a whole number, so the default comes back rather than a truncated 1.
        assertEquals(-1, NumberUtil.parseInt("1.5", -1));
        assertEquals(1, NumberUtil.parseInt(null, 1));
        assertEquals(0, NumberUtil.parseInt("", 0));
    }

    @Test
    public void toIntTakesNumbersAndTextAndFallsBackToZero() {
        assertEquals(25, NumberUtil.toInt("25"));
        assertEquals(7, NumberUtil.toInt(7));
        // toInt takes both numbers and numeric text; other text gives 0.
        assertEquals(0, NumberUtil.toInt("many"));
        assertEquals(0, NumberUtil.toInt(null));
    }

    @Test
    public void parseNumberReadsDecimalsAndFallsBackToZero() {
        assertEquals(12.5, NumberUtil.parseNumber("12.50"), 0);
        // A currency sign makes the whole text unreadable, so the result is 0, not 12.
        assertEquals(0, NumberUtil.parseNumber("¥12"), 0);
        assertEquals(0, NumberUtil.parseNumber(null), 0);
    }
}
