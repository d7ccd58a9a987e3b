/*
 * Prints labels from a server-side template over a Bluetooth serial link. It is a single shared
 * instance that holds the current printer bean. connectBluetooth drops any existing link, connects
 * on a background thread, then on the UI thread stores the bean (only on success), shows a toast
 * and calls the callback. print fetches the template, copies its app id and secret into the model,
 * copies its template id too when the model has none, and sends the whole model as JSON through
 * KmHelp. Send errors show up as toasts.
 */
package com.jalrator.textile.common.printer;

import android.app.Activity;

import com.elbevik.kmapi.km_bluetooth.Kmbluetooth;
import com.elbevik.kmapi.km_bluetooth.KmbluetoothAdapter;
import com.elbevik.kmapi.kmhelp.KmHelp;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.printer.models.BluetoothDeviceBean;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.service.PrinterTempletMiners;

/**
 * 模板打印：打印模板（应用 id、密钥、模板 id）从服务端取，标签由云端按模板渲染成 CPCL 指令，
 * 再经蓝牙串口（Kmbluetooth）写给打印机。
 */
public class CustomPrinterManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * every thread.
     */
    private volatile static CustomPrinterManager instance;

    /**
     * The first null check avoids taking the lock once the instance exists. The second, inside the
     * lock, stops two threads from both creating one.
     */
    public static CustomPrinterManager getInstance() {
        if (instance == null) {
            synchronized (CustomPrinterManager.class) {
                if (instance == null) {
                    instance = new CustomPrinterManager();
                }
            }
        }
        return instance;
    }

    /**
     * The current printer. It is null until a successful connectBluetooth or a setBluetoothDevice
     * call sets it.
     */
    private BluetoothDeviceBean bluetoothDevice;

    private CustomPrinterManager() {
    }

    public BluetoothDeviceBean getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDeviceBean bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    /**
     * False when no printer was ever chosen. Otherwise it depends on the socket status text that
     * Kmbluetooth reports for the stored address.
     */
    public boolean isConnected() {
        return bluetoothDevice != null
                && "蓝牙已连接".equals(Kmbluetooth.getInstance().getSocketStatus(bluetoothDevice.getAddress()));
    }

    /**
     * 按服务端的打印模板打印 model 的渲染数据（model 自带模板 id 时用它自己的）；出错时提示原因
     */
    public void print(final Activity activity, final PrintDataModel model) {
        ZData.create(PrinterTempletMiners.class).getPrintTemplate(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                PrinterTempletMiners.PrintTemplateEntity entity = (PrinterTempletMiners.PrintTemplateEntity) dataMiner.getResponse();
                // The template arrives as a JSON string inside the response data. It is parsed
                // only to read its credentials and template id.
                PrintDataModel template = ZJson.fromJson(entity.getData(), PrintDataModel.class);
                model.setAppId(template.getAppId());
                model.setSecret(template.getSecret());
                // 0 means the model brought no template. For example, a model with 0 and a server
                // template id of 12 prints with 12; a model with 5 keeps 5.
                if (model.getTemplateId() == 0) {
                    model.setTemplateId(template.getTemplateId());
                }
                // The whole model is serialized, including the app id and secret just copied in.
                KmHelp.sendData(ZJson.toJson(model), new KmbluetoothAdapter() {
                    @Override
                    public void onError(final String error) {
                        // The toast is posted to the UI thread because Android shows toasts from
                        // there.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(activity, error);
                            }
                        });
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
    }

    /**
     * Leaves bluetoothDevice as it is; afterwards isConnected depends only on the socket status.
     */
    public void disconnect() {
        Kmbluetooth.getInstance().disconnect();
    }

    /**
     * 连接蓝牙打印机；成功后它就是当前打印机
     */
    public void connectBluetooth(final BaseActivity activity, final BluetoothDeviceBean printerBean, boolean showProgress,
                                 final OnConnectBluetoothCallBack callback) {
        // With a null activity or bean it returns at once, showing no dialog and making no
        // callback.
        if (activity == null || printerBean == null) {
            return;
        }
        if (showProgress) {
            LoadingDialog.show(activity, "正在连接蓝牙，请稍后");
        }
        final Kmbluetooth kmbluetooth = Kmbluetooth.getInstance();
        // Initializes the Kmbluetooth adapter the first time it is needed, before any connect.
        if (kmbluetooth.adapter == null) {
            kmbluetooth.initAdapter();
        }
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                // A one-element array so that the anonymous callback can write a value this method
                // can then read.
                final boolean[] connected = {false};
                // Drops any existing connection before connecting to the chosen printer.
                kmbluetooth.disconnect();
                kmbluetooth.connect(printerBean.getDevice(), new KmbluetoothAdapter() {
                    @Override
                    public void onConnected() {
                        connected[0] = true;
                    }
                });
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        if (connected[0]) {
                            // Only a successful connection replaces the current printer. After a
                            // failure the previous bean stays stored.
                            bluetoothDevice = printerBean;
                        }
                        // The toast shows first, then the callback receives the same result.
                        ToastUtil.show(activity, connected[0] ? "连接成功" : "连接失败");
                        if (callback != null) {
                            callback.onConnectResult(connected[0]);
                        }
                    }
                });
            }
        });
    }
}
