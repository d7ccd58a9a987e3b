package km.cpcl;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the KM300 label printer's CPCL SDK, which can't be had here: a printer that keeps
 * what it was sent. It connects only to the address a run put in {@link #deviceAddress}; each
 * printed page is kept, as its CPCL command lines, in {@link #printed}.
 */
public class PrinterHelper {

    public static final String PRINT_NAME_A300 = "A300";
    public static final String LEFT = "LEFT";
    public static final String RIGHT = "RIGHT";
    public static final String BARCODE = "BARCODE";
    public static final String TEXT = "TEXT";
    public static final String code128 = "128";

    /** The Bluetooth address of the printer that is on and in reach; set by a run, null = none. */
    public static String deviceAddress;

    /** The printed pages in order, each the command lines that made it, for a run to read. */
    public static final List<List<String>> printed = Collections.synchronizedList(new ArrayList<List<String>>());

    private static String openedAddress;
    private static List<String> page = new ArrayList<>();

    public PrinterHelper(Context context, String printerName) {
    }

    public static synchronized boolean IsOpened() {
        return openedAddress != null;
    }

    /** 0 = ready, -1 = no connection. */
    public static synchronized int getstatus() {
        return openedAddress != null ? 0 : -1;
    }

    public static synchronized boolean PortClose() {
        openedAddress = null;
        return true;
    }

    /** Opens "Bluetooth,&lt;address&gt;"; 0 on success, -1 when no printer answers there. */
    public static synchronized int PortOpen(String port) {
        String address = port.substring(port.indexOf(',') + 1);
        if (deviceAddress == null || !deviceAddress.equalsIgnoreCase(address)) {
            return -1;
        }
        openedAddress = address;
        return 0;
    }

    /** Starts a page. */
    public static synchronized void printAreaSize(String offset, String horizontalRes, String verticalRes, String height, String quantity) {
        page = new ArrayList<>();
        page.add("! " + offset + " " + horizontalRes + " " + verticalRes + " " + height + " " + quantity);
    }

    public static synchronized void Speed(String speed) {
        page.add("SPEED " + speed);
    }

    public static synchronized void PageWidth(String width) {
        page.add("PAGE-WIDTH " + width);
    }

    public static synchronized void Align(String align) {
        page.add(align);
    }

    public static synchronized void SetBold(String bold) {
        page.add("SETBOLD " + bold);
    }

    public static synchronized void SetMag(String width, String height) {
        page.add("SETMAG " + width + " " + height);
    }

    public static synchronized void Barcode(String command, String type, String width, String ratio, String height, String x, String y,
                                            boolean underText, String number, String size, String offset, String data) {
        page.add(command + " " + type + " " + width + " " + ratio + " " + height + " " + x + " " + y + " " + data);
    }

    public static synchronized void Text(String command, String font, String size, String x, String y, String data) {
        page.add(command + " " + font + " " + size + " " + x + " " + y + " " + data);
    }

    /** A text line that the printer wraps within width dots. */
    public static synchronized void AutLine(String x, String y, int width, int size, boolean bold, boolean reverse, String data) {
        page.add("TEXT " + size + " 0 " + x + " " + y + " " + data);
    }

    public static synchronized void Form() {
        page.add("FORM");
    }

    /** Prints the page; without a connection the page is lost. */
    public static synchronized void Print() {
        page.add("PRINT");
        if (openedAddress != null) {
            printed.add(page);
        }
        page = new ArrayList<>();
    }
}
