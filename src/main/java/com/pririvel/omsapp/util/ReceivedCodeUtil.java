/*
 * Gives the broadcast action and extra key that scanner hardware uses to deliver scanned codes,
 * chosen by whether the device model name contains "5501"; the extra key is "data" in both cases.
 */
package com.pririvel.omsapp.util;

import android.os.Build;

public class ReceivedCodeUtil {

    public static void init() {
    }

    public static String getScanAction() {
        String scanAction;
        if (Build.MODEL.contains("5501")) {
            scanAction = "com.qs.scancode";
        } else {
            scanAction = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
        }
        return scanAction;
    }

    public static String getDataExtraKey() {
        String dataExtraKey;
        if (Build.MODEL.contains("5501")) {
            dataExtraKey = "data";
        } else {
            dataExtraKey = "data";
        }
        return dataExtraKey;
    }
}
