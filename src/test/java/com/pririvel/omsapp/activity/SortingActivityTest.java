/*
 * Drives the sorting screen under Robolectric against a test server; setUp starts and signs in to
 * the server and routes to SortingActivity, which every test then uses. scan() types a code into
 * the screen's search field. The tests check the order card, the device's own sorting records read
 * through GDaoManager's DAO, and the records screen. The off-shelf test checks the server's
 * devices.pickFinished array through finished().
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.AppTestSupport.awaitStarted;
import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.open;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.route;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.text;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.awaitShowing;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.awaitText;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.dialog;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.fangzhibao.omsapp.R;
import com.jalrator.textile.common.db.GDaoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * 分拣: a scanned piece shows where its order goes and is recorded on the device; the records
 * screen; 下架 of finished orders.
 */
@RunWith(RobolectricTestRunner.class)
public class SortingActivityTest {

    private StandInServer server;
    private SortingActivity screen;

    @Before
    public void setUp() {
        server = startServer();
        signIn("admin", "123456");
        screen = route("SortingActivity");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Hands the search field and the code to AppTestSupport.enter, which is the only way the tests
     * feed codes to this screen.
     */
    private void scan(String code) {
        com.pririvel.omsapp.AppTestSupport.enter((EditText) root(screen).findViewById(R.id.et_search), code);
    }

    @Test
    public void aScannedPieceShowsItsOrderAndSlotAndIsRecorded() {
        scan("U10010009");
        awaitText(root(screen), "系统订单号：SN1001");
        text(root(screen), "商品唯一码：U10010009");
        // A successful scan empties the search field, ready for the next code.
        assertEquals("", ((EditText) root(screen).findViewById(R.id.et_search)).getText().toString());
        text(root(screen), "订单×3");
        text(root(screen), "多");
        assertEquals("1", ((android.widget.TextView) root(screen).findViewById(R.id.tv_stock_num)).getText().toString());
        // Exactly one sorting record is stored on the device after one scan.
        assertEquals(1, GDaoManager.getInstance().getDaoSession().getSortingRecordModelDao().loadAll().size());

        click(root(screen).findViewById(R.id.tv_record));
        // open(awaitStarted()) brings up the activity that the tv_record click started.
        RecordActivity records = open(awaitStarted());
        awaitText(root(records), "商品唯一码：U10010009");
        text(root(records), "波次类型：多");
    }

    @Test
    public void aPieceAlreadySortedIsRefusedAndTheCardIsCleared() {
        scan("U10010009");
        awaitText(root(screen), "系统订单号：SN1001");
        // Scanning the same code again has to be refused with a dialog. The card (rl_layout) is
        // hidden, and the record count stays at 1.
        scan("U10010009");
        awaitShowing(dialog(), "该唯一码已分拣");
        assertEquals(View.GONE, root(screen).findViewById(R.id.rl_layout).getVisibility());
        assertEquals(1, GDaoManager.getInstance().getDaoSession().getSortingRecordModelDao().loadAll().size());
    }

    @Test
    public void soldOutTakesTheCheckedFinishedOrderOffItsShelf() {
        click(root(screen).findViewById(R.id.tv_sold_out));
        SoldOutActivity soldOut = open(awaitStarted());
        // Waits for DD000801's row to show before its is_check box is ticked.
        View order = row(awaitText(root(soldOut), "订单编号：DD000801"), "订单编号：DD000801");
        click(order.findViewById(R.id.is_check));
        click(root(soldOut).findViewById(R.id.btn_sold_out));
        // Waiting for DD000802, the order that was not checked, to show again marks the list after
        // the off-shelf call.
        TakeGoodsTestSupport.awaitShowing(root(soldOut), "订单编号：DD000802");
        com.pririvel.omsapp.AppTestSupport.waitUntil("the order off its shelf", new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return finished("5001").getBooleanValue("offShelf");
            }
        });
        // Only the checked order may change, so 5002 must still not be marked offShelf.
        assertTrue(!finished("5002").getBooleanValue("offShelf"));
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Finds the pickFinished entry with the given orderId, or returns null. Because
     * getString(...).equals is called on each entry, every entry must carry an orderId.
     */
    private JSONObject finished(String orderId) {
        for (Object order : server.data("devices").getJSONArray("pickFinished")) {
            if (((JSONObject) order).getString("orderId").equals(orderId)) {
                return (JSONObject) order;
            }
        }
        return null;
    }
}
