package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrator.android.framework.R;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A pull-to-refresh list. A refresh (the pull, refresh() or loadData()) runs the refresh miner and
 * replaces the rows with the page it brings; when the last row comes into view and more can come,
 * the load-more miner runs and its page is appended. Each page is read by parseData, and hasMore
 * decides on each page whether another can follow. An empty first page shows the empty message;
 * a failed load shows the error message when there are no rows to show.
 */
public abstract class PTRListDataView<T> extends AdapterDataView<T> {

    private static final int MODE_GRID = 2;
    private static final int GRID_COLUMNS = 3;

    private final LinearLayout body;
    private final SwipeRefreshLayout swipeLayout;
    private final ZRecyclerView recyclerView;
    private boolean canLoadMore = true;
    private boolean hasMore;
    private boolean loading;
    private DataMiner currentMiner;
    private ListDivider divider;

    public PTRListDataView(Context context) {
        this(context, null);
    }

    public PTRListDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new ZRecyclerView(context);
        RecyclerViewUtil.setup(recyclerView, 0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
                if (manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
                    loadMore();
                }
            }
        });
        swipeLayout = new SwipeRefreshLayout(context);
        swipeLayout.addView(recyclerView);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.addView(swipeLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addContent(body);
    }

    protected abstract DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer);

    /**
     * The miner of the page after the ones shown; null when there is none.
     */
    protected abstract DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer);

    /**
     * The rows of one page from the miner's answer: by default the envelope's data, which must be
     * a list.
     */
    protected Object parseData(DataMiner miner) {
        Object response = miner.getResponse();
        return response instanceof BaseDataEntity ? ((BaseDataEntity<?>) response).getData() : null;
    }

    /**
     * Whether another page can follow the one just loaded: by default while pages bring rows.
     */
    protected boolean hasMore(ArrayList<T> newData) {
        return ListUtil.isNotEmpty(newData);
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void setCanRefresh(boolean canRefresh) {
        swipeLayout.setEnabled(canRefresh);
    }

    /**
     * 2 shows the rows in a grid of three columns; any other value in a vertical list (the
     * default).
     */
    public void setMode(int mode) {
        recyclerView.setLayoutManager(mode == MODE_GRID ? new GridLayoutManager(getContext(), GRID_COLUMNS)
                : new LinearLayoutManager(getContext()));
    }

    /**
     * A divider of this height in pixels between the rows, in the framework's divider colour; 0
     * (the default) for none. Replaces the divider set before.
     */
    public void setDividerHeight(int height) {
        if (divider != null) {
            recyclerView.removeItemDecoration(divider);
            divider = null;
        }
        if (height > 0) {
            divider = new ListDivider(getContext(), LinearLayoutManager.VERTICAL, height,
                    getResources().getColor(R.color.framework_ui_divider));
            recyclerView.addItemDecoration(divider);
        }
    }

    public void addItemDecoration(ListDivider divider) {
        recyclerView.addItemDecoration(divider);
    }

    public ZRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void loadData() {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getAdapter();
                loading = true;
                currentMiner = newRefreshMiner(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        if (miner == currentMiner) {
                            onPageLoaded(toList(parseRefresh(miner)), true);
                        }
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return miner == currentMiner && PTRListDataView.this.onDataError(miner, error);
                    }
                });
                if (currentMiner == null) {
                    finishLoad();
                } else {
                    currentMiner.execute();
                }
            }
        });
    }

    private void loadMore() {
        if (loading || !canLoadMore || !hasMore) {
            return;
        }
        DataMiner miner = createLoadMoreMiner(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                if (miner == currentMiner) {
                    onPageLoaded(toList(parseData(miner)), false);
                }
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return miner == currentMiner && PTRListDataView.this.onDataError(miner, error);
            }
        });
        if (miner != null) {
            loading = true;
            currentMiner = miner;
            miner.execute();
        }
    }

    private void onPageLoaded(ArrayList<T> page, boolean first) {
        finishLoad();
        hasMore = hasMore(page);
        if (first) {
            listAdapter.setData(page);
        } else {
            getData().addAll(page);
            listAdapter.notifyDataSetChanged();
        }
        if (getData().isEmpty()) {
            showEmpty();
        } else {
            hideState();
        }
        notifyDataLoaded(page);
    }

    /**
     * Called when a refresh or load-more fails: ends the loading, shows the error message when no
     * rows are shown and tells the OnDataListener.
     *
     * @return true when the error has been shown to the user, so the miner shows no toast
     */
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        finishLoad();
        if (getData().isEmpty()) {
            showError(error.getMessage());
        }
        notifyDataError();
        return false;
    }

    private void finishLoad() {
        loading = false;
        swipeLayout.setRefreshing(false);
    }

    @SuppressWarnings("unchecked")
    private ArrayList<T> toList(Object data) {
        if (data instanceof ArrayList) {
            return (ArrayList<T>) data;
        }
        return data instanceof List ? new ArrayList<T>((List<T>) data) : new ArrayList<T>();
    }

    /**
     * The miner a refresh runs; a header list runs a group instead.
     */
    DataMiner newRefreshMiner(DataMiner.DataMinerObserver observer) {
        return createRefreshMiner(observer);
    }

    /**
     * The first page from the refresh miner.
     */
    Object parseRefresh(DataMiner miner) {
        return parseData(miner);
    }

    /**
     * Puts a view above the list that does not scroll with it.
     */
    void addTopView(View view) {
        body.addView(view, 0, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    void onAdapterCreated(RecyclerViewBaseAdapter<T, ?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getAdapter();
    }
}
