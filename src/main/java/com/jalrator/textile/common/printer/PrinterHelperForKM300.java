/*
 * Drives a KM300 Bluetooth label printer through the static PrinterHelper API. connect opens the
 * Bluetooth port on a background thread and reports the result on the UI thread, and a flag turns
 * away overlapping attempts. printBarcode and printPurchase flatten a label bean into one string
 * with fields separated by three pipes, and printText lays those fields out as text around a Code
 * 128 barcode. Each print goes through runWithConnection, which runs the job at once or shows one
 * shared prompt. That prompt leads to the connect screen and retries the job when the screen
 * returns OK.
 */
package com.jalrator.textile.common.printer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.printer.models.BluetoothDeviceBean;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.BarPrinterBean;
import com.jalrator.textile.common.model.BarPrinterBeanForPurchase;
import com.jalrator.textile.common.tools.Generator;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import km.cpcl.PrinterHelper;

@Deprecated
public class PrinterHelperForKM300 {

    /**
     * Set from the start of connect until its result is handled; while it is set, further connect
     * calls only show a toast.
     */
    private static boolean connecting;

    /**
     * One reconnect prompt shared by all print calls; its dismiss listener sets it back to null so
     * the next failure builds a new one.
     */
    public static ZAlertDialog dialog;

    public static boolean isOpened() {
        return PrinterHelper.IsOpened();
    }

    private static int getStatus() {
        // -1 means the status query threw, and runWithConnection treats -1 as not usable.
        int status = -1;
        try {
            status = PrinterHelper.getstatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    public static boolean closePort() {
        try {
            return PrinterHelper.PortClose();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static boolean checkLocationPermission(BaseActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Permission is requested only when both coarse and fine location are denied, so
                // holding either one counts as granted. While the request is pending this returns
                // false, and the print job is dropped rather than queued.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        &&
                        ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    //请求权限
                    ActivityCompat.requestPermissions(activity, new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION}, 100);
                    return false;
                } else {
                    return true;
                }
            }
        }
        return true;
    }

    public static void printBarcode(Context context, BarPrinterBean printerBean) {
        if (printerBean != null) {
            // Field order sets printText's layout: 0 wave name, 1 wave type and 2 basket name go
            // in the right column. The left column gets 3 unique code with count and date, 4 order
            // number, 5 goods name and 6 goods number. The barcode encodes the unique code.
            printText(context,
                    printerBean.getWaveName() + "|||" + printerBean.getWaveType() + "|||" + printerBean.getBasketName() + "|||" + printerBean.getGoodsUniqueCode() +
                            "【" + printerBean.getGoodsNum()
                            + "件】" + printerBean.getDiffDate() + "|||" + printerBean.getOrderSn() + " |||" +
                            printerBean.getGoodsName() + "|||" +
                            printerBean.getGoodsNo(), printerBean.getGoodsUniqueCode());
        }
    }

    public static void printPurchase(Context context, BarPrinterBeanForPurchase purchase) {
        if (purchase != null) {
            // The nine leading pipes make three empty fields, so the right column prints blank.
            // The system code, order number and name plus spec land at indexes 3, 4 and 5, and
            // index 5 gets the same row wrapping as on the barcode label.
            printText(context,
                    "|||||||||系统商品编码：" +
                            purchase.getSysGoodsCode() + "|||采购单号：" +
                            purchase.getOrderSn() + " |||" +
                            purchase.getGoodsName() +
                            purchase.getGoodsSpce(), purchase.getSysGoodsCode());
        }
    }

    private static void printText(final Context context, final String text, final String code) {
        // The cast requires a BaseActivity; any other Context throws ClassCastException before
        // anything is printed.
        runWithConnection((BaseActivity) context, new Runnable() {
            @Override
            public void run() {
                try {
                    // 打印区域
                    PrinterHelper.printAreaSize(PrinterSetting.areaLeft, PrinterSetting.areaHorizontal,
                            PrinterSetting.areaVertical, PrinterSetting.areaHeight, "1");
                    PrinterHelper.Speed(PrinterSetting.speed);
                    PrinterHelper.PageWidth(PrinterSetting.areaWidth);
                    PrinterHelper.Align(PrinterHelper.LEFT);
                    PrinterHelper.Barcode(PrinterHelper.BARCODE, PrinterHelper.code128, PrinterSetting.barcodeWidth,
                            "0", "80", PrinterSetting.barcodeX, PrinterSetting.barcodeY, false, "7",
                            PrinterSetting.textSize, PrinterSetting.barcodeOffset, code);
                    if (StringUtil.isNotEmpty(text)) {
                        // 分割
                        String[] str = text.split("\\|\\|\\|");
                        int fontSize = NumberUtil.toInt(PrinterSetting.textSize);
                        int heightY = NumberUtil.toInt(PrinterSetting.textY);
                        int maxWidth = NumberUtil.toInt(PrinterSetting.textWidth);
                        // --------------波次名称-------------------
                        PrinterHelper.Align(PrinterHelper.RIGHT);
                        PrinterHelper.SetBold("2");
                        PrinterHelper.SetMag("0", "0");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "20", str[0]);

                        PrinterHelper.SetMag("1", "1");
                        PrinterHelper.SetBold("0");
                        // --------------波次类型-------------------
                        PrinterHelper.Align(PrinterHelper.RIGHT);
                        PrinterHelper.SetBold("5");
                        PrinterHelper.SetMag("2", "2");
                        PrinterHelper.Text(PrinterHelper.TEXT, "4", "0", "0", "55", str[1]);
                        PrinterHelper.SetMag("1", "1");
                        PrinterHelper.SetBold("0");

                        PrinterHelper.Align(PrinterHelper.RIGHT);
                        PrinterHelper.SetBold("2");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "50", "125", str[2]);
                        PrinterHelper.SetBold("0");

                        PrinterHelper.Align(PrinterHelper.LEFT);
                        // --------------左下-------------------
                        if (str.length > 3) {
                            for (int i = 3; i < str.length; i++) {
                                String tempStr = str[i];
                                // An empty field is skipped without advancing heightY, so it
                                // leaves no blank line; brackets become spaces before printing.
                                if (StringUtil.isEmpty(tempStr)) {
                                    continue;
                                }
                                String lineStr = tempStr.replaceAll("【", " ");
                                lineStr = lineStr.replaceAll("】", " ");
                                PrinterHelper.AutLine(PrinterSetting.textX, String.valueOf(heightY), maxWidth,
                                        fontSize, true, false, lineStr);

                                int rowNum = 1;
                                if (tempStr.equals(str[5])) {
                                    rowNum = (int) Math.ceil(str[5].length() / 22f);
                                }
                                heightY += rowNum * NumberUtil.parseInt(PrinterSetting.textLineHeight, 24);
                            }
                        }
                    }
                    // Form and Print close the page and send it; an exception anywhere in the job
                    // is only written to the log.
                    PrinterHelper.Form();
                    PrinterHelper.Print();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    private static void runWithConnection(final BaseActivity activity, final Runnable task) {
        if (activity == null) {
            return;
        }
        if (checkLocationPermission(activity)) {
            int status = getStatus();
            boolean opened = isOpened();
            // The job runs on the caller's thread only when the port is open and the status query
            // worked.
            if (opened && status != -1) {
                if (task != null) {
                    task.run();
                }
            } else {
                if (dialog == null) {
                    String content = getStatusMessage(status);
                    // When the port is open but the status is -1, getStatusMessage falls to its
                    // default lost-connection text and a reconnect hint is appended. A closed port
                    // replaces that text with a prompt to go and connect.
                    if (!opened) {
                        content = "您还没有连接到打印设备，点击确定前往连接";
                    } else {
                        content += ",请断开后重新连接";
                    }
                    dialog = ZAlertDialog.create(activity).setMessageText(content).setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            activity.startActivityForResult(ConnectBluetoothActivity.getStartIntent(activity), Generator.nextRequestCode(), new BaseActivity.OnActivityResultListener() {
                                @Override
                                public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                                    // The task is retried only when the connect screen finishes
                                    // with RESULT_OK; any other result drops it.
                                    if (resultCode == Activity.RESULT_OK) {
                                        if (task != null) {
                                            task.run();
                                        }
                                    }
                                }
                            });
                        }
                    }).build();
                    dialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            PrinterHelperForKM300.dialog = null;
                        }
                    });
                }
                // A visible prompt is not shown again, so repeated print attempts while
                // disconnected share one dialog.
                if (!dialog.isShowing()) {
                    dialog.showDialog();
                }
            }
        }
    }

    public static void connect(final BaseActivity activity, final BluetoothDeviceBean device, boolean showLoading, final OnConnectBluetoothCallBack callback) {
        if (activity == null || device == null) {
            return;
        }
        if (connecting) {
            ToastUtil.show(activity, "已经在连接打印机了，请稍后...");
            return;
        }
        connecting = true;
        if (showLoading) {
            LoadingDialog.show(activity, "正在连接蓝牙，请稍后");
        }
        final String address = device.getAddress();
        // An empty address ends the attempt without a callback, after the flag is cleared and the
        // loading dialog is dismissed.
        if (StringUtil.isEmpty(address)) {
            connecting = false;
            if (showLoading) {
                LoadingDialog.dismiss();
            }
            return;
        }
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                // Any open port is closed first, so the new connection replaces it.
                if (isOpened()) {
                    closePort();
                }
                try {
                    new PrinterHelper(activity, PrinterHelper.PRINT_NAME_A300);
                    // getErrorMessage turns PortOpen's code into the toast text, and only code 0
                    // counts as success in the callback.
                    final int code = PrinterHelper.PortOpen("Bluetooth," + address);
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            connecting = false;
                            LoadingDialog.dismiss();
                            ToastUtil.show(activity, getErrorMessage(code));
                            if (callback != null) {
                                callback.onConnectResult(code == 0);
                            }
                        }
                    });
                } catch (Exception e) {
                    // If opening throws, the flag is cleared and the loading dialog dismissed, but
                    // no toast appears and the callback is not called.
                    connecting = false;
                    e.printStackTrace();
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Codes outside 0 to -4 give an empty string.
     */
    public static String getErrorMessage(int code) {
        String msg = "";
        switch (code) {
            case 0:
                msg = "连接成功";
                break;
            case -1:
                msg = "连接失败";
                break;
            case -2:
                msg = "蓝牙地址错误";
                break;
            case -3:
                msg = "连接失败";
                break;
            case -4:
                msg = "连接失败";
                break;
        }
        return msg;
    }

    /**
     * Statuses 2 and 6 map to empty text, and every unlisted value, including -1, maps to the
     * lost-connection message.
     */
    private static String getStatusMessage(int status) {
        String msg = "";
        switch (status) {
            case 0:
                msg = "打印机准备就绪";
                break;
            case 1:
                msg = "打印机打印中";
                break;
            case 2:
                msg = "";
                break;
            case 6:
                msg = "";
                break;
            default:
                msg = "打印机失去连接";
                break;
        }
        return msg;
    }

}
