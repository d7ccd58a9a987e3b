/*
 * Pairs a Bluetooth device with the socket opened to it; Kmbluetooth.connect fills one for each
 * successful connection and stores it in connectModels.
 */
package com.elbevik.kmapi.km_bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

public class KmConnectModel {
    private BluetoothDevice device;
    private BluetoothSocket socket;

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public void setSocket(BluetoothSocket socket) {
        this.socket = socket;
    }
}
