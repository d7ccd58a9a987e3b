package com.jalrator.android.framework.ui.data;

/**
 * Told when the user pulls a PTRDataView down (after the view has started its own reload) and
 * when its content has been scrolled to the end.
 */
public interface OnRefreshListener {
    void onRefresh(SimpleDataView dataView);

    void onLoadMore(SimpleDataView dataView);
}
