package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalrator.android.framework.R;
import com.jalrator.android.framework.util.TaskUtil;

/**
 * A view that loads its data itself. It shows the content once data is there, a message when the
 * load brought nothing (empty state) or failed before any data was shown (error state), and tells
 * an OnDataListener how each load ended.
 *
 * @param <D> what one load delivers
 */
public abstract class DataView<D> extends FrameLayout {

    /**
     * How a load ended; called on the main thread.
     */
    public interface OnDataListener<D> {
        void onDataLoaded(D data);

        void onDataError();
    }

    private final TextView stateView;
    private OnDataListener<D> onDataListener;

    public DataView(Context context) {
        this(context, null);
    }

    public DataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateView = new TextView(context);
        stateView.setGravity(Gravity.CENTER);
        stateView.setTextColor(getResources().getColor(R.color.framework_ui_state_text));
        stateView.setVisibility(GONE);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnDataListener(OnDataListener<D> onDataListener) {
        this.onDataListener = onDataListener;
    }

    /**
     * Starts a load of the first data; safe to call from any thread.
     */
    public abstract void loadData();

    /**
     * Loads the data again, as a pull to refresh does; by default the same as loadData().
     */
    public void refresh() {
        loadData();
    }

    /**
     * Shows the empty message over the content.
     */
    public void showEmpty() {
        showState(getContext().getString(R.string.framework_ui_empty));
    }

    void showError(String message) {
        showState(message == null || message.length() == 0 ? getContext().getString(R.string.framework_ui_error) : message);
    }

    void hideState() {
        stateView.setVisibility(GONE);
    }

    private void showState(final String message) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stateView.setText(message);
                stateView.setVisibility(VISIBLE);
                stateView.bringToFront();
            }
        });
    }

    /**
     * Adds the content below the state message.
     */
    void addContent(View content) {
        addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void notifyDataLoaded(D data) {
        if (onDataListener != null) {
            onDataListener.onDataLoaded(data);
        }
    }

    void notifyDataError() {
        if (onDataListener != null) {
            onDataListener.onDataError();
        }
    }
}
