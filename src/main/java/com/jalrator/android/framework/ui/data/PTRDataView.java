/*
 * Wraps a SimpleDataView's content in a SwipeRefreshLayout. A pull calls refresh() and then the
 * OnRefreshListener, and onLoadFinished stops the spinner. attachContent puts the content inside
 * the swipe layout, lets the pull start only when the scrollable view is at its top, and reports
 * reaching the bottom once on each arrival.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SimpleDataView whose content can be pulled down to reload it.
 */
public abstract class PTRDataView<T> extends SimpleDataView<T> {

    private final SwipeRefreshLayout swipeLayout;
    private OnRefreshListener onRefreshListener;
    /**
     * Whether the scrollable view was at the bottom at the last scroll change, so onLoadMore fires
     * once per arrival rather than on every scroll event.
     */
    private boolean atEnd;

    public PTRDataView(Context context) {
        this(context, null);
    }

    public PTRDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeLayout = new SwipeRefreshLayout(context);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Runs first, so the listener is told after the reload has started.
                refresh();
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh(PTRDataView.this);
                }
            }
        });
        addContent(swipeLayout);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * The view inside the content that scrolls; the pull only starts when it is at its top. By
     * default the content itself.
     */
    protected View findScrollableView(View contentView) {
        return contentView;
    }

    @Override
    void attachContent(View content) {
        swipeLayout.addView(content);
        final View scrollable = findScrollableView(content);
        swipeLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                // -1 asks whether the view can still scroll toward its top; while it can, the
                // gesture scrolls the content and does not start a refresh.
                return scrollable.canScrollVertically(-1);
            }
        });
        scrollable.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Content too short to scroll cannot scroll up, so it never counts as at the end
                // and never asks for more.
                boolean end = scrollable.canScrollVertically(-1) && !scrollable.canScrollVertically(1);
                if (end && !atEnd && onRefreshListener != null) {
                    onRefreshListener.onLoadMore(PTRDataView.this);
                }
                atEnd = end;
            }
        });
    }

    @Override
    void onLoadFinished() {
        // Called however the load ended, so the spinner also stops after a failure.
        swipeLayout.setRefreshing(false);
    }
}
