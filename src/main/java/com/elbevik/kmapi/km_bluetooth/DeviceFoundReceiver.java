/*
 * Handles Bluetooth discovery broadcasts, adding each newly found named device to the shared
 * Kmbluetooth list and reporting it to listener. Both fields must be set before the receiver is
 * registered.
 */
package com.elbevik.kmapi.km_bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

 class DeviceFoundReceiver extends BroadcastReceiver {
     Kmbluetooth bluetooth;
     Kmbluetooth.KmbluetoothListener listener;
    @Override
    public void onReceive(Context context, Intent intent) {
        if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {

            // 获取蓝牙设备
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device.getName() == null){
                return;
            }

            if (device.getName().contains("_BLE")){
                return;
            }

            // List.contains relies on BluetoothDevice.equals, which compares hardware addresses,
            // so a device is announced only once while it stays in the list.
            if (bluetooth.devices.contains(device)) {
                return;
            }

            bluetooth.devices.add(device);

            listener.onDeviceFound(device);
        }
    }
}
