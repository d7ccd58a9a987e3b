/*
 * Holds printer layout values as public static strings with built-in defaults, and writes them to
 * SettingManager under keys with an "et" prefix, with the autoConnection flag stored under
 * "AutoConnection". Nothing here reads the values back, so the fields start from their
 * initializers each time the class loads.
 */
package com.jalrator.textile.common.printer;

import com.jalrator.textile.common.setting.SettingManager;

@Deprecated
public class PrinterSetting {


    /**
     * Public and mutable, so any code can change these, and saveDefaults persists whatever they
     * hold at the time it is called.
     */
    public static String areaLeft = "0";
    public static String areaHorizontal = "200";
    public static String areaVertical = "200";
    public static String areaHeight = "240";
    public static String areaWidth = "864";
    public static String speed = "4";
    public static String barcodeX = "8";
    public static String barcodeY = "16";
    public static String barcodeOffset = "5";
    public static String barcodeWidth = "1";
    public static String textX = "0";
    public static String textY = "105";
    public static String textWidth = "552";
    public static String textSize = "8";
    public static String textLineHeight = "24";

    public static boolean autoConnection;

    /**
     * Restores thirteen of the fifteen layout fields and then saves them. speed and barcodeWidth
     * keep their current values, textY becomes "110" where its initializer is "105", and
     * autoConnection is left unchanged.
     */
    public static void resetDefaults() {
        areaLeft = "0";
        areaHorizontal = "200";
        areaVertical = "200";
        areaHeight = "240";
        areaWidth = "864";
        barcodeX = "8";
        barcodeY = "16";
        barcodeOffset = "5";
        textX = "0";
        textY = "110";
        textWidth = "552";
        textSize = "8";
        textLineHeight = "24";
        saveDefaults();
    }

    /**
     * Writes the current values of all fifteen fields, not their initializers, each under its own
     * key.
     */
    public static void saveDefaults() {
        SettingManager.putString("etAreaLeft", areaLeft);
        SettingManager.putString("etAreaHorizontal", areaHorizontal);
        SettingManager.putString("etAreaVertical", areaVertical);
        SettingManager.putString("etAreaHeight", areaHeight);
        SettingManager.putString("etAreaWidth", areaWidth);
        SettingManager.putString("etSpeed", speed);
        SettingManager.putString("etBarcodeX", barcodeX);
        SettingManager.putString("etBarcodeY", barcodeY);
        SettingManager.putString("etBarcodeOffset", barcodeOffset);
        SettingManager.putString("etBarcodeWidth", barcodeWidth);
        SettingManager.putString("etTextX", textX);
        SettingManager.putString("etTextY", textY);
        SettingManager.putString("etTextWidth", textWidth);
        SettingManager.putString("etTextSize", textSize);
        SettingManager.putString("etTextLineHeight", textLineHeight);
    }

    /**
     * 自动重连绑定的蓝牙设备
     */
    public static void setAutoConnection(boolean autoConnection) {
        // The field and the stored value are updated together, so the flag in memory matches what
        // was saved.
        PrinterSetting.autoConnection = autoConnection;
        SettingManager.putBoolean("AutoConnection", autoConnection);
    }
}
