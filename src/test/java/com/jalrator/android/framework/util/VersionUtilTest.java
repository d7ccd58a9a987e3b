package com.jalrator.android.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The update check offers an update only when the installed version compares below the server's.
 */
public class VersionUtilTest {

    @Test
    public void comparesPartByPartAsNumbers() {
        assertTrue(VersionUtil.compareVersion("1.9", "1.10") < 0);
        assertTrue(VersionUtil.compareVersion("2.0.1", "2.0.0") > 0);
        assertTrue(VersionUtil.compareVersion("1.2", "1.2.1") < 0);
        assertEquals(0, VersionUtil.compareVersion("1.2", "1.2.0"));
        assertEquals(0, VersionUtil.compareVersion(" 3.4.5 ", "3.4.5"));
    }

    @Test
    public void badInputNeverAsksForAnUpdate() {
        assertEquals(0, VersionUtil.compareVersion("1.0", null));
        assertEquals(0, VersionUtil.compareVersion("", "1.0"));
        // a part that is no number counts as 0
        assertTrue(VersionUtil.compareVersion("1.x", "1.1") < 0);
        assertEquals(0, VersionUtil.compareVersion("1.beta", "1.0"));
    }
}
