/*
 * Covers two settings screens under Robolectric against a test server that is started and signed
 * in for each test. setUp also grants the Bluetooth permissions and empties the static
 * SpeechSynthesizer.spoken list, so that speech counts start at zero. The scanner test seeds the
 * shadow Bluetooth adapter with a bonded device, builds the screen from the intent that Router
 * started, and then feeds it discovery broadcasts by hand. The voice test toggles switches found
 * by row title through switchOf() and polls saved() until the server's stored values change.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.latestDialog;
import static com.pririvel.omsapp.AppTestSupport.nextStarted;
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
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.tts.client.SpeechSynthesizer;
import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.widget.SwitchButton;
import com.jalrator.printer.view.bluetooth.PairedDeviceListView;
import com.jalrator.textile.common.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import server.StandInServer;

/**
 * The scanner-gun settings (bonded and found Bluetooth devices, Robolectric's Bluetooth as the
 * host) and the voice-broadcast settings (switches saved on the server, previewed by the speech
 * stand-in, one custom tag at most), each from its home entry.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = startServer();
        signIn("admin", "123456");
        // Both permissions are granted up front, before any test opens a screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // spoken is static and outlives a test, so without this clear the size checks would count
        // speech from earlier tests.
        SpeechSynthesizer.spoken.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Takes the adapter's remote device for the address and sets its name and bond state on the
     * shadow, so a test can build bonded or unbonded devices.
     */
    private static BluetoothDevice device(String address, String name, int bondState) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(bondState);
        return device;
    }

    @Test
    public void scannerGunIsFoundAndPaired() {
        BluetoothDevice gun = device("00:15:83:00:00:01", "Scanner-01", BluetoothDevice.BOND_BONDED);
        // The bonded set holds only the gun, so the paired list has to settle at exactly one
        // entry, named Scanner-01.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(gun));
        Router.open(RuntimeEnvironment.getApplication(), "ScanSettingsActivity");
        // Router.open only starts the screen; buildActivity with nextStarted()'s intent and
        // setup() creates, starts and resumes it. The controller is kept so the screen can be torn
        // down at the end.
        ActivityController<ScanSettingsActivity> controller = Robolectric.buildActivity(ScanSettingsActivity.class, nextStarted()).setup();
        final ScanSettingsActivity screen = controller.get();
        final PairedDeviceListView paired = screen.findViewById(R.id.list_paired);
        waitUntil("the paired devices", () -> paired.getData().size() == 1);
        assertEquals("Scanner-01", paired.getData().get(0).getName());

        click(screen.findViewById(R.id.tv_scanning));
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        BluetoothDevice found = device("00:15:83:00:00:02", "HPRT-HT100", BluetoothDevice.BOND_NONE);
        // With createBond allowed to succeed on the shadow, clicking the search result can move
        // the device to BOND_BONDED, which is checked further down.
        shadowOf(found).setCreatedBond(true);
        // Three ACTION_FOUND broadcasts are sent: the bondable device twice and "Phone" once. The
        // single result expected below shows that the repeat and the "Phone" device are both kept
        // off the list.
        for (BluetoothDevice device : new BluetoothDevice[]{found, device("00:15:83:00:00:03", "Phone", BluetoothDevice.BOND_NONE), found}) {
            screen.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        }
        screen.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        // The title changing on ACTION_DISCOVERY_FINISHED is how the test knows the search has
        // ended.
        waitUntil("the end of the search", () -> "搜索完成！".equals(screen.getTitle().toString()));

        ListView results = screen.findViewById(R.id.search_result);
        assertEquals(1, results.getAdapter().getCount());
        // The item text is the device name followed directly by its address, with no separator.
        assertEquals("HPRT-HT10000:15:83:00:00:02", results.getAdapter().getItem(0));
        // performItemClick needs a row view, so getView builds one for position 0.
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        assertEquals(BluetoothDevice.BOND_BONDED, found.getBondState());
        // Pairing the chosen device ends the screen.
        assertTrue(screen.isFinishing());
        // the closed screen no longer listens for the search
        controller.pause().stop().destroy();
        // Once the screen is destroyed, the application must hold no receiver left for
        // ACTION_FOUND.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(BluetoothDevice.ACTION_FOUND)));
    }

    /**
     * Searches only the rows the list has laid out (getChildCount), skipping those without
     * tv_title, and returns the row's btn_switch. A title with no laid-out row ends in an
     * AssertionError.
     */
    private static SwitchButton switchOf(ZRecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.tv_title) != null && title.equals(((android.widget.TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                return row.findViewById(R.id.btn_switch);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Reads the SORT object of user 1001 under the server's devices.voiceValues and gives an empty
     * object when that user has no entry. If the user exists without SORT, the result is null,
     * which is why the first wait checks for null.
     */
    private JSONObject saved() {
        JSONObject user = server.data("devices").getJSONObject("voiceValues").getJSONObject("1001");
        return user == null ? new JSONObject() : user.getJSONObject("SORT");
    }

    @Test
    public void voiceSwitchesAreSavedAndOnlyOneCustomTag() {
        final VoiceSetActivity screen = route("VoiceSetActivity");
        assertEquals("分拣播报内容", screen.getTitle().toString());
        final ZRecyclerView normal = screen.findViewById(R.id.rcv_normal_voice_list);
        final ZRecyclerView tags = screen.findViewById(R.id.rcv_custom_tag_list);
        // Polls until all three voice rows are laid out, so switchOf can find them.
        waitUntil("the voice items", () -> normal.getChildCount() == 3);
        assertTrue(switchOf(normal, "多件订单").isChecked());
        assertFalse(switchOf(normal, "播报篮号").isChecked());

        // on: previewed aloud and saved; off: saved silently
        click(switchOf(normal, "播报篮号"));
        waitUntil("the saved switch", () -> saved() != null && Boolean.TRUE.equals(saved().getBoolean("VOICE_BASKET_NO")));
        // Turning the switch on speaks its title exactly once.
        assertEquals(Collections.singletonList("播报篮号"), SpeechSynthesizer.spoken);
        click(switchOf(normal, "多件订单"));
        waitUntil("the second saved switch", () -> Boolean.FALSE.equals(saved().getBoolean("VOICE_MULTIPLE")));
        // Turning a switch off saves it but speaks nothing, so the list still holds the one
        // earlier entry.
        assertEquals(1, SpeechSynthesizer.spoken.size());

        // a custom tag is turned on only after confirming
        assertEquals(View.GONE, tags.getVisibility());
        click(screen.findViewById(R.id.rl_custom_tag));
        assertEquals(View.VISIBLE, tags.getVisibility());
        // Both checks are needed: the adapter must hold the three tags, and more than one row must
        // be laid out before switchOf can find one.
        waitUntil("the custom tags", () -> tags.getAdapter().getItemCount() == 3 && tags.getChildCount() > 1);
        click(switchOf(tags, "加急"));
        // The tag is only switched on after the confirm button of the latest dialog is pressed.
        click(text(root(latestDialog()), "确定"));
        // saved, then the list reloads: the other tags are locked while one is on
        waitUntil("the tags reloaded", () -> !switchOf(tags, "VIP客户").isEnabled());
        assertEquals(Boolean.TRUE, saved().getBoolean("VOICE_TAG_URGENT"));
        assertTrue(switchOf(tags, "加急").isChecked());
        SwitchButton vip = switchOf(tags, "VIP客户");
        long now = SystemClock.uptimeMillis();
        // The VIP switch is disabled by now, so it gets a single raw ACTION_UP touch at (1,1)
        // instead of click(). The result must be the one-tag toast and no VOICE_TAG_VIP key on the
        // server.
        vip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals("只能选中一个自定义标签", ShadowToast.getTextOfLatestToast());
        assertEquals(null, saved().getBoolean("VOICE_TAG_VIP"));
    }
}
