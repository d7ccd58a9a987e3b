/*
 * A pull-to-refresh list that pages through purchase return records ten at a time from
 * AfterSaleMiners.fetchPurchaseRefundDetail, with the page number kept in one shared field. A
 * refresh resets that page to 1, a load-more raises it, and a failed load lowers it again.
 * parseData unwraps each response into its record list and caches the whole model, so that hasMore
 * can compare the pages fetched against the reported total. Each row shows time, signed amount,
 * store and quantity, and a toggle shows or hides an inner list of the record's goods.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.PurchaseSalesReturnDetailModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.ui.MListView;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PurchaseSalesReturnDetailView extends PTRListDataView {
    /**
     * Page of the latest request, shared by both miner factories, onDataError and hasMore.
     */
    private int page = 1;
    /**
     * Model from the most recent response; hasMore reads its total, so parseRecords must have run
     * first.
     */
    private PurchaseSalesReturnDetailModel model;

    @Override
    protected Object parseData(DataMiner dataMiner) {
        return parseRecords(dataMiner);
    }
    public PurchaseSalesReturnDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PurchaseSalesReturnDetailView(Context context) {
        this(context, null);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // A refresh always restarts at page 1, so the following load-more asks for page 2.
        page = 1;
        return ZData.create(AfterSaleMiners.class).fetchPurchaseRefundDetail(page,10,observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Raised before the request is made; onDataError lowers it again if this page fails.
        page++;
        return ZData.create(AfterSaleMiners.class).fetchPurchaseRefundDetail(page,10,observer);
    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        // A failed load-more steps back, so the next load-more asks for the same page again.
        if (page > 1) {
            page--;
        }
        return super.onDataError(miner, error);
    }

    protected ArrayList<PurchaseSalesReturnDetailModel.RecordsBean> parseRecords(DataMiner dataMiner) {

        // The cast requires the miner's response to be a PurchaseReturnDetailsEntity; any other
        // type throws ClassCastException.
        AfterSaleMiners.PurchaseReturnDetailsEntity detailsEntity = (AfterSaleMiners.PurchaseReturnDetailsEntity) dataMiner.getResponse();
         model = detailsEntity.getData();
        return model.getRecords();
    }


    @Override
    protected boolean hasMore(ArrayList list) {
        int t = model.getTotal();
        // Assumes the page size of 10 used by both miners. With a total of 25, after page 2 the
        // check is 20 < 25 and more loads; after page 3 it is 30 < 25, which is false, so paging
        // stops.
        return page * 10 < t;
    }

    @Override
    protected RecyclerViewBaseAdapter<PurchaseSalesReturnDetailModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PurchaseSalesReturnDetailModel.RecordsBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.return_detail_list_view, null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, PurchaseSalesReturnDetailModel.RecordsBean record, int position) {

                ((TextView)(holder.itemView.findViewById(R.id.tv_return_time))).setText(record.getCreateTime());
                TextView tvMoney = (TextView) holder.itemView.findViewById(R.id.tv_return_money);
                // compareTo ignores scale, so 0 and 0.00 both count as zero. Amounts above zero
                // get "+"; zero and negatives get "-" before the absolute value, so zero is shown
                // with a minus sign.
                if (record.getTotalAmount().compareTo(new BigDecimal("0.00")) > 0) {
                    tvMoney.setText("+" + record.getTotalAmount());
                } else {
                    tvMoney.setText("-" + record.getTotalAmount().abs());
                }
                ((TextView)(holder.itemView.findViewById(R.id.tv_return_name))).setText(record.getStoreName());
                ((TextView)(holder.itemView.findViewById(R.id.tv_return_num))).setText("退货" +record.getGoodsNum() + "件");
                TextView tvClick = (TextView) holder.itemView.findViewById(R.id.tv_click);
                MListView listView = (MListView) ViewUtil.findView(holder.itemView, com.jalrator.printer.R.id.list);
                // Rows are reused, so the inner list is hidden first and then shown again only
                // when the record below is open.
                listView.setVisibility(View.GONE);

                tvClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Open state lives on the record, not on the holder, so it survives
                        // scrolling; redrawing every row applies it.
                        record.setOpen(!record.isOpen());
                        notifyDataSetChanged();
                    }
                });

                if (record.isOpen()) {
                    listView.setVisibility(View.VISIBLE);
                    tvClick.setText("收起");
                } else {
                    listView.setVisibility(View.GONE);
                    tvClick.setText("更多");
                }

                // A new adapter is built on every bind, over this record's own goods details.
                CommonAdapter<PurchaseSalesReturnDetailModel.RecordsBean.GoodsDetailsBean> commonAdapter = new CommonAdapter<PurchaseSalesReturnDetailModel.RecordsBean.GoodsDetailsBean>(holder.itemView.getContext(), R.layout.sales_list_dateil_view, record.getGoodsDetails()) {
                    @Override
                    public void convert(ViewHolder holder, PurchaseSalesReturnDetailModel.RecordsBean.GoodsDetailsBean bean) {
                        holder.setText(R.id.tv_product_id, bean.getGoodsCode());
                        // Applies the same sign rule as the row total: "+" above zero, otherwise
                        // "-" with the absolute value.
                        if (bean.getGoodsAmount().compareTo(new BigDecimal("0.00")) > 0) {
                            holder.setText(R.id.tv_piece, "+" + bean.getGoodsAmount().toString());
                        } else {
                            holder.setText(R.id.tv_piece, "-" + bean.getGoodsAmount().abs().toString());
                        }
                        holder.setText(R.id.tv_order_number, "采购退货单" + bean.getOrderSn());
                        holder.setText(R.id.tv_count, "共" + bean.getGoodsNum() + "件");
                    }
                };
                listView.setAdapter(commonAdapter);
            }
        };
    }
}
