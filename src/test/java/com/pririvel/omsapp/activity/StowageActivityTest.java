/*
 * Drives StowageActivity end to end against a StandInServer that is started and signed into before
 * each test and stopped after it. Each test checks the screen and also the server's state for each
 * code. Scans arrive through AppTestSupport.scan and tabs are switched by their label with tab.
 * settle and the await helpers let asynchronous loads finish before a check runs. The tall screen
 * set in the class qualifiers means more list rows get laid out, so text lookups can reach them.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.findText;
import static com.pririvel.omsapp.AppTestSupport.latestDialog;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.text;
import static com.pririvel.omsapp.StowageTestSupport.awaitContaining;
import static com.pririvel.omsapp.StowageTestSupport.awaitState;
import static com.pririvel.omsapp.StowageTestSupport.code;
import static com.pririvel.omsapp.StowageTestSupport.openHub;
import static com.pririvel.omsapp.StowageTestSupport.openScanTab;
import static com.pririvel.omsapp.StowageTestSupport.awaitDialog;
import static com.pririvel.omsapp.StowageTestSupport.confirm;
import static com.pririvel.omsapp.AppTestSupport.scan;
import static com.pririvel.omsapp.StowageTestSupport.settle;
import static com.pririvel.omsapp.StowageTestSupport.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.baidu.tts.client.SpeechSynthesizer;
import com.fangzhibao.omsapp.R;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.model.HistoryUniqueCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StandInServer;

/**
 * The stowage hub as the home menu opens it: its five tabs, scans by the scanner's broadcast, and
 * the guard on leaving the scan tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class StowageActivityTest {

    /**
     * Created in setUp and stopped in tearDown, so every test starts with the server's codes in
     * their initial states.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = startServer();
        signIn("admin", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A scan made while the first tab shows must leave the code alone on the server; the same scan
     * on 扫码 marks it scanned. Leaving 扫码 with a code listed asks first. Cancelling keeps the code,
     * while confirming returns it to waiting, clears the list and stores it once in the local
     * history table.
     */
    @Test
    public void scansReachOnlyTheScanTabAndLeavingItConfirmsThenGivesTheCodesBack() {
        StowageActivity hub = openHub(server, "stowage");
        for (String label : new String[]{"拿货单", "拿货记录", "扫码", "已备单", "设置"}) {
            assertNotNull(findText(hub.findViewById(R.id.main_nav_bar), label));
        }
        // Waits for the first tab's content, so the scan below arrives while that tab is really
        // showing.
        awaitContaining(root(hub), "待拿门店：");

        scan(hub, "U10010001");
        // The state stays waiting, which shows that a scan outside the scan tab changes nothing.
        assertEquals("waiting", code(server, "U10010001").getString("state"));

        tab(hub, "扫码");
        settle();
        scan(hub, "U10010001");
        awaitContaining(root(hub), "商品唯一码:U10010001");
        assertEquals("scanned", code(server, "U10010001").getString("state"));

        tab(hub, "拿货单");
        // Switching away with a scanned code listed does not switch at once: it raises a confirm
        // dialog, read here as the latest one shown.
        Dialog confirm = latestDialog();
        assertTrue(confirm.isShowing());
        click(text(root(confirm), "取消"));
        assertNotNull(findText(root(hub), "商品唯一码:U10010001"));

        tab(hub, "拿货单");
        click(text(root(latestDialog()), "确定"));
        awaitState(server, "U10010001", "waiting");
        // After confirming, the row is gone from the hub and the server again holds the code as
        // waiting.
        assertNull(findText(root(hub), "商品唯一码:U10010001"));
        // The returned code is also written to the local GreenDAO history table, and exactly one
        // row holding this code is expected.
        List<HistoryUniqueCode> history = GDaoManager.getInstance().getDaoSession().getHistoryUniqueCodeDao().loadAll();
        assertEquals(1, history.size());
        assertEquals("U10010001", history.get(0).getUniqueCode());
    }

    /**
     * While a batch stock-up request is in flight, back and tab switching are both refused with
     * the same toast and the activity stays open. Once the code is stocked, back asks to confirm
     * and then finishes the activity.
     */
    @Test
    public void backAndLeavingTheScanTabAreRefusedWhileAStockUpRuns() {
        StowageActivity hub = openScanTab(server);
        scan(hub, "U10010001");
        awaitContaining(root(hub), "商品唯一码:U10010001");
        // The dialog already showing is kept, so awaitDialog is given the one to look past when
        // the payment dialog opens.
        Dialog before = ShadowDialog.getLatestDialog();
        click(text(root(hub), "批量备货"));
        Dialog pay = awaitDialog(before);

        // The checks inside need the stock-up still unfinished, so they run while this thread
        // holds the server's monitor. Only after the block ends does the test wait for the stocked
        // state.
        synchronized (server) {
            click(pay.findViewById(R.id.common_ui_confirm));
            hub.onBackPressed();
            assertEquals("您有商品正在备货中,请稍后操作!", ShadowToast.getTextOfLatestToast());
            // Clears the toast raised by the back press, so the next assertion proves that the tab
            // switch raised its own toast.
            ShadowToast.reset();
            tab(hub, "拿货单");
            assertEquals("您有商品正在备货中,请稍后操作!", ShadowToast.getTextOfLatestToast());
            assertFalse(hub.isFinishing());
        }
        awaitState(server, "U10010001", "stocked");
        settle();
        // Recorded again so the wait below picks up the dialog that this back press opens.
        before = ShadowDialog.getLatestDialog();
        hub.onBackPressed();
        confirm(awaitDialog(before));
        assertTrue(hub.isFinishing());
    }

    /**
     * Opened with homeDeliveryServiceStock=1, the scan tab shows the home-delivery heading and
     * accepts U50010001. It refuses U10010001: the last spoken phrase is the failure and the
     * server keeps that code waiting.
     */
    @Test
    public void theHomeDeliveryEntryScansHomeDeliveryCodesOnly() {
        StowageActivity hub = openHub(server, "stowage?homeDeliveryServiceStock=1");
        settle();
        tab(hub, "扫码");
        settle();
        assertNotNull(findText(root(hub), "送货上门-备货"));

        scan(hub, "U50010001");
        awaitContaining(root(hub), "商品唯一码:U50010001");
        scan(hub, "U10010001");
        settle();
        // The newest voice prompt is the last entry of SpeechSynthesizer.spoken.
        assertEquals("扫码失败", SpeechSynthesizer.spoken.get(SpeechSynthesizer.spoken.size() - 1));
        assertEquals("waiting", code(server, "U10010001").getString("state"));
    }
}
