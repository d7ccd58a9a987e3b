/*
 * Runs the scan-to-ship screen: a courier number plus a weight in kilograms is passed to
 * ScanSendOutGoodsView.sendOutGoods. The number comes from the Enter key in the courier field or
 * from a hardware scanner broadcast. The weight comes from the weight field, which a Bluetooth
 * scale fills automatically until the user focuses that field. Scale readings and connection
 * changes reach the UI through a main-thread Handler that HC06WeigherUtil posts to. A finish event
 * then clears the courier field and turns auto-fill back on for the next parcel. The last scale
 * connected is saved in settings and reconnected on the next launch if it is still paired.
 */
package com.pririvel.omsapp.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.event.ScanSendOutGoodsFinishEvent;
import com.pririvel.omsapp.util.ScannerHelper;
import com.pririvel.omsapp.view.ScanSendOutGoodsView;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.printer.BluetoothUtils;
import com.jalrator.printer.GetBluetoothCallBack;
import com.jalrator.printer.models.BluetoothDataSaveBean;
import com.jalrator.printer.models.BluetoothDeviceBean;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.electronicweigher.HC06WeigherUtil;
import com.jalrator.textile.common.electronicweigher.WeigherDeviceListActivity;
import com.jalrator.textile.common.electronicweigher.WeightBean;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.setting.SettingManager;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 扫描发货
 */
public class ScanSendOutGoodsActivity extends TitleBarActivity implements View.OnClickListener
{
    private static final String TAG = ScanSendOutGoodsActivity.class.getSimpleName();
    /**
     * These four views are assigned by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.tv_weigher_connect) TextView tvWeigherConnect;
    @BindView(R.id.et_weight) EditText etWeight;
    @BindView(R.id.et_courier_number) EditText etCourierNumber;
    @BindView(R.id.scan_send_out_goods_view)ScanSendOutGoodsView scanSendOutGoodsView;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothDevice bluetoothDevice;
    /**
     * Created in initBluetooth and given to HC06WeigherUtil, which posts scale data and state
     * changes to it.
     */
    Handler handler;
    /**
     * Holds the data of the most recent scale reading message.
     */
    Bundle lastBundle;

    /**
     * Address of the scale to connect to, set from a saved device or from the device picker
     * result.
     */
    String deviceAddress;

    /**
     * A single bean reused for every reading; parseWeight overwrites its fields each time.
     */
    WeightBean weightBean = new WeightBean();
    private HC06WeigherUtil weigherUtil = null;

    /**
     * While true, each scale reading replaces the weight field's text. It becomes false when the
     * user focuses the field. It is set back to true on connect and when a shipment finishes.
     */
    private boolean autoFillWeight = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_send_out_goods);
        ButterKnife.bind(this);
        setTitle("扫描发货");
        // Registration lets onScanSendOutGoodsFnishEvent receive finish events on the main thread.
        EventBusHelper.register(this, this);
        initListeners();
        initBluetooth();
    }

    private void initListeners() {
        tvWeigherConnect.setOnClickListener(this);
        etCourierNumber.requestFocus();
        // Focusing the weight field means the user wants to type a value, so later scale readings
        // must not overwrite it.
        etWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("OnFocus", "et_weight OnFocus: " + hasFocus);
                if (hasFocus){
                    autoFillWeight = false;
                }

            }
        });
        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = "";
                if (editable.toString() != null) {
                    temp = editable.toString().trim();
                }
                if(editable == null){
                    return;
                }
                // A leading dot gets a zero in front, so ".5" becomes "0.5". setText fires this
                // watcher again, and the new text no longer starts with a dot.
                if (editable.toString().startsWith(".")) {
                    etWeight.setText("0" + temp);
                    etWeight.setSelection(etWeight.getText().length());
                }
                // keep at most two decimal places
                int posDot = temp.indexOf(".");
                // Example: "12.345" has the dot at 2 and length 6, so 6-2-1=3 > 2 and delete(5, 6)
                // leaves "12.34". A dot at index 0 fails posDot > 0, so that case is left to the
                // leading-zero branch above.
                if (posDot > 0 && temp.length() - posDot - 1 > 2) {
                    editable.delete(posDot + 3, temp.length());
                }
            }
        });
        etCourierNumber.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release is handled, so a single Enter press sends once instead of
                // once for down and once for up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // Posting defers reading the fields until the current key event has been
                    // processed.
                    etCourierNumber.post(new Runnable() {
                        @Override
                        public void run() {
                            String courierNumber = etCourierNumber.getText().toString();
                            float weight = parseWeight(etWeight.getText().toString());
                            scanSendOutGoodsView.sendOutGoods(courierNumber,weight);
                        }
                    });
                }
                // Returning false lets the Enter key keep its default handling in the field.
                return false;
            }
        });
        // A scanned code is sent directly as the courier number; the courier field is not filled
        // first.
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack()
        {
            @Override
            public void onScanned(String code) {
                String courierNumber = code;
                float weight = parseWeight(etWeight.getText().toString());
                scanSendOutGoodsView.sendOutGoods(courierNumber,weight);
            }
        });
    }

    private void initBluetooth() {
        //蓝牙初始化
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //判断设备是否支持蓝牙功能
        if (bluetoothAdapter == null) {
            //设备不支持蓝牙
            Toast.makeText(this, "本设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            // Without an adapter the screen closes, and handler and weigherUtil are never created.
            finish();
            return;
        }
        // The no-argument Handler binds to the calling thread's looper; here that is the main
        // thread, so the view updates below run on the UI thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case HC06WeigherUtil.MESSAGE_READ://收到数据
                        lastBundle = msg.getData();
                        // The raw bytes under the "weight" key are decoded into the shared
                        // weightBean.
                        weigherUtil.parseWeight(weightBean, lastBundle.getByteArray("weight"));

                        if(weightBean.bOverFlag){
                            ToastUtil.show(ScanSendOutGoodsActivity.this, "电子秤已超重");
                            // When the scale reports overload, the toast is shown and the weight
                            // field keeps its previous text.
                            return;
                        }
                        if(autoFillWeight){
                            // Passing through parseWeight rounds to two places, so "1.235" is
                            // written as "1.24".
                            String weightText = parseWeight(weightBean.formatNetWeightStr) + "";
                            etWeight.setText(weightText);
                        }

                        break;
                    case HC06WeigherUtil.MESSAGE_STATE_CHANGE://状态改变
                        if (msg.arg1 == HC06WeigherUtil.STATE_CONNECTED) {//连接成功
                            if (bluetoothDevice != null)
                                tvWeigherConnect.setText(bluetoothDevice.getName());
                            // After a connection a fixed command string is sent to the scale, and
                            // auto-fill is turned back on so readings show again.
                            weigherUtil.write("RN1\r\n".getBytes());
                            autoFillWeight = true;
                        } else if (msg.arg1 == HC06WeigherUtil.STATE_NONE) {
                            tvWeigherConnect.setText("连接失败");
                        } else {
                            tvWeigherConnect.setText("连接蓝牙电子秤");
                        }
                        break;
                }
            }
        };

        // Bluetooth is switched on directly, without asking the user through a system dialog.
        bluetoothAdapter.enable();
        weigherUtil = new HC06WeigherUtil(this, handler);

        // If the scale saved by connectWeigher is among the bonded devices, it reconnects without
        // user action.
        BluetoothUtils.loadBondedDevices(new GetBluetoothCallBack() {
            @Override
            public void onBluetoothDevicesLoaded(ArrayList<BluetoothDeviceBean> devices) {
                if (ListUtil.isNotEmpty(devices)){//已配对设备中有上次保存的电子秤时自动连接
                    BluetoothDataSaveBean bluetoothDataSaveBean = ZJson.fromJson(SettingManager.getString("BluetoothDataSaveBeanWeigher"), BluetoothDataSaveBean.class);
                    if (bluetoothDataSaveBean != null) {
                        BluetoothDeviceBean device = BluetoothUtils.findDeviceByAddress(bluetoothDataSaveBean.address, devices);
                        if (device != null) {
                            deviceAddress = device.getAddress();
                            connectWeigher();
                        }
                    }
                }
            }
        },bluetoothAdapter);
    }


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
        // Stops the scale link so it stops posting to the handler of a destroyed activity.
        if (weigherUtil != null)
            weigherUtil.stop();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 0 is the device picker started from onClick.
            case 0:
                if (resultCode == RESULT_OK) {
                    deviceAddress = data.getExtras().getString(WeigherDeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    connectWeigher();
                }
                break;
        }
    }

    /**
     * Drops any current scale connection first, then connects to deviceAddress. An empty address
     * leaves the scale disconnected. The device's name and address are saved as JSON so the next
     * launch can reconnect.
     */
    private void connectWeigher() {
        weigherUtil.stop();
        if (deviceAddress.length() > 0) {
            bluetoothDevice = bluetoothAdapter.getRemoteDevice(deviceAddress);
            Log.e(TAG, bluetoothDevice.getBluetoothClass() == null ? "null" : bluetoothDevice.getBluetoothClass().getMajorDeviceClass() + "");
            if (bluetoothDevice != null) {
                weigherUtil.connect(bluetoothDevice, this);
                SettingManager.putString("BluetoothDataSaveBeanWeigher", ZJson.toJson(new BluetoothDataSaveBean(bluetoothDevice.getName(),bluetoothDevice.getAddress())));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_weigher_connect:
                // The picker returns the chosen address through onActivityResult with request code
                // 0.
                Intent weigherList = new Intent(this, WeigherDeviceListActivity.class);
                startActivityForResult(weigherList, 0);
                break;
        }
    }

    /**
     * Returns the weight rounded half-up to two places, or 0 when the text is empty, contains a
     * minus sign, or does not parse. Every character except digits and dots is removed first, so
     * "12.345kg" becomes 12.35 and "1.2.3" gives 0.
     */
    private float parseWeight(String weight) {
        if (StringUtil.isEmpty(weight) || weight.contains("-")) return 0f;
        weight = weight.replaceAll("[^\\d.]", "");
        try {
            float result = Float.parseFloat(weight);
            // Going through String.valueOf and BigDecimal rounds the decimal digits the float
            // prints rather than its binary value.
            result = new BigDecimal(String.valueOf(result)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            return result;
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * Resets the screen for the next parcel: the courier field is cleared and focused, and scale
     * auto-fill resumes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanSendOutGoodsFnishEvent(ScanSendOutGoodsFinishEvent event) {
        autoFillWeight = true;
        etCourierNumber.requestFocus();
        etCourierNumber.setText("");
    }
}
