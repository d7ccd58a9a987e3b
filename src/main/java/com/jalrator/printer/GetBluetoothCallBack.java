/*
 * Receives the bonded-device list that BluetoothUtils.loadBondedDevices builds; the callback is
 * invoked on the UI thread.
 */
package com.jalrator.printer;

import com.jalrator.printer.models.BluetoothDeviceBean;

import java.util.ArrayList;

public interface GetBluetoothCallBack {
    public void onBluetoothDevicesLoaded(ArrayList<BluetoothDeviceBean> devices);
}
