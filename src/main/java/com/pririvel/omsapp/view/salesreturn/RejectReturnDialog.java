/*
 * A dialog for rejecting a purchase return, in which the user picks a reason type from a wheel
 * picker and types a note. Callers create it, pass the store and goods through setStoreAndGoods
 * and optionally set a success listener. OK checks the reason first and then the note, and only
 * when both are present does it send errorType, note, storeId and goodsDetails through
 * rejectPurchaseRefund. On success the dialog closes and the listener is called on the UI thread;
 * on an error the observer returns false and the dialog stays open.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.content.Context;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.PurchaseGoodsRequest;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.pririvel.omsapp.view.WheelViewDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class RejectReturnDialog extends DialogView {
    /**
     * Reason text taken from the picker; it stays empty until the picker's OK is pressed, and
     * while empty it blocks submission.
     */
    private String errorType;
    private String note;
    /**
     * Supplied by setStoreAndGoods and sent unchanged; nothing here checks its contents.
     */
    List<PurchaseGoodsRequest> goodsDetails;
    private String storeId;

    private RejectReturnSuccessListener successListener;
    RejectReturnDialog(Context c) {
        // The content layout is inflated by the superclass, so its views can be bound right away.
        super(c, R.style.DialogThemeDefalut, R.layout.edittext_dialog_layout);
        View view = getContentView();
        bindViews(view);
    }
    public static RejectReturnDialog create(Context context) {
        return new RejectReturnDialog(context);
    }
    private void bindViews(View view) {
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
        TextView tvPickView = (TextView) view.findViewById(R.id.tv_name);
        EditText edHint = (EditText) view.findViewById(R.id.editText);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tvTitle.setText("拒退");
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReasonPicker(tvPickView);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The note is read at click time, so edits made after a failed check are picked up
                // on the next press.
                note = edHint.getText().toString();
                // The reason is checked before the note, so a single press shows at most one
                // toast.
                if(StringUtil.isEmpty(errorType)){
                    ToastUtil.show(context,"请选择拒退类型");
                }else if(StringUtil.isEmpty(note)){
                    ToastUtil.show(context,"请填写异常原因");
                }else{
                    submit();
                }
            }
        });
    }

    private void submit() {
        ArrayMap<String, Object> fields = new ArrayMap<>();
        fields.put("errorType", errorType);
        fields.put("note",note);
        fields.put("storeId", storeId);
        // The list itself is placed in the request fields; the miner decides how it is encoded.
        fields.put("goodsDetails",goodsDetails);
        DataMiner.DataMinerObserver observer = new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Dismissal and the listener are posted to the UI thread because they touch views,
                // whatever thread delivers the callback.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        if(successListener != null){
                            successListener.onSuccess();
                        }
                    }
                });
            }
        };
        ZData.create(AfterSaleMiners.class).rejectPurchaseRefund(fields,observer).execute();
    }

    private void showReasonPicker(TextView tvPickView) {
        WheelViewDialog picker = WheelViewDialog.create(context);
        List<String> reasons = new ArrayList<>();
        reasons.add("未收到");
        reasons.add("实物不符");
        reasons.add("外观不良");
        reasons.add("水洗过");
        reasons.add("其他");
        picker.setTitleText("原因类型");
        // Preselects index 1, the second reason, when the picker opens.
        picker.setCurrentItem3(1);
        picker.setCyclic3(false);
        picker.setCenterTextColor(ColorUtil.parseColor("#333333"));
        picker.setOuterTextColor(ColorUtil.parseColor("#999999"));
        picker.setSelectBackgroundColor(ColorUtil.parseColor("#fff1e9"));
        picker.setDividerColor3(ColorUtil.parseColor("#00ffffff"));
        picker.setVisibleItemCount(2);
        picker.setTextSize3(16.0F);
        picker.setDividerType3(WheelView.DividerType.FILL);
        picker.setLineSpacingMultiplier3(2.5f);
        picker.setOnOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One index drives both the label and errorType, so the submitted value is exactly
                // the displayed text.
                int currentItem = picker.getSelectedIndex();
                tvPickView.setText(reasons.get(currentItem));
                errorType = reasons.get(currentItem);
                picker.dismiss();
            }
        });
        picker.setItems(reasons);
        picker.showDialog();
    }

    /**
     * Must be called before OK is pressed; otherwise storeId and goodsDetails are sent as null.
     */
    public RejectReturnDialog setStoreAndGoods(String storeId, List<PurchaseGoodsRequest> goodsDetails) {
        this.storeId = storeId;
        this.goodsDetails = goodsDetails;
        return this;
    }

    public interface RejectReturnSuccessListener {
        void onSuccess();
    }

    public RejectReturnDialog setSuccessListener(RejectReturnSuccessListener listener){
        this.successListener = listener;
        return this;
    }
}
