/*
 * Manages one Bluetooth Serial Port Profile link to a printer through a single shared instance.
 * initAdapter must run before connect or write, since both use adapter. connect opens an insecure
 * RFCOMM socket and makes it current. write reuses that socket or opens a secure one to the stored
 * device, and disconnect closes it. DeviceFoundReceiver fills devices, and the status methods
 * compare addresses with the current socket or with the bonded devices.
 */
package com.elbevik.kmapi.km_bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

public class Kmbluetooth {

    public BluetoothDevice device;
    public BluetoothAdapter adapter;
    public ArrayList<BluetoothDevice> devices = new ArrayList<>();
    public ArrayList<KmConnectModel> connectModels = new ArrayList<>();
    // Serial Port Profile UUID
    private final UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * The holder idiom creates the instance on the first getInstance call, and class
     * initialisation guarantees that creation happens once, even across threads.
     */
    private static class SingletonHolder {
        private static final Kmbluetooth INSTANCE = new Kmbluetooth();
    }

    private Kmbluetooth (){
    }

    public static Kmbluetooth getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void initAdapter() {
        adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
        }
    }

    /**
     * The socket used by write. connect and write set it, and disconnect or a failed lazy connect
     * in write clears it.
     */
    BluetoothSocket socket;

    public void connect(BluetoothDevice mmDevice, KmbluetoothListener listener) {
        // Scanning stops and discovery is cancelled first, because an ongoing discovery disturbs
        // RFCOMM connection setup. The short sleeps give the adapter time to settle.
        stopScan();
        // device is stored before the attempt, so after a failed connect it stays set and write
        // will try to open its own socket to it.
        this.device = mmDevice;
        try {
            if (adapter.isDiscovering()) {
                adapter.cancelDiscovery();
                Thread.sleep(200);
            }
            BluetoothSocket socket = this.device.createInsecureRfcommSocketToServiceRecord(uuid);
            Thread.sleep(200);
            try {
                socket.connect();
            } catch (Exception e) {
                // The failed socket is closed before the exception is rethrown, so it is not left
                // open and the outer catch reports a single error.
                socket.close();
                throw e;
            }
            KmConnectModel kmConnectModel = new KmConnectModel();
            kmConnectModel.setDevice(device);
            kmConnectModel.setSocket(socket);
            // Only the latest socket becomes current; earlier ones remain reachable through
            // connectModels.
            this.socket = socket;
            connectModels.add(kmConnectModel);
            listener.onConnected();
        } catch (Exception ex) {
            listener.onError("连接打印机蓝牙失败");
        }
    }

    public void write(byte[] data, KmbluetoothListener listener) {
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }

        if (device == null) {
            listener.onError("未连接打印机蓝牙");
            return;
        }

        try {
            System.out.println("写入---1");
            // With no socket yet, a secure RFCOMM socket to the stored device is opened and kept
            // for later writes. On failure it is reset to null, so the next write tries again.
            if (socket == null) {
                System.out.println("写入---2");
                socket = device.createRfcommSocketToServiceRecord(uuid);
                try {
                    socket.connect();
                } catch (Exception e) {
                    socket.close();
                    socket = null;
                    throw e;
                }
            }
            if (socket.getOutputStream() != null) {
                System.out.println("写入--3");
                socket.getOutputStream().write(data);
                if (listener!=null){
                    listener.onWriteSuccess();
                }
            }


        } catch (Exception ex) {
            if (listener != null) {
                listener.onError("写入打印机失败");
            }
        }
    }

    BroadcastReceiver receiver;


    /**
     * Returns one of three fixed strings: not connected when no socket is connected, connected
     * when the socket's remote address equals address, and otherwise the other-device string.
     */
    public String getSocketStatus(String address) {
        boolean isConnected = false;
        if (socket != null && socket.isConnected()) {
            isConnected = true;
        }

        if (!isConnected) {
            return "蓝牙未连接";
        } else {
            String name = socket.getRemoteDevice().getAddress();
            if (name.equals(address)) {
                return "蓝牙已连接";
            } else {
                return "其他蓝牙";
            }
        }
    }

    Activity activity;

    /**
     * Unregisters the discovery receiver and clears it, so a second call skips unregistering.
     * activity must be set whenever receiver is.
     */
    public void stopScan() {
        System.out.println("-----111");
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
            receiver = null;
        }

        if (adapter == null) {
            return;
        }
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
    }

    public void disconnect() {
        // A connected socket is closed but device is kept, so a later write reconnects. An
        // unconnected socket also clears device. Close errors are swallowed.
        try {
            if (socket != null && socket.isConnected()) {
                socket.close();
                socket = null;
            } else {
                if (socket != null) {
                    socket.close();
                    device = null;
                    socket = null;
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Reads each bonded device's hidden isConnected method by reflection. key is matched by
     * substring, so it may hold several addresses. Any reflection failure is printed, and the
     * result is not connected.
     */
    public String getBondedStatus(String key) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        try {
            Method method = BluetoothAdapter.class.getDeclaredMethod("getConnectionState", (Class[]) null);
            method.setAccessible(true);
            Set<BluetoothDevice> bluetoothDevices = bluetoothAdapter.getBondedDevices();

            for (BluetoothDevice device : bluetoothDevices) {
                // connection state of a bonded device is only reachable by reflection
                Method isConnect = BluetoothDevice.class.getDeclaredMethod("isConnected");
                isConnect.setAccessible(true);
                boolean isConnected = (Boolean) isConnect.invoke(device);
                if (isConnected && key.contains(device.getAddress())) {
                    return "蓝牙已连接";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "蓝牙未连接";
    }

    /**
     * connect and write call their listener synchronously on the caller's thread.
     */
    public interface KmbluetoothListener {
        public void onConnected();

        public void onDeviceFound(BluetoothDevice device);

        public void onError(String error);

        public void onWriteSuccess();
    }
}
