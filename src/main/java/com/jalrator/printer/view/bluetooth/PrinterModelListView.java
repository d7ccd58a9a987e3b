/*
 * Shows the label-size choices as a RecyclerView of PrinterModelListViewBean rows, each with a
 * model image, a size caption and a selection mark. setData hands rows to the adapter built in the
 * constructor, and clicks go to the listener from setOnItemClickCallBack. The view holds no
 * selection state of its own, so the mark shows whatever isSelect each bean holds when its row is
 * bound.
 */
package com.jalrator.printer.view.bluetooth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.printer.R;
import com.jalrator.printer.models.PrinterModelListViewBean;

import java.util.ArrayList;

/**
 * 型号打印机的展示
 */
public class PrinterModelListView extends ZRecyclerView {

    private NewListAdapter adapter;

    public PrinterModelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerViewUtil.setup(this, 0);
        adapter = new NewListAdapter();
        setAdapter(adapter);
    }

    public PrinterModelListView(Context context) {
        this(context, null);
    }

    /**
     * 设置数据的地方
     */
    public void setData(ArrayList<PrinterModelListViewBean> devices) {
        if (adapter == null) {
            return;
        }
        adapter.setData(devices);
    }

    /**
     * 添加点击.
     */
    public void setOnItemClickCallBack(RecyclerViewBaseAdapter.OnItemClickListener<PrinterModelListViewBean> mItemClickListener) {
        // A null listener is ignored, and any earlier listener stays in place.
        if (mItemClickListener != null && adapter != null) {
            adapter.setOnItemClickListener(mItemClickListener);
        }
    }


    private class NewListAdapter extends RecyclerViewBaseAdapter<PrinterModelListViewBean, SimpleViewHolder> {


        @Override
        protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_printer_model, null);
            // -2 is WRAP_CONTENT. Explicit params are needed because the row is inflated without a
            // parent.
            view.setLayoutParams(new RecyclerView.LayoutParams(-2, -2));
            return new SimpleViewHolder(view);
        }

        @Override
        protected void onBindItem(SimpleViewHolder holder, PrinterModelListViewBean bluetoothDeviceBean, int position) {
            ImageView iv_printer_model = ViewUtil.findView(holder.itemView, R.id.iv_printer_model);
            ImageView select = ViewUtil.findView(holder.itemView, R.id.iv_select);
            TextView name = ViewUtil.findView(holder.itemView, R.id.tv_name);
            // Only type 1 gets the first image and the 75*30 caption. Every other value, including
            // the default 0, shows the second image and 50*40.
            if (bluetoothDeviceBean.type == 1) {
                iv_printer_model.setImageResource(R.mipmap.icon_printer_model_01);
                name.setText("75*30");
            } else {
                iv_printer_model.setImageResource(R.mipmap.icon_printer_model_02);
                name.setText("50*40");
            }
            // Visibility is set in both branches because a recycled holder keeps the previous
            // row's visibility.
            if (bluetoothDeviceBean.isSelect) {
                select.setVisibility(View.VISIBLE);
            } else {
                select.setVisibility(View.GONE);
            }
        }
    }

}
