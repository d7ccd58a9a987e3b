/*
 * Flags a click as fast when it comes within 500 ms of the previous call; every call resets the
 * timestamp, so taps 400 ms apart all count as fast, while the first call compares with 0 and is
 * never fast.
 */
package com.pririvel.omsapp.util;

/**
 * 点击事件工具类
 */

public class ClickUtils {
    private static long lastClickTime;

    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean isFastClick = (time - lastClickTime) <= 500;
        lastClickTime = time;
        return isFastClick;
    }
}
