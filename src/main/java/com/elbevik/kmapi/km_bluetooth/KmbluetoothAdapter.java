/*
 * Gives every listener callback an empty body, so callers override only the ones they need, as
 * KmHelp.printBytes does with onWriteSuccess and onError.
 */
package com.elbevik.kmapi.km_bluetooth;

import android.bluetooth.BluetoothDevice;

public class KmbluetoothAdapter implements  Kmbluetooth.KmbluetoothListener{


    @Override
    public void onConnected() {

    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onWriteSuccess() {

    }
}
