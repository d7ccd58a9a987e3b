/*
 * Lists paired Bluetooth devices with a letter avatar, the device name and a selection mark, using
 * a RecyclerView adapter built in the constructor. setData stores the list in the devices field,
 * which getData returns, and passes it to the adapter. deselectDevice clears the select flag on
 * matching beans in the adapter's list and redraws. Each row reads its selection from the bean at
 * bind time, so the mark follows the beans' flags.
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
import com.jalrator.android.framework.ui.text.ColorGenerator;
import com.jalrator.android.framework.ui.text.TextDrawable;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.printer.R;
import com.jalrator.printer.models.BluetoothDeviceBean;

import java.util.ArrayList;

public class PairedDeviceListView extends ZRecyclerView {

    /**
     * Starts as an empty list, so getData returns a non-null list before setData is called. After
     * setData it is the list reference the caller passed in, which may be null.
     */
    private ArrayList<BluetoothDeviceBean> devices = new ArrayList<>();

    private PairedListAdapter adapter;
    /**
     * The adapter asks this generator for a color at every bind, so each bind picks the avatar
     * color again.
     */
    private ColorGenerator colorGenerator = ColorGenerator.MATERIAL;
    /**
     * One builder for all avatars: round drawables with a border width of 2.
     */
    private TextDrawable.IBuilder textDrawableBuilder = TextDrawable.builder().beginConfig().withBorder(2).endConfig().round();

    public PairedDeviceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerViewUtil.setup(this, 0);
        adapter = new PairedListAdapter();
        setAdapter(adapter);
    }

    public PairedDeviceListView(Context context) {
        this(context, null);
    }

    public void setOnItemClickCallBack(RecyclerViewBaseAdapter.OnItemClickListener<BluetoothDeviceBean> mItemClickListener) {
        if (mItemClickListener != null && adapter != null) {
            adapter.setOnItemClickListener(mItemClickListener);
        }
    }

    public void setData(ArrayList<BluetoothDeviceBean> devices) {
        if (adapter == null) {
            return;
        }
        // Stored only when the adapter exists, so getData and the adapter refer to the same list.
        this.devices = devices;
        adapter.setData(devices);
    }

    /**
     * 取消该地址设备的选中状态
     */
    public void deselectDevice(String address) {
        if (StringUtil.isEmpty(address) || adapter == null || adapter.getDataList() == null) {
            return;
        }
        // Matches are only flagged, not removed, so a forward walk works, and every bean with the
        // address is cleared.
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            BluetoothDeviceBean bluetoothDeviceBean = adapter.getDataList().get(i);
            if (bluetoothDeviceBean != null && address.equals(bluetoothDeviceBean.getAddress())) {
                bluetoothDeviceBean.setSelect(false);
            }
        }
        // 刷新当前的
        adapter.notifyDataSetChanged();
    }

    public ArrayList<BluetoothDeviceBean> getData() {
        return devices;
    }


    private class PairedListAdapter extends RecyclerViewBaseAdapter<BluetoothDeviceBean, SimpleViewHolder> {

        @Override
        protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_paired_bluetooth, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(-2,-2));
            return new SimpleViewHolder(view);
        }

        @Override
        protected void onBindItem(SimpleViewHolder holder, BluetoothDeviceBean bluetoothDeviceBean, int position) {
            ImageView avatar = ViewUtil.findView(holder.itemView,R.id.iv_avatar);
            ImageView select = ViewUtil.findView(holder.itemView,R.id.iv_select);
            // Both branches are needed because a recycled holder keeps the visibility set for its
            // previous item.
            if (bluetoothDeviceBean.isSelect()) {
                select.setVisibility(View.VISIBLE);
            } else {
                select.setVisibility(View.GONE);
            }
            TextView nameView = ViewUtil.findView(holder.itemView,R.id.tv_name);
            nameView.setText(bluetoothDeviceBean.getName());
            // The avatar shows the first character of the name, for example "Printer" gives "P".
            // It falls back to "B" when StringUtil.isNotBlank rejects the name.
            String name= "B";
            if(StringUtil.isNotBlank(bluetoothDeviceBean.getName()))
            {
                name= String.valueOf(bluetoothDeviceBean.getName().charAt(0));
            }
            // Builds a new drawable from the avatar letter and color on every bind.
            TextDrawable drawable = textDrawableBuilder.build(name, colorGenerator.getRandomColor());
            avatar.setImageDrawable(drawable);
        }
    }

}
