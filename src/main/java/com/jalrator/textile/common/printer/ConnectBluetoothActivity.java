/*
 * Sets up label printing in three lists. The model list writes the chosen label type into
 * PrinterManager straight away. Tapping a paired printer connects through PrinterManager with a
 * progress dialog, and only a successful connection sets RESULT_OK and closes the screen. Tapping
 * a discovered printer only starts pairing. When the bond-state broadcast reports BONDED, that
 * printer leaves the new list and the paired list is reloaded, so the user then taps it there to
 * connect. loadPairedDevices marks the current printer, matched by address, in the paired list.
 */
package com.jalrator.textile.common.printer;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.printer.BluetoothUtils;
import com.jalrator.printer.GetBluetoothCallBack;
import com.jalrator.printer.models.BluetoothDeviceBean;
import com.jalrator.printer.models.PrinterModelListViewBean;
import com.jalrator.printer.view.bluetooth.NewDeviceListView;
import com.jalrator.printer.view.bluetooth.PairedDeviceListView;
import com.jalrator.printer.view.bluetooth.PrinterModelListView;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;

/**
 * 连接打印机：选择标签型号（75*30 用本机排版的标签，50*40 用模板打印），连接已配对的打印机，
 * 或搜索新打印机并配对。连接成功后以 RESULT_OK 返回。
 */
public class ConnectBluetoothActivity extends TitleBarActivity {

    private PairedDeviceListView pairedList;
    private NewDeviceListView newList;
    private TextView tvSearch;
    private BluetoothAdapter bluetoothAdapter;

    /**
     * The returned result is RESULT_OK only after a successful connection; Android's default
     * result otherwise stays RESULT_CANCELED.
     */
    public static Intent getStartIntent(Activity activity) {
        return new Intent(activity, ConnectBluetoothActivity.class);
    }

    private final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothUtils.isFoundAction(action)) {
                // A null result from the helper is skipped, so only non-null beans reach the new
                // list.
                BluetoothDeviceBean printer = BluetoothUtils.getPrinterFromIntent(intent);
                if (printer != null) {
                    newList.addDevice(printer);
                }
            } else if (BluetoothUtils.isBondStateChangedAction(action)) {
                BluetoothDevice device = BluetoothUtils.getDevice(intent);
                // Only the change to BONDED is acted on; other bond states are ignored. The device
                // moves from the new list to the paired list, which is rebuilt from the adapter's
                // bonded set.
                if (device != null && device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    newList.removeDevice(device.getAddress());
                    loadPairedDevices();
                }
            } else if (BluetoothUtils.isDiscoveryFinishedAction(action)) {
                // Puts back the search label that the click handler replaced while scanning.
                tvSearch.setText("搜索打印机");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.connect_bluetooth_activity);
        setTitle("连接打印机");
        bluetoothAdapter = BluetoothUtils.getAdapter();
        pairedList = findViewById(R.id.paired_device_list);
        newList = findViewById(R.id.new_device_list);
        tvSearch = findViewById(R.id.tv_search_printer);

        final PrinterModelListView modelList = findViewById(R.id.printer_model_list);
        final ArrayList<PrinterModelListViewBean> models = new ArrayList<>();
        // Printer type 0 selects model 1, and any other type selects model 2. For example, type 0
        // gives model 1 selected and model 2 not; type 1 gives the reverse.
        boolean labelPrinter = PrinterManager.getInstance().getPrinterType() == 0;
        models.add(new PrinterModelListViewBean(1, labelPrinter));
        models.add(new PrinterModelListViewBean(2, !labelPrinter));
        modelList.setData(models);
        modelList.setOnItemClickCallBack(new RecyclerViewBaseAdapter.OnItemClickListener<PrinterModelListViewBean>() {
            @Override
            public void onItemClick(View view, PrinterModelListViewBean model, int position) {
                // The reverse of the mapping above (model 1 to type 0, anything else to type 1),
                // so reopening the screen shows the same choice. It is saved at once and needs no
                // connection.
                PrinterManager.getInstance().setPrinterType(model.type == 1 ? 0 : 1);
                for (PrinterModelListViewBean bean : models) {
                    // Compares by reference, so exactly one bean ends up selected; setData is
                    // called again so the list redraws.
                    bean.isSelect = bean == model;
                }
                modelList.setData(models);
            }
        });

        pairedList.setOnItemClickCallBack(new RecyclerViewBaseAdapter.OnItemClickListener<BluetoothDeviceBean>() {
            @Override
            public void onItemClick(View view, final BluetoothDeviceBean device, int position) {
                // true shows the progress dialog. The callback receives whether the connection
                // succeeded.
                PrinterManager.getInstance().connectBluetooth(ConnectBluetoothActivity.this, device, true, new OnConnectBluetoothCallBack() {
                    @Override
                    public void onConnectResult(boolean success) {
                        // On failure nothing happens here and the screen stays open, so another
                        // printer can be tried.
                        if (success) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
            }
        });
        newList.setOnItemClickCallBack(new RecyclerViewBaseAdapter.OnItemClickListener<BluetoothDeviceBean>() {
            @Override
            public void onItemClick(View view, BluetoothDeviceBean device, int position) {
                // Only asks the system to pair. The BONDED broadcast handled above moves the
                // device into the paired list, and connecting takes a later tap there.
                device.getDevice().createBond();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSearch.setText("正在搜索...");
                // The discovery-finished broadcast puts the label back.
                BluetoothUtils.startScan(bluetoothAdapter);
            }
        });
        // Registered for the life of the screen and unregistered in onDestroy.
        registerReceiver(discoveryReceiver, BluetoothUtils.createDiscoveryFilter());
        loadPairedDevices();
    }

    /**
     * Rebuilds the paired list and flags the printer whose address matches PrinterManager's
     * current device. When there is no current device, no row is flagged. It runs at start and
     * after each new bond.
     */
    private void loadPairedDevices() {
        BluetoothUtils.loadBondedDevices(new GetBluetoothCallBack() {
            @Override
            public void onBluetoothDevicesLoaded(ArrayList<BluetoothDeviceBean> devices) {
                BluetoothDeviceBean current = PrinterManager.getInstance().getBluetoothDevice();
                for (BluetoothDeviceBean device : devices) {
                    device.setSelect(current != null && device.getAddress().equals(current.getAddress()));
                }
                pairedList.setData(devices);
            }
        }, bluetoothAdapter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(discoveryReceiver);
        // Stops a scan that might still be running when the screen goes away.
        bluetoothAdapter.cancelDiscovery();
        super.onDestroy();
    }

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
