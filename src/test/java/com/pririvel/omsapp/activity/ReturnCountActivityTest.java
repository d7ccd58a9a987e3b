/*
 * Counts return waybills under an executed handover against a server started and signed in as
 * admin before each test. The test opens the hub's executed tab, taps its first handover, closes
 * the hub and opens the ReturnCountActivity that the tap launched. It submits each number with
 * enter and waits for the list to grow. It then checks the server's first returnTasks entry for
 * the handover uuid and the numbers it holds.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.open;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.route;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.text;
import static com.pririvel.omsapp.AppTestSupport.type;
import static com.pririvel.omsapp.AppTestSupport.waitUntil;
import static com.pririvel.omsapp.activity.DeviceScreens.all;
import static com.pririvel.omsapp.activity.DeviceScreens.close;
import static com.pririvel.omsapp.activity.DeviceScreens.dialogShows;
import static com.pririvel.omsapp.activity.DeviceScreens.started;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.pririvel.omsapp.view.PickUpOuterView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import server.StandInServer;

/**
 * Self-initiated return counting, from a handover of the hub's 已执行 tab: tracking numbers are
 * counted under that handover, once each.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnCountActivityTest {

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
     * Focuses the field, types the code and fires the done action. The reply comes asynchronously,
     * so callers then wait on the list or a dialog.
     */
    private static void enter(EditTextWithDelete field, String code) {
        field.requestFocus();
        type(field, code);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void executedHandoverCountsReturnWaybillsOnce() {
        PickUpOuterActivity hub = route("PickUpOuterActivity");
        click((View) text(root(hub), "已执行").getParent());
        List<PickUpOuterView> lists = all(root(hub), PickUpOuterView.class);
        // The executed tab's list is the last PickUpOuterView in the tree, and here it holds 2
        // handovers.
        final PickUpOuterView executed = lists.get(lists.size() - 1);
        waitUntil("the executed handovers", () -> executed.getData().size() == 2);
        click(executed.getRecyclerView().getChildAt(0));
        close(hub);
        ReturnCountActivity count = open(started(ReturnCountActivity.class));
        EditTextWithDelete field = count.findViewById(R.id.et_position);
        final ZRecyclerView list = count.findViewById(R.id.zRecy_list);

        // Each number is awaited before the next, so the list grows by exactly one per accepted
        // number.
        enter(field, "YT300000002");
        waitUntil("the first waybill", () -> list.getAdapter().getItemCount() == 1);
        enter(field, "YT300000003");
        waitUntil("the second waybill", () -> list.getAdapter().getItemCount() == 2);
        // The task belongs to HO013. Its expresses already held YT300000001, and the two counted
        // numbers follow in the order entered.
        assertEquals("HO013", server.data("returns").getJSONArray("returnTasks").getJSONObject(0).getString("uuid"));
        assertEquals(Arrays.asList("YT300000001", "YT300000002", "YT300000003"),
                server.data("returns").getJSONArray("returnTasks").getJSONObject(0).getJSONArray("expresses"));

        // a repeated number is refused with the server's reason, an empty one before any request
        enter(field, "YT300000002");
        // YT300000002 was counted above, so the server refuses it.
        waitUntil("the refusal", () -> dialogShows("该单号已扫描"));
        enter(field, "");
        waitUntil("the warning", () -> dialogShows("该单号不能为空"));
        // Neither refusal adds a row, so the list still holds only the two accepted numbers.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
