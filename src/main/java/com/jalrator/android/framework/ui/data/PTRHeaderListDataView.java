package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;

/**
 * A PTRListDataView with header views above its rows. A refresh runs one DataMinerGroup: a header
 * miner for each header (createHeaderMiner, null for none), then the list miner, which gets the
 * miner before it. When all have answered each header is bound with the group, and the list miner's
 * answer gives the rows. The header at getStickHeaderPosition stays fixed above the list; the others
 * scroll with the rows.
 */
public abstract class PTRHeaderListDataView<T> extends PTRListDataView<T> {

    private View[] headerViews;

    public PTRHeaderListDataView(Context context) {
        this(context, null);
    }

    public PTRHeaderListDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract int getHeaderCount();

    /**
     * The index of the header that stays fixed above the list; any other value for none.
     */
    protected abstract int getStickHeaderPosition();

    protected abstract View createHeaderView(int index);

    protected abstract void bindHeaderView(int index, View headerView, DataMinerGroup group);

    protected DataMiner createHeaderMiner(int index, DataMiner.DataMinerObserver observer) {
        return null;
    }

    protected abstract DataMiner createListMiner(DataMiner previous, DataMiner.DataMinerObserver observer);

    /**
     * The group of header miners and list miner that a refresh runs.
     */
    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        return createGroup(observer);
    }

    /**
     * A refresh always runs the group, also when a subclass overrides createRefreshMiner.
     */
    @Override
    DataMiner newRefreshMiner(DataMiner.DataMinerObserver observer) {
        return createGroup(observer);
    }

    private DataMinerGroup createGroup(DataMiner.DataMinerObserver observer) {
        DataMinerGroup group = new DataMinerGroup(observer);
        for (int i = 0; i < getHeaderCount(); i++) {
            final int index = i;
            group.add(new DataMinerGroup.MinerCreator() {
                @Override
                public DataMiner createMiner(DataMiner previous, DataMiner.DataMinerObserver observer) {
                    return createHeaderMiner(index, observer);
                }
            });
        }
        group.add(new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner createMiner(DataMiner previous, DataMiner.DataMinerObserver observer) {
                return createListMiner(previous, observer);
            }
        });
        return group;
    }

    @Override
    Object parseRefresh(DataMiner miner) {
        DataMinerGroup group = (DataMinerGroup) miner;
        for (int i = 0; i < headerViews.length; i++) {
            bindHeaderView(i, headerViews[i], group);
        }
        return parseData(group.getMiner(headerViews.length));
    }

    @Override
    void onAdapterCreated(RecyclerViewBaseAdapter<T, ?> adapter) {
        super.onAdapterCreated(adapter);
        headerViews = new View[getHeaderCount()];
        for (int i = 0; i < headerViews.length; i++) {
            headerViews[i] = createHeaderView(i);
            if (i == getStickHeaderPosition()) {
                addTopView(headerViews[i]);
            } else {
                adapter.addHeaderView(headerViews[i]);
            }
        }
    }
}
