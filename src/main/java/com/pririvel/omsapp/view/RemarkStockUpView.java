/*
 * Shows a list of goods, one row per goods item with its name and its count. The list sits inside
 * a layout that is inflated into this LinearLayout. The three-argument constructor inflates that
 * layout, binds the recycler field, builds the row adapter and attaches it to the recycler.
 * Callers then pass the goods to setRemarkGoods, which replaces the adapter's data.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.PostStoreValidateModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

import java.util.ArrayList;

public class RemarkStockUpView extends LinearLayout {

    /**
     * ButterKnife.bind in the constructor fills this field, so it stays null until that call has
     * run.
     */
    @BindView(R.id.rcv_remark_goods)
    ZRecyclerView rcvRemarkGoods;
    RecyclerViewBaseAdapter adapter;

    public RemarkStockUpView(Context context) {
        this(context, null);
    }

    public RemarkStockUpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemarkStockUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this as the root attaches the inflated children to this layout, which lets the
        // bind on the next line find the recycler by its id.
        LayoutInflater.from(context).inflate(R.layout.dialog_content_remark_stockup, this);
        ButterKnife.bind(this);

        adapter = new RecyclerViewBaseAdapter<PostStoreValidateModel.GoodssBean,SimpleViewHolder>(){

            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent,int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.remark_stockup_item_view,null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, PostStoreValidateModel.GoodssBean dataItem, int position) {
                TextView tvGoodsName = holder.itemView.findViewById(R.id.tv_goods_name);
                TextView tvGoodsNum = holder.itemView.findViewById(R.id.tv_goods_num);
                tvGoodsName.setText(dataItem.getGoodsName());
                // The count gets an x in front, so a goods count of 3 shows as x3.
                tvGoodsNum.setText("x"+dataItem.getGoodsNum());
            }
        };
        RecyclerViewUtil.setup(rcvRemarkGoods, 0);
        rcvRemarkGoods.setAdapter(adapter);

    }

    /**
     * Hands the list straight to the adapter, which replaces whatever rows were shown before.
     */
    public void setRemarkGoods(ArrayList<PostStoreValidateModel.GoodssBean> goodss){
        adapter.setData(goodss);
    }
}
