/*
 * Walks purchase-order inbound checking under Robolectric against a server started for each test
 * and signed in as admin. Each test enters through the routed InWarehouseCheckActivity and waits
 * for store rows labelled with their count of open orders. It then opens the store's order list
 * and the order detail, each built from the intent the previous click started. Results are read
 * back from the server's stock data, where a detail's unReceiveNum falls as goods are taken in.
 * The chosen warehouse is read back as warehouseId in SettingManager.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.AppTestSupport.awaitStarted;
import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.findText;
import static com.pririvel.omsapp.AppTestSupport.idle;
import static com.pririvel.omsapp.AppTestSupport.latestDialog;
import static com.pririvel.omsapp.AppTestSupport.open;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.route;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.text;
import static com.pririvel.omsapp.AppTestSupport.waitUntil;
import static com.pririvel.omsapp.activity.StockStoreListActivityTest.await;
import static com.pririvel.omsapp.activity.StockStoreListActivityTest.startingWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fangzhibao.omsapp.R;
import com.jalrator.textile.common.setting.SettingManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * Inbound check of purchase orders from the home menu's route: the warehouse, the stores with open
 * orders, a store's orders, and one order checked code by code into the warehouse.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class InWarehouseCheckActivityTest {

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
     * Sets et_search and sends an Enter key-up, then idles the main looper so the lookup and its
     * screen updates have run before the caller checks anything; the store list and the order
     * detail screen both take codes this way.
     */
    static void enter(Activity activity, String code) {
        EditText field = activity.findViewById(R.id.et_search);
        field.setText(code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /**
     * Reads the server's current open quantity of one detail line, by position in purchaseOrders;
     * the tests below rely on index 0 being CG240001 and index 1 being CG240002.
     */
    private int unReceived(int orderIndex, int detailIndex) {
        JSONObject order = server.data("stock").getJSONArray("purchaseOrders").getJSONObject(orderIndex);
        return order.getJSONArray("details").getJSONObject(detailIndex).getIntValue("unReceiveNum");
    }

    @Test
    public void aCheckedOrderIsTakenInAndLeavesTheOrderList() {
        Activity check = route("InWarehouseCheckActivity");
        click(await(check, "花园服饰[2]"));
        await(check, "晨光女装[1]");
        // Opening the store list leaves 一号仓 as the chosen warehouse, kept in SettingManager as
        // warehouseId 1.
        assertEquals("一号仓", ((TextView) check.findViewById(R.id.tv_ware_house)).getText().toString());
        assertEquals(1L, SettingManager.getLong("warehouseId", 0L));

        final Activity orders = open(awaitStarted());
        await(orders, "花园服饰(一号仓)");
        text(root(orders), "未入库总数：6");
        // The row is the order number's parent view; CG240001 is awaited too, so both open orders
        // are listed before the click.
        View row = (View) await(orders, "CG240002").getParent();
        await(orders, "CG240001");
        click(row);

        final Activity wait = open(awaitStarted());
        await(wait, "雪纺衬衫粉色;S");
        await(wait, "采购单号：CG240002");
        // One scan of SYS8003 counts one piece; the later toast that the whole order is complete
        // shows this line had a single open unit.
        enter(wait, "SYS8003");
        await(wait, "本次入库：1");
        click(wait.findViewById(R.id.btn_confirm));
        // The dialog may appear after the click returns, so the latest dialog is polled for its 确定
        // button before it is pressed.
        waitUntil("the confirm dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(root(latestDialog()), "确定") != null;
            }
        });
        click(text(root(latestDialog()), "确定"));
        waitUntil("the inbound", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "采购单全部完成，入库成功。".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(0, unReceived(1, 0));
        // The order list refreshes after the inbound: the taken-in CG240002 must disappear while
        // CG240001, still open, stays.
        waitUntil("the order list without the taken-in order", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return startingWith(root(orders), "CG240002") == null && startingWith(root(orders), "CG240001") != null;
            }
        });
    }

    @Test
    public void aCountAboveTheOpenQuantityIsNotSent() {
        Activity wait = openOrder("CG240001");
        View row = (View) await(wait, "纯棉T恤白色;L").getParent();
        EditText count = row.findViewById(R.id.et_purchase_num);
        // Typing 4 on CG240001's line, which has 3 open, and then moving focus away commits the
        // edit; confirm then sends nothing, the server still holds 3 and the row's tv_count_worn
        // warning shows.
        count.requestFocus();
        count.setText("4");
        wait.findViewById(R.id.et_search).requestFocus();
        idle();
        click(wait.findViewById(R.id.btn_confirm));
        assertEquals(3, unReceived(0, 0));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_count_worn).getVisibility());

        // A code outside the order is not counted; it raises a dialog telling the user the scanned
        // barcode is not in this purchase order.
        enter(wait, "SYS9999");
        text(root(latestDialog()), "提示：扫描的商品条码不是本采购单内的条码，请查证后重试。");
    }

    @Test
    public void anOrderNumberOpensItsStoreAndAnotherWarehouseIsKept() {
        Activity check = route("InWarehouseCheckActivity");
        await(check, "花园服饰[2]");
        // Entering an order number on the store list jumps straight to that order's store, 晨光女装,
        // and carries the number into its search field.
        enter(check, "CG240003");
        Activity orders = open(awaitStarted());
        await(orders, "晨光女装(一号仓)");
        assertEquals("CG240003", ((EditText) orders.findViewById(R.id.et_search)).getText().toString());

        // Choosing 二号仓 from the warehouse popup reloads the stores for that warehouse (北街童装 only)
        // and saves warehouseId 2.
        click(check.findViewById(R.id.iv_ware_house));
        click(text(((InWarehouseCheckActivity) check).popupWindow.getContentView(), "二号仓"));
        await(check, "北街童装[1]");
        assertNull(startingWith(root(check), "花园服饰"));
        assertEquals(2L, SettingManager.getLong("warehouseId", 0L));
    }

    /**
     * Reaches one order's detail through store 花园服饰, with the same route, store click and
     * order-row click as the first test.
     */
    private Activity openOrder(String orderSn) {
        Activity check = route("InWarehouseCheckActivity");
        click(await(check, "花园服饰[2]"));
        Activity orders = open(awaitStarted());
        click((View) await(orders, orderSn).getParent());
        return open(awaitStarted());
    }
}
