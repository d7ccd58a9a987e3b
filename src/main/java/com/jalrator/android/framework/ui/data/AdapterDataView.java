package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;

import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;

import java.util.ArrayList;

/**
 * A data view that shows a list of items through a RecyclerViewBaseAdapter, loaded page by page.
 * The adapter is created on first use.
 */
public abstract class AdapterDataView<T> extends DataView<ArrayList<T>> {

    protected RecyclerViewBaseAdapter<T, ?> listAdapter;
    private int initialPage = 1;

    public AdapterDataView(Context context) {
        this(context, null);
    }

    public AdapterDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract RecyclerViewBaseAdapter<T, ?> createAdapter();

    public RecyclerViewBaseAdapter<T, ?> getAdapter() {
        if (listAdapter == null) {
            listAdapter = createAdapter();
            onAdapterCreated(listAdapter);
        }
        return listAdapter;
    }

    /**
     * The items shown, in the adapter's own list.
     */
    public ArrayList<T> getData() {
        return getAdapter().getDataList();
    }

    /**
     * Records the number of the list's first page (1 unless set). The subclass's miners number the
     * pages they request; the screens set 0 for lists that come in one request.
     */
    public void setInitialPage(int initialPage) {
        this.initialPage = initialPage;
    }

    void onAdapterCreated(RecyclerViewBaseAdapter<T, ?> adapter) {
    }
}
