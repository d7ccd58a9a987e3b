package com.qs.wiget;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the built-in printer SDK of the 5501 PDA, which can't be had here: a printer that
 * keeps what it was sent, between init and closePrinter, in {@link #sent}.
 */
public class PrintUtils {

    /** What was sent while the printer was open, in order: command byte arrays and bitmaps. */
    public static final List<Object> sent = Collections.synchronizedList(new ArrayList<Object>());

    private static boolean open;

    public static synchronized void init(Context context) {
        open = true;
    }

    public static synchronized void sendCommand(byte[] command) {
        if (open) {
            sent.add(command.clone());
        }
    }

    public static synchronized void printBitmap(int align, Bitmap bitmap, boolean feed) {
        if (open) {
            sent.add(bitmap);
        }
    }

    public static synchronized void closePrinter() {
        open = false;
    }
}
