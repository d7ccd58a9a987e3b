/*
 * Builds a ZRecyclerView whose adapter holds one header view and two string items. Items are bound
 * as "position:item" and taps are recorded as "position=item". Tests read rows by adapter
 * position: position 0 is the header, so an item's position is one less than its adapter position.
 * The main looper is idled after each change so the list lays out again before holders are read.
 * The tests cover binding, tap reporting, insertion and toggling checks through
 * setOnItemCheckListener.
 */
package com.jalrator.android.framework.ui.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list as the screens build it: items bound by onBindItem, a tap reported with its item, a
 * header above the rows that does not count in item positions.
 */
@RunWith(RobolectricTestRunner.class)
public class RecyclerViewBaseAdapterTest {

    private ZRecyclerView list;
    private RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter;
    private final List<String> clicked = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new ZRecyclerView(activity);
        RecyclerViewUtil.setup(list, 0xFFCCCCCC);
        // setOnItemClickListener returns the adapter itself, so the result of the chained call is
        // what gets stored here.
        adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(new TextView(parent.getContext()));
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, String item, int position) {
                ((TextView) holder.itemView).setText(position + ":" + item);
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String item, int position) {
                clicked.add(position + "=" + item);
            }
        });
        TextView header = new TextView(activity);
        header.setText("header");
        adapter.addHeaderView(header);
        adapter.setData(new ArrayList<>(Arrays.asList("shirt", "coat")));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Runs the first layout, so the tests can look up holders right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out.
     */
    private TextView row(int adapterPosition) {
        return (TextView) list.findViewHolderForAdapterPosition(adapterPosition).itemView;
    }

    @Test
    public void bindsEachItemBelowTheHeaderAndReportsTapsWithTheItem() {
        // Three children: the header and the two items.
        assertEquals(3, list.getChildCount());
        assertEquals("header", row(0).getText().toString());
        assertEquals("0:shirt", row(1).getText().toString());
        assertEquals("1:coat", row(2).getText().toString());

        row(2).performClick();
        // A tap on the header reports nothing, so only coat at item position 1 is recorded.
        row(0).performClick();
        assertEquals(Arrays.asList("1=coat"), clicked);
    }

    @Test
    public void insertedItemShowsAtItsPosition() {
        // Inserting at item position 0 puts hat at adapter row 1 and moves coat to item 2, adapter
        // row 3.
        adapter.insertItem(0, "hat");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("hat", "shirt", "coat"), adapter.getDataList());
        assertEquals("0:hat", row(1).getText().toString());
        row(3).performClick();
        assertEquals(Arrays.asList("2=coat"), clicked);
    }

    @Test
    public void withCheckListenerATapTogglesTheRowsCheckState() {
        final List<String> changes = new ArrayList<>();
        adapter.setOnItemCheckListener(new RecyclerViewBaseAdapter.OnItemCheckListener<String>() {
            @Override
            public void onItemCheckChanged(int position, String item, boolean checked) {
                changes.add(item + "=" + checked);
            }
        });

        row(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // isItemChecked takes item positions: adapter row 1 is item 0 (shirt).
        assertTrue(adapter.isItemChecked(0));
        row(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(adapter.isItemChecked(0));
        assertEquals(Arrays.asList("shirt=true", "shirt=false"), changes);
    }

    @Test
    public void aCheckStaysWithItsItemWhenAnItemIsInsertedBeforeIt() {
        // An empty listener is enough to turn taps into check toggles.
        adapter.setOnItemCheckListener((position, item, checked) -> {
        });
        row(1).performClick();
        adapter.insertItem(0, "hat");
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(adapter.isItemChecked(0));
        // The check moved with shirt from item 0 to item 1 when hat was inserted ahead of it.
        assertTrue(adapter.isItemChecked(1));
    }
}
