/*
 * Exercises the handover pick-up hub against a server started and signed in before each test. Each
 * test routes to PickUpOuterActivity and keeps it in hub, so tearDown can close it before stopping
 * the server. The tests find PickUpOuterView or PickfinislistView lists in the view tree and wait
 * on their data sizes. They scroll near the end of a page to load the next one, then check the
 * rows and the server's devices data. Clicking the parent of the 已执行 label switches tabs.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.idle;
import static com.pririvel.omsapp.AppTestSupport.open;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.route;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.text;
import static com.pririvel.omsapp.AppTestSupport.waitUntil;
import static com.pririvel.omsapp.activity.DeviceScreens.all;
import static com.pririvel.omsapp.activity.DeviceScreens.close;
import static com.pririvel.omsapp.activity.DeviceScreens.first;
import static com.pririvel.omsapp.activity.DeviceScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.PickFinisListModel;
import com.pririvel.omsapp.model.PickUpOuterModel;
import com.pririvel.omsapp.model.StatisticalDetailModel;
import com.pririvel.omsapp.view.PickUpOuterView;
import com.pririvel.omsapp.view.PickfinislistView;
import com.pririvel.omsapp.view.StatisticalDetailView;
import com.pririvel.omsapp.view.StatisticsNumView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.DevicesEndpoints;
import server.StandInServer;

/**
 * The handover pick-up hub from its home entry: the pending handovers page by page, the courier's
 * counters and their detail, executing a handover, and taking finished picks off the shelf.
 */
@RunWith(RobolectricTestRunner.class)
public class PickUpOuterActivityTest {

    private StandInServer server;
    /**
     * Set by each test so that tearDown can close the screen before the server stops.
     */
    private PickUpOuterActivity hub;

    @Before
    public void setUp() {
        server = startServer();
        signIn("admin", "123456");
    }

    @After
    public void tearDown() {
        close(hub);
        server.stop();
    }

    /**
     * Narrows getData to the handover row type, so the tests can read uuid, account and count.
     */
    private static List<PickUpOuterModel.DataBaseX> rows(PickUpOuterView list) {
        return list.getData();
    }

    @Test
    public void pendingHandoversPageWithoutRepeatsBesideTheCounters() throws Exception {
        hub = route("PickUpOuterActivity");
        final PickUpOuterView pending = first(root(hub), PickUpOuterView.class);
        waitUntil("the first page", () -> rows(pending).size() == 10);

        // Scrolling to row 9, the last of the first page, loads the next page. Reaching 12 means
        // the second page added 2 rows.
        pending.getRecyclerView().scrollToPosition(9);
        waitUntil("the second page", () -> rows(pending).size() == 12);
        // Collecting uuids into a set catches pages that overlap: 12 rows with fewer than 12
        // distinct uuids would mean a repeat.
        Set<String> uuids = new HashSet<>();
        for (PickUpOuterModel.DataBaseX row : rows(pending)) {
            uuids.add(row.getUuid());
        }
        assertEquals("12 pending handovers, none twice", 12, uuids.size());
        // Row 0 is store01's handover, holding 2 parcels.
        assertEquals("store01", rows(pending).get(0).getUserAccount());
        assertEquals("2", rows(pending).get(0).getNum());

        final StatisticsNumView counters = first(root(hub), StatisticsNumView.class);
        // The counters load apart from the list, so the first one is awaited before the other
        // three are read directly.
        waitUntil("the counters", () -> "21".equals(((TextView) counters.findViewById(R.id.tv_handover)).getText().toString()));
        assertEquals("2", ((TextView) counters.findViewById(R.id.tv_today_handover)).getText().toString());
        assertEquals("1", ((TextView) counters.findViewById(R.id.tv_yesterday_handover)).getText().toString());
        assertEquals("3", ((TextView) counters.findViewById(R.id.tv_stay_back)).getText().toString());

        // the counters open the statistics detail, per store
        click(counters);
        // started returns the StatisticsActivity that the click launched, and open brings it up.
        StatisticsActivity detail = open(started(StatisticsActivity.class));
        // The detail screen repeats the handover total of 21 shown on the counters.
        assertEquals("21", ((TextView) detail.findViewById(R.id.tv_handover)).getText().toString());
        final StatisticalDetailView stores = first(root(detail), StatisticalDetailView.class);
        waitUntil("the per-store detail", () -> stores.getData().size() == 3);
        // The first of the three store rows belongs to store01. Both its model fields and its
        // rendered row text are checked.
        StatisticalDetailModel store01 = stores.getData().get(0);
        assertEquals("store01", store01.getUserAccount());
        assertEquals("8", store01.getToBeHandeCount());
        assertEquals("1", store01.getTodayHandeCount());
        assertEquals("store01", ((TextView) stores.getRecyclerView().getChildAt(0).findViewById(R.id.tv_user_account)).getText().toString());
    }

    @Test
    public void aFailedPageIsAskedForAgain() {
        hub = route("PickUpOuterActivity");
        final PickUpOuterView pending = first(root(hub), PickUpOuterView.class);
        waitUntil("the first page", () -> rows(pending).size() == 10);

        // The page endpoint is overridden so the next page request fails with HTTP 500, whose
        // message must reach a toast.
        server.get("/zjf-wms/spdHandover/page/app/v1", call -> {
            throw new StandInServer.Fail(500, "服务器繁忙");
        });
        pending.getRecyclerView().scrollToPosition(9);
        waitUntil("the failed page", () -> ShadowToast.showedToast("服务器繁忙"));
        // The device endpoints are registered again so the retried page request can succeed.
        DevicesEndpoints.register(server);
        // Scrolling back to the top, idling, then scrolling to row 9 again requests the second
        // page anew. Reaching 12 rows shows the failed page was retried and not skipped.
        pending.getRecyclerView().scrollToPosition(0);
        idle();
        pending.getRecyclerView().scrollToPosition(9);
        waitUntil("the second page", () -> rows(pending).size() == 12);
    }

    @Test
    public void executedHandoverMovesToTheExecutedTab() {
        hub = route("PickUpOuterActivity");
        final PickUpOuterView pending = first(root(hub), PickUpOuterView.class);
        waitUntil("the first page", () -> rows(pending).size() == 10);

        // The execute button of the first pending row. The wait ends when the server's first
        // handover record is marked executed.
        TextView execute = (TextView) pending.getRecyclerView().getChildAt(0).findViewById(R.id.sure_to_perform);
        click(execute);
        waitUntil("the execution", () -> server.data("devices").getJSONArray("handovers").getJSONObject(0).getBooleanValue("executed"));

        click((View) text(root(hub), "已执行").getParent());
        // The executed tab's list is the last PickUpOuterView in the tree.
        List<PickUpOuterView> lists = all(root(hub), PickUpOuterView.class);
        final PickUpOuterView executed = lists.get(lists.size() - 1);
        // HO001, just executed, heads the three executed handovers, and its row no longer shows
        // the execute button.
        waitUntil("the executed handovers", () -> rows(executed).size() == 3);
        assertEquals("HO001", rows(executed).get(0).getUuid());
        assertEquals(View.GONE, executed.getRecyclerView().getChildAt(0).findViewById(R.id.sure_to_perform).getVisibility());
    }

    @Test
    public void checkedFinishedPicksGoOffTheShelf() {
        hub = route("PickUpOuterActivity");
        // The executed tab also holds the finished-picks list, whose first page has 20 rows.
        click((View) text(root(hub), "已执行").getParent());
        final PickfinislistView picks = first(root(hub), PickfinislistView.class);
        waitUntil("the finished picks", () -> picks.getData().size() == 20);
        // one order of the first page and one of the second
        tick(picks, 0);
        // Scrolling to row 19 loads a last page of 5, making 25. Row 22 is then scrolled into view
        // so its view holder exists for tick.
        picks.getRecyclerView().scrollToPosition(19);
        waitUntil("the last page", () -> picks.getData().size() == 25);
        picks.getRecyclerView().scrollToPosition(22);
        idle();
        tick(picks, 22);
        click(text(root(hub), "下架"));
        // The list is fetched again after the click. The wait ends when order 5002 heads it, and
        // the records below show the ticked first one was taken off.
        waitUntil("the refreshed list", () -> "5002".equals(((PickFinisListModel.DataBaseX) picks.getData().get(0)).getOrderId()));

        // Only the ticked records, at indexes 0 and 22, are offShelf, while index 1 is not. So the
        // selections from both pages were sent together.
        JSONObject first = server.data("devices").getJSONArray("pickFinished").getJSONObject(0);
        JSONObject twentyThird = server.data("devices").getJSONArray("pickFinished").getJSONObject(22);
        JSONObject second = server.data("devices").getJSONArray("pickFinished").getJSONObject(1);
        assertTrue(first.getBooleanValue("offShelf"));
        assertTrue(twentyThird.getBooleanValue("offShelf"));
        assertFalse(second.getBooleanValue("offShelf"));
        assertEquals("下架成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks the row's checkbox and asserts that the model's check flag followed. The row at that
     * position must be laid out.
     */
    private static void tick(PickfinislistView picks, int position) {
        View row = picks.getRecyclerView().findViewHolderForAdapterPosition(position).itemView;
        click(row.findViewById(R.id.is_check));
        assertTrue(((PickFinisListModel.DataBaseX) picks.getData().get(position)).isIscheck());
    }
}
