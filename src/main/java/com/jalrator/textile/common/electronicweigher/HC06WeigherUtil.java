/*
 * Connects to a Bluetooth scale over an RFCOMM socket, reads its output line by line on a
 * background thread, and posts each line to the caller's Handler; parseWeight turns one line into
 * WeightBean fields. connect calls stop first, then opens the socket on a new thread. That thread
 * publishes the socket only if it is still readThread, so a stop or newer connect made during the
 * blocking setup discards the stale socket. socket and readThread are changed only while this
 * object's lock is held.
 */
package com.jalrator.textile.common.electronicweigher;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 蓝牙电子秤（HC-06 串口模块）。秤每次称重发一行文本，如 "ST,NT,+  1.250kg"：
 * 第一段是状态（ST 稳定，US 不稳，OL 超量程），最后一段是净重。
 * 连接状态和读数都发给 handler：what=2 时 arg1 为 2（已连接）或 0（连接失败），
 * what=1 时 data 里 "weight" 是收到的一行原始字节。
 */
public class HC06WeigherUtil {

    public static final int MESSAGE_READ = 1;
    public static final int MESSAGE_STATE_CHANGE = 2;
    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTED = 2;

    /**
     * Serial Port Profile
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final Handler handler;
    /**
     * Set only by a reader thread that is still current after connecting, and cleared by stop.
     */
    private BluetoothSocket socket;
    private Thread readThread;

    public HC06WeigherUtil(Context context, Handler handler) {
        this.handler = handler;
    }

    /**
     * 在后台连接秤，连上后一直读到断开
     */
    public synchronized void connect(final BluetoothDevice device, Context context) {
        // Closing the old socket makes the old reader's blocking read throw and end; if the old
        // thread is still connecting, clearing readThread makes it close its own socket.
        stop();
        readThread = new Thread(new Runnable() {
            @Override
            public void run() {
                BluetoothSocket connected = null;
                try {
                    connected = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    connected.connect();
                } catch (IOException e) {
                    if (connected != null) {
                        try {
                            connected.close();
                        } catch (IOException closeError) {
                            closeError.printStackTrace();
                        }
                    }
                    handler.obtainMessage(MESSAGE_STATE_CHANGE, STATE_NONE, -1).sendToTarget();
                    return;
                }
                synchronized (HC06WeigherUtil.this) {
                    // A newer connect or a stop changed readThread while this thread was
                    // connecting, so this socket is closed instead of published.
                    if (readThread != Thread.currentThread()) {
                        try {
                            connected.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    socket = connected;
                }
                handler.obtainMessage(MESSAGE_STATE_CHANGE, STATE_CONNECTED, -1).sendToTarget();
                // Reading runs outside the lock, so write and stop stay callable while the read
                // blocks.
                read(connected);
            }
        }, "HC06Weigher");
        readThread.start();
    }

    private void read(BluetoothSocket connected) {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        try {
            InputStream in = connected.getInputStream();
            int b;
            while ((b = in.read()) != -1) {
                // Either CR or LF ends a line and empty lines are dropped, so "ST,NT,+  1.250kg"
                // followed by CR LF yields one message, not two.
                if (b == '\n' || b == '\r') {
                    if (line.size() > 0) {
                        Message message = handler.obtainMessage(MESSAGE_READ);
                        Bundle data = new Bundle();
                        // A new array is copied out before reset, so the next line does not change
                        // the bytes the handler receives.
                        data.putByteArray("weight", line.toByteArray());
                        message.setData(data);
                        message.sendToTarget();
                        line.reset();
                    }
                } else {
                    // Bytes after the last line break wait for the next break; if the stream ends
                    // first, they are never sent.
                    line.write(b);
                }
            }
        } catch (IOException e) {
            // 断开
        }
    }

    public synchronized void write(byte[] data) {
        // Before a socket is published, or after stop, writes are dropped without notice.
        if (socket == null) {
            return;
        }
        try {
            socket.getOutputStream().write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized void stop() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            socket = null;
        }
        if (readThread != null) {
            readThread.interrupt();
            readThread = null;
        }
    }

    /**
     * 解析一行读数：超量程时只置 bOverFlag；否则 formatNetWeightStr 为净重数字，如 "1.250"、"-0.500"
     */
    public void parseWeight(WeightBean weightBean, byte[] data) {
        String text = new String(data, StandardCharsets.US_ASCII).trim();
        String[] fields = text.split(",");
        // For "OL,NT,+ 9.999kg" the first field is OL, so only bOverFlag is set and
        // formatNetWeightStr keeps its previous value.
        weightBean.bOverFlag = fields[0].trim().equals("OL");
        if (weightBean.bOverFlag) {
            return;
        }
        // Keeps only digits, dots and minus signs of the last field: "+  1.250kg" becomes "1.250"
        // and "-  0.500kg" becomes "-0.500".
        weightBean.formatNetWeightStr = fields[fields.length - 1].replaceAll("[^0-9.\\-]", "");
    }
}
