/*
 * Drives the barcode screen under Robolectric against a server started for each test and signed in
 * as admin. openFromSettings reaches the screen the way a user does: it opens the stowage hub,
 * picks the 设置 tab and clicks 条码设置. It then builds BarCodeActivity from the intent that click
 * started. One test scans a known unique code, checks its goods details and confirms the
 * take-down. The other types an unknown code and checks that nothing is shown and no server state
 * changes.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.findText;
import static com.pririvel.omsapp.AppTestSupport.nextStarted;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.text;
import static com.pririvel.omsapp.StowageTestSupport.awaitDialog;
import static com.pririvel.omsapp.StowageTestSupport.awaitState;
import static com.pririvel.omsapp.StowageTestSupport.awaitText;
import static com.pririvel.omsapp.StowageTestSupport.code;
import static com.pririvel.omsapp.StowageTestSupport.confirm;
import static com.pririvel.omsapp.StowageTestSupport.openHub;
import static com.pririvel.omsapp.AppTestSupport.scan;
import static com.pririvel.omsapp.StowageTestSupport.settle;
import static com.pririvel.omsapp.StowageTestSupport.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fangzhibao.omsapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The 设置 tab's entry, 条码设置: a unique code is looked up and its goods taken off the shelf.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class BarCodeActivityTest {

    /**
     * Created in setUp and stopped in tearDown for every test, so server-side changes such as a
     * code's state do not carry into the next test.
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
     * The click only records the intent in Robolectric, so the activity is built from that
     * captured intent and any extras the hub set reach it.
     */
    private BarCodeActivity openFromSettings() {
        StowageActivity hub = openHub(server, "stowage");
        settle();
        tab(hub, "设置");
        click(text(root(hub), "条码设置"));
        Intent intent = nextStarted();
        assertEquals(BarCodeActivity.class.getName(), intent.getComponent().getClassName());
        BarCodeActivity barCode = Robolectric.buildActivity(BarCodeActivity.class, intent).setup().get();
        settle();
        return barCode;
    }

    @Test
    public void aScannedCodeShowsItsGoodsAndSoldOutTakesThemOffTheShelf() {
        BarCodeActivity barCode = openFromSettings();
        scan(barCode, "U10020001");
        awaitText(root(barCode), "商品唯一码:U10020001");
        assertNotNull(findText(root(barCode), "羊毛开衫红色/M"));
        assertNotNull(findText(root(barCode), "编码：GC101"));
        assertNotNull(findText(root(barCode), "唯jit"));

        // The dialog shown before the click is kept so awaitDialog waits for a newer one rather
        // than taking a stale dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        click(text(root(barCode), "下架"));
        confirm(awaitDialog(before));
        // Success means the server's record for the scanned code reaches offShelf, a 下架成功 toast
        // appears and the details panel rl_layout is hidden.
        awaitState(server, "U10020001", "offShelf");
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, barCode.findViewById(R.id.rl_layout).getVisibility());
    }

    @Test
    public void aTypedUnknownCodeShowsNothing() {
        BarCodeActivity barCode = openFromSettings();
        EditText search = barCode.findViewById(R.id.et_search);
        search.setText("U00000000");
        // The IME search action exercises the typed path instead of a scan; the last check shows
        // that a failed lookup leaves another code, U10010001, still waiting on the server.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("唯一码不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, barCode.findViewById(R.id.rl_layout).getVisibility());
        assertEquals("waiting", code(server, "U10010001").getString("state"));
    }
}
