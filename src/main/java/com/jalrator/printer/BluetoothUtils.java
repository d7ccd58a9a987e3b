/*
 * Static helpers for Bluetooth discovery and pairing. They build the broadcast filter, read the
 * device, signal strength and bond state from broadcast Intents, and turn adapter results into
 * BluetoothDeviceBean lists. startScan and loadBondedDevices move adapter work onto a background
 * thread through TaskUtil, and loadBondedDevices then hands the list to a GetBluetoothCallBack on
 * the UI thread. getPrinterFromIntent combines getDevice, isBondNone and getDistance to pick
 * unpaired imaging-class devices out of a found-device broadcast.
 */
package com.jalrator.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.printer.models.BluetoothDeviceBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Set;

/**
 * Common Helper methods for dealing with Android's BluetoothAdapter,
 * BluetoothDevice.
 */
public class BluetoothUtils {

    /**
     * 初始化 蓝牙 接收器
     */
    public static IntentFilter createDiscoveryFilter() {
        // Covers found devices, bond changes, pairing requests, scan-mode and adapter-state
        // changes, and the end of discovery, so one receiver can follow a whole scan.
        IntentFilter discoveryFilter = new IntentFilter();
        discoveryFilter.addAction(BluetoothDevice.ACTION_FOUND);
        discoveryFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        discoveryFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        discoveryFilter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        discoveryFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        discoveryFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        return discoveryFilter;
    }

    /**
     * 判断是 否找到蓝牙
     */
    public static Boolean isFoundAction(String action) {
        return StringUtil.isEqual(BluetoothDevice.ACTION_FOUND, action);
    }

    public static Boolean isBondStateChangedAction(String action) {
        return StringUtil.isEqual(BluetoothDevice.ACTION_BOND_STATE_CHANGED, action);
    }

    /**
     * 判断是不是搜索蓝牙结束了
     */
    public static Boolean isDiscoveryFinishedAction(String action) {
        return StringUtil.isEqual(BluetoothAdapter.ACTION_DISCOVERY_FINISHED, action);
    }

    public static BluetoothAdapter getAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Returns null for a null intent, or when the intent carries no EXTRA_DEVICE.
     */
    public static BluetoothDevice getDevice(Intent intent) {
        if (intent == null) {
            return null;
        }
        return intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
    }

    public static String getDistance(Intent intent) {
        if (intent == null) {
            return "";
        }
        Bundle b = intent.getExtras();
        if (b == null) {
            return "";
        }
        // EXTRA_RSSI is parsed through its string form, so the extra must hold an integer value.
        Object o = b.get(BluetoothDevice.EXTRA_RSSI);
        int rssi = Integer.valueOf(String.valueOf(o));
        // Computes r = 10^((|rssi| - 59) / 20). For example, rssi -79 gives power 20 and r = 10,
        // formatted as "10.00". rssi -59 gives "1.00", and -49 gives 10^-0.5, shown as "0.32".
        int power = (Math.abs(rssi) - 59);
        float r = (float) Math.pow(10.0f, power / (10 * 2.0f));
        String distance = new DecimalFormat("0.00").format(r);
        return distance;
    }

    /**
     * Maps BOND_BONDING to 0 and BOND_BONDED to 1. BOND_NONE, any other state and a null device
     * give -1.
     */
    public static int getBondStateValue(BluetoothDevice device) {
        if (device == null) {
            return -1;
        }
        switch (device.getBondState()) {
            case BluetoothDevice.BOND_BONDING:
                return 0;
            case BluetoothDevice.BOND_BONDED:
                return 1;
            default:
                return -1;
        }
    }

    public static void startScan(final BluetoothAdapter bluetoothAdapter) {
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {

                // 如果正在搜索，就先取消搜索
                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.cancelDiscovery();
                }

                // 开始搜索蓝牙设备,搜索到的蓝牙设备通过广播返回
                int count = 0;
                while (true) {
                    // startDiscovery is evaluated before the count test, so it is tried at counts
                    // 0 through 5. That makes up to six calls with 100 ms pauses between them,
                    // after which the loop gives up without reporting failure.
                    if (bluetoothAdapter.startDiscovery() || count >= 5) {
                        break;
                    }
                    count++;
                    Logger.debug("BlueTooth", "扫描尝试失败");

                    try {
                        // An interrupt only prints its stack trace, and the retry loop carries on.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public static ArrayList<BluetoothDeviceBean> getBondedDeviceBeans(BluetoothAdapter bluetoothAdapter) {
        ArrayList<BluetoothDeviceBean> bluetoothDeviceBeans = new ArrayList<>();
        // The result is a new list each call. It is empty, not null, when the adapter reports no
        // bonded devices.
        Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
        if (devices != null && devices.size() > 0) {
            for (BluetoothDevice device : devices) {
                BluetoothDeviceBean bluetoothDeviceBean = new BluetoothDeviceBean(device);
                bluetoothDeviceBeans.add(bluetoothDeviceBean);
            }
        }
        return bluetoothDeviceBeans;
    }

    public static BluetoothDeviceBean getPrinterFromIntent(Intent intent) {
        if (intent != null) {
            BluetoothDevice device = getDevice(intent);
            if (device != null) {
                // Only unpaired devices whose major class is IMAGING pass. Paired devices, other
                // classes and a missing intent or device give null.
                if (isBondNone(device.getBondState())) {
                    int deviceClass = device.getBluetoothClass().getMajorDeviceClass();
                    if (deviceClass == BluetoothClass.Device.Major.IMAGING) {
                        final BluetoothDeviceBean deviceBean = new BluetoothDeviceBean(device);
                        // The power field receives the distance string from getDistance, not the
                        // raw RSSI.
                        deviceBean.setPower(getDistance(intent));
                        return deviceBean;
                    }
                }
            }
        }

        return null;
    }

    /**
     * 根据地址找到蓝牙
     */
    public static BluetoothDeviceBean findDeviceByAddress(String s, ArrayList<BluetoothDeviceBean> mDeviceList) {
        // Returns the first entry whose address equals s exactly, which is case-sensitive. Returns
        // null for a null list or an address rejected by StringUtil.isEmpty.
        if (mDeviceList == null || StringUtil.isEmpty(s)) {
            return null;
        }
        for (int i = 0; i < mDeviceList.size(); i++) {
            BluetoothDeviceBean deviceBean = mDeviceList.get(i);
            if (deviceBean != null && deviceBean.getAddress() != null && s.equals(deviceBean.getAddress())) {
                return deviceBean;
            }
        }
        return null;
    }

    /**
     * The bonded devices are collected inside TaskUtil.runInBackground, and the callback is invoked
     * through TaskUtil.runOnUiThread.
     */
    public static void loadBondedDevices(final GetBluetoothCallBack callBack, final BluetoothAdapter bluetoothAdapter) {
        TaskUtil.runInBackground(new Runnable() {

            @Override
            public void run() {
                final ArrayList<BluetoothDeviceBean> list = getBondedDeviceBeans(bluetoothAdapter);
                TaskUtil.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (list != null) {
                            // The callback gets a newly built list on each call.
                            callBack.onBluetoothDevicesLoaded(list);
                        }
                    }
                });

            }
        });
    }

    /**
     * getPrinterFromIntent uses this to keep only unpaired devices.
     */
    public static boolean isBondNone(int bondState) {
        return BluetoothDevice.BOND_NONE == bondState;
    }
}
