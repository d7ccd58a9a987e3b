/*
 * Lets the user pick a Bluetooth device and returns its address to the caller. Bonded devices fill
 * the upper list once in onCreate. Devices found by a scan fill the lower list as ACTION_FOUND
 * broadcasts arrive. Each list has a parallel address list in row order, so a tapped position maps
 * straight to an address. The discovery receiver is registered in onCreate and unregistered in
 * onDestroy, so broadcasts are handled only while the screen exists.
 */
package com.jalrator.textile.common.electronicweigher;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择电子秤：已配对的和搜索到的蓝牙设备，点一个就带着它的地址（EXTRA_DEVICE_ADDRESS）以
 * RESULT_OK 返回。
 */
public class WeigherDeviceListActivity extends TitleBarActivity {

    /**
     * Key of the address in the result intent that comes back with RESULT_OK.
     */
    public static final String EXTRA_DEVICE_ADDRESS = "device_address";

    private BluetoothAdapter bluetoothAdapter;
    /**
     * Addresses of discovered rows, in the same order as newDevicesAdapter's rows. The found
     * handler also checks it to skip repeat broadcasts for a device already listed.
     */
    private final List<String> newAddresses = new ArrayList<>();
    private ArrayAdapter<String> newDevicesAdapter;

    private final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Bonded devices are skipped because the paired list already shows them. The
                // contains check keeps one row per address when discovery reports the same device
                // more than once.
                if (device.getBondState() != BluetoothDevice.BOND_BONDED && !newAddresses.contains(device.getAddress())) {
                    newAddresses.add(device.getAddress());
                    newDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                // Puts back the picker title that the scan button replaced with the searching
                // text.
                setTitle("选择电子秤");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weigher_device_list);
        setTitle("选择电子秤");
        // Set first so that leaving without tapping a row, for example with the back button,
        // returns RESULT_CANCELED and no address.
        setResult(RESULT_CANCELED);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Filled in the same loop as pairedAdapter, so index i in both refers to the same bonded
        // device.
        final List<String> pairedAddresses = new ArrayList<>();
        ArrayAdapter<String> pairedAdapter = new ArrayAdapter<>(this, R.layout.device_name);
        for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
            pairedAddresses.add(device.getAddress());
            pairedAdapter.add(device.getName() + "\n" + device.getAddress());
        }
        ListView pairedList = findViewById(R.id.paired_devices);
        pairedList.setAdapter(pairedAdapter);
        pairedList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(pairedAddresses.get(position));
            }
        });

        newDevicesAdapter = new ArrayAdapter<>(this, R.layout.device_name);
        ListView newList = findViewById(R.id.new_devices);
        newList.setAdapter(newDevicesAdapter);
        newList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(newAddresses.get(position));
            }
        });

        findViewById(R.id.button_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTitle("正在搜索...");
                // The address list and the adapter are cleared together so their positions stay
                // aligned for the next scan.
                newAddresses.clear();
                newDevicesAdapter.clear();
                // Cancels a scan that is still running so that startDiscovery begins a fresh one.
                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.cancelDiscovery();
                }
                bluetoothAdapter.startDiscovery();
            }
        });
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(discoveryReceiver, filter);
    }

    /**
     * Stops discovery because no more devices are needed, then hands the address back with
     * RESULT_OK and closes the screen.
     */
    private void choose(String address) {
        bluetoothAdapter.cancelDiscovery();
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DEVICE_ADDRESS, address);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        bluetoothAdapter.cancelDiscovery();
        // Matches the registerReceiver call in onCreate.
        unregisterReceiver(discoveryReceiver);
        super.onDestroy();
    }

    /**
     * These TitleBarActivity hooks are empty: the screen reads nothing from its intent and
     * rebuilds both lists in onCreate, so it has no state to save.
     */
    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
    }

    @Override
    protected void saveState(Bundle outState) {
    }
}
