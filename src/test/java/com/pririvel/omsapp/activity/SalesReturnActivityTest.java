/*
 * Checks the sales-return dashboard against the signed-in StandInServer. It covers the pending
 * total and store chips for order returns, filtering by a typed store name, and switching to
 * no-order returns through the type popup menu. It also checks the store list screen that a chip
 * opens. Chips show the store's pending count in brackets. Text is matched by containment, so
 * 东门女装店 is found before its count is known.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.activity.ReturnsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.fangzhibao.omsapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import server.StandInServer;

/**
 * The return dashboard (home menu "销售退货"): pending figures and the stores with pending returns,
 * by return type and store name, and the way into one store's returns.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesReturnActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startSignedIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsPendingOrderReturnsByStoreAndOpensAStore() {
        Activity dashboard = open("SalesReturnActivity");
        View root = root(dashboard);
        // The store name appears only after the dashboard's data has loaded, so every check below
        // waits for it first.
        waitForText(root, "东门女装店");

        // Pending order returns: 4 of S101, 2 of S102, 1 of S103 = 59+59+129+1.5+199+199+89.
        assertNotNull(findText(root, "735.50"));
        assertNotNull(findText(root, "东门女装店[3]"));
        assertNotNull(findText(root, "西湖男装店[1]"));
        assertNotNull(findText(root, "B区"));

        // Tapping a chip starts the store's list screen, and next() builds it from the started
        // intent. The asserts show that the store id S101 and a deduction switch of 1 reached that
        // screen.
        click(root, "东门女装店[3]");
        Activity list = next(dashboard);
        assertTrue(list instanceof SalesReturnListActivity);
        assertEquals("S101", ((SalesReturnListActivity) list).getStoreId());
        assertEquals(1, ((SalesReturnListActivity) list).getDeductionSwitch());
    }

    @Test
    public void searchesByStoreNameAndSwitchesReturnType() {
        Activity dashboard = open("SalesReturnActivity");
        View root = root(dashboard);
        waitForText(root, "东门女装店");

        EditText search = dashboard.findViewById(R.id.et_search);
        search.setText("滨江");
        // The search action submits the text. The wait ends once 东门女装店 has gone, which shows the
        // filtered answer has replaced the full list.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> findText(root, "东门女装店") == null);
        assertNotNull(findText(root, "滨江童装店[1]"));

        click(root, "订单退货");
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup menu's listener is called directly with the no-order item, in place of a tap
        // on the shown menu.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.no_order_refund));
        waitForText(root, "无订单退货");
        // All pending no-order returns: 35 + 18.5 + 0.8 + 22; of the stores named 滨江 only S103.
        waitForText(root, "76.30");
        assertNotNull(findText(root, "滨江童装店[1]"));
        // The 滨江 filter still holds after the type switch, so a store without that name is absent.
        assertNull(findText(root, "西湖男装店"));
    }
}
