/*
 * Drives one Bluetooth label printer through a single shared PrintPort, held by a lazily created
 * singleton. Each print method builds a Runnable that lays out one label from a bean and passes it
 * to connectAndRun. connectAndRun first checks location permission, then reads the connection
 * state and status. It either runs the label at once, or shows a dialog that leads to
 * ConnectBluetoothActivity and runs the label only when that activity returns RESULT_OK.
 * connectBluetooth opens the link on a background thread and reports back on the UI thread, and
 * the connecting flag keeps a second attempt out while one is running.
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

import com.application.print.PrintPort;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.printer.models.BluetoothDeviceBean;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.BarPrinterBean;
import com.jalrator.textile.common.model.BarPrinterBeanForJST;
import com.jalrator.textile.common.model.BarPrinterBeanForJstWph;
import com.jalrator.textile.common.model.BarPrinterBeanForPurchase;
import com.jalrator.textile.common.tools.Generator;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

/**
 * KM360打印机帮助类
 */
@Deprecated
public class PrinterHelperForKM360 {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private volatile static PrinterHelperForKM360 instance;

    public static PrinterHelperForKM360 getInstance() {
        if (instance == null) {
            synchronized (PrinterHelperForKM360.class) {
                // The second null check inside the lock stops two threads that both saw null
                // outside it from each building an instance.
                if (instance == null) {
                    instance = new PrinterHelperForKM360();
                }
            }
        }
        return instance;
    }

    /**
     * Set when connectBluetooth starts an attempt and cleared on each of its exit paths, from both
     * the UI thread and the background thread, with no lock around it.
     */
    private boolean connecting = false;
    private PrintPort printPort;
    /**
     * Holds the one dialog connectAndRun shows; its dismiss listener sets it back to null, so the
     * next failed check builds a fresh dialog.
     */
    public ZAlertDialog alertDialog;

    /**
     * The port is created once here and shared by every method, so the link opened in
     * connectBluetooth is the one the print runnables write to.
     */
    private PrinterHelperForKM360() {
        printPort = new PrintPort();
    }

    public boolean isConnected() {
        return printPort.b();
    }

    /**
     * 获取打印机状态，出错时返回空字符串
     */
    private String queryStatus() {
        // An empty result makes connectAndRun treat the printer as unusable even when the port
        // reports a connection.
        String str = "";
        try {
            str = printPort.c();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return str;
    }

    /**
     * 将打印机状态转换为提示文字
     */
    private String getStatusMessage(String statusMessage) {
        if (StringUtil.isEqual("OK", statusMessage)) {
            return "打印机准备就绪";
        } else if (StringUtil.isEqual("CoverOpened", statusMessage)) {
            return "打印机开盖";
        } else if (StringUtil.isEqual("NoPaper", statusMessage)) {
            return "打印机缺纸";
        } else if (StringUtil.isEqual("Printing", statusMessage)) {
            return "打印机打印中";
        } else if (StringUtil.isEqual("BatteryLow", statusMessage)) {
            return "打印机低电压";
        }
        // Any other value, including the empty string queryStatus returns on error, falls through
        // to the lost-connection text.
        return "打印机失去连接";
    }

    /**
     * Returns true only if the port call completes without throwing; connectBluetooth calls this
     * before reconnecting and ignores the result.
     */
    public boolean disconnect() {
        try {
            printPort.a();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 根据SDK版本检查定位权限
     */
    private boolean checkLocationPermission(BaseActivity activity) {
        boolean allowable = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Permission is requested only when both coarse and fine location are denied, so
                // having either one granted counts as allowed.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 100);
                    // Returning false makes connectAndRun drop the runnable, so after granting
                    // permission the user has to start the print again.
                    allowable = false;
                }
            }
        }
        return allowable;
    }

    /**
     * 打印条码
     */
    public void printBarLabel(Context context, final BarPrinterBean bean) {
        // A null bean prints nothing and skips the connection check entirely.
        if (bean == null) {
            return;
        }
        // The cast throws ClassCastException if the context passed in is not a BaseActivity.
        connectAndRun((BaseActivity) context, new Runnable() {
            @Override
            public void run() {
                try {
                    int X = 0;
                    int Y;
                    // 指定打印区域大小
                    printPort.b(564 + 16, 240);
                    printPort.a(X, Y = 15, bean.getGoodsUniqueCode(), 0x01, 0, 2, 80);
                    if (!StringUtil.isEmpty(bean.getWaveName())) {
                        printPort.a(350, 15, bean.getWaveName(), 0x02, 0, 0x01, false, false);
                    }
                    if (!StringUtil.isEmpty(bean.getWaveType())) {
                        printPort.a(350, 45, bean.getWaveType(), 0x04, 0, 0x01, false, false);
                    }

                    // Rows step down from the top value of 15: 15 + 88 = 103 for the code line,
                    // then 128 for the order number and 153 for the goods name.
                    Y = Y + 88;
                    if (!StringUtil.isEmpty(bean.getGoodsUniqueCode())) {
                        printPort.a(X, Y, bean.getGoodsUniqueCode() + "【" + bean.getGoodsNum() + "件】" + bean.getDiffDate(), 0x02, 0, 0, false, false);
                    }
                    Y = Y + 25;
                    if (!StringUtil.isEmpty(bean.getBasketName())) {
                        // Placed at Y - 13 = 115 and x 400, between the 103 and 128 rows on the
                        // right side.
                        printPort.a(400, Y - 13, bean.getBasketName(), 0x02, 0, 0x01, false, false);
                    }
                    if (!StringUtil.isEmpty(bean.getOrderSn())) {
                        printPort.a(X, Y, bean.getOrderSn(), 0x02, 0, 0, false, false);
                    }
                    Y = Y + 25;
                    // For example, a 50-character name reserves ceil(50 / 23) = 3 rows, so 3 * 25
                    // + 5 = 80 is added and the goods number lands at 233. A null or empty name
                    // still adds 5.
                    if (StringUtil.isNotEmpty(bean.getGoodsName())) {
                        printPort.a(X, Y, 564 + 16, 240, bean.getGoodsName(), 0x02, 0, 0, false, false);
                    }
                    // 商品名按每行23个字符、行高25计算占用高度
                    Y = Y + (int) Math.ceil(StringUtil.nullToEmpty(bean.getGoodsName()).length() / 23f) * 25 + 5;
                    if (StringUtil.isNotEmpty(bean.getGoodsNo())) {
                        printPort.a(X, Y, 564 + 16, 240, bean.getGoodsNo(), 0x02, 0, 0, false, false);
                    }
                    printPort.a(0, 0x0001);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 打印JST标签
     */
    public void printJstLabel(Context context, final BarPrinterBeanForJST bean) {
        if (bean == null) {
            return;
        }

        connectAndRun((BaseActivity) context, new Runnable() {
            @Override
            public void run() {
                try {
                    int X = 0;
                    int Y = 0;
                    // 指定打印区域大小
                    printPort.b(564 + 16, 240 + 160);
                    // The first two rows sit at 15 and then 15 + 80 = 95.
                    Y = Y + 15;
                    printPort.a(X, Y, bean.getOutOrderSn(), 0x01, 0, 2, 80);
                    Y = Y + 80;
                    if (!StringUtil.isEmpty(bean.getOutOrderSn())) {
                        printPort.a(X + 50, Y, bean.getOutOrderSn(), 0x01, 0, 0, false, false);
                    }
                    // Y is reset to 25 here, so the rows below are positioned from 25 and not from
                    // the barcode rows above: 25 + 209 = 234, then 253, 279 and 361.
                    Y = 25;
                    if (!StringUtil.isEmpty(bean.getPickLabel())) {
                        printPort.a(170, Y, bean.getPickLabel(), 0x05, 0, 0, false, false);
                    }

                    printPort.a(440, Y, bean.getPlatform(), 0x07, 0, 0x01, false, false);

                    printPort.a(1, 0, 115, 552, 231);
                    //横向线2
                    printPort.a(1, 0, 139, 552, 139, true);
                    //纵向线1, 和横向线2相交
                    printPort.a(1, 245, 115, 245, 231, true);

                    printPort.a(0x02, 118, "款式", 0x08, 0, 0, false, false);
                    printPort.a(0x02, 142, 245, 72, bean.getEcSpuId(), 0x02, 0, 0, false, false);
                    printPort.a(0x02 + 245, 118, "颜色", 0x08, 0, 0, false, false);
                    printPort.a(0x02 + 245, 142, 288, 72, bean.getGoodsSpce(), 0x02, 0, 0, false, false);

                    printPort.a(0x02, Y = Y + 209, bean.getPayTime() + "  " + bean.getPrintTime(), 0x01, 0, 0, false, false);

                    printPort.a(X + 0x02, Y = Y + 19, bean.getEcSkuId(), 0x02, 0, 0, false, false);

                    Y = Y + 26;
                    printPort.a(X + 10, Y, bean.getGoodsUniqueCode(), 0x02, 0, 2, 80);

                    Y = Y + 82;
                    printPort.a(X + 50, Y, bean.getGoodsUniqueCode() + "         " + bean.getDiffDate(), 1, 0, 0, false, false);

                    // X jumps to 398 and Y goes back 77 from 361 to 284, then down to 334, which
                    // makes a right-hand column level with the barcode rows.
                    X = X + 398;
                    Y = Y - 77;
                    // waves type
                    printPort.a(X, Y, bean.getWaveType(), 0x04, 0, 0x01, false, false);
                    Y = Y + 50;
                    printPort.a(X, Y, "[" + bean.getGoodsNum() + "件]", 1, 0, 0, false, false);

                    printPort.a(450, 96 + 145, bean.getEcSkuId(), 0, 04, 03);
                    printPort.a(0, 0x0001);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 打印JstWph标签
     */
    public void printJstWphLabel(Context context, final BarPrinterBeanForJstWph bean) {
        if (bean == null) {
            return;
        }

        connectAndRun((BaseActivity) context, new Runnable() {
            @Override
            public void run() {
                try {
                    // 指定打印区域大小
                    printPort.b(564 + 16, 240 + 160);

                    // Every position in this label is a constant, so the layout does not shift
                    // with the length of any field. The out order number and the print time are
                    // written only when qmChannel equals JITX.
                    printPort.a(0x02, 25, 380, 105, bean.getEcSpuId(), 0x03, 0, 0, false, false);

                    // 接入平台渠道
                    if (StringUtil.isNotEmpty(bean.getPlatform()))
                        printPort.a(420, 25, bean.getPlatform(), 0x04, 0, 0, false, false);

                    // 提货标签
                    printPort.a(385, 75, bean.getPickLabel(), 0x04, 0, 0, false, false);

                    // 颜色
                    printPort.a(0x02, 140, 380, 70, bean.getGoodsSpce(), 0x03, 0, 0, false, false);

                    // 原单号
                    if (bean.getQmChannel() == BarPrinterBeanForJstWph.JITX)
                        printPort.a(250, 220, bean.getOutOrderSn(), 0x02, 0, 0, false, false);

                    // 打印时间
                    if (bean.getQmChannel() == BarPrinterBeanForJstWph.JITX)
                        printPort.a(0x02, 245, bean.getPrintTime(), 0x02, 0, 0, false, false);

                    printPort.a(385, 140, bean.getGoodsUniqueCode(), 0, 04, 03);
                    printPort.a(350, 245, bean.getGoodsUniqueCode(), 0x02, 0, 0, false, false);

                    // ecSkuId超过20位时用较小的值
                    int biao = StringUtil.charLength(bean.getEcSkuId()) > 20 ? 1 : 2;
                    // For example, a 24-character ecSkuId gives 1, and one of exactly 20
                    // characters gives 2.
                    printPort.a(0, 275, bean.getEcSkuId(), 1, 0, biao, 80);

                    printPort.a(50, 365, bean.getEcSkuId() + "    " + bean.getDiffDate(), 0x02, 0, 0, false, false);
                    printPort.a(0, 0x0001);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 打印采购标签
     */
    public void printPurchaseLabel(Context context, final BarPrinterBeanForPurchase bean) {
        if (bean == null) {
            return;
        }
        connectAndRun((BaseActivity) context, new Runnable() {
            @Override
            public void run() {
                try {
                    int X = 0;
                    int Y = 0;
                    // 指定打印区域大小
                    printPort.b(564 + 16, 240);
                    // Rows step from 15 to 103, then 128 for the purchase order number and 153 for
                    // the name.
                    printPort.a(X, Y = 15, bean.getSysGoodsCode(), 0x01, 0, 2, 80);

                    Y = Y + 88;
                    if (!StringUtil.isEmpty(bean.getSysGoodsCode())) {
                        printPort.a(X, Y, "系统商品编码：" + bean.getSysGoodsCode(), 0x02, 0, 0, false, false);
                    }
                    Y = Y + 25;
                    if (!StringUtil.isEmpty(bean.getOrderSn())) {
                        printPort.a(X, Y, "采购单号：" + bean.getOrderSn(), 0x02, 0, 0, false, false);
                    }
                    Y = Y + 25;
                    // The goods name and spec are joined with no separator between them.
                    printPort.a(X, Y, 564 + 16, 240, bean.getGoodsName() + bean.getGoodsSpce(), 0x02, 0, 0, false, false);
                    printPort.a(0, 0x0001);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs the runnable synchronously on the calling thread when the printer is usable. Otherwise
     * it defers the runnable until the connect screen returns RESULT_OK, and it does nothing at
     * all when location permission is missing or the activity is null.
     */
    public void connectAndRun(BaseActivity activity, Runnable runnable) {
        if (activity == null) {
            return;
        }
        // 检查定位权限
        if (checkLocationPermission(activity)) {
            String status = queryStatus();
            boolean connected = isConnected();
            // Only an empty status is tested, so a connected printer that reports a status such as
            // NoPaper still runs the runnable.
            if (!connected || StringUtil.isEmpty(status)) {
                // Reusing the existing dialog keeps repeated calls from stacking several dialogs.
                if (alertDialog == null) {
                    String statusMessage = getStatusMessage(status);
                    // When the port is connected but the status is empty, statusMessage is the
                    // lost-connection fallback from getStatusMessage.
                    String message = !connected ? "您还没有连接到打印设备，点击确定前往连接" : statusMessage + ",请断开后重新连接";
                    alertDialog = ZAlertDialog.create(activity)
                            .setMessageText(message)
                            .setPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Dismissing fires the dismiss listener set below, which
                                    // clears the alertDialog field before the connect screen
                                    // opens.
                                    alertDialog.dismiss();
                                    activity.startActivityForResult(ConnectBluetoothActivity.getStartIntent(activity), Generator.nextRequestCode(), new BaseActivity.OnActivityResultListener() {
                                        @Override
                                        public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                                            // Any result other than RESULT_OK drops the pending
                                            // print without notice.
                                            if (resultCode == Activity.RESULT_OK) {
                                                if (runnable != null) {
                                                    runnable.run();
                                                }
                                            }
                                        }
                                    });
                                }
                            });
                    alertDialog.build();
                    alertDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            alertDialog = null;
                        }
                    });
                }
                if (!alertDialog.isShowing()) {
                    alertDialog.showDialog();
                }
            } else {
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }

    /**
     * 连接打印设备
     */
    public void connectBluetooth(final BaseActivity activity, final BluetoothDeviceBean printerBean, boolean showProgress, final OnConnectBluetoothCallBack callback) {
        // Returns without calling the callback, so a caller waiting on it gets no result for a
        // null activity or device.
        if (activity == null || printerBean == null) {
            return;
        }
        // Rejects a second attempt while one is running, and shows a toast instead.
        if (connecting) {
            ToastUtil.show(activity, "已经在连接打印机了，请稍后...");
            return;
        }
        connecting = true;
        if (showProgress) {
            LoadingDialog.show(activity, "正在连接蓝牙，请稍后");
        }
        final String address = printerBean.getAddress();
        // A blank address undoes the flag and the loading dialog, and it never calls the callback.
        if (StringUtil.isBlank(address)) {
            connecting = false;
            if (showProgress) {
                LoadingDialog.dismiss();
            }
            return;
        }
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                //先断开之前的连接
                if (isConnected()) {
                    disconnect();
                }
                try {
                    final boolean connected = printPort.a(address);
                    // The toast and the callback must run on the UI thread, so the result is
                    // posted there and the flag is cleared at the same point.
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            connecting = false;
                            LoadingDialog.dismiss();
                            ToastUtil.show(activity, getConnectionMessage(connected));
                            if (callback != null) {
                                callback.onConnectResult(connected);
                            }
                        }
                    });
                } catch (Exception e) {
                    // On an exception the flag is cleared on the background thread, and no toast
                    // or callback follows, only the loading dialog is dismissed.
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

    public String getConnectionMessage(boolean connected) {
        if (connected) {
            return "连接成功";
        }
        return "连接失败";
    }
}
