/*
 * Shows discovered Bluetooth devices by name in a RecyclerView whose adapter is created in the
 * constructor. Callers fill the list with setData, grow it with addDevice, and drop entries with
 * removeDevice, which edits the adapter's list in place and redraws the whole view. Row clicks go
 * to the listener set through setOnItemClickCallBack.
 */
package com.jalrator.printer.view.bluetooth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.printer.R;
import com.jalrator.printer.models.BluetoothDeviceBean;

import java.util.ArrayList;

public class NewDeviceListView extends ZRecyclerView {

    private NewListAdapter adapter;

    public NewDeviceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerViewUtil.setup(this, 0);
        adapter = new NewListAdapter();
        setAdapter(adapter);
    }

    public NewDeviceListView(Context context) {
        this(context, null);
    }

    public void setOnItemClickCallBack(RecyclerViewBaseAdapter.OnItemClickListener<BluetoothDeviceBean> mItemClickListener) {
        // A null listener is ignored, so this method cannot clear a listener that is already set.
        if (mItemClickListener != null && adapter != null) {
            adapter.setOnItemClickListener(mItemClickListener);
        }
    }

    public void setData(ArrayList<BluetoothDeviceBean> devices) {
        if (adapter == null) {
            return;
        }
        adapter.setData(devices);
    }

    public void addDevice(BluetoothDeviceBean deviceBean) {
        if (adapter == null) {
            return;
        }
        adapter.addItem(deviceBean);
    }

    /**
     * 把当前数据中的这个蓝牙设备移除
     */
    public void removeDevice(String address) {
        // Does nothing for an address rejected by StringUtil.isEmpty, or when the adapter holds no list.
        if (StringUtil.isEmpty(address) || adapter == null || adapter.getDataList() == null) {
            return;
        }
        // Walks from the end so that removing index i never shifts an index still to be checked.
        // Every entry with the address is removed: for example, [A, B, A] loses index 2, then
        // index 0, and keeps [B].
        for (int i = adapter.getDataList().size() - 1; i >= 0; i--) {
            BluetoothDeviceBean bluetoothDeviceBean = adapter.getDataList().get(i);
            if (bluetoothDeviceBean != null && address.equals(bluetoothDeviceBean.getAddress())) {
                adapter.getDataList().remove(i);
            }
        }
        // Redraws the whole list even when no entry matched.
        adapter.notifyDataSetChanged();
    }


    private class NewListAdapter extends RecyclerViewBaseAdapter<BluetoothDeviceBean, SimpleViewHolder> {

        @Override
        protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so it needs explicit layout params. -2 is
            // WRAP_CONTENT for both width and height.
            View view = View.inflate(parent.getContext(), R.layout.item_new_bluetooth, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(-2,-2));
            return new SimpleViewHolder(view);
        }

        @Override
        protected void onBindItem(SimpleViewHolder holder, BluetoothDeviceBean bluetoothDeviceBean, int position) {
            TextView nameView = ViewUtil.findView(holder.itemView,R.id.tv_name);
            // Only the name is bound, and a null name shows as empty text.
            nameView.setText(bluetoothDeviceBean.getName());
        }
    }

}
