/*
 * Drives the seller-confirm screens under Robolectric against a test server that setUp starts
 * already signed in and tearDown stops. Each test walks from the dashboard to one store's list,
 * acts on a row, waits for that row to vanish, and only then reads the server's "returns" data
 * through status(). The first test must send the piece back first, so that its order reaches
 * waitCheck before the confirm screen lists it. The second test switches the confirm screen's nav
 * bar to its second tab before picking a store.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.activity.ReturnsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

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
 * Seller confirm (dashboard → 商家确认): returns of a store without deduction wait for the merchant
 * there until they are revoked (order returns) or cancelled (purchase returns).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SellerConfirmActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startSignedIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Finds the entry of the named "returns" array whose idKey field equals id and returns its
     * "status". It returns null when nothing matches. id must be non-null because equals is called
     * on it, and entries without idKey never match.
     */
    private String status(String key, String idKey, String id) {
        for (Object o : server.data("returns").getJSONArray(key)) {
            if (id.equals(((JSONObject) o).getString(idKey))) {
                return ((JSONObject) o).getString("status");
            }
        }
        return null;
    }

    @Test
    public void aReturnWithoutDeductionWaitsForTheMerchantUntilRevoked() {
        Activity dashboard = open("SalesReturnActivity");
        waitForText(root(dashboard), "西湖男装店[1]");
        click(root(dashboard), "西湖男装店[1]");
        View store = root(next(dashboard));
        waitForText(store, "羊毛衫灰色/L");
        // The row has to be selected before but_sales_return acts on it, and the return only goes
        // through once the dialog's tv_ok is pressed.
        clickId(rowOf(store, "羊毛衫灰色/L"), R.id.selector_button);
        clickId(store, R.id.but_sales_return);
        clickId(dialog(), R.id.tv_ok);
        // The row disappearing marks the end of the server round trip, so the status read on the
        // next line sees the new state.
        waitFor(() -> findText(store, "羊毛衫灰色/L") == null);
        assertEquals("waitCheck", status("orderReturns", "orderSn", "WO2001"));

        click(root(dashboard), "商家确认");
        Activity confirm = next(dashboard);
        waitForText(root(confirm), "西湖男装店[2]");
        click(root(confirm), "西湖男装店[2]");
        View list = root(next(confirm));
        waitForText(list, "羊毛衫灰色/L");
        assertNotNull(findText(list, "牛仔裤蓝色/30"));

        // Selecting the row comes before its tv_revocation button, as on the store screen.
        clickId(rowOf(list, "羊毛衫灰色/L"), R.id.selector_button);
        clickId(rowOf(list, "羊毛衫灰色/L"), R.id.tv_revocation);
        waitFor(() -> findText(list, "羊毛衫灰色/L") == null);
        // Only WO2001 was revoked: it has to be pending again, WO2002 pending and WO2003 still
        // waitCheck.
        assertEquals("pending", status("orderReturns", "orderSn", "WO2001"));
        assertEquals("pending", status("orderReturns", "orderSn", "WO2002"));
        assertEquals("waitCheck", status("orderReturns", "orderSn", "WO2003"));
    }

    @Test
    public void cancellingAPurchaseReturnPutsItBackToReturn() {
        Activity dashboard = open("SalesReturnActivity");
        click(root(dashboard), "商家确认");
        Activity confirm = next(dashboard);
        ((ViewGroup) root(confirm).findViewById(R.id.main_nav_bar)).getChildAt(1).performClick();
        waitForText(root(confirm), "西湖男装店[1]");
        click(root(confirm), "西湖男装店[1]");
        View list = root(next(confirm));
        waitForText(list, "牛仔裤蓝色/30");

        clickId(rowOf(list, "牛仔裤蓝色/30"), R.id.tv_cancel);
        waitFor(() -> findText(list, "牛仔裤蓝色/30") == null);
        assertEquals("pending", status("purchaseReturns", "refundGoodsId", "PR3005"));
        // Cancelling must both set PR3005 back to pending and leave the server's purchaseChecks
        // array empty.
        assertEquals(0, server.data("returns").getJSONArray("purchaseChecks").size());
    }
}
