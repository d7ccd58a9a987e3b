/*
 * Lets the user pair a Bluetooth device: it lists devices already bonded, and on request runs
 * discovery to find unbonded ones. Only found devices whose name contains "HPRT" are listed.
 * Bonded devices are read off the UI thread and then shown in listPaired. Discovery results reach
 * discoveryReceiver, which keeps foundDevices and the on-screen labels in step. Tapping an entry
 * in either list starts bonding through reflection and closes the screen. The receiver is
 * registered only when an adapter exists, and onDestroy unregisters it under the same condition.
 */
package com.pririvel.omsapp.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.util.InitPermission;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.printer.BluetoothUtils;
import com.jalrator.printer.GetBluetoothCallBack;
import com.jalrator.printer.models.BluetoothDeviceBean;
import com.jalrator.printer.view.bluetooth.PairedDeviceListView;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 扫码枪设置
 */
public class ScanSettingsActivity extends TitleBarActivity implements View.OnClickListener
{
    @BindView(R.id.tv_printer_close) TextView tvPrinterClose;
    /**
     * Shows the bonded devices loaded in initBluetooth; tapping one starts pairing.
     */
    @BindView(R.id.list_paired) PairedDeviceListView listPaired;
    @BindView(R.id.tv_scanning) TextView tvScanning;
    @BindView(R.id.tv_printer_ori) TextView tvPrinterOri;
    /**
     * Bound to the same view that initViews also looks up into searchListView.
     */
    @BindView(R.id.search_result)    ListView searchResult;

    ArrayAdapter<String> adapter;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Holds the device from the latest ACTION_FOUND broadcast.
     */
    private BluetoothDevice foundDevice;
    /**
     * foundDevices and foundDeviceLabels are filled in the same order, so a list position also
     * indexes the device.
     */
    private List<BluetoothDevice> foundDevices = new ArrayList<>();
    private List<String> foundDeviceLabels = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_settings);
        ButterKnife.bind(this);
        setTitle("扫码枪设置");
        // Discovery results depend on location access; from API level P the GPS provider is also
        // checked, and when it is off the user only gets a toast.
        InitPermission.requestLocationPermission(this);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!ok) {
                Toast.makeText(ScanSettingsActivity.this, "请开启GPS！", Toast.LENGTH_SHORT).show();
            }
        }
        initViews();
        initBluetooth();
    }

    private void initViews() {
        listPaired.setOnItemClickCallBack(new RecyclerViewBaseAdapter.OnItemClickListener<BluetoothDeviceBean>() {
            @Override
            public void onItemClick(View view, BluetoothDeviceBean item, int position) {
                if (item != null)
                    pairDevice(item.getDevice());
            }
        });
        tvScanning.setOnClickListener(this);
        tvPrinterClose.setOnClickListener(this);

        // The adapter wraps foundDeviceLabels directly, so the code changes that list and then
        // calls notifyDataSetChanged.
        adapter = new ArrayAdapter<String>(ScanSettingsActivity.this,
                android.R.layout.simple_list_item_1, foundDeviceLabels);
        searchListView = (ListView) findViewById(R.id.search_result);
        searchListView.setAdapter(adapter);
        initSearchListener();
    }
    ListView searchListView;
    void initSearchListener(){
        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes foundDevices because that list and the labels list are kept
                // parallel.
                pairDevice(foundDevices.get(position));
            }
        });
    }

    private void initBluetooth() {
        //获取蓝牙适配器
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //判断设备是否支持蓝牙功能
        if (bluetoothAdapter == null) {
            //设备不支持蓝牙
            Toast.makeText(this, "设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        //判断蓝牙是否启动,如果未启动，激活蓝牙
        if (!bluetoothAdapter.isEnabled()) {
            // Request code 1 starts the system enable dialog, and enable() is also called directly
            // in the same step.
            Intent enableBtIntent =new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);
            bluetoothAdapter.enable();
        }
        //加载已配对设备
        loadPairedDevices(new GetBluetoothCallBack() {
            @Override
            public void onBluetoothDevicesLoaded(ArrayList<BluetoothDeviceBean> devices) {
                listPaired.setData(devices);
            }
        });

        //监听发现蓝牙设备的广播
        IntentFilter discoveryFilter =new IntentFilter(BluetoothDevice.ACTION_FOUND);
        //注册广播接收器，当发现蓝牙设备的时候被调用
        this.registerReceiver(discoveryReceiver, discoveryFilter);
        //监听搜索结束的广播
        IntentFilter foundFilter =
                new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // The same receiver is registered twice, once for each filter; a single unregisterReceiver
        // call removes both registrations.
        this.registerReceiver(discoveryReceiver, foundFilter);

    }
    //广播接收器，当远程蓝牙设备被发现时，系统会广播他的存在
    private final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, final Intent intent) {
            // Handling runs on the UI thread because it changes the lists and the adapter.
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String action = intent.getAction();
                    if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                        foundDevice =  intent
                                .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        // Only unbonded devices with a non-null name containing "HPRT" are
                        // offered.
                        if (foundDevice.getBondState() != BluetoothDevice.BOND_BONDED && foundDevice.getName()!=null && foundDevice.getName().contains("HPRT")) {
                            // A device already in the list is skipped, so repeated broadcasts for
                            // it add no extra rows.
                            if(!foundDevices.contains(foundDevice)){
                                foundDevices.add(foundDevice);
                                foundDeviceLabels.add(foundDevice.getName()+foundDevice.getAddress());
                                adapter.notifyDataSetChanged();
                                Log.d("未配对", foundDevice.getName()+" "+foundDevice .getAddress());
                            }
                        }
                    }
                    else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {

                        // Discovery has ended, so the busy indicator is hidden and the title shows
                        // the search is done.
                        ScanSettingsActivity.this.setProgressBarIndeterminateVisibility(false);
                        ScanSettingsActivity.this.setTitle("搜索完成！");
                    }
                }
            });
        }
    };

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
    }

    @Override
    protected void saveState(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        // Without Bluetooth the screen finished before the receiver was registered.
        if (bluetoothAdapter != null) {
            // Unregistering is skipped in the same case where registration was skipped, so the two
            // calls match.
            unregisterReceiver(discoveryReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_printer_close:
                ToastUtil.show(this, "功能暂未开放");
                break;
            case R.id.tv_scanning:
                ScanSettingsActivity.this.setProgressBarIndeterminateVisibility(true);
                ScanSettingsActivity.this.setTitle("正在搜索...");
                // Both lists and the adapter are cleared together so old results vanish and
                // indices stay aligned.
                foundDevices.clear(); foundDeviceLabels.clear(); adapter.notifyDataSetChanged();
                // A discovery already in progress is cancelled first, so startDiscovery begins a
                // new search.
                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.cancelDiscovery();//首先判断是否在查找，如果是就取消查找
                }
                bluetoothAdapter.startDiscovery();//开始查找
                break;
        }
    }

    /**
     * Reads bonded devices on a background thread, then calls back on the UI thread, so callBack
     * may touch views.
     */
    private void loadPairedDevices(final GetBluetoothCallBack callBack) {
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                final ArrayList<BluetoothDeviceBean> list = BluetoothUtils.getBondedDeviceBeans(bluetoothAdapter);
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (list != null) {
                            callBack.onBluetoothDevicesLoaded(list);
                        }
                    }
                });
            }
        });
    }

    /**
     * Does nothing for a null device. It calls BluetoothDevice.createBond through reflection and
     * closes the screen once the call returns, without waiting for bonding to finish. If
     * reflection fails, the trace is printed and the screen stays open.
     */
    private void pairDevice(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        try {
            Method method = BluetoothDevice.class.getMethod("createBond");
            method.invoke(device);
            finish();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

}
