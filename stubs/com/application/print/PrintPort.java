package com.application.print;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the KM360 label printer's SDK, which can't be had here: a printer that keeps what
 * it was sent. That SDK's members carry one-letter names, and the callers use them; each one says
 * what it does. It connects only to the address a run put in {@link #deviceAddress}; each printed
 * page is kept, as lines naming its drawing calls, in {@link #printed}.
 */
public class PrintPort {

    /** The Bluetooth address of the printer that is on and in reach; set by a run, null = none. */
    public static String deviceAddress;

    /** The printed pages in order, each the drawing lines that made it, for a run to read. */
    public static final List<List<String>> printed = Collections.synchronizedList(new ArrayList<List<String>>());

    private String connectedAddress;
    private List<String> page = new ArrayList<>();

    /** Connects to the printer at mac; true when one answers there. */
    public synchronized boolean a(String mac) {
        if (deviceAddress == null || !deviceAddress.equalsIgnoreCase(mac)) {
            return false;
        }
        connectedAddress = mac;
        return true;
    }

    /** Disconnects. */
    public synchronized void a() {
        connectedAddress = null;
    }

    /** Whether a printer is connected. */
    public synchronized boolean b() {
        return connectedAddress != null;
    }

    /** The printer's status: "OK" when connected, "" without a connection. */
    public synchronized String c() {
        return connectedAddress != null ? "OK" : "";
    }

    /** Starts a page of width × height dots. */
    public synchronized void b(int width, int height) {
        page = new ArrayList<>();
        page.add("PAGE " + width + " " + height);
    }

    /** A barcode. */
    public synchronized void a(int x, int y, String data, int type, int rotation, int lineWidth, int height) {
        page.add("BARCODE " + x + " " + y + " " + type + " " + rotation + " " + lineWidth + " " + height + " " + data);
    }

    /** A QR code. */
    public synchronized void a(int x, int y, String data, int rotation, int size, int level) {
        page.add("QRCODE " + x + " " + y + " " + rotation + " " + size + " " + level + " " + data);
    }

    /** A line of text. */
    public synchronized void a(int x, int y, String text, int size, int rotation, int bold, boolean reverse, boolean underline) {
        page.add("TEXT " + x + " " + y + " " + size + " " + rotation + " " + bold + " " + text);
    }

    /** Text wrapped within a box of width × height dots. */
    public synchronized void a(int x, int y, int width, int height, String text, int size, int rotation, int bold, boolean reverse, boolean underline) {
        page.add("TEXTBOX " + x + " " + y + " " + width + " " + height + " " + size + " " + rotation + " " + bold + " " + text);
    }

    /** A rectangle. */
    public synchronized void a(int lineWidth, int left, int top, int right, int bottom) {
        page.add("BOX " + lineWidth + " " + left + " " + top + " " + right + " " + bottom);
    }

    /** A straight line. */
    public synchronized void a(int lineWidth, int x0, int y0, int x1, int y1, boolean solid) {
        page.add("LINE " + lineWidth + " " + x0 + " " + y0 + " " + x1 + " " + y1);
    }

    /** Prints the page; without a connection the page is lost. */
    public synchronized void a(int rotation, int copies) {
        page.add("PRINT " + rotation + " " + copies);
        if (connectedAddress != null) {
            printed.add(page);
        }
        page = new ArrayList<>();
    }
}
