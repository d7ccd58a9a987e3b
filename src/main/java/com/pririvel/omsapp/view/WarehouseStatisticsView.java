/*
 * Pull-to-refresh list of unique-code records, paged ten at a time through
 * AfterSaleMiners.fetchUniqueCodeRecords. Refresh resets the page and load-more advances it.
 * parseRecords unwraps the response, keeps it for hasMore, and posts the total to the Statistics
 * listener on the UI thread. setStatistics must therefore be called before any data arrives,
 * because parseRecords calls the listener without a check.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.WarehouseStatisticsModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

/**
 * 仓库商品记录统计
 */
public class WarehouseStatisticsView extends PTRListDataView {

    /**
     * 1-based page of the last request. Refresh sets it to 1, load-more increments it, and a
     * failed load-more decrements it.
     */
    private int currentPage = 1;
    private WarehouseStatisticsModel statisticsModel;
    private Statistics statisticsListener;


    @Override
    protected Object parseData(DataMiner dataMiner) {
        return parseRecords(dataMiner);
    }


    public WarehouseStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setCurrent(int current) {
        currentPage = current;
    }


    public WarehouseStatisticsView(Context context) {
        this(context, null);
    }


    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        currentPage = 1;
        // This 10 must match the one in createLoadMoreMiner and hasMore, or hasMore would misjudge
        // where the list ends.
        int pageSize = 10;
        return ZData.create(AfterSaleMiners.class).
                fetchUniqueCodeRecords(currentPage, pageSize, observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        currentPage++;
        int pageSize = 10;
        return ZData.create(AfterSaleMiners.class)
                .fetchUniqueCodeRecords(currentPage, pageSize, observer);
    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        // A failed load-more steps back, so the next load-more asks for the same page again.
        if (currentPage > 1) {
            currentPage--;
        }
        return super.onDataError(miner, error);
    }

    @Override
    protected boolean hasMore(ArrayList list) {
        int total = NumberUtil.toInt(statisticsModel.getTotal());
        int pageSize = 10;
        // With a total of 30, page 2 gives 20 < 30, so there is more. Page 3 gives 30 < 30, which
        // is false, so loading stops.
        return currentPage * pageSize < total;
    }

    /**
     * 解析记录
     */
    protected ArrayList<WarehouseStatisticsModel.RecordsBean> parseRecords(final DataMiner dataMiner) {
        // The cast assumes the response is a WarehouseStatisticsEntity. The model is stored
        // because hasMore reads its total later.
        statisticsModel = ((AfterSaleMiners.WarehouseStatisticsEntity) dataMiner.getResponse())
                .getData();
        // The total is handed to the listener on the UI thread, so the listener may update views
        // directly.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                statisticsListener.onTotalChanged(statisticsModel.getTotal());
            }
        });

        return statisticsModel.getRecords();
    }

    @Override
    protected RecyclerViewBaseAdapter<WarehouseStatisticsModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<WarehouseStatisticsModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(),
                        R.layout.register_entrance_list_view, null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder,
                             WarehouseStatisticsModel.RecordsBean item,
                             int position) {
                TextView expressName = holder.itemView.findViewById(R.id.tv_express_name);
                expressName.setText(item.getUniqueCode());
                TextView expressNum = holder.itemView.findViewById(R.id.tv_express_num);
                // A trailing space is appended after the creation time.
                expressNum.setText(item.getCreateTime() + " ");
            }
        };
    }

    public void setStatistics(Statistics statistics) {
        this.statisticsListener = statistics;
    }

    public interface Statistics {
        void onTotalChanged(String total);
    }
}
