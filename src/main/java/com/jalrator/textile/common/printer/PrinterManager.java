/*
 * Routes device lookup, connection, connection checks and disconnect by an integer printer type: 0
 * selects OldPrinterManager's static methods, and any other value selects the CustomPrinterManager
 * singleton. The type lives only in this lazily built singleton and starts at 0, so it has to be
 * set before calls that should reach the custom implementation. Printing is not routed by type:
 * print always goes to CustomPrinterManager, and the four static label methods always go to
 * OldPrinterManager.
 */
package com.jalrator.textile.common.printer;

import android.app.Activity;
import android.content.Context;

import com.jalrator.printer.models.BluetoothDeviceBean;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.BarPrinterBean;
import com.jalrator.textile.common.model.BarPrinterBeanForJST;
import com.jalrator.textile.common.model.BarPrinterBeanForJstWph;
import com.jalrator.textile.common.model.BarPrinterBeanForPurchase;
import com.jalrator.textile.common.model.PrintDataModel;

/**
 * 打印机管理类，可以切换不同的打印机实现
 */
public class PrinterManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private volatile static PrinterManager instance;

    public static PrinterManager getInstance() {
        if (instance == null) {
            synchronized (PrinterManager.class) {
                if (instance == null) {
                    instance = new PrinterManager();
                }
            }
        }
        return instance;
    }

    /**
     * Not persisted here; any non-zero value selects the custom implementation.
     */
    private int printerType = 0;

    private PrinterManager() {
    }

    /**
     * 设置打印机类型
     */
    public void setPrinterType(int printerType) {
        this.printerType = printerType;
    }

    public int getPrinterType() {
        return printerType;
    }

    public BluetoothDeviceBean getBluetoothDevice() {
        if (printerType == 0) {
            return OldPrinterManager.getDevice();
        } else {
            return CustomPrinterManager.getInstance().getBluetoothDevice();
        }
    }

    public void setBluetoothDevice(BluetoothDeviceBean device) {
        if (printerType == 0) {
            OldPrinterManager.setDevice(device);
        } else {
            CustomPrinterManager.getInstance().setBluetoothDevice(device);

        }
    }

    public boolean isPrinterConnected() {
        if (printerType == 0) {
            return OldPrinterManager.isConnected();
        } else {
            return CustomPrinterManager.getInstance().isConnected();
        }
    }

    /**
     * 打印
     */
    public synchronized void print(final Activity activity, final PrintDataModel model) {
        // Locks on this instance, while the static label methods below lock on the class object,
        // so a print call and a label call do not exclude each other.
        CustomPrinterManager.getInstance().print(activity, model);
    }

    /**
     * 打印JST标签
     */
    public static synchronized void printJstLabel(Context context, final BarPrinterBeanForJST bean) {
        // Static synchronized, so the four label methods run one at a time against each other.
        OldPrinterManager.printJst(context, bean);
    }

    /**
     * 打印JstWph标签
     */
    public static synchronized void printJstWphLabel(Context context, final BarPrinterBeanForJstWph bean) {
        OldPrinterManager.printJstWph(context, bean);
    }

    /**
     * 打印条码
     */
    public static synchronized void printBarLabel(Context context, final BarPrinterBean bean) {
        OldPrinterManager.printBarcode(context, bean);
    }

    /**
     * 打印采购标签
     */
    public static synchronized void printPurchaseLabel(Context context, final BarPrinterBeanForPurchase bean) {
        OldPrinterManager.printPurchase(context, bean);
    }

    public boolean disconnect() {
        if (printerType == 0) {
            return OldPrinterManager.closePrinter();
        } else {
            // The custom disconnect gives no result back here, so this branch always reports true.
            CustomPrinterManager.getInstance().disconnect();
            return true;
        }
    }

    /**
     * 连接蓝牙设备
     */
    public void connectBluetooth(BaseActivity activity, BluetoothDeviceBean printerBean, boolean showProgress, OnConnectBluetoothCallBack callback) {
        if (printerType == 0) {
            OldPrinterManager.connect(activity, printerBean, showProgress, callback);
        } else {
            CustomPrinterManager.getInstance().connectBluetooth(activity, printerBean, showProgress, callback);
        }
    }
}
