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
    private PickFinisListModel finishListModel;
    private int pageIndex = 1;
    private boolean check;
    private IsAllCheck allCheckListener;

    @Override
    protected Object c(DataMiner dataMiner) {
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
    protected DataMiner a_(DataMiner.DataMinerObserver observer) {
        // Resets to page 1 before the request, so a refresh starts over.
        pageIndex = 1;
        return ZData.a(OMSMiners.class).a(pageIndex,20,observer);
    }

    @Override
    protected DataMiner b(DataMiner.DataMinerObserver observer) {
        pageIndex++;
        // Refresh and load-more both request 20 items per page.
        return ZData.a(OMSMiners.class).a(pageIndex,20,observer);
    }

    protected ArrayList<PickFinisListModel.DataBaseX> parseRecords(DataMiner dataMiner){
        OMSMiners.PickFinisListEntity entity = (OMSMiners.PickFinisListEntity)dataMiner.c();
        // Replaces the previous model on every response, so finishListModel only holds the records
        // of the latest page.
        finishListModel = entity.getData();
        ArrayList<PickFinisListModel.DataBaseX> dataBases = finishListModel.getRecords();
        return dataBases;
    }

    @Override
    protected boolean a(ArrayList arrayList) {
        int num = NumberUtil.a(finishListModel.getTotal());
        // More pages exist while pageIndex*10 is below the total. For example, pageIndex 2 with
        // total 35 gives 20 < 35, so more.
        if(pageIndex*10 < num){
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerViewBaseAdapter<PickFinisListModel.DataBaseX, ?> a() {
        return new RecyclerViewBaseAdapter<PickFinisListModel.DataBaseX, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder a(ViewGroup viewGroup, int i) {
                return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.soldout_item_view,null));
            }

            @Override
            protected void a(SimpleViewHolder holder, final PickFinisListModel.DataBaseX dataBase, int i) {
                TextView textView = ViewUtil.a(holder.itemView,R.id.tv_product_id);
                textView.setText("订单编号："+dataBase.getOrderSn());
                TextView textView1 = ViewUtil.a(holder.itemView,R.id.tv_commodity_num);
                textView1.setText(dataBase.getOrderGoodsNum());
                TextView textView2 = ViewUtil.a(holder.itemView,R.id.tv_sorting_time);
                textView2.setText(dataBase.getFinishTime());
                TextView textView3 = ViewUtil.a(holder.itemView,R.id.tv_stock_num);
                textView3.setText("货号"+dataBase.getStockNum()+"号位");
                final ImageView imageView = ViewUtil.a(holder.itemView,R.id.is_check);
                if(dataBase.isIscheck()){
                    imageView.setImageResource(R.mipmap.pitch_on_icon);
                }else{
                    imageView.setImageResource(R.mipmap.unselected_icon);
                }
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the row's own flag and copies the new state into check. The list
                        // is then redrawn so the icon matches.
                        dataBase.setIscheck(!dataBase.isIscheck());
                        PickfinislistView.this.setsCheck(dataBase.isIscheck());
                        PickfinislistView.this.j.notifyDataSetChanged();
                    }
                });
            }
        };
    }

    // Takes all checked orders off the shelf in one request.
    public void removeCheckedOrders() {
        // Does nothing until a response has been parsed.
        if(finishListModel != null) {
            String orderId = "";
            // Only sees records of the most recently loaded page, since finishListModel is
            // replaced on each load.
            for (int i = 0; i < finishListModel.getRecords().size(); i++) {
                PickFinisListModel.DataBaseX dataBase = finishListModel.getRecords().get(i);
                if (dataBase.isIscheck()) {
                    // Joins ids with commas, e.g. checked orders 12 and 15 give "12,15". The
                    // StringUtil.b result decides whether a comma is prepended.
                    if (StringUtil.b(orderId)) {
                        orderId = orderId + "," + dataBase.getOrderId();
                    } else {
                        orderId = orderId + dataBase.getOrderId();
                    }
                }
            }
            // With no checked orders, no request is sent; a toast asks the user to pick orders
            // instead.
            if (!orderId.isEmpty()) {
                ZData.a(OMSMiners.class).f(orderId, new DataMiner.DataMinerObserver() {
                    @Override
                    public void a(DataMiner dataMiner) {
                        PickfinislistView.this.n();
                        ToastUtil.b(getContext(), "下架成功");
                    }

                    @Override
                    public boolean a(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                }).b();
            } else {
                ToastUtil.b(getContext(), "请选择下架订单");
            }
        }
    }

    public void setIsAllCheck(IsAllCheck listener){
        this.allCheckListener = listener;
    }
    public interface IsAllCheck{

    }
}
