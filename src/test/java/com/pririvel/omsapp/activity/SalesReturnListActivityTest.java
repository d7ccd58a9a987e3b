/*
 * Exercises one store's return list on all three of its tabs. The cases are: returning and
 * refunding ticked order lines, a storage fee that leaves a return pending, refusing with a
 * reason, returning part of a purchase record, and refusing a no-order return. Each test reaches
 * the store from the dashboard through openStore, acts on rows found by their text, and confirms
 * in a dialog or popup. It then checks whether the row leaves or stays in the list, and the status
 * and history the server recorded. The h2000dp qualifier gives a tall screen, so more rows are
 * laid out and can be found by text.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.activity.ReturnsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fangzhibao.omsapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import server.StandInServer;

/**
 * One store's returns (dashboard → store), its three tabs: order returns, purchase returns and
 * returns with no order.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h2000dp")
public class SalesReturnListActivityTest {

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
     * Opens the dashboard, waits for the chip with the store's name and pending count, taps it,
     * and returns the list screen's root. Tab 0 keeps the first tab shown; any higher index taps
     * that child of the nav bar and idles so the tab's content can load.
     */
    private View openStore(String chip, int tab) {
        Activity dashboard = open("SalesReturnActivity");
        waitForText(root(dashboard), chip);
        click(root(dashboard), chip);
        View root = root(next(dashboard));
        if (tab > 0) {
            View nav = root.findViewById(R.id.main_nav_bar);
            ((android.view.ViewGroup) nav).getChildAt(tab).performClick();
            idle();
        }
        return root;
    }

    /**
     * Finds an order line in the server's data by its order number. An unknown number fails the
     * test with that number instead of yielding null.
     */
    private JSONObject orderLine(String orderSn) {
        for (Object o : server.data("returns").getJSONArray("orderReturns")) {
            if (orderSn.equals(((JSONObject) o).getString("orderSn"))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError(orderSn);
    }

    @Test
    public void returnsBothTickedOrdersOfAGoodsRowAndRefundsThem() {
        View root = openStore("东门女装店[3]", 0);
        waitForText(root, "纯棉T恤白色/M");

        // The selector ticks the goods row. The dialog's 118 must match the refundAmount of the
        // history record checked below, which holds two order lines.
        clickId(rowOf(root, "纯棉T恤白色/M"), R.id.selector_button);
        clickId(rowOf(root, "纯棉T恤白色/M"), R.id.tv_return_of_goods);
        assertNotNull(findText(dialog(), "退款金额：118"));
        clickId(dialog(), R.id.tv_ok);

        // The store deducts, so both orders are refunded at once and leave the list.
        waitFor(() -> findText(root, "纯棉T恤白色/M") == null);
        assertEquals("refunded", orderLine("WO1001").getString("status"));
        assertEquals("refunded", orderLine("WO1002").getString("status"));
        // The first history record must hold both order lines and the refund of 118.
        JSONObject record = server.data("returns").getJSONArray("history").getJSONObject(0);
        assertEquals(2, record.getJSONArray("list").size());
        assertEquals(0, new BigDecimal("118").compareTo(record.getBigDecimal("refundAmount")));
    }

    @Test
    public void aStorageFeeAboveTheRefundKeepsTheReturnAndWarns() {
        View root = openStore("东门女装店[3]", 0);
        waitForText(root, "羊毛衫灰色/L");

        clickId(rowOf(root, "羊毛衫灰色/L"), R.id.selector_button);
        clickId(rowOf(root, "羊毛衫灰色/L"), R.id.tv_return_of_goods);
        clickId(dialog(), R.id.tv_ok);

        // The storage fee refusal comes as a dialog. WO1004 stays pending on the server, and its
        // row stays on screen.
        waitFor(() -> findText(dialog(), "仓储服务费") != null);
        assertEquals("pending", orderLine("WO1004").getString("status"));
        assertNotNull(findText(root, "羊毛衫灰色/L"));
    }

    @Test
    public void refusesTheTickedOrderWithAReason() {
        View root = openStore("东门女装店[3]", 0);
        waitForText(root, "牛仔裤蓝色/30");

        clickId(rowOf(root, "牛仔裤蓝色/30"), R.id.selector_button);
        clickId(root, R.id.btn_reject_return);
        // The reject popup is kept in a variable because choosing a reason opens a second popup.
        // After that, popup() returns the reason list, not this one.
        View reject = popup();
        clickId(reject, R.id.layout);
        clickRow(popup(), "外观不良");
        ((EditText) reject.findViewById(R.id.editText)).setText("吊牌已剪");
        clickId(reject, R.id.tv_ok);

        waitFor(() -> findText(root, "牛仔裤蓝色/30") == null);
        JSONObject line = orderLine("WO1003");
        assertEquals("refused", line.getString("status"));
        assertEquals("吊牌已剪", line.getString("reason"));
        // A refusal still writes a history record, with a refund of zero.
        assertEquals(0, BigDecimal.ZERO.compareTo(server.data("returns").getJSONArray("history").getJSONObject(0).getBigDecimal("refundAmount")));
    }

    @Test
    public void returnsPartOfAPurchaseRecord() {
        // Tab 1 is the purchase-return tab.
        View root = openStore("东门女装店[3]", 1);
        waitForText(root, "纯棉T恤白色/M");

        // Minus lowers the row's return count from 3 to 2 before the row is ticked, which is why
        // the dialog shows 退货数量：2.
        clickId(rowOf(root, "纯棉T恤白色/M"), R.id.common_ui_minus);
        clickId(rowOf(root, "纯棉T恤白色/M"), R.id.ctv_check);
        clickId(root, R.id.but_purchase_return);
        assertNotNull(findText(dialog(), "退货数量：2"));
        click(dialog(), "退货生成抵扣");

        // 2 of 3 at 20.00 go back at once (the store deducts); one stays returnable.
        waitForText(root, "x1");
        JSONObject record = server.data("returns").getJSONArray("purchaseHistory").getJSONObject(0);
        assertEquals(2, record.getIntValue("goodsNum"));
        assertEquals(0, new BigDecimal("40").compareTo(record.getBigDecimal("totalAmount")));
    }

    @Test
    public void refusesANoOrderReturnWithTheServerRefuseType() {
        // Tab 2 holds returns with no order. Refusing H4001 must leave H4002 in the list.
        View root = openStore("东门女装店[3]", 2);
        waitForText(root, "H4001");

        clickId(rowOf(root, "H4001"), R.id.ctv_check);
        clickId(root, R.id.btn_reject_return);
        View refuse = popup();
        clickId(refuse, R.id.layout);
        clickRow(popup(), "实物不符");
        clickId(refuse, R.id.tv_ok);

        waitFor(() -> findText(root, "H4001") == null);
        assertNotNull(findText(root, "H4002"));
        JSONArray lines = server.data("returns").getJSONArray("noOrderReturns");
        assertEquals("refused", lines.getJSONObject(0).getString("status"));
        // The reason picked in the popup, 实物不符, reaches the server as refuseType 12.
        assertEquals(12, lines.getJSONObject(0).getIntValue("refuseType"));
    }
}
