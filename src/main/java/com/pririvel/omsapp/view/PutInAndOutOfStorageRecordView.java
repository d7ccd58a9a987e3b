/*
 * Shows a paged pull-to-refresh list of stock-in or stock-out records, ten per page, fetched
 * through PutInOutOfStorageMiners. Refresh restarts at page 1 and load-more advances the page
 * counter, which steps back when a load fails. extractRecords unwraps each response and keeps the
 * model, so hasMore can compare the pages loaded with the model's total. storageType picks both
 * the request argument and which timestamp each row shows.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.PutInOutOfStorageRecordModel;
import com.pririvel.omsapp.service.PutInOutOfStorageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.NumberUtil;

import java.util.ArrayList;

/**
 * <p>描述：出入库记录</p>
 */
public class PutInAndOutOfStorageRecordView extends PTRListDataView{

    /**
     * 1-based page of the latest request; refresh, load-more, error handling and setCurrent all
     * change it, and hasMore reads it.
     */
    private int page = 1;
    /**
     * Model from the last parsed response; hasMore reads its total, so it stays null until a first
     * response has been parsed.
     */
    private PutInOutOfStorageRecordModel recordModel;
    /**
     * 0 selects inbound records (request argument 10, inbound time label); any other value selects
     * outbound (argument 20, outbound time). The AttributeSet constructor leaves it at 0.
     */
    private int storageType;

    @Override
    protected Object parseData(DataMiner fromDataMiner) {
        return extractRecords(fromDataMiner);
    }

    public PutInAndOutOfStorageRecordView(Context context, int type) {
        this(context, null);
        storageType = type;
    }

    public PutInAndOutOfStorageRecordView(Context context, AttributeSet attr) {
        super(context, attr);
        setMode(0);
    }

    /**
     * Replaces the page counter; the next load-more asks for this page + 1, while a refresh still
     * resets it to 1.
     */
    public void setCurrent(int page) {
        this.page = page;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        page = 1;
        // Asks for 10 records per page; the third argument is 10 when storageType is 0 and 20
        // otherwise.
        return ZData.create(PutInOutOfStorageMiners.class).fetchInOutRecords(page, 10, storageType == 0 ? 10 : 20, observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        page++;
        return ZData.create(PutInOutOfStorageMiners.class).fetchInOutRecords(page, 10, storageType == 0 ? 10 : 20, observer);
    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        // A failed load-more steps back, so the next load-more asks for the same page again.
        if (page > 1) {
            page--;
        }
        return super.onDataError(miner, error);
    }

    protected ArrayList<PutInOutOfStorageRecordModel.RecordsBean> extractRecords(DataMiner fromDataMiner) {
        // Casts the response to the storage-record entity and keeps its data for hasMore; any
        // other response type throws ClassCastException here.
        recordModel = ((PutInOutOfStorageMiners.PutInOutOfStorageRecordEntity) fromDataMiner.getResponse()).getData();
        return recordModel.getRecords();
    }

    @Override
    protected boolean hasMore(ArrayList data) {
        int total = NumberUtil.toInt(recordModel.getTotal());
        // More pages remain while the records requested so far are fewer than the total: with
        // total 25, page 2 gives 20 < 25 (more), and page 3 gives 30 < 25 (done).
        return page * 10 < total;
    }

    @Override
    protected RecyclerViewBaseAdapter<PutInOutOfStorageRecordModel.RecordsBean, ?> createAdapter() {

        RecyclerViewBaseAdapter<PutInOutOfStorageRecordModel.RecordsBean, ?> adapter = new RecyclerViewBaseAdapter<PutInOutOfStorageRecordModel.RecordsBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.putin_outof_storage_record_list_view, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, PutInOutOfStorageRecordModel.RecordsBean recordsBean, int position) {

                TextView timeTv = (TextView) holder.itemView.findViewById(R.id.tv_time);
                TextView shortNameTv = (TextView) holder.itemView.findViewById(R.id.tv_name_short);
                TextView uniqueCodeTv = (TextView) holder.itemView.findViewById(R.id.tv_goods_code);
                if (storageType == 0) {
                    timeTv.setText("入库时间: " + recordsBean.getInboundTime());
                } else {
                    timeTv.setText("出库时间: " + recordsBean.getOutboundTime());
                }
                shortNameTv.setText("用户简称: " + recordsBean.getOwnerShortName());
                uniqueCodeTv.setText(recordsBean.getUniqueCode());
            }
        };
        // The header is inflated once per adapter and added above the record rows.
        View header = View.inflate(getContext(), R.layout.putin_outof_storage_record_list_header_view, null);
        adapter.addHeaderView(header);
        return adapter;
    }
}
