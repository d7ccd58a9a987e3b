/*
 * Binds each store row: the store name and a nested NoPurchaseIntoStorageGoodsAdapter, built fresh
 * on every bind over the store model's goods list. Events from the goods adapter keep the store
 * model's check-all flag equal to "every goods row is checked" and are then forwarded to this
 * adapter's own listener. A store whose goods list becomes empty is removed from the list.
 */
package com.pririvel.omsapp.view.nopurchaseintostorage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageGoodsModel;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageStoreModel;

import java.util.ArrayList;

public class NoPurchaseIntoStorageStoreAdapter extends RecyclerViewBaseAdapter<NoPurchaseIntoStorageStoreModel, SimpleViewHolder> {
    private OnCallBack callBack;

    @Override
    protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_no_purchase_into_storage_store, null);
        return new SimpleViewHolder(view);
    }

    /**
     * @param position   门店位置
     */
    @Override
    protected void onBindItem(SimpleViewHolder holder, NoPurchaseIntoStorageStoreModel storeModel, int position) {
        TextView storeNameView = ViewUtil.findView(holder.itemView, R.id.tv_store_name);
        storeNameView.setText(storeModel.getStoreName());

        RecyclerView goodsRecyclerView = ViewUtil.findView(holder.itemView, R.id.rcv_goods);
        NoPurchaseIntoStorageGoodsAdapter adapter = new NoPurchaseIntoStorageGoodsAdapter();
        goodsRecyclerView.setAdapter(adapter);
        RecyclerViewUtil.setup(goodsRecyclerView, 0);
        adapter.setData(storeModel.getNoPurchaseIntoStorageGoodsModelList());
        adapter.setOnCallBack(new NoPurchaseIntoStorageGoodsAdapter.OnCallBack() {
            @Override
            public void onSelectionChanged() {
                // The loop does not break, but the result is the same: one unchecked goods row
                // makes the store unchecked, and an empty list leaves it true. No notify is issued
                // here, so the store row itself is not redrawn.
                boolean b = true;
                for (NoPurchaseIntoStorageGoodsModel goodsModel : storeModel.getNoPurchaseIntoStorageGoodsModelList()) {
                    if (!goodsModel.isCheckAll()) {
                        b = false;
                    }
                }
                storeModel.setCheckAll(b);

                if (callBack != null) {
                    callBack.onSelectionChanged();
                }
            }

            @Override
            public void onItemRemoved() {
                ArrayList<NoPurchaseIntoStorageGoodsModel> goodsModelList = storeModel.getNoPurchaseIntoStorageGoodsModelList();
                // When the last goods row is gone, the store row at its bound position is removed.
                // Check-all is still recomputed afterwards, and on the now-empty list it becomes
                // true.
                if (ListUtil.isEmpty(goodsModelList)) {
                    remove(position);
                }
                boolean b = true;
                for (NoPurchaseIntoStorageGoodsModel goodsModel : goodsModelList) {
                    if (!goodsModel.isCheckAll()) {
                        b = false;
                    }
                }
                storeModel.setCheckAll(b);

                if (callBack != null) {
                    callBack.onItemRemoved();
                }

            }
        });

    }

    public void setOnCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The same two upward events as the goods adapter, one level higher.
     */
    public interface OnCallBack {
        void onSelectionChanged();

        void onItemRemoved();
    }
}
