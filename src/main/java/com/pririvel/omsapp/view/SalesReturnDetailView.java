/*
 * Shows a pull-to-refresh list of return records, loaded in pages. Each row gives the time, a
 * signed refund amount, the store name and the returned count, plus an inner list of item details
 * that can be expanded. Refresh and load-more each fetch one page of 10 records through
 * AfterSaleMiners and track the page in pageIndex. Parsing keeps the whole response in
 * returnDetails, and hasMore reads its total. A failed load-more rolls pageIndex back. The
 * expansion state is stored on each record, and toggling it rebinds the whole list.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.DetailsModel;
import com.pririvel.omsapp.model.ReturnDetailsModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.ui.MListView;

import java.util.ArrayList;

public class SalesReturnDetailView extends PTRListDataView<ReturnDetailsModel.RecordsBean> {


    /**
     * The one-based number of the page requested most recently. Refresh resets it to 1 and
     * load-more advances it.
     */
    private int pageIndex = 1;

    /**
     * The last parsed response. hasMore reads its total, so parseRecords must set it before
     * hasMore runs for the same load.
     */
    private ReturnDetailsModel returnDetails;

    @Override
    protected Object parseData(DataMiner miner) {
        return parseRecords(miner);
    }

    public SalesReturnDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public SalesReturnDetailView(Context context) {
        this(context, null);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // This is reset first, so a refresh that follows several load-mores starts again at page
        // 1, and hasMore counts from there.
        pageIndex = 1;
        return ZData.create(AfterSaleMiners.class).fetchReturnDetails(pageIndex, 10, observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // The page is advanced before the request, so this fetch asks for the next page.
        // onDataError undoes the step if the load fails.
        pageIndex++;
        return ZData.create(AfterSaleMiners.class).fetchReturnDetails(pageIndex, 10, observer);

    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        // A failed load-more steps back, so the next load-more asks for the same page again.
        if (pageIndex > 1) {
            pageIndex--;
        }
        return super.onDataError(miner, error);
    }

    protected ArrayList<ReturnDetailsModel.RecordsBean> parseRecords(DataMiner miner) {
        AfterSaleMiners.ReturnDetailsEntity data = (AfterSaleMiners.ReturnDetailsEntity) miner.getResponse();

        // The response is kept in the field because hasMore needs its total, and the record list
        // returned below does not carry it.
        returnDetails = data.getData();
        return returnDetails.getRecords();
    }

    @Override
    protected boolean hasMore(ArrayList<ReturnDetailsModel.RecordsBean> newData) {
        // Each page counts as 10 records, the same 10 passed to every fetch. With a total of 25,
        // page 2 gives 20 < 25, so more is loaded. Page 3 gives 30 < 25, which is false, so
        // loading stops.
        int total = NumberUtil.toInt(returnDetails.getTotal());
        return pageIndex * 10 < total;
    }

    @Override
    protected RecyclerViewBaseAdapter<ReturnDetailsModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<ReturnDetailsModel.RecordsBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.return_detail_list_view, null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, ReturnDetailsModel.RecordsBean dataItem, int position) {
                TextView mvReturnTime = (TextView) holder.itemView.findViewById(R.id.tv_return_time);
                TextView mTvReturnMoney = (TextView) holder.itemView.findViewById(R.id.tv_return_money);
                TextView mTvReturnName = (TextView) holder.itemView.findViewById(R.id.tv_return_name);
                TextView mTvReturnNum = (TextView) holder.itemView.findViewById(R.id.tv_return_num);
                TextView mvTextView = (TextView) holder.itemView.findViewById(R.id.tv_click);
                MListView listView = (MListView) ViewUtil.findView(holder.itemView, com.jalrator.printer.R.id.list);

                mvReturnTime.setText(dataItem.getCreateTime());
                // Zero and positive amounts get a plus sign. A negative amount is shown as a minus
                // followed by its absolute value, so every amount has an explicit sign.
                if (dataItem.getRefundAmount() >= 0) {
                    mTvReturnMoney.setText("+" + dataItem.getRefundAmount());
                } else {

                    mTvReturnMoney.setText("-" + Math.abs(dataItem.getRefundAmount()));
                }

                mTvReturnName.setText(dataItem.getStoreName());
                mTvReturnNum.setText("退货" + dataItem.getRefund() + "件");

                listView.setVisibility(View.GONE);

                // The open flag is stored on the data item, not on the view, so it survives when
                // rows are recycled. notifyDataSetChanged rebinds every row, which reruns the
                // visibility and label code below.
                mvTextView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dataItem.setOpen(!dataItem.isOpen());



                        notifyDataSetChanged();

                    }
                });
                // When the record is open, the detail list is shown and the label switches to
                // collapse. Otherwise the list is hidden and the label reads more.
                if (dataItem.isOpen()) {
                    listView.setVisibility(View.VISIBLE);
                    mvTextView.setText("收起");


                } else {
                    listView.setVisibility(View.GONE);
                    mvTextView.setText("更多");


                }
                // A new inner adapter is built on every bind from this record's own detail list,
                // so a recycled row shows the details of the record it now holds.
                CommonAdapter<DetailsModel> commonAdapter = new CommonAdapter<DetailsModel>(holder.itemView.getContext(), R.layout.sales_list_dateil_view, dataItem.getList()) {
                    @Override
                    public void convert(ViewHolder holder, DetailsModel detailsModel) {
                        holder.setText(R.id.tv_product_id, "商品编号:" + detailsModel.getSkuId());
                        // Uses the same sign rule as the record amount above.
                        if (detailsModel.getRefundAmount() >= 0) {
                            holder.setText(R.id.tv_piece, "+" + detailsModel.getRefundAmount());
                        } else {
                            holder.setText(R.id.tv_piece, "-" + Math.abs(detailsModel.getRefundAmount()));
                        }

                        holder.setText(R.id.tv_order_number, "仓库订单号" + detailsModel.getOrderSn());
                        holder.setText(R.id.tv_count, "共" + detailsModel.getRefund() + "件");

                    }
                };
                listView.setAdapter(commonAdapter);
            }
        };
    }
}
