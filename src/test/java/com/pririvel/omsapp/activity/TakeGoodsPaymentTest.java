/*
 * Checks how the stock-up confirmation and its result depend on the way a store pays, using store
 * S03 (Alipay) and store S02 (offline), each opened on 待拿货. Each test finds a goods row, opens its
 * stock-up dialog with TakeGoodsTestSupport.stockUp, checks the amount line, confirms and waits
 * for the server to mark the piece stocked. The private helpers read the server's stowage data
 * directly to see what the request stored.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.open;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.text;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.awaitShowing;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.awaitState;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.awaitText;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.dialog;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.openStore;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.fangzhibao.omsapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;

/**
 * How a stock-up is paid: a store paid by Alipay shows the bill, a store with offline payment
 * stocks up as 线下备货.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TakeGoodsPaymentTest {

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
     * After the Alipay stock-up a bill dialog shows the store name, the 75.00 paid and a task
     * number. That number must match the newest take record, which is also flagged alipay=1.
     */
    @Test
    public void anAlipayStoresStockUpShowsTheAlipayBill() {
        TakeGoodsActivity screen = open(openStore("S03", "0"));
        // The row is taken from the view that awaitText returns, so the list has loaded before the
        // row is searched.
        View row = row(awaitText(root(screen), "针织卫衣灰色/XL"), "针织卫衣灰色/XL");
        View confirm = TakeGoodsTestSupport.stockUp(row);
        awaitShowing(confirm, "支付宝：75.00");
        click(confirm.findViewById(R.id.common_ui_confirm));
        awaitState(server, "U30010001", "stocked");
        // The bill is looked up only after the server reports the piece stocked.
        View bill = dialog();
        awaitShowing(bill, "意法服饰三号店");
        text(bill, "75.00");
        JSONObject record = lastRecord();
        assertEquals(1, record.getIntValue("alipay"));
        text(bill, record.getString("taskNo"));
    }

    /**
     * For an offline-paid store the row carries a 线下备货 label and the confirm dialog shows 线下支付
     * with 256.00. The stored code ends with offlinePaid true.
     */
    @Test
    public void anOfflinePaidStoreStocksUpAsOfflineStockUp() {
        TakeGoodsActivity screen = open(openStore("S02", "0"));
        View row = row(awaitText(root(screen), "真丝衬衫白色/S"), "真丝衬衫白色/S");
        awaitShowing(row, "线下备货");
        View confirm = TakeGoodsTestSupport.stockUp(row);
        awaitShowing(confirm, "线下支付：256.00");
        click(confirm.findViewById(R.id.common_ui_confirm));
        awaitState(server, "U20010002", "stocked");
        assertTrue(code("U20010002").getBooleanValue("offlinePaid"));
    }

    /**
     * Returns the last element of takeRecords. With an empty array the index is -1 and the lookup
     * throws.
     */
    private JSONObject lastRecord() {
        return server.data("stowage").getJSONArray("takeRecords").getJSONObject(server.data("stowage").getJSONArray("takeRecords").size() - 1);
    }

    /**
     * Returns the first entry of uniqueCodes whose uniqueCode equals the argument, or null if
     * there is none. An entry without uniqueCode makes the equals call throw, and a null result
     * fails the caller with a NullPointerException rather than an assertion message.
     */
    private JSONObject code(String uniqueCode) {
        for (Object code : server.data("stowage").getJSONArray("uniqueCodes")) {
            if (((JSONObject) code).getString("uniqueCode").equals(uniqueCode)) {
                return (JSONObject) code;
            }
        }
        return null;
    }
}
