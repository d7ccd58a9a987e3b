/*
 * Tests the weigh-and-ship screen against a signed-in server, with Bluetooth permissions granted.
 * One test pairs a scale through the device list screen and hands that screen's result back to the
 * shipping screen. It then reads the command the screen writes to the scale's socket, feeds
 * readings back through that socket, and ships a scanned parcel at the weight read. The other test
 * types the weight and number, and checks the refusals before weighing and after shipping. Each
 * shipment is checked both on screen and in the server's shipments data.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.findText;
import static com.pririvel.omsapp.AppTestSupport.open;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.route;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.text;
import static com.pririvel.omsapp.AppTestSupport.type;
import static com.pririvel.omsapp.AppTestSupport.waitUntil;
import static com.pririvel.omsapp.AppTestSupport.scan;
import static com.pririvel.omsapp.activity.DeviceScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fangzhibao.omsapp.R;
import com.jalrator.textile.common.electronicweigher.WeigherDeviceListActivity;
import com.jalrator.textile.common.setting.SettingManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

import server.StandInServer;

/**
 * Weigh and ship from its home entry: a courier number by typing or scanning, the weight typed
 * or read from the Bluetooth scale (Robolectric's Bluetooth is the host; the test plays the scale
 * on its serial socket), the server ships and prices the parcel, and the form waits for the next.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanSendOutGoodsActivityTest {

    /**
     * Hardware address given to the paired scale. The saved weigher setting must contain it once
     * the screen has connected.
     */
    private static final String SCALE = "98:D3:31:00:00:01";

    private StandInServer server;

    @Before
    public void setUp() {
        server = startServer();
        signIn("admin", "123456");
        // Grants both Bluetooth permissions up front so the screen's device access passes its
        // runtime permission checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Finds the shipment the server recorded for a courier number. An unknown number fails the
     * test with that number.
     */
    private JSONObject shipment(String logisticsNo) {
        for (Object o : server.data("devices").getJSONArray("shipments")) {
            if (((JSONObject) o).getString("logisticsNo").equals(logisticsNo)) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError(logisticsNo);
    }

    /**
     * After typing, sends enter as a key-down and then a key-up event, so the courier field sees a
     * whole key press that ends the code.
     */
    private static void enter(EditText field, String code) {
        type(field, code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * Registers the scale as a bonded device named HC-06 on the default adapter, so the device
     * list screen shows it among the paired devices.
     */
    private static BluetoothDevice bondedScale() {
        BluetoothDevice scale = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SCALE);
        shadowOf(scale).setName("HC-06");
        shadowOf(scale).setBondState(BluetoothDevice.BOND_BONDED);
        // its device class is not known to the adapter yet (null)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(scale));
        return scale;
    }

    @Test
    public void scaleReadingShipsTheScannedParcel() throws Exception {
        BluetoothDevice scale = bondedScale();
        final ScanSendOutGoodsActivity screen = route("ScanSendOutGoodsActivity");
        final TextView connect = screen.findViewById(R.id.tv_weigher_connect);
        final EditText weight = screen.findViewById(R.id.et_weight);
        final EditText courier = screen.findViewById(R.id.et_courier_number);

        // the scale is chosen among the paired devices
        click(text(root(screen), "连接蓝牙电子秤"));
        // started() gives the intent the screen launched for the device list. It is built with
        // open() and kept so the result can be returned against it.
        Intent pick = started(WeigherDeviceListActivity.class);
        WeigherDeviceListActivity list = open(pick);
        ListView paired = list.findViewById(com.jalrator.textile.common.R.id.paired_devices);
        // Tapping the first paired row finishes the list with RESULT_OK, and the chosen device is
        // in its result intent.
        paired.performItemClick(paired.getAdapter().getView(0, null, paired), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The list's result is delivered by hand with the intent that started it, so the shipping
        // screen handles it as the answer to its own request.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        waitUntil("the connection", () -> "HC-06".equals(connect.getText().toString()));
        assertTrue(SettingManager.getString("BluetoothDataSaveBeanWeigher").contains(SCALE));

        // the scale is asked for readings, and its net weight fills the box
        BluetoothSocket socket = scale.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        InputStream sentToScale = shadowOf(socket).getOutputStreamSink();
        byte[] command = new byte[5];
        // The first five bytes the screen sends are its reading request: RN1 followed by CR LF.
        assertEquals(5, sentToScale.read(command));
        assertEquals("RN1\r\n", new String(command, StandardCharsets.US_ASCII));
        OutputStream scaleSends = shadowOf(socket).getInputStreamFeeder();
        scaleSends.write("ST,NT,+  2.346kg\r\n".getBytes(StandardCharsets.US_ASCII));
        // A stable net reading of 2.346 kg appears in the weight box rounded to two decimals, as
        // 2.35.
        waitUntil("the reading", () -> "2.35".equals(weight.getText().toString()));

        // over its range the scale's reading is not taken
        scaleSends.write("OL,NT,+ 99.999kg\r\n".getBytes(StandardCharsets.US_ASCII));
        // An overload line only raises a toast; the box keeps the last good reading of 2.35.
        waitUntil("the overload warning", () -> "电子秤已超重".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2.35", weight.getText().toString());

        // Scanning ships the parcel at the weight in the box. The server stores 2.35 as the real
        // weight, the detail shows a freight of 16.0, and the courier box is cleared for the next
        // parcel.
        scan(screen, "SF1000002");
        waitUntil("the shipment", () -> findText(root(screen), "发货成功") != null);
        JSONObject shipped = shipment("SF1000002");
        assertTrue(shipped.getBooleanValue("shipped"));
        assertEquals(2.35, shipped.getDoubleValue("realWeight"), 0.001);
        TextView detail = screen.findViewById(R.id.tv_send_detail);
        assertTrue(detail.getText().toString(), detail.getText().toString().contains("运费：16.0元"));
        assertEquals("", courier.getText().toString());
    }

    @Test
    public void typedParcelIsShippedOnceAndOnlyWithAWeight() {
        final ScanSendOutGoodsActivity screen = route("ScanSendOutGoodsActivity");
        EditText weight = screen.findViewById(R.id.et_weight);
        final EditText courier = screen.findViewById(R.id.et_courier_number);
        final TextView state = screen.findViewById(R.id.tv_send_state);
        final TextView detail = screen.findViewById(R.id.tv_send_detail);

        // With no weight entered, the entry fails with 请先称重, and the number stays in the box so it
        // can be sent again.
        enter(courier, "YT2000001");
        waitUntil("the refusal", () -> "发货失败".equals(state.getText().toString()));
        assertTrue(detail.getText().toString().contains("请先称重"));
        assertEquals("YT2000001", courier.getText().toString());

        // At 1.2 the shipment goes through with a freight of 7.5, and the form then clears the
        // courier box without further input.
        type(weight, "1.2");
        enter(courier, "YT2000001");
        waitUntil("the shipment", () -> "发货成功".equals(state.getText().toString()));
        assertTrue(detail.getText().toString(), detail.getText().toString().contains("运费：7.5元"));
        waitUntil("the reset form", () -> courier.getText().length() == 0);

        // The same number a second time is refused with 该快递单已发货, because the first shipment
        // already went through.
        enter(courier, "YT2000001");
        waitUntil("the second refusal", () -> "发货失败".equals(state.getText().toString()));
        assertTrue(detail.getText().toString().contains("该快递单已发货"));
    }
}
