/*
 * Binds each goods row of the list: check icon, exception label, image, name, code, price,
 * quantity and total, plus an expandable nested list of unique codes. Each bind creates a fresh
 * NoPurchaseIntoStorageUniqueCodeAdapter over the goods model's unique-code list and listens to
 * it. Selection and deletion travel upward: a unique-code toggle recomputes the goods model's
 * check-all flag, this adapter's own listener fires, and the goods list is refreshed. The goods
 * check icon pushes its state down to every unique code, and all state lives in the models, so any
 * rebind redraws from them.
 */
package com.pririvel.omsapp.view.nopurchaseintostorage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageGoodsModel;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageUniqueCodeModel;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.List;

public class NoPurchaseIntoStorageGoodsAdapter extends RecyclerViewBaseAdapter<NoPurchaseIntoStorageGoodsModel, SimpleViewHolder> {
    /**
     * Listener set by the parent adapter; it is optional, and every call site checks it for null
     * before forwarding selection or removal upward.
     */
    private OnCallBack callBack;

    @Override
    protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout parameters are not resolved
        // against the parent RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.item_no_purchase_into_storage_goods, null);
        return new SimpleViewHolder(view);
    }

    /**
     * @param position   商品位置
     */
    @Override
    protected void onBindItem(SimpleViewHolder holder, NoPurchaseIntoStorageGoodsModel goodsModel, int position) {

        ImageView selectorImage = ViewUtil.findView(holder.itemView, R.id.selector_image);
        // The goods-level icon mirrors the model's check-all flag, which the callbacks below keep
        // equal to "every unique code is checked".
        if (goodsModel.isCheckAll()) {
            selectorImage.setImageResource(R.mipmap.pitch_on_icon);
        } else {
            selectorImage.setImageResource(R.mipmap.unselected_icon);
        }

        ImageView deleteView = ViewUtil.findView(holder.itemView, R.id.iv_delete);

        TextView stateView = ViewUtil.findView(holder.itemView, R.id.tv_exceptions_state);
        List<NoPurchaseIntoStorageUniqueCodeModel> uniqueCodeModelList = goodsModel.getNoPurchaseIntoStorageUniqueCodeModelList();
        // The label shows 异常 (exception) as soon as any unique code carries one of the listed
        // error codes, and the loop stops at that code. Otherwise each unflagged code resets it to
        // hidden. When the list is null or empty, the label's visibility is left unchanged.
        if (ListUtil.isNotEmpty(uniqueCodeModelList)) {
            for (NoPurchaseIntoStorageUniqueCodeModel uniqueCodeModel : uniqueCodeModelList) {
                List<Integer> errorCodes = uniqueCodeModel.getErrorCodes();
                if (!ListUtil.isEmpty(errorCodes)) {
                    if (errorCodes.contains(-1) || errorCodes.contains(1) || errorCodes.contains(7) || errorCodes.contains(8) || errorCodes.contains(9) || errorCodes.contains(14)) {
                        stateView.setVisibility(View.VISIBLE);
                        stateView.setText("异常");
                        break;
                    }
                }
                stateView.setVisibility(View.GONE);
            }
        }

        ZImageView goodsImage = ViewUtil.findView(holder.itemView, R.id.zimg_goods_img);
        // A value that already contains http is used as is. Otherwise a fixed prefix, the store id
        // and the image name are joined with slashes, so getGoodsImage must not be null here.
        String image = goodsModel.getGoodsImage().contains("http") ? goodsModel.getGoodsImage() : "http://images.example/store/goods/" + goodsModel.getStoreId() + "/" + goodsModel.getGoodsImage();
        goodsImage.loadUrl(image);
        TextView goodsName = ViewUtil.findView(holder.itemView, R.id.tv_goods_name);
        goodsName.setText(goodsModel.getGoodsName() + " " + goodsModel.getGoodsSpec());
        TextView goodsNo = ViewUtil.findView(holder.itemView, R.id.tv_goods_no);
        goodsNo.setText("商品编码：" + goodsModel.getGoodsCode());

        TextView goodsPrice = ViewUtil.findView(holder.itemView, R.id.tv_goods_price);
        goodsPrice.setText("单价：¥" + goodsModel.getGoodsPrice());
        TextView goodsNum = ViewUtil.findView(holder.itemView, R.id.tv_goods_num);
        goodsNum.setText("共" + goodsModel.getGoodsNum() + "件");

        TextView goodsTotalPrice = ViewUtil.findView(holder.itemView, R.id.tv_goods_total_price);
        goodsTotalPrice.setText(CharSequenceUtil.setForegroundColor("共计：¥" + goodsModel.getTotalGoodsAmount().toString(), ColorUtil.parseColor("#FC4260"), 3));
        TextView uniqueCodeOpenView = ViewUtil.findView(holder.itemView, R.id.unique_code_open);
        RecyclerView uniqueCodeRecyclerView = ViewUtil.findView(holder.itemView, R.id.rcv_unique_code);
        // A new nested adapter is made on every bind, so its callbacks capture this bind's
        // goodsModel and position.
        NoPurchaseIntoStorageUniqueCodeAdapter adapter = new NoPurchaseIntoStorageUniqueCodeAdapter();
        adapter.setOnCallBack(new NoPurchaseIntoStorageUniqueCodeAdapter.OnCallBack() {
            @Override
            public void onSelectionChanged() {
                // Check-all becomes "no unique code unchecked". With codes [checked, unchecked] it
                // becomes false; with an empty list the loop never runs and it stays true.
                boolean b = true;
                for (NoPurchaseIntoStorageUniqueCodeModel uniqueCodeModel : goodsModel.getNoPurchaseIntoStorageUniqueCodeModelList()) {
                    if (!uniqueCodeModel.isCheck()) {
                        b = false;
                        break;
                    }
                }
                goodsModel.setCheckAll(b);

                if (callBack != null) {
                    callBack.onSelectionChanged();
                }
                // Rebinding the goods rows redraws the goods icon and rebuilds the nested list,
                // which is also how a toggled unique-code icon gets its new image.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRemoved() {
                List<NoPurchaseIntoStorageUniqueCodeModel> uniqueCodeModelList = goodsModel.getNoPurchaseIntoStorageUniqueCodeModelList();
                // Once the unique codes are all gone, the goods row at the position captured at
                // bind time is removed; the removal is reported upward either way.
                if (ListUtil.isEmpty(uniqueCodeModelList)) {
                    if (uniqueCodeModelList.size() <= 0) {
                        remove(position);
                    }
                }

                if (callBack != null) {
                    callBack.onItemRemoved();
                }
            }
        });
        uniqueCodeRecyclerView.setAdapter(adapter);
        RecyclerViewUtil.setup(uniqueCodeRecyclerView, 0);
        adapter.setData(goodsModel.getNoPurchaseIntoStorageUniqueCodeModelList());

        // Expanded state is kept on the model, so a rebind restores it; 收起 means collapse and 展开
        // means expand.
        if (goodsModel.isOpenUniqueCode()) {
            uniqueCodeOpenView.setText("收起");
            uniqueCodeRecyclerView.setVisibility(View.VISIBLE);
        } else {
            uniqueCodeOpenView.setText("展开");
            uniqueCodeRecyclerView.setVisibility(View.GONE);
        }

        uniqueCodeOpenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsModel.isOpenUniqueCode()) {
                    goodsModel.setOpenUniqueCode(false);
                    uniqueCodeOpenView.setText("展开");
                    uniqueCodeRecyclerView.setVisibility(View.GONE);
                } else {
                    goodsModel.setOpenUniqueCode(true);
                    uniqueCodeOpenView.setText("收起");
                    uniqueCodeRecyclerView.setVisibility(View.VISIBLE);
                }

            }
        });

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is removed only after the dialog's positive button is pressed, and the
                // bind-time position decides which row goes.
                ZAlertDialog.create(v.getContext()).setTitleText("删除").setMessageText("是否确定删除").setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 删除一项
                        remove(position);

                        if (callBack != null) {
                            callBack.onItemRemoved();
                        }
                    }
                }).showDialog();
            }
        });

        selectorImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles check-all and copies the new value onto every unique code. For example,
                // an unchecked goods row with two codes becomes checked with both codes checked.
                // The parent is told before this list refreshes.
                goodsModel.setCheckAll(!goodsModel.isCheckAll());
                for (NoPurchaseIntoStorageUniqueCodeModel uniqueCodeModel : goodsModel.getNoPurchaseIntoStorageUniqueCodeModelList()) {
                    uniqueCodeModel.setCheck(goodsModel.isCheckAll());
                }

                if (callBack != null) {
                    callBack.onSelectionChanged();
                }

                notifyDataSetChanged();
            }
        });

    }

    public void setOnCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Upward events: onSelectionChanged after any check change in a row or its codes, and
     * onItemRemoved after a goods row or one of its codes is removed.
     */
    public interface OnCallBack {
        void onSelectionChanged();

        void onItemRemoved();
    }
}
