/*
 * Holds the name and address of a saved Bluetooth device in public fields, with two key constants,
 * one of them suffixed for a weigher. The no-argument constructor leaves both fields null.
 */
package com.jalrator.printer.models;

/**
 * 蓝牙保存的对象
 */
public class BluetoothDataSaveBean {

    public static final String BLUETOOTH_DATA_SAVE_BEAN_KEY = "BluetoothDataSaveBean";

    public static final String BLUETOOTH_DATA_SAVE_BEAN_KEY_WEIGHER = "BluetoothDataSaveBeanWeigher";

    /**
     * 蓝牙名
     */
    public String name;
    /**
     * 蓝牙的地址
     */
    public String address;


    public BluetoothDataSaveBean(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public BluetoothDataSaveBean() {

    }
}
