/*
 * Binds each unique-code row of a goods item: a check icon, an error label and the code text, with
 * taps that toggle the check or delete the row after confirmation. It changes only its own models
 * and list and reports each change through its listener. The goods adapter that creates it
 * recomputes aggregate state and refreshes the view.
 */
package com.pririvel.omsapp.view.nopurchaseintostorage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageUniqueCodeModel;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.List;

public class NoPurchaseIntoStorageUniqueCodeAdapter extends RecyclerViewBaseAdapter<NoPurchaseIntoStorageUniqueCodeModel, SimpleViewHolder> {

    private OnCallBack callBack;

    @Override
    protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_no_purchase_into_storage_unique_code, null);
        return new SimpleViewHolder(view);
    }

    @Override
    protected void onBindItem(SimpleViewHolder holder, NoPurchaseIntoStorageUniqueCodeModel uniqueCodeModel, int position) {

        ImageView selectorView = (ImageView) holder.itemView.findViewById(R.id.selector_unique_code);
        if (uniqueCodeModel.isCheck()) {
            selectorView.setImageResource(R.mipmap.pitch_on_icon);
        } else {
            selectorView.setImageResource(R.mipmap.unselected_icon);
        }

        TextView stateView = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_exceptions_state);
        List<Integer> errorCodes = uniqueCodeModel.getErrorCodes();
        // The label appears only when the list holds one of the listed codes. -1 shows 作废 (void)
        // and any other listed code shows 异常 (exception). For example, [7] gives 异常, [-1, 7] gives
        // 作废, and [3] hides the label.
        if (!ListUtil.isEmpty(errorCodes) && (errorCodes.contains(-1) || errorCodes.contains(1) || errorCodes.contains(7) || errorCodes.contains(8) || errorCodes.contains(9) || errorCodes.contains(14))) {
            stateView.setVisibility(View.VISIBLE);
            String error = uniqueCodeModel.getErrorCodes().contains(-1) ? "作废" : "异常";
            stateView.setText(error);
        } else {
            stateView.setVisibility(View.GONE);
        }

        TextView uniqueCode = (TextView) holder.itemView.findViewById(R.id.tv_unique_code);
        uniqueCode.setText("商品唯一码：" + uniqueCodeModel.getUniqueCode());

        selectorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is not redrawn here; it changes when the parent rebinds in response to
                // onSelectionChanged. Without a listener, a tap flips the model but not the image.
                uniqueCodeModel.setCheck(!uniqueCodeModel.isCheck());
                if (callBack != null) {
                    callBack.onSelectionChanged();
                }
            }
        });

        ImageView deleteView = (ImageView) holder.itemView.findViewById(R.id.iv_delete);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the dialog's positive button, removes the row at the position captured
                // when it was bound, then reports so the goods adapter can drop an emptied goods
                // row.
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

    }

    public void setOnCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnCallBack {
        void onSelectionChanged();

        void onItemRemoved();
    }

}
