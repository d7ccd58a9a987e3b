/*
 * Tests the scan tab in the mode set by turning Config.enabled off: scanned codes listed under
 * their order, 备货, and 缺货 with a reason. The flag is cleared before the server starts and the hub
 * opens, so the screen is built in that mode, and tearDown sets it back to true for other tests.
 * Each test scans codes, acts on them through a dialog, then checks the code's state on the
 * server.
 */
package com.pririvel.omsapp.view.stowage;

import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.findText;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.text;
import static com.pririvel.omsapp.StowageTestSupport.awaitContaining;
import static com.pririvel.omsapp.StowageTestSupport.awaitDialog;
import static com.pririvel.omsapp.StowageTestSupport.awaitState;
import static com.pririvel.omsapp.StowageTestSupport.code;
import static com.pririvel.omsapp.StowageTestSupport.confirm;
import static com.pririvel.omsapp.StowageTestSupport.findContaining;
import static com.pririvel.omsapp.StowageTestSupport.openScanTab;
import static com.pririvel.omsapp.StowageTestSupport.press;
import static com.pririvel.omsapp.AppTestSupport.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.activity.StowageActivity;
import com.jalrator.textile.common.config.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * The scan tab in the older scan version (the setting "scanVersion" 2 turns Config.enabled off).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h2000dp")
public class PutInViewTest {

    private StandInServer server;
    private StowageActivity hub;

    @Before
    public void setUp() {
        // This must come before openScanTab, since the scan tab is built as the hub opens.
        Config.enabled = false;
        server = startServer();
        signIn("admin", "123456");
        hub = openScanTab(server);
    }

    @After
    public void tearDown() {
        Config.enabled = true;
        server.stop();
    }

    private Dialog open(View view) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(view);
        return awaitDialog(before);
    }

    @Test
    public void scannedCodesListUnderTheirOrderAndStockUpTakesThemOff() {
        scan(hub, "U10010001");
        scan(hub, "U10010002");
        // Waiting for the second code ensures both scans are listed before the order number and
        // the 全选(2) count are checked.
        awaitContaining(root(hub), "商品唯一码:U10010002");
        assertNotNull(findText(root(hub), "商品唯一码:U10010001"));
        assertNotNull(findText(root(hub), "SN1001"));
        assertNotNull(findText(root(hub), "全选(2)"));

        // 备货 stocks up every listed code: one is awaited on the server, the other is read
        // directly, and the list is left with no code rows.
        confirm(open(text(root(hub), "备货")));
        awaitState(server, "U10010001", "stocked");
        assertEquals("stocked", code(server, "U10010002").getString("state"));
        assertNull(findContaining(root(hub), "商品唯一码:"));
    }

    @Test
    public void outOfStockSendsTheChosenReason() {
        scan(hub, "U20010001");
        awaitContaining(root(hub), "商品唯一码:U20010001");

        // Pressing tv_ok in the reason dialog sends its preselected reason, which the server
        // stores as errorMsg "明天有货".
        press(open(text(root(hub), "缺货")), R.id.tv_ok);
        awaitState(server, "U20010001", "lack");
        assertEquals("明天有货", code(server, "U20010001").getString("errorMsg"));
    }
}
