/*
 * Shows a pull-to-refresh list of finished pick orders, 20 per page, where rows can be checked and
 * the checked ones taken off the shelf together. Refresh and load-more build requests from
 * pageIndex, parseRecords keeps the returned model, and hasMore compares pageIndex*20 with that
 * model's total. Each row's checked flag lives on its own record, so removeCheckedOrders can
 * gather ids from getData across every loaded page. A successful removal refreshes the list.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.PickFinisListModel;
import com.pririvel.omsapp.service.OMSMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class PickfinislistView extends PTRListDataView {
    /**
     * Latest parsed page model; hasMore reads its total, and removeCheckedOrders does nothing
     * while it is still null, before any page has been parsed.
     */
    private PickFinisListModel finishListModel;
    private int pageIndex = 1;
    /**
     * Holds the checked state of whichever row was toggled last, written on each icon tap.
     */
    private boolean check;
    private IsAllCheck allCheckListener;

    @Override
    protected Object parseData(DataMiner dataMiner) {
        return parseRecords(dataMiner);
    }

    public PickfinislistView(Context context) {
        this(context,null);
    }

    public PickfinislistView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setsCheck(boolean b){
        check = b;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Refresh restarts at page 1 of 20 rows; the same page size of 20 is used in hasMore.
        pageIndex = 1;
        return ZData.create(OMSMiners.class).fetchPickFinishList(pageIndex,20,observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Incremented before the request, so a load-more after page 2 fetches page 3.
        pageIndex++;
        return ZData.create(OMSMiners.class).fetchPickFinishList(pageIndex,20,observer);
    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        // A failed load-more steps back, so the next load-more asks for the same page again.
        if (pageIndex > 1) {
            pageIndex--;
        }
        return super.onDataError(miner, error);
    }

    protected ArrayList<PickFinisListModel.DataBaseX> parseRecords(DataMiner dataMiner){
        OMSMiners.PickFinisListEntity entity = (OMSMiners.PickFinisListEntity)dataMiner.getResponse();
        // Each parse overwrites the model, so the total used by hasMore comes from the latest
        // response.
        finishListModel = entity.getData();
        ArrayList<PickFinisListModel.DataBaseX> dataBases = finishListModel.getRecords();
        return dataBases;
    }

    @Override
    protected boolean hasMore(ArrayList arrayList) {
        int num = NumberUtil.toInt(finishListModel.getTotal());
        // More pages exist while pageIndex*20 is below the total. For example, pageIndex 2 with
        // total 45 gives 40 < 45, so more.
        if(pageIndex*20 < num){
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerViewBaseAdapter<PickFinisListModel.DataBaseX, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PickFinisListModel.DataBaseX, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
                // Inflated with no parent, so the inflater does not apply layout parameters set on
                // the item layout's root.
                return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.soldout_item_view,null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, final PickFinisListModel.DataBaseX dataBase, int i) {
                TextView textView = ViewUtil.findView(holder.itemView,R.id.tv_product_id);
                textView.setText("订单编号："+dataBase.getOrderSn());
                TextView textView1 = ViewUtil.findView(holder.itemView,R.id.tv_commodity_num);
                textView1.setText(dataBase.getOrderGoodsNum());
                TextView textView2 = ViewUtil.findView(holder.itemView,R.id.tv_sorting_time);
                textView2.setText(dataBase.getFinishTime());
                TextView textView3 = ViewUtil.findView(holder.itemView,R.id.tv_stock_num);
                textView3.setText("货号"+dataBase.getStockNum()+"号位");
                final ImageView imageView = ViewUtil.findView(holder.itemView,R.id.is_check);
                // The icon follows the record's own flag, so a recycled view shows the right state
                // for whichever row it is bound to.
                if(dataBase.isIscheck()){
                    imageView.setImageResource(R.mipmap.pitch_on_icon);
                }else{
                    imageView.setImageResource(R.mipmap.unselected_icon);
                }
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the flag on the record itself, then rebinds every row with
                        // notifyDataSetChanged, which redraws this icon from the new flag.
                        dataBase.setIscheck(!dataBase.isIscheck());
                        PickfinislistView.this.setsCheck(dataBase.isIscheck());
                        PickfinislistView.this.listAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
    }

    // Takes all checked orders off the shelf in one request.
    public void removeCheckedOrders() {
        if(finishListModel != null) {
            String orderId = "";
            // Goes over every row shown, from all the pages loaded so far.
            for (int i = 0; i < getData().size(); i++) {
                PickFinisListModel.DataBaseX dataBase = (PickFinisListModel.DataBaseX) getData().get(i);
                if (dataBase.isIscheck()) {
                    // Joins ids with commas, e.g. checked orders 12 and 15 give "12,15". The
                    // StringUtil.isNotEmpty result decides whether a comma is prepended.
                    if (StringUtil.isNotEmpty(orderId)) {
                        orderId = orderId + "," + dataBase.getOrderId();
                    } else {
                        orderId = orderId + dataBase.getOrderId();
                    }
                }
            }
            // An empty id string means nothing was checked, so a toast asks for a selection
            // instead of sending a request.
            if (!orderId.isEmpty()) {
                ZData.create(OMSMiners.class).finishOrderPick(orderId, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // On success the list is refreshed from the server, so the removed orders
                        // reload from the first page before the toast confirms.
                        PickfinislistView.this.refresh();
                        ToastUtil.show(getContext(), "下架成功");
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                }).execute();
            } else {
                ToastUtil.show(getContext(), "请选择下架订单");
            }
        }
    }

    /**
     * Stores the listener in allCheckListener; IsAllCheck declares no methods.
     */
    public void setIsAllCheck(IsAllCheck listener){
        this.allCheckListener = listener;
    }
    public interface IsAllCheck{

    }
}
