/*
 * Lists QR-code return history, ten records per page, from AfterSaleMiners, using the same page
 * counter: it resets to 1 on refresh, increments on load-more, decrements after a failed load, and
 * is compared with the response total in hasMore. Each row shows time, task number, store, item
 * count and a signed amount, plus a collapsible nested list of detail records. The expanded state
 * lives on each record bean, so a tap flips it and a full notifyDataSetChanged rebinds every row
 * to show or hide its detail list.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.QrCodeReturnDetailesModel;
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

/**
 * <p>描述：码退历史记录View</p>
 */
public class QrCodeReturnHistoricalRecordView extends PTRListDataView {

    /**
     * 1-based page of the latest request; hasMore multiplies it by the page size of 10.
     */
    private int page = 1;
    /**
     * Response model from the last parse; hasMore reads its total.
     */
    private QrCodeReturnDetailesModel recordModel;

    @Override
    protected Object parseData(DataMiner fromDataMiner) {
        return extractRecords(fromDataMiner);
    }

    public QrCodeReturnHistoricalRecordView(Context context) {
        this(context, null);
    }

    public QrCodeReturnHistoricalRecordView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        page = 1;
        return ZData.create(AfterSaleMiners.class).fetchQrCodeReturnDetails(page, 10, observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        page++;
        return ZData.create(AfterSaleMiners.class).fetchQrCodeReturnDetails(page, 10, observer);
    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        // A failed load-more steps back, so the next load-more asks for the same page again.
        if (page > 1) {
            page--;
        }
        return super.onDataError(miner, error);
    }

    protected ArrayList<QrCodeReturnDetailesModel.RecordsBean> extractRecords(DataMiner fromDataMiner) {
        recordModel = ((AfterSaleMiners.QrCodeReturnDetailesEntity) fromDataMiner.getResponse()).getData();
        // The cast requires getRecords to hand back an ArrayList instance, because the list view's
        // data type is ArrayList.
        return (ArrayList<QrCodeReturnDetailesModel.RecordsBean>) recordModel.getRecords();
    }

    @Override
    protected boolean hasMore(ArrayList data) {
        int total = NumberUtil.toInt(recordModel.getTotal());
        // With total 10, page 1 gives 10 < 10, which is false, so a single full page ends paging.
        return page * 10 < total;
    }

    @Override
    protected RecyclerViewBaseAdapter<QrCodeReturnDetailesModel.RecordsBean, ?> createAdapter() {

        return new RecyclerViewBaseAdapter<QrCodeReturnDetailesModel.RecordsBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.qr_code_return_historical_record_view, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, final QrCodeReturnDetailesModel.RecordsBean recordsBean, final int position) {

                TextView timeTv = (TextView) holder.itemView.findViewById(R.id.tv_return_time);
                timeTv.setText(recordsBean.getCreateTime());
                TextView tv_return_money = (TextView) holder.itemView.findViewById(R.id.tv_return_money);
                TextView tv_invoice_number = (TextView) holder.itemView.findViewById(R.id.tv_invoice_number);
                tv_invoice_number.setText("流水单号:" + recordsBean.getTaskNo());
                // Zero and positive amounts get an explicit plus sign, and negative ones are shown
                // as minus plus the absolute value: 12 becomes "+12" and -12 becomes "-12".
                if (recordsBean.getGoodsAmount() >= 0) {
                    tv_return_money.setText("+" + recordsBean.getGoodsAmount());
                } else {
                    tv_return_money.setText("-" + Math.abs(recordsBean.getGoodsAmount()));
                }
                TextView tv_return_name = (TextView) holder.itemView.findViewById(R.id.tv_return_name);
                tv_return_name.setText(recordsBean.getStoreName());
                TextView shortNameTv = (TextView) holder.itemView.findViewById(R.id.tv_return_num);
                shortNameTv.setText("退货" + recordsBean.getGoodsNum() + "件");
                final TextView tv_click = (TextView) holder.itemView.findViewById(R.id.tv_click);
                final MListView list = (MListView) ViewUtil.findView(holder.itemView, com.jalrator.printer.R.id.list);
                // Hidden first so that a recycled row shows the detail list only when the open
                // check below says so.
                list.setVisibility(View.GONE);
                tv_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is stored on the bean rather than the holder, so it follows the
                        // record when rows are recycled; notifyDataSetChanged rebinds every row,
                        // which re-runs the visibility check below.
                        recordsBean.setOpen(!recordsBean.isOpen());
                        notifyDataSetChanged();
                    }
                });
                // Toggle text reads "收起" while expanded and "更多" while collapsed, matching the
                // list's visibility.
                if (recordsBean.isOpen()) {
                    list.setVisibility(View.VISIBLE);
                    tv_click.setText("收起");
                } else {
                    list.setVisibility(View.GONE);
                    tv_click.setText("更多");
                }

                // A new detail adapter is built on every bind from the record's own detail list,
                // so a recycled row never shows another record's details.
                CommonAdapter<QrCodeReturnDetailesModel.RecordsBean.DetailRcdsBean> adapter = new CommonAdapter<QrCodeReturnDetailesModel.RecordsBean.DetailRcdsBean>(holder.itemView.getContext(), R.layout.histor_record_list_dateil_view, recordsBean.getDetailRcds()) {

                    @Override
                    public void convert(ViewHolder holder, QrCodeReturnDetailesModel.RecordsBean.DetailRcdsBean detailRcdsBean) {
                        holder.setText(R.id.tv_product_id, "商品编号:" + detailRcdsBean.getGoodsCode());
                        // Same sign rule as the row amount, applied to each detail's amount.
                        if (detailRcdsBean.getGoodsAmount() >= 0) {
                            holder.setText(R.id.tv_piece, "+" + detailRcdsBean.getGoodsAmount());
                        } else {
                            holder.setText(R.id.tv_piece, "-" + Math.abs(detailRcdsBean.getGoodsAmount()));
                        }
                        // Each detail line adds the warehouse order number and its item count, in
                        // the same "共…件" form as the row's "退货…件" total.
                        holder.setText(R.id.tv_order_number, "仓库订单号" + detailRcdsBean.getOrderSn());
                        holder.setText(R.id.tv_count, "共" + detailRcdsBean.getGoodsNum() + "件");
                    }
                };
                list.setAdapter(adapter);
            }
        };
    }
}
