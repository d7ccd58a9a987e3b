/*
 * Builds the pending page as a StatisticsNumView above a PickUpOuterView with setExecution(false).
 * The latest TotalModel reported by the statistics view is kept in totalModel, and a tap on the
 * statistics opens StatisticsActivity with it. A tap on a handover row opens PickUpActivity for
 * that handover. Page show and hide calls go on to the statistics view, and show also refreshes
 * the list.
 */
package com.pririvel.omsapp.view.PickUpOutView;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrator.android.framework.ui.data.DataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.pririvel.omsapp.activity.PickUpActivity;
import com.pririvel.omsapp.activity.StatisticsActivity;
import com.pririvel.omsapp.model.PickUpOuterModel;
import com.pririvel.omsapp.model.TotalModel;
import com.pririvel.omsapp.view.PickUpOuterView;
import com.pririvel.omsapp.view.StatisticsNumView;

/**
 * 待取件：上面是交接统计（点开看统计明细），下面是待取件的交接单（点一行去扫描取件）。
 */
public class PendingView extends LinearLayout implements Page {

    private final StatisticsNumView statisticsNumView;
    private final PickUpOuterView pickUpOuterView;
    /**
     * Null until the first load succeeds; a later error keeps the last loaded value, since
     * onDataError leaves the field alone.
     */
    private TotalModel totalModel;

    public PendingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        statisticsNumView = new StatisticsNumView(context);
        addView(statisticsNumView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pickUpOuterView = new PickUpOuterView(context);
        pickUpOuterView.setExecution(false);
        addView(pickUpOuterView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        statisticsNumView.setOnDataListener(new DataView.OnDataListener<TotalModel>() {
            @Override
            public void onDataLoaded(TotalModel data) {
                totalModel = data;
            }

            @Override
            public void onDataError() {
            }
        });
        statisticsNumView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before any data has loaded do nothing.
                if (totalModel != null) {
                    getContext().startActivity(StatisticsActivity.createIntent(getContext(), totalModel));
                }
            }
        });
        pickUpOuterView.getAdapter().setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<PickUpOuterModel.DataBaseX>() {
            @Override
            public void onItemClick(View view, PickUpOuterModel.DataBaseX handover, int position) {
                getContext().startActivity(PickUpActivity.newIntent(getContext(), handover));
            }
        });
    }

    @Override
    public void onPageShow() {
        statisticsNumView.onPageShow();
        pickUpOuterView.refresh();
    }

    @Override
    public void onPageHide() {
        statisticsNumView.onPageHide();
    }

    /**
     * Gives the statistics view its hide call even when this view is removed without a page
     * switch, so the statistics view can receive onPageHide twice, once through onPageHide and
     * once here. The call runs before super.onDetachedFromWindow.
     */
    @Override
    protected void onDetachedFromWindow() {
        statisticsNumView.onPageHide();
        super.onDetachedFromWindow();
    }
}
