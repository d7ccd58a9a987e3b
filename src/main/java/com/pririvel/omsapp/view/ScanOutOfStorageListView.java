/*
 * Shows a pull-to-refresh list of owners for scan-out, loaded in pages, under a fixed note header.
 * Each row gives the owner's short name, account and goods count. Refresh and load-more fetch
 * pages of 10 through PutInOutOfStorageMiners, pass ownerShortName with each request, and track
 * the page in currentPage. Parsing keeps the response so hasMore can compare against its total,
 * and a failed load-more rolls the page back. Tapping a row opens ScanOutOfStorageListActivity for
 * that owner.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.activity.ScanOutOfStorageListActivity;
import com.pririvel.omsapp.model.OutOfUserListModel;
import com.pririvel.omsapp.service.PutInOutOfStorageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.NumberUtil;

import java.util.ArrayList;

/**
 * 扫描出库的货主列表
 */

public class ScanOutOfStorageListView extends PTRListDataView<OutOfUserListModel.RecordsBean> {

    /**
     * The one-based page requested last. Refresh resets it to 1 whatever setCurrent stored, so
     * setCurrent only changes the page the next load-more asks for, which is the stored value plus
     * one.
     */
    private int currentPage = 1;

    private OutOfUserListModel outOfUserList;

    @Override
    protected Object parseData(DataMiner miner) {
        return parseRecords(miner);
    }

    public ScanOutOfStorageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInitialPage(0);
    }

    public void setCurrent(int current) {
        this.currentPage = current;
    }

    /**
     * Sent with every fetch, so a new value takes effect on the next refresh or load-more.
     */
    private String ownerShortName;

    public void setOwnerShortName(String shortName) {
        this.ownerShortName = shortName;
    }

    public ScanOutOfStorageListView(Context context) {
        this(context, null);
    }


    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        currentPage = 1;
        return ZData.create(PutInOutOfStorageMiners.class).fetchInOutSummary(10, ownerShortName, currentPage, 10, observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        currentPage++;
        return ZData.create(PutInOutOfStorageMiners.class).fetchInOutSummary(10, ownerShortName, currentPage, 10, observer);
    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        // A failed load-more steps back, so the next load-more asks for the same page again.
        if (currentPage > 1) {
            currentPage--;
        }
        return super.onDataError(miner, error);
    }

    protected ArrayList<OutOfUserListModel.RecordsBean> parseRecords(DataMiner miner) {
        PutInOutOfStorageMiners.OutOfUserListEntity data = (PutInOutOfStorageMiners.OutOfUserListEntity) miner.getResponse();
        // The response is stored because hasMore reads its total, which the returned record list
        // does not carry.
        outOfUserList = data.getData();
        return outOfUserList.getRecords();
    }

    @Override
    protected boolean hasMore(ArrayList<OutOfUserListModel.RecordsBean> newData) {
        int total = NumberUtil.toInt(outOfUserList.getTotal());
        // Each page counts as 10 records. With a total of 10, the first page gives 10 < 10, which
        // is false, so no load-more follows. A total of 11 allows one more page.
        return currentPage * 10 < total;
    }

    @Override
    protected RecyclerViewBaseAdapter<OutOfUserListModel.RecordsBean, ?> createAdapter() {
        RecyclerViewBaseAdapter<OutOfUserListModel.RecordsBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<OutOfUserListModel.RecordsBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.scan_outof_storage_list_view, null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, OutOfUserListModel.RecordsBean dataItem, int position) {
                TextView mTvNameShort = (TextView) holder.itemView.findViewById(R.id.tv_name_short);
                TextView mTvGoodsNum = (TextView) holder.itemView.findViewById(R.id.tv_goods_num);
                TextView mTvName = (TextView) holder.itemView.findViewById(R.id.tv_name);

                mTvNameShort.setText(dataItem.getOwnerShortName());
                mTvName.setText("用户名: " + dataItem.getOwnerAccount());
                mTvGoodsNum.setText("商品数: " + dataItem.getTotalNumber());

                // The listener sits on the row's ll_layout view and opens the activity with this
                // record's short name and UUID.
                holder.itemView.findViewById(R.id.ll_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(ScanOutOfStorageListActivity.buildIntent(getContext(), dataItem.getOwnerShortName(), dataItem.getOmsUuid()));
                    }
                });

            }
        };

        // The header is inflated each time an adapter is created and added through addHeaderView,
        // so it sits above the records.
        View view = View.inflate(getContext(), R.layout.putin_outof_storage_record_list_header_view, null);

        TextView mTvText = (TextView) view.findViewById(R.id.tv_text);
        mTvText.setText("注:该页面只包含“代拿商品”数据");
        adapter.addHeaderView(view);

        return adapter;
    }
}
