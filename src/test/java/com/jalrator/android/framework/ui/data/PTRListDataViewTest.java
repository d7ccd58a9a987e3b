/*
 * Drives a PTRListDataView subclass against a server route that logs each requested page number
 * and returns that page of 25 records, 10 to a page. The refresh miner resets the view's page
 * counter to 1 and the load-more miner increments it, so requestedPages records the order of the
 * calls. parseData pulls the record list out of the paged entity, and the adapter binds one 100 px
 * TextView per record. waitFor pumps the main looper until its condition has held for 20 polls in
 * a row, so an extra request arriving late still fails the test. An OnDataListener logs each
 * load's size, or an error, into loads.
 */
package com.jalrator.android.framework.ui.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.jalrator.android.framework.R;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.JavaDomain;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * A paged list the way the record screens build theirs: the refresh miner asks for page 1, the
 * load-more miner for the next page, and the stand-in server pages its records (current/size).
 */
@RunWith(RobolectricTestRunner.class)
public class PTRListDataViewTest {

    public interface RecordMiners extends MinerFactory {
        @JavaApi
        @GET(path = "/test/records", entityClazz = RecordsEntity.class)
        DataMiner getRecords(@Param(key = "current") int current, @Param(key = "size") int size,
                             DataMiner.DataMinerObserver observer);
    }

    public static class RecordsEntity extends BaseDataEntity<RecordPage> {
    }

    public static class RecordPage {
        private ArrayList<Record> records;

        public ArrayList<Record> getRecords() {
            return records;
        }

        public void setRecords(ArrayList<Record> records) {
            this.records = records;
        }
    }

    public static class Record {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Pages of 10, counted by the view as the screens do.
     */
    static class RecordListView extends PTRListDataView<Record> {
        /**
         * Shared by both miner factories: set to 1 by a refresh, then raised by one on each
         * load-more.
         */
        int page;

        RecordListView(Context context) {
            super(context);
        }

        @Override
        protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
            // Reset before the miner is built, so a refresh after several load-mores asks for page
            // 1 again, as the refresh test checks with requestedPages [1, 1].
            page = 1;
            return ZData.create(RecordMiners.class).getRecords(page, 10, observer);
        }

        @Override
        protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
            // Incremented before the request, so the first load-more after a refresh asks for page
            // 2.
            page++;
            return ZData.create(RecordMiners.class).getRecords(page, 10, observer);
        }

        @Override
        protected Object parseData(DataMiner miner) {
            // An empty list here (page 4 of 25 records) is the "loaded 0" result after which
            // reaching the end asks for no more.
            return ((RecordsEntity) miner.getResponse()).getData().getRecords();
        }

        @Override
        protected RecyclerViewBaseAdapter<Record, ?> createAdapter() {
            return new RecyclerViewBaseAdapter<Record, SimpleViewHolder>() {
                @Override
                protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                    TextView row = new TextView(parent.getContext());
                    // A fixed row height of 100 px makes the number of rows decide whether the
                    // list fills the screen; 10 rows already overflow it.
                    row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 100));
                    return new SimpleViewHolder(row);
                }

                @Override
                protected void onBindItem(SimpleViewHolder holder, Record item, int position) {
                    ((TextView) holder.itemView).setText(item.getName());
                }
            };
        }
    }

    private StandInServer server;
    private final List<JSONObject> records = new ArrayList<>();
    private final List<Integer> requestedPages = new ArrayList<>();
    /**
     * When true, the handler throws a 500 failure, so the view gets an error instead of records.
     */
    private boolean failing;
    private RecordListView view;
    /**
     * One entry per listener call, in order: "loaded n" with the row count, or "error".
     */
    private final List<String> loads = new ArrayList<>();

    @Before
    public void setUp() {
        server = StandInServer.start();
        server.get("/test/records", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Call call) {
                // Logged before the failure check, so failed requests are counted too; a missing
                // current parameter counts as page 1.
                requestedPages.add(call.intParam("current", 1));
                if (failing) {
                    throw new StandInServer.Fail(500, "服务器繁忙");
                }
                // Slices records by current and size: 25 records give 10, 10, 5 and then 0 rows
                // for pages 1 to 4.
                return call.page(records);
            }
        });
        Endpoint.javaBaseUrl = server.getBaseUrl();
        JavaDomain.init();
        ZData.init(RuntimeEnvironment.getApplication(), "key", null, null);
        // The handler reads this list on every request, so later remove() or clear() calls change
        // the next response.
        for (int i = 1; i <= 25; i++) {
            records.add(new JSONObject().fluentPut("name", "record " + i));
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new RecordListView(activity);
        view.setOnDataListener(new DataView.OnDataListener<ArrayList<Record>>() {
            @Override
            public void onDataLoaded(ArrayList<Record> data) {
                loads.add("loaded " + data.size());
            }

            @Override
            public void onDataError() {
                loads.add("error");
            }
        });
        // Attached to a real activity so the RecyclerView is laid out and scrolling can reach the
        // end of the list.
        activity.setContentView(view);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds and the server has been quiet for a while.
     */
    private void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        // Stops after 10 seconds, or once the condition has been true for 20 polls in a row (about
        // 200 ms); any false poll resets quiet to 0.
        while (System.currentTimeMillis() < end && quiet < 20) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            quiet = condition.call() ? quiet + 1 : 0;
        }
        // The message reports pages, rows and RecyclerView size, so a timeout shows where paging
        // stalled.
        assertTrue("timed out: pages " + requestedPages + ", rows " + view.getData().size() + ", height " + view.getRecyclerView().getHeight() + ", children " + view.getRecyclerView().getChildCount(), condition.call());
    }

    /**
     * Record names in the view's current data order, for checking which rows a refresh or a
     * load-more put where.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (Record record : view.getData()) {
            names.add(record.getName());
        }
        return names;
    }

    @Test
    public void refreshLoadsPageOneAndTheEndOfTheListLoadsMoreUntilAPageBringsNothing() throws Exception {
        view.loadData();
        waitFor(() -> requestedPages.size() == 1);
        // Page 1 alone gives 10 rows; rows this tall fill the screen, so no load-more starts by
        // itself.
        assertEquals(10, view.getData().size());

        // Rows are taller than the screen, so only scrolling to the end asks for the next page.
        for (int pages = 2; pages <= 4; pages++) {
            final int expected = pages;
            // Recomputed each pass, because every loaded page lengthens the list and moves the
            // last row.
            view.getRecyclerView().scrollToPosition(view.getData().size() - 1);
            waitFor(() -> requestedPages.size() == expected);
        }
        // Page 4 brought nothing: reaching the end again asks for no more.
        view.getRecyclerView().scrollToPosition(view.getData().size() - 1);
        // Passes only if the count stays at 4 for the whole quiet period; a fifth request would
        // reset quiet and time out.
        waitFor(() -> requestedPages.size() == 4);

        assertEquals(Arrays.asList(1, 2, 3, 4), requestedPages);
        assertEquals(25, view.getData().size());
        assertEquals("record 1", names().get(0));
        assertEquals("record 25", names().get(24));
        // One listener call per page, including the empty fourth one.
        assertEquals(Arrays.asList("loaded 10", "loaded 10", "loaded 5", "loaded 0"), loads);
        // Scrolled to the end, so the holder for adapter position 24 is laid out and bound to the
        // last record.
        assertEquals("record 25", ((TextView) view.getRecyclerView()
                .findViewHolderForAdapterPosition(24).itemView).getText().toString());
    }

    @Test
    public void refreshReplacesTheRowsWithTheFirstPage() throws Exception {
        // Without load-more, only page 1 is ever requested, so requestedPages counts refreshes
        // alone.
        view.setCanLoadMore(false);
        view.loadData();
        waitFor(() -> requestedPages.size() == 1);
        // After this removal, page 1 on the server starts at record 2.
        records.remove(0);

        view.refresh();
        waitFor(() -> requestedPages.size() == 2);

        assertEquals(Arrays.asList(1, 1), requestedPages);
        // Still 10 rows rather than 20, so the refresh replaced the old rows instead of appending
        // to them.
        assertEquals(10, view.getData().size());
        assertEquals("record 2", names().get(0));
    }

    @Test
    public void emptyFirstPageShowsTheEmptyMessageAndAFailureTheError() throws Exception {
        records.clear();
        view.loadData();
        waitFor(() -> loads.size() == 1);
        assertEquals("loaded 0", loads.get(0));
        // An empty first page makes the empty-state text from R.string.framework_ui_empty visible
        // as a child of the view.
        assertTrue(shownTexts().contains(view.getContext().getString(R.string.framework_ui_empty)));

        // Turned on after the first load, so only the refresh below fails.
        failing = true;
        view.refresh();
        waitFor(() -> loads.size() == 2);
        assertEquals("error", loads.get(1));
        // The server's failure message is shown in the view, and the listener gets onDataError.
        assertTrue(shownTexts().contains("服务器繁忙"));
    }

    /**
     * Text of the view's direct TextView children that isShown() reports as visible, which also
     * needs every ancestor visible.
     */
    private List<String> shownTexts() {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof TextView && view.getChildAt(i).isShown()) {
                texts.add(((TextView) view.getChildAt(i)).getText().toString());
            }
        }
        return texts;
    }
}
