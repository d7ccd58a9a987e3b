/*
 * Collects a discounted price and a reason for a sales return and submits them through
 * AfterSaleMiners.discountPurchaseRefund. The constructor binds the views and wires the cancel,
 * confirm and price-input handlers. Callers then call setReturnInfo, which sets the price cap,
 * store id, goods list and wording, and may call setSuccessListener. On confirm the input is
 * checked against a floor of 0.01 and the cap, and the request map is sent; on success the dialog
 * closes on the UI thread and notifies the listener. A text watcher keeps the price field to a
 * leading zero and at most two decimals.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.PurchaseGoodsRequest;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 生成采购货款抵扣
 */

public class DiscountReturnDialog extends DialogView {
    private String storeId;
    List<PurchaseGoodsRequest> goodsDetails;
    /**
     * Upper bound for the entered price. It stays 0.00 unless setReturnInfo gets a non-null refund
     * price, and while it is 0.00 every entry that passes the 0.01 floor is rejected as exceeding
     * it.
     */
    private BigDecimal maxPrice = new BigDecimal("0.00").setScale(2, RoundingMode.UP);
    private DiscountReturnSuccessListener successListener;
    private TextView tipView;
    private TextView titleView;
    private TextView numView;
    private TextView priceView;

    /**
     * Views must be bound here, before setReturnInfo writes to tipView, titleView, numView and
     * priceView.
     */
    DiscountReturnDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.purchase_return_discount_dialog_layout);
        bindViews(getContentView());
    }


    public static DiscountReturnDialog create(Context context) {
        return new DiscountReturnDialog(context);
    }

    /**
     * The price and reason inputs stay local variables, captured by the confirm handler rather
     * than kept as fields.
     */
    private void bindViews(View view) {
        tipView = view.findViewById(R.id.tv_tip);
        titleView = view.findViewById(R.id.tv_title);
        numView = view.findViewById(R.id.tv_num);
        priceView = view.findViewById(R.id.tv_price);

        EditText editText = view.findViewById(R.id.edit_price);
        EditText reason = view.findViewById(R.id.editText);
        TextView textView = view.findViewById(R.id.tv_cancel);
        TextView okTextView = view.findViewById(R.id.tv_ok);
        addPriceWatcher(editText);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String discountPrice = editText.getText().toString();
                String discountReason = reason.getText().toString();
                // Both fields must be non-empty before any parsing; otherwise a toast asks for
                // both.
                if (!StringUtil.isEmpty(discountReason) && !StringUtil.isEmpty(discountPrice)) {
                    // Rounding is UP to two places, so 0.011 becomes 0.02. The request below still
                    // sends the text as typed, not this rounded value.
                    BigDecimal decimal = new BigDecimal(discountPrice).setScale(2, RoundingMode.UP);
                    // The comparison is strictly greater than 0.01: an entry of 0.01 is rejected
                    // and 0.02 passes.
                    if (decimal.compareTo(new BigDecimal("0.01")) > 0) {
                        // A price equal to the cap is allowed; only a price above maxPrice is
                        // refused, e.g. 50.01 against 50.00.
                        if (decimal.compareTo(maxPrice) > 0) {
                            ToastUtil.show(context, "折价单价必须比原价低");
                        } else {
                            // The request body keys are discountPrice, note, storeId and
                            // goodsDetails; the last two come from setReturnInfo.
                            ArrayMap<String, Object> map = new ArrayMap<>();
                            map.put("discountPrice", discountPrice);
                            map.put("note", discountReason);
                            map.put("storeId", storeId);
                            map.put("goodsDetails", goodsDetails);
                            ZData.create(AfterSaleMiners.class)
                                    .discountPurchaseRefund(map, new DataMiner.DataMinerObserver() {
                                        @Override
                                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                            return false;
                                        }

                                        @Override
                                        public void onDataSuccess(DataMiner dataMiner) {
                                            // The success callback hands its work to the UI thread
                                            // before dismissing the dialog and calling the
                                            // listener.
                                            TaskUtil.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    dismiss();
                                                    if (successListener != null) {
                                                        successListener.onSuccess();
                                                    }
                                                }
                                            });
                                        }
                                    }).execute();
                        }
                    } else {
                        ToastUtil.show(context, "输入金额要大于0.01元");
                    }
                } else {
                    ToastUtil.show(context, "折价金额和退款原因不能为空");
                }
            }
        });
    }

    /**
     * Fills in the summary and wording; call it after create and before showing. A deductionSwitch
     * of 1 selects the purchase-deduction title and tip, and any other value selects the plain
     * discount-return text that waits for merchant approval. Returns this for chaining.
     */
    public DiscountReturnDialog setReturnInfo(int buyCount, BigDecimal refundPrice, String storeId, List<PurchaseGoodsRequest> goodsDetails, int deductionSwitch) {
        // A null refundPrice keeps the previous cap, which starts at 0.00.
        if (refundPrice != null) {
            this.maxPrice = refundPrice;
        }
        this.storeId = storeId;
        this.goodsDetails = goodsDetails;
        if (deductionSwitch == 1) {
            SpannableStringBuilder ssb = new SpannableStringBuilder("确认后这部分金额将成为");
            ssb.append(CharSequenceUtil.colorText("采购抵扣金额", ColorUtil.parseColor("#fc4260")));
            ssb.append("，下次采购时可以抵扣。提交后无需商户审核，所以请和商户确认金额无误！");
            tipView.setText(ssb);
            titleView.setText("折价退货生成抵扣");
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder("请先与客户沟通达成一致，再操作折价退货！确定并");
            ssb.append(CharSequenceUtil.colorText("等待商户同意", ColorUtil.parseColor("#fc4260")));
            ssb.append("后，系统将自动从商家余额中扣款！");
            tipView.setText(ssb);
            titleView.setText("折价退货");
        }

        numView.setText("退货数量：" + buyCount);
        // Shows the cap, so with a null refundPrice the dialog reads 0.00元.
        priceView.setText("退货金额：" + maxPrice.toString() + "元");

        return this;
    }


    private void addPriceWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("DiscountDialog", "内容改变之前调用:" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("DiscountDialog", "内容改变之后调用:" + s);
                if (s == null) {
                    return;
                }
                String str = "";
                if (s.toString() != null)
                    str = s.toString().trim();
                // A leading dot becomes 0 plus the trimmed text, so .5 becomes 0.5, and the cursor
                // moves to the end. setText fires this watcher again with the new text.
                if (s.toString().startsWith(".")) {
                    editText.setText("0" + str);
                    editText.setSelection(editText.getText().length());
                }
                limitDecimals(s);
            }
        });
    }

    /**
     * Trims one character per call. Without a dot, or with a dot at index 0, text longer than
     * seven characters loses the character at index 7, so 12345678 becomes 1234567. With a dot, a
     * third decimal is dropped, so 12.345 becomes 12.34. Deleting from the Editable fires the
     * watcher again, so larger excess is cut pass by pass.
     */
    private void limitDecimals(Editable s) {
        String editContent = s.toString();
        int dotPos = editContent.indexOf(".");
        if (dotPos <= 0) {
            if (editContent.length() <= 7) {
                return;
            }
            // 删掉后面新输入的字符
            s.delete(7, 8);
            return;
        }
        if (editContent.length() - dotPos - 1 > 2) {
            // 删掉后面新输入的字符
            s.delete(dotPos + 3, dotPos + 4);

        }
    }

    /**
     * The listener is optional; when it is null, a successful submit only dismisses the dialog.
     */
    public DiscountReturnDialog setSuccessListener(DiscountReturnSuccessListener successListener) {
        this.successListener = successListener;
        return this;
    }

    public interface DiscountReturnSuccessListener {
        void onSuccess();
    }
}
