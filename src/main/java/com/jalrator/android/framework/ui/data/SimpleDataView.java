package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.TaskUtil;

/**
 * Loads one object with one miner and binds it into a content view. The content view is created
 * when the first load starts or the view is attached, whichever comes first, so a subclass that
 * loads in its constructor has its views before any setter runs.
 */
public abstract class SimpleDataView<T> extends DataView<T> {

    private View contentView;
    private DataMiner currentMiner;
    private boolean bound;

    public SimpleDataView(Context context) {
        this(context, null);
    }

    public SimpleDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract DataMiner createDataMiner(DataMiner.DataMinerObserver observer);

    protected abstract View createContentView(Context context);

    protected abstract void bindData(View contentView, T data);

    /**
     * The data of the miner's answer: the envelope's data, or the answer itself when it has none.
     */
    @SuppressWarnings("unchecked")
    protected T parseData(DataMiner miner) {
        Object response = miner.getResponse();
        return (T) (response instanceof BaseDataEntity ? ((BaseDataEntity<?>) response).getData() : response);
    }

    @Override
    public void loadData() {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initView();
                currentMiner = createDataMiner(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        if (miner == currentMiner) {
                            onLoaded(miner);
                        }
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return miner == currentMiner && onLoadFailed(error);
                    }
                });
                if (currentMiner == null) {
                    onLoadFinished();
                } else {
                    currentMiner.execute();
                }
            }
        });
    }

    private void onLoaded(DataMiner miner) {
        T data = parseData(miner);
        onLoadFinished();
        hideState();
        bindData(initView(), data);
        bound = true;
        notifyDataLoaded(data);
    }

    private boolean onLoadFailed(DataMiner.DataMinerError error) {
        onLoadFinished();
        if (!bound) {
            showError(error.getMessage());
        }
        notifyDataError();
        return false;
    }

    /**
     * Called on the main thread when a load has ended either way.
     */
    void onLoadFinished() {
    }

    /**
     * Puts the content view into this view; a PTRDataView wraps it first.
     */
    void attachContent(View content) {
        addContent(content);
    }

    /**
     * Creates the content view now if it does not exist yet (otherwise that happens when the first
     * load starts or the view is attached) and returns it.
     */
    protected View initView() {
        if (contentView == null) {
            contentView = createContentView(getContext());
            attachContent(contentView);
        }
        return contentView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initView();
    }
}
