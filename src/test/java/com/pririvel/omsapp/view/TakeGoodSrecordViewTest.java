/*
 * Checks the 拿货记录 tab of the stowage hub against the local test server. The test signs in, opens
 * the hub, switches tabs and waits for a known price before reading the list. It then checks that
 * the rows are ordered by their price texts, that a row's unique codes appear only after "查看更多" is
 * tapped, and that tapping "支付宝账单" opens a dialog naming the paying store.
 */
package com.pririvel.omsapp.view;

import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.findText;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.text;
import static com.pririvel.omsapp.StowageTestSupport.awaitContaining;
import static com.pririvel.omsapp.StowageTestSupport.awaitDialog;
import static com.pririvel.omsapp.StowageTestSupport.awaitText;
import static com.pririvel.omsapp.StowageTestSupport.findContaining;
import static com.pririvel.omsapp.StowageTestSupport.openHub;
import static com.pririvel.omsapp.StowageTestSupport.settle;
import static com.pririvel.omsapp.StowageTestSupport.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.activity.StowageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * The 拿货记录 tab: the user's stock-ups, newest first, with their unique codes and the Alipay bill
 * of a stock-up paid by Alipay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class TakeGoodSrecordViewTest {

    private StandInServer server;

    @Before
    public void setUp() {
        // The server is started before sign-in, because sign-in goes through it.
        server = startServer();
        signIn("admin", "123456");
    }

    @After
    public void tearDown() {
        // Stopping the server after each test means the next test starts from a fresh server.
        server.stop();
    }

    @Test
    public void showsTheStockUpsNewestFirstWithTheirCodesAndTheAlipayBill() {
        StowageActivity hub = openHub(server, "stowage");
        settle();
        tab(hub, "拿货记录");
        // "75.00" is used as the signal that the record list has loaded, before any row is read.
        awaitText(root(hub), "75.00");
        // The price text sits one layout below a row, so its grandparent is the list, whose
        // children are the rows in display order.
        ViewGroup list = (ViewGroup) findText(root(hub), "128.00").getParent().getParent();
        assertEquals("128.00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_account_price)).getText().toString());
        assertEquals("59.00", ((TextView) list.getChildAt(1).findViewById(R.id.tv_account_price)).getText().toString());
        assertNotNull(findText(root(hub), "拿货1件"));

        View first = list.getChildAt(0);
        // While the row is collapsed, it shows no "商品唯一码:" line at all.
        assertNull(findContaining(first, "商品唯一码:"));
        click(text(first, "查看更多"));
        settle();
        assertNotNull(findText(first, "商品唯一码:U20010009"));
        assertNotNull(findText(first, "已备货"));

        // The latest dialog is recorded before the click so that awaitDialog can wait for a newer
        // one rather than return this one.
        Dialog before = ShadowDialog.getLatestDialog();
        click(text(root(hub), "支付宝账单"));
        Dialog bill = awaitDialog(before);
        assertNotNull(awaitContaining(root(bill), "意法服饰三号店"));
        assertNotNull(findContaining(root(bill), "T10000"));
    }
}
