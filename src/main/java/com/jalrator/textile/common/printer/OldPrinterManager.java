/*
 * Keeps one process-wide choice of label printer and routes connection checks, printing and
 * disconnection to the helper for that printer. connect picks the helper from the Bluetooth device
 * name. Once that helper reports success, connect records the device and the printer type that
 * every other method switches on. Until a connect succeeds the type stays -1, so the print methods
 * do nothing. The print methods are synchronized on the class, so only one label request is
 * dispatched at a time.
 */
package com.jalrator.textile.common.printer;

import android.content.Context;

import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.printer.models.BluetoothDeviceBean;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.BarPrinterBean;
import com.jalrator.textile.common.model.BarPrinterBeanForJST;
import com.jalrator.textile.common.model.BarPrinterBeanForJstWph;
import com.jalrator.textile.common.model.BarPrinterBeanForPurchase;

@Deprecated
public class OldPrinterManager {

    /**
     * Last device that connected successfully; connect writes it through setDevice only after an
     * attempt succeeds.
     */
    private static BluetoothDeviceBean device;

    // 0: KM300, 1: KM360, 2: 5501 PDA
    private static int printerType = -1;

    public static BluetoothDeviceBean getDevice() {
        return device;
    }

    public static void setDevice(BluetoothDeviceBean device) {
        OldPrinterManager.device = device;
    }

    public static boolean isConnected() {
        boolean connected;
        // Type 2 uses the PDA ready flag and type 0 the KM300 port state; every other value,
        // including the initial -1, asks the KM360 helper.
        if (printerType == 2) {
            connected = PrintUtil5501Pda.isReady();
        } else if (printerType == 0) {
            connected = PrinterHelperForKM300.isOpened();
        } else {
            connected = PrinterHelperForKM360.getInstance().isConnected();
        }
        return connected;
    }

    /**
     * 按当前打印机类型打印 BarPrinterBeanForJST
     */
    public synchronized static void printJst(Context context, BarPrinterBeanForJST bean) {
        // Only the KM360 (type 1) has this layout; types 2 and 0 show a toast, and type -1 matches
        // no branch and does nothing.
        if (printerType == 2) {
            ToastUtil.show(context, "当前打印机不支持打印该标签");
        } else if (printerType == 0) {
            ToastUtil.show(context, "当前打印机不支持打印该标签");
        } else if (printerType == 1) {
            PrinterHelperForKM360.getInstance().printJstLabel(context, bean);
        }
    }

    /**
     * 按当前打印机类型打印 BarPrinterBeanForJstWph
     */
    public synchronized static void printJstWph(Context context, BarPrinterBeanForJstWph bean) {
        if (printerType == 2) {
            ToastUtil.show(context, "当前打印机不支持打印该标签");
        } else if (printerType == 0) {
            ToastUtil.show(context, "当前打印机不支持打印该标签");
        } else if (printerType == 1) {
            PrinterHelperForKM360.getInstance().printJstWphLabel(context, bean);
        }
    }

    /**
     * 按当前打印机类型打印条码（设备兼容）
     */
    public synchronized static void printBarcode(Context context, BarPrinterBean bean) {
        if (printerType == 2) {
            // The PDA path is posted to the UI thread, while the KM300 and KM360 paths run on the
            // caller's thread.
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PrintUtil5501Pda.printBarcode(context, bean);
                }
            });
        } else if (printerType == 0) {
            PrinterHelperForKM300.printBarcode(context, bean);
        } else if (printerType == 1) {
            PrinterHelperForKM360.getInstance().printBarLabel(context, bean);
        }
    }

    /**
     * 按当前打印机类型打印采购条码（设备兼容）
     */
    public synchronized static void printPurchase(Context context, BarPrinterBeanForPurchase bean) {
        // The PDA has no purchase layout, so it shows a toast instead.
        if (printerType == 2) {
            ToastUtil.show(context, "当前打印机不支持打印该标签");
        } else if (printerType == 0) {
            PrinterHelperForKM300.printPurchase(context, bean);
        } else if (printerType == 1) {
            PrinterHelperForKM360.getInstance().printPurchaseLabel(context, bean);
        }
    }

    public static boolean closePrinter() {
        // Starts true, so type 2, which has no port to close, and the unconnected -1 both report
        // success without doing anything.
        boolean rst = true;
        if (printerType == 0) {
            rst = PrinterHelperForKM300.closePort();
        } else if (printerType == 1) {
            rst = PrinterHelperForKM360.getInstance().disconnect();
        }
        return rst;
    }

    /**
     * 按设备名称选择打印机并连接
     */
    public static void connect(final BaseActivity activity, final BluetoothDeviceBean device, final boolean showLoading, final OnConnectBluetoothCallBack callback) {
        // Returns without calling back when the activity, device or name is missing; on every
        // other path callback is invoked, so it must be non-null.
        if (activity == null || device == null || device.getName() == null) {
            return;
        }
        // Names are matched by substring in this order, so a name containing both 5501 and KM360
        // counts as the PDA, and a name with neither goes to the KM300 helper. The PDA needs no
        // Bluetooth link: it is marked ready and reported connected at once on the calling thread.
        if (device.getName().contains("5501")) {
            printerType = 2;
            PrintUtil5501Pda.setReady(true);
            setDevice(device);
            callback.onConnectResult(true);
        } else if (device.getName().contains("KM360")) {
            PrinterHelperForKM360.getInstance().connectBluetooth(activity, device, showLoading, new OnConnectBluetoothCallBack() {
                @Override
                public void onConnectResult(boolean success) {
                    // In both Bluetooth paths the device and type change only on success, so a
                    // failed attempt keeps the previous printer selection.
                    if (success) {
                        setDevice(device);
                        printerType = 1;
                    }
                    callback.onConnectResult(success);
                }
            });
        } else {
            PrinterHelperForKM300.connect(activity, device, showLoading, new OnConnectBluetoothCallBack() {
                @Override
                public void onConnectResult(boolean success) {
                    if (success) {
                        setDevice(device);
                        printerType = 0;
                    }
                    callback.onConnectResult(success);
                }
            });
        }
    }
}
