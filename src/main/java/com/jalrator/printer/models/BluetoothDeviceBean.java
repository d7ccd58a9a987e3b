/*
 * Holds one Bluetooth device for a list row: its name and address, read when the bean is made, a
 * distance text set later, and a select flag that the list toggles.
 */
package com.jalrator.printer.models;

import android.bluetooth.BluetoothDevice;

/**
 * 蓝牙设备：列表中的一行，带选中状态和估算的距离
 */
public class BluetoothDeviceBean {

    private final BluetoothDevice device;
    private final String name;
    private final String address;
    /**
     * 距离（米），搜索到设备时由信号强度估算
     */
    private String power;
    /**
     * This is row state only. Nothing here keeps it in step with other beans.
     */
    private boolean select;

    public BluetoothDeviceBean(BluetoothDevice device) {
        this.device = device;
        // The name and address are read once, so a later change on the device does not show here.
        // The device must not be null.
        this.name = device.getName();
        this.address = device.getAddress();
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
