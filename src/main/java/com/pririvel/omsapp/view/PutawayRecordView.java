/*
 * Shows a paged pull-to-refresh list of putaway records, ten per page, from AfterSaleMiners, with
 * each row giving the unique code, location code and creation time. The page counter follows the
 * same scheme: refresh resets it to 1, load-more increments it, and a failed load rolls it back.
 * extractRecords keeps the response model for hasMore and also posts the model's total to the
 * Statistics callback, which the host must supply through setStatistics before data arrives.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.PutawayRecordModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

public class PutawayRecordView extends PTRListDataView {

    private int page = 1;
    private PutawayRecordModel recordModel;
    /**
     * Receives the record total; the posted runnable calls it with no null check, so it must be
     * set before the first response is parsed.
     */
    private Statistics statistics;

    @Override
    protected Object parseData(DataMiner fromDataMiner) {
        return extractRecords(fromDataMiner);
    }

    public PutawayRecordView(Context context) {
        this(context, null);
    }

    public PutawayRecordView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * Replaces the page counter; the next load-more requests this page + 1.
     */
    public void setCurrent(int page) {
        this.page = page;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        page = 1;
        return ZData.create(AfterSaleMiners.class).fetchPutawayRecords(page, 10, observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Increments before building the request, so after the first screen page 1 becomes 2.
        page++;
        return ZData.create(AfterSaleMiners.class).fetchPutawayRecords(page, 10, observer);
    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        // A failed load-more steps back, so the next load-more asks for the same page again.
        if (page > 1) {
            page--;
        }
        return super.onDataError(miner, error);
    }

    protected ArrayList<PutawayRecordModel.RecordsBean> extractRecords(DataMiner fromDataMiner) {
        // Keeps the data for hasMore and for the posted total, which is reported outside this
        // parsing call.
        recordModel = ((AfterSaleMiners.PutawayRecordEntity) fromDataMiner.getResponse()).getData();

        // 显示记录统计
        TaskUtil.post(new Runnable() {
            @Override
            public void run() {
                // Reads the recordModel field when the runnable runs, not when it was posted, so a
                // newer response parsed in between would report its own total.
                statistics.showTotal(recordModel.getTotal());
            }
        });
        return recordModel.getRecords();
    }

    @Override
    protected boolean hasMore(ArrayList data) {
        int total = NumberUtil.toInt(recordModel.getTotal());
        // With total 15, page 1 gives 10 < 15 (more) and page 2 gives 20 < 15 (last page).
        return page * 10 < total;
    }

    @Override
    protected RecyclerViewBaseAdapter<PutawayRecordModel.RecordsBean, ?> createAdapter() {

        return new RecyclerViewBaseAdapter<PutawayRecordModel.RecordsBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.putaway_record_list_view, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, PutawayRecordModel.RecordsBean recordsBean, int position) {
                TextView onlyCode = (TextView) holder.itemView.findViewById(R.id.tv_only_code);
                onlyCode.setText(recordsBean.getUniqueCode());
                TextView goodsallocation = (TextView) holder.itemView.findViewById(R.id.tv_goods_allocation);
                goodsallocation.setText(recordsBean.getLocationCode());
                TextView time = (TextView) holder.itemView.findViewById(R.id.tv_time);
                time.setText(recordsBean.getCreateTime());
            }
        };
    }

    /**
     * Callback that gets the total exactly as the response holds it, as a string with no parsing.
     */
    public interface Statistics {
        void showTotal(String total);
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

}
