/*
 * Drives PrinterManager's static label calls end to end under Robolectric. A printer is connected
 * by tapping its row in ConnectBluetoothActivity, then labels are printed from a host screen, and
 * the pages recorded by the printer libraries are checked. The bonded device's name selects the
 * path: PrinterHelper CPCL text for the KM300, PrintPort for the KM360, and a bitmap through
 * PrintUtils for the PDA printer. setUp resets static printer state, bonded devices and recorded
 * pages, because that state outlives a test. Template printing also routes the label service
 * through a proxy to the local test server and reads the raw bytes off the Bluetooth socket.
 */
package com.jalrator.textile.common.printer;

import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.idle;
import static com.pririvel.omsapp.AppTestSupport.latestDialog;
import static com.pririvel.omsapp.AppTestSupport.nextStarted;
import static com.pririvel.omsapp.AppTestSupport.open;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.route;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.text;
import static com.pririvel.omsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONObject;
import com.application.print.PrintPort;
import com.jalrator.printer.view.bluetooth.PairedDeviceListView;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.model.BarPrinterBean;
import com.jalrator.textile.common.model.BarPrinterBeanForJST;
import com.jalrator.textile.common.model.BarPrinterBeanForPurchase;
import com.jalrator.textile.common.model.PrintDataModel;
import com.qs.wiget.PrintUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import km.cpcl.PrinterHelper;
import server.StandInServer;

/**
 * Bar labels as the other screens print them (PrinterManager's static label calls) on the printer
 * connected in the connect screen: the KM300 (CPCL), the KM360 and the 5501 PDA's own printer,
 * chosen by the device's name; the printer stand-ins keep what they were sent. A label printed
 * while the printer is gone goes through the connect screen and prints after it.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterManagerTest {

    /**
     * Each test assigns one of these to the matching library's deviceAddress before it connects to
     * the device with the corresponding name.
     */
    private static final String KM300 = "00:0C:BF:00:00:01";
    private static final String KM360 = "00:0C:BF:00:00:02";
    private static final String PDA = "00:0C:BF:00:00:03";

    /**
     * The server is started and signed into anew for each test. host is the screen that every
     * print call is given.
     */
    private StandInServer server;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        signIn("admin", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // the printers' state lives in statics, as on the device: start each run disconnected
        Field type = OldPrinterManager.class.getDeclaredField("printerType");
        // The field cannot be reached from the test, so it needs setAccessible. setInt with a null
        // target works because the field is static.
        type.setAccessible(true);
        type.setInt(null, -1);
        // The ports are closed and every recorded page list is emptied, so the size checks in each
        // test count only that test's output.
        PrinterHelper.PortClose();
        PrinterHelperForKM360.getInstance().disconnect();
        PrinterHelper.printed.clear();
        PrintPort.printed.clear();
        PrintUtils.sent.clear();
        // Type 0 is the starting point. printOnTemplatePrinter switches to type 1 by picking the
        // second label size in the connect screen.
        PrinterManager.getInstance().setPrinterType(0);
        Set<BluetoothDevice> bonded = new HashSet<>();
        bonded.add(device(KM300, "KM300-A"));
        bonded.add(device(KM360, "KM360-B"));
        bonded.add(device(PDA, "5501-PDA"));
        // Exactly three bonded devices are set, so the paired list shows three rows, which is the
        // count connect waits for.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(bonded);
        host = route("VoiceSetActivity");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static BluetoothDevice device(String address, String name) {
        // The shadow gives the device a name and a bonded state, so the connect screen lists it as
        // paired and connect can find its row by name.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        return device;
    }

    /**
     * These are the fixed bar label fields that appear in the expected command lines of the KM300
     * and KM360 tests.
     */
    private static BarPrinterBean label() {
        return new BarPrinterBean("U20240001", "DD000123", "A-07", "2", "W-0815", "0",
                "纯棉圆领短袖T恤 白色 XL", "3天", "HH-889", "抖音", "张三服饰");
    }

    /**
     * Connects in the connect screen by tapping the printer's row; the screen answers RESULT_OK.
     */
    private static ConnectBluetoothActivity connect(ConnectBluetoothActivity screen, final String name) {
        final PairedDeviceListView paired = screen.findViewById(R.id.paired_device_list);
        // This waits for all three rows. The name must be one of the bonded names, since the scan
        // below has no other way to stop.
        waitUntil("the paired printers", () -> paired.getData().size() == 3);
        int row = 0;
        while (!name.equals(paired.getData().get(row).getName())) {
            row++;
        }
        final ConnectBluetoothActivity s = screen;
        // row changes inside the loop, so the lambdas capture final copies of the screen and
        // position instead.
        final int position = row;
        // A row that is off screen has no view holder, and findViewHolderForAdapterPosition
        // returns null until it has been laid out. The scroll followed by the wait makes the click
        // target exist.
        paired.scrollToPosition(row);
        waitUntil("the printer's row", () -> paired.findViewHolderForAdapterPosition(position) != null);
        click(paired.findViewHolderForAdapterPosition(row).itemView);
        // Connecting ends with the screen finishing itself. The result code then tells success
        // apart from a screen that simply closed.
        waitUntil("the connection", s::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return screen;
    }

    @Test
    public void km300PrintsTheBarLabelAsTextLines() {
        PrinterHelper.deviceAddress = KM300;
        connect(route("ConnectBluetoothActivity"), "KM300-A");
        assertTrue(PrinterManager.getInstance().isPrinterConnected());

        // One label becomes one page, which is a list of command lines. Each line gives the
        // command, font and position fields, then the text.
        PrinterManager.printBarLabel(host, label());
        assertEquals(1, PrinterHelper.printed.size());
        List<String> page = PrinterHelper.printed.get(0);
        assertTrue(page.toString(), page.contains("BARCODE 128 1 0 80 8 16 U20240001"));
        assertTrue(page.toString(), page.contains("TEXT 8 0 0 20 W-0815"));
        // This line joins two of the label's fields with a prefix and no separator.
        assertTrue(page.toString(), page.contains("TEXT 4 0 0 55 单抖音张三服饰"));
        assertTrue(page.toString(), page.contains("TEXT 8 0 50 125 A-07"));
        // This line joins the unique code, the count field with a suffix, and the period field,
        // separated by spaces.
        assertTrue(page.toString(), page.contains("TEXT 8 0 0 105 U20240001 2件 3天"));
        // The expected line ends in a space after the order number, and contains needs that exact
        // string.
        assertTrue(page.toString(), page.contains("TEXT 8 0 0 129 DD000123 "));
        assertTrue(page.toString(), page.contains("TEXT 8 0 0 153 纯棉圆领短袖T恤 白色 XL"));
        assertTrue(page.toString(), page.contains("TEXT 8 0 0 177 HH-889"));

        // Even an empty purchase bean produces a second page on the connected KM300.
        PrinterManager.printPurchaseLabel(host, new BarPrinterBeanForPurchase());
        assertEquals(2, PrinterHelper.printed.size());
    }

    @Test
    public void labelPrintedWhileThePrinterIsGoneWaitsForTheConnectScreen() {
        PrinterHelper.deviceAddress = KM300;
        connect(route("ConnectBluetoothActivity"), "KM300-A");
        // Closing the port behind the manager's back makes the next print find no open printer.
        PrinterHelper.PortClose();

        PrinterManager.printBarLabel(host, label());
        assertTrue(PrinterHelper.printed.isEmpty());
        // The print is held back and a dialog is shown instead. Confirming it leads to a start of
        // the connect screen.
        click(text(root(latestDialog()), "确定"));
        Intent started;
        // Any starts that come before the connect screen are skipped. idle lets pending
        // main-thread work post the start that is expected.
        while (!(started = nextStarted()).getComponent().getClassName().equals(ConnectBluetoothActivity.class.getName())) {
            idle();
        }
        connect(open(started), "KM300-A");
        // Delivering RESULT_OK for the same intent to the host is what releases the held label, so
        // exactly one page is printed afterwards.
        shadowOf(host).receiveResult(started, Activity.RESULT_OK, null);
        assertEquals(1, PrinterHelper.printed.size());
    }

    @Test
    public void km360AndThePdaPrinterAreChosenByName() {
        PrintPort.deviceAddress = KM360;
        connect(route("ConnectBluetoothActivity"), "KM360-B");
        PrinterManager.printBarLabel(host, label());
        assertEquals(1, PrintPort.printed.size());
        // The KM360 lays the same fields out differently, with the count in brackets and no
        // spaces.
        assertTrue(PrintPort.printed.get(0).toString(), PrintPort.printed.get(0).contains("TEXT 0 103 2 0 0 U20240001【2件】3天"));
        assertTrue(PrinterHelper.printed.isEmpty());

        // PrintUtils is initialised with the host before the PDA printer is connected.
        PrintUtils.init(host);
        connect(route("ConnectBluetoothActivity"), "5501-PDA");
        PrinterManager.printBarLabel(host, label());
        // idle lets queued work finish before the sent list is checked.
        idle();
        assertEquals(1, PrintUtils.sent.size());
        assertTrue(PrintUtils.sent.get(0) instanceof Bitmap);
        // The PrintPort count is still 1, which shows the KM360 received nothing once the PDA
        // printer was chosen.
        assertEquals(1, PrintPort.printed.size());

        // the PDA printer takes bar labels only
        PrinterManager.printJstLabel(host, new BarPrinterBeanForJST("a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m"));
        // Only the toast appears. Nothing is sent to the PDA, and PrinterHelper's port stays
        // closed.
        assertEquals("当前打印机不支持打印该标签", ShadowToast.getTextOfLatestToast());
        assertEquals(1, PrintUtils.sent.size());
        assertFalse(PrinterHelper.IsOpened());
    }

    @Test
    public void templateLabelIsRenderedByTheLabelCloudAndSentToThePrinter() throws Exception {
        PrintDataModel labels = new PrintDataModel();
        labels.setRenderDataArray("[{\"uniqueCode\":\"U20240001\",\"goodsName\":\"纯棉T恤 白色 XL\"},"
                + "{\"uniqueCode\":\"U20240002\",\"goodsName\":\"纯棉T恤 黑色 L\"}]");
        // Two render entries give two pages. The helper returns once the captured text holds that
        // many.
        String cpcl = printOnTemplatePrinter(labels, 2);
        assertTrue(cpcl, cpcl.contains("BARCODE 128 1 1 60 10 10 U20240001"));
        assertTrue(cpcl, cpcl.contains("TEXT 4 0 10 80 纯棉T恤 白色 XL"));
        assertTrue(cpcl, cpcl.contains("BARCODE 128 1 1 60 10 10 U20240002"));
        // a model that names no template is printed under the server's
        assertEquals(Arrays.asList(7001L), server.data("devices").getJSONObject("printing").getJSONArray("rendered"));
        // the request is signed with the template's secret, which it does not carry
        JSONObject sent = server.data("devices").getJSONObject("printing").getJSONObject("lastRequest");
        assertTrue(sent.containsKey("sign"));
        assertFalse(sent.containsKey("secret"));
    }

    @Test
    public void aPurchaseLabelIsPrintedUnderItsOwnTemplate() throws Exception {
        PrintDataModel purchase = new PrintDataModel();
        purchase.setRenderData("{\"zjf_purchase_label\":[{\"orderSn\":\"SN1004\",\"sysGoodsCode\":\"GC101\",\"goodsName\":\"羊毛开衫红色/M\"}]}");
        // The template id is set on the model, and the rendered list must show that id instead of
        // the server's.
        purchase.setTemplateId(1634957293L);
        printOnTemplatePrinter(purchase, 1);
        assertEquals(Arrays.asList(1634957293L), server.data("devices").getJSONObject("printing").getJSONArray("rendered"));
    }

    /**
     * Prints the model on a KM360 connected as a template printer and returns the CPCL it was sent
     * once it holds that many pages.
     */
    private String printOnTemplatePrinter(PrintDataModel model, final int pages) throws Exception {
        // the label cloud's host is served by the stand-in: route it there as a proxy would
        final java.net.InetSocketAddress standIn = new java.net.InetSocketAddress("127.0.0.1", java.net.URI.create(server.getBaseUrl()).getPort());
        // The default selector is kept so that the finally block can restore it for the rest of
        // the run.
        java.net.ProxySelector system = java.net.ProxySelector.getDefault();
        // Only requests for the label service's host go through an HTTP proxy at the local
        // server's port. Everything else, including calls to the server itself, goes direct.
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            @Override
            public List<java.net.Proxy> select(java.net.URI uri) {
                return java.util.Collections.singletonList("label-component.example".equals(uri.getHost())
                        ? new java.net.Proxy(java.net.Proxy.Type.HTTP, standIn) : java.net.Proxy.NO_PROXY);
            }

            // Left empty: a failed connection already shows up as a failed request.
            @Override
            public void connectFailed(java.net.URI uri, java.net.SocketAddress address, java.io.IOException e) {
            }
        });
        try {
            // Bluetooth must be enabled before the connect screen opens.
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            ConnectBluetoothActivity screen = route("ConnectBluetoothActivity");
            com.jalrator.printer.view.bluetooth.PrinterModelListView models = screen.findViewById(R.id.printer_model_list);
            waitUntil("the label sizes", () -> models.getChildCount() == 2);
            // The second of the two label sizes selects template printing, which the type check
            // below confirms as 1.
            click(models.getChildAt(1));
            assertEquals(1, PrinterManager.getInstance().getPrinterType());
            connect(screen, "KM360-B");
            assertTrue(PrinterManager.getInstance().isPrinterConnected());

            PrinterManager.getInstance().print(host, model);

            // Kmbluetooth keeps its socket in a private field of its singleton. Robolectric's
            // socket shadow exposes whatever was written to it as an input stream.
            Field socketField = com.elbevik.kmapi.km_bluetooth.Kmbluetooth.class.getDeclaredField("socket");
            socketField.setAccessible(true);
            java.io.InputStream printer = shadowOf((android.bluetooth.BluetoothSocket) socketField.get(
                    com.elbevik.kmapi.km_bluetooth.Kmbluetooth.getInstance())).getOutputStreamSink();
            final StringBuilder printed = new StringBuilder();
            // Each poll drains every byte available so far into printed, decoding it as UTF-8,
            // then checks whether enough pages have arrived.
            waitUntil("the printed labels", () -> {
                while (printer.available() > 0) {
                    byte[] chunk = new byte[printer.available()];
                    int n = printer.read(chunk);
                    printed.append(new String(chunk, 0, n, java.nio.charset.StandardCharsets.UTF_8));
                }
                // split drops trailing empty strings. Two pages each ending in "PRINT" plus a line
                // break split into 3 parts, and 3 > 2 holds. If the text stops exactly at the
                // second PRINT, only 2 parts remain and the wait goes on.
                return printed.toString().split("PRINT").length > pages;
            });
            return printed.toString();
        } finally {
            // The selector is restored and the printer disconnected even when an assertion fails,
            // so later tests start with neither in place.
            java.net.ProxySelector.setDefault(system);
            PrinterManager.getInstance().disconnect();
        }
    }
}
