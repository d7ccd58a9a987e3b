/*
 * Receives whether a printer connection attempt succeeded. CustomPrinterManager calls it on the UI
 * thread.
 */
package com.jalrator.textile.common.printer;

/**
 * 连接打印机的结果
 */
public interface OnConnectBluetoothCallBack {
    void onConnectResult(boolean success);
}
