/*
 * Shows stock check records as a pull-to-refresh list, requested ten per page from
 * StockCheckMiners. Refresh resets the page counter to 1, load-more advances it before the
 * request, and an error on a later page rolls it back. parseRecords reads that same counter
 * together with the response total to decide whether more pages remain, and hasMore reports the
 * result. Each row shows a check date, an item count and a nested list of unique codes with their
 * check times.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.StockCheckListModel;
import com.pririvel.omsapp.service.StockCheckMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;

import java.util.ArrayList;

public class StockCheckRecordView extends PTRListDataView {

    /**
     * One-based page number of the most recent request. Miner creation, error rollback and the
     * hasMore calculation all share it, so it must always match the page that was last asked for.
     */
    private int page=1;
    private int pageSize=10;
    /**
     * Written by parseRecords and returned by hasMore, so it reflects the last response that
     * parsed successfully.
     */
    private boolean hasMore;

    @Override
    protected Object parseData(DataMiner dataMiner) {
       return parseRecords(dataMiner);
    }

    public StockCheckRecordView(Context context) {
        this(context,null);
    }

    public StockCheckRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setDividerHeight(0);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // A refresh always starts over at page 1, however many pages load-more had reached.
        page=1;
        return ZData.create(StockCheckMiners.class).fetchStockCheckPage(page,pageSize,observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Pre-incrementing makes the request ask for the next page. After pages 1 and 2 have
        // loaded, page becomes 3 and page 3 is requested.
        ++page;
        return ZData.create(StockCheckMiners.class).fetchStockCheckPage(page,pageSize,observer);
    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        // A failed load-more steps back, so the next load-more asks for the same page again.
        if (page > 1) {
            page--;
        }
        return super.onDataError(miner, error);
    }

    @Override
    protected boolean hasMore(ArrayList arrayList) {
        // The list argument is ignored, and the answer comes only from the flag that parseRecords
        // computed.
        return hasMore;
    }

    protected ArrayList<StockCheckListModel.RecordsBean> parseRecords(DataMiner dataMiner) {
        // The response is cast to StockCheckListEntity, so a response of another type throws
        // ClassCastException. When the data is null, null is returned and hasMore keeps its
        // previous value.
        StockCheckListModel checkList=((StockCheckMiners.StockCheckListEntity) dataMiner.getResponse()).getData();
        if(checkList==null){
            return null;
        }

        int total=checkList.getTotal();
        // With pageSize 10 and a total of 25, page 2 gives 20 < 25, so more remain, while page 3
        // gives 30 < 25, so loading stops.
        hasMore=page*pageSize<total;
        return checkList.getRecords();
    }

    @Override
    protected RecyclerViewBaseAdapter<StockCheckListModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<StockCheckListModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(),R.layout.stock_check_record_list_view,null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, StockCheckListModel.RecordsBean item, int position) {
                TextView dateView=holder.itemView.findViewById(R.id.tv_date_title);
                TextView countView=holder.itemView.findViewById(R.id.tv_num_title);
                RecyclerView recordList=holder.itemView.findViewById(R.id.rcv_record);

                dateView.setText(item.getCheckDate());
                // The count is shown with a unit suffix appended.
                countView.setText(item.getTotal()+"件");

                // A fresh inner adapter is built on every bind, so a recycled row never reuses an
                // adapter that still holds another record's codes.
                RecyclerViewBaseAdapter<StockCheckListModel.RecordsBean.CodesBean,SimpleViewHolder> adapter=new RecyclerViewBaseAdapter<StockCheckListModel.RecordsBean.CodesBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.stock_check_record_item_view,null));
                    }

                    @Override
                    protected void onBindItem(SimpleViewHolder holder, StockCheckListModel.RecordsBean.CodesBean item, int position) {
                        TextView codeView=holder.itemView.findViewById(R.id.tv_goods_code);
                        TextView timeView=holder.itemView.findViewById(R.id.tv_time);


                        codeView.setText("商品唯一码："+item.getUniqueCode());
                        timeView.setText(item.getCheckTime());
                    }
                };
                recordList.setAdapter(adapter);
                RecyclerViewUtil.setup(recordList,0);
                // When the codes are null or empty, setData is skipped and the newly attached
                // adapter keeps whatever it starts with.
                if(ListUtil.isNotEmpty(item.getCodes()))
                    adapter.setData(item.getCodes());

            }
        };
    }
}
