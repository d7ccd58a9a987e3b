/*
 * Collects an offline refund in a centered dialog that cannot be dismissed by back-press, and
 * submits it through one of two after-sale requests. Callers build it with create(), then call
 * either setSingleRefund (mode 0, a whole-order refund capped by a given maximum) or
 * setGoodsRefund (mode 1, a unit price times a quantity, capped at 99999.99). One of these must
 * run before OK is tapped, because only they set minAmount and maxAmount. The OK handler validates
 * the receipt number, amount and reason, checks the amount against both bounds, and routes by
 * mode. On a successful response the dialog dismisses itself on the UI thread and then notifies
 * the success listener.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.PurchaseGoodsRequest;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class OfflineReturnDialog extends DialogView {

    /**
     * Lower bound for the entered amount, 0.01 per unit: num 3 gives 0.03. Both setup methods set
     * it.
     */
    private BigDecimal minAmount;
    /**
     * Upper bound: the caller's maximum in order mode, a fixed 99999.99 in goods mode.
     */
    private BigDecimal maxAmount;

    private BigDecimal unitPrice;
    /**
     * Quantity the amount watcher multiplies the typed unit price by. Only setGoodsRefund assigns
     * it, so it stays 0 in order mode.
     */
    private int num;
    private int mode = 0;//0-订单退款  1-商品退款

    private EditText priceEdit;
    private TextView totalAmountText;
    private RelativeLayout numLayout;
    private TextView priceTitle;
    private TextView numText;

    /**
     * Request identifiers. skuIds and orderSn are set and sent only in order mode; storeId is sent
     * in both modes.
     */
    private String skuIds;
    private String orderSn;
    private String storeId;
    private OfflineReturnSuccessListener successListener;

    /**
     * Goods lines sent as goodsDetails in goods mode.
     */
    List<PurchaseGoodsRequest> goodsDetails;

    /**
     * Inflates the dialog layout through the superclass and then wires every view and handler, so
     * all view fields are bound before create() returns.
     */
    OfflineReturnDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.offline_return_dialog_layout);
        bindViews(context, getContentView());
    }

    public static OfflineReturnDialog create(Context context) {
        return new OfflineReturnDialog(context);
    }

    /**
     * Finds the views and keeps those the setters touch later as fields. It also sets up the
     * payment toggles, the price watcher, and the cancel and OK handlers. The dialog closes only
     * through cancel or a successful submit.
     */
    private void bindViews(Context context, View v) {
        priceEdit = v.findViewById(R.id.edit_price);
        numText = v.findViewById(R.id.tv_num);
        totalAmountText = v.findViewById(R.id.tv_total_amount);
        numLayout = v.findViewById(R.id.rl_num);
        EditText remarkEdit = v.findViewById(R.id.editText);
        priceTitle = v.findViewById(R.id.tv_price_title);
        final EditText receiptNoEdit = v.findViewById(R.id.edit_receipt_no);
        final CheckedTextView zfbCheck = v.findViewById(R.id.ct_zfb);
        final CheckedTextView wxCheck = v.findViewById(R.id.ct_wx);
        linkPayChecks(zfbCheck, wxCheck);
        addAmountWatcher();
        TextView cancelBtn = v.findViewById(R.id.tv_cancel);
        TextView okBtn = v.findViewById(R.id.tv_ok);
        setCancelable(false);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payment option yields a label, used in the order-mode remark, and a numeric
                // code, sent as payMeth in goods mode. linkPayChecks keeps exactly one option
                // checked, so testing the first one is enough.
                String receiptNo = receiptNoEdit.getText().toString().trim();
                String payName;
                int payMethod;
                if (zfbCheck.isChecked()){
                    payName = "支付宝";
                    payMethod = 2;
                }else {
                    payName = "微信";
                    payMethod = 4;
                }
                String priceStr = priceEdit.getText().toString().trim();
                String remark = remarkEdit.getText().toString().trim();
                // Checks run in the order receipt number, amount, reason. The first empty field
                // shows its toast and stops the submit.
                if (StringUtil.isEmpty(receiptNo)){
                    ToastUtil.show(context, "请输入收款单号");
                    return;
                }
                if (StringUtil.isEmpty(priceStr)) {
                    ToastUtil.show(context, "请输入退款金额");
                    return;
                }
                if (StringUtil.isEmpty(remark)) {
                    ToastUtil.show(context, "请输入退款原因");
                    return;
                }
                // Rounds up to cents before the bound checks: 0.001 becomes 0.01 and 12.341
                // becomes 12.35.
                BigDecimal amount = new BigDecimal(priceStr).setScale(2, RoundingMode.UP);
                // Both bounds are inclusive, so an amount equal to minAmount or maxAmount passes.
                if (amount.compareTo(minAmount) == -1) {
                    ToastUtil.show(context, "退款最小金额为" + minAmount.toString() + "元");
                    return;
                }
                if (amount.compareTo(maxAmount) == 1) {
                    ToastUtil.show(context, "退款最大金额为" + maxAmount.toString() + "元");
                    return;
                }
                // Order mode packs the payment label, receipt number and reason into one remark,
                // separated by full-width semicolons. The reason is already known to be non-empty
                // here.
                StringBuilder sb = new StringBuilder();
                sb.append(payName).append("；");
                sb.append("收据单号：").append(receiptNo).append("；");
                if (StringUtil.isNotEmpty(remark)) {
                    sb.append(remark);
                }
                // Goods mode sends the receipt number, reason and payment code as separate fields
                // instead of one combined remark.
                if (mode == 0) {
                    submitSingleRefund(amount, sb.toString());
                } else if (mode == 1) {
                    submitGoodsRefund(amount, receiptNo, remark, payMethod);
                }
            }
        });
        setAnimationStyle(R.style.CenterFadeAnim);
        setGravity(Gravity.CENTER);
    }

    //退款接口请求-----------------------------------------------------
    private void submitSingleRefund(BigDecimal amount, String remark) {
        // Order-mode request. The amount goes into the map as a BigDecimal, and the remark is the
        // combined string built in the OK handler.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("orderSn", orderSn);
        params.put("refundAmount", amount);
        params.put("remark", remark);
        params.put("skuIds", skuIds);
        params.put("storeId", storeId);
        ZData.create(AfterSaleMiners.class)
                .submitOfflineReturn(params,
                        new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                // Work is switched to the UI thread before touching the dialog.
                                // Dismiss runs first, then the optional listener.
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

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                return false;
                            }
                        })
                .execute();


    }

    private void submitGoodsRefund(BigDecimal amount, String receiptNo, String remark, int payMethod) {
        // Goods-mode request: the payment code goes under payMeth and the receipt number under
        // payOrderSn, together with the goods lines set by setGoodsRefund.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("note", remark);
        params.put("payMeth", payMethod);
        params.put("payOrderSn", receiptNo);
        params.put("refundAmount", amount);
        params.put("storeId", storeId);
        params.put("goodsDetails", goodsDetails);
        ZData.create(AfterSaleMiners.class)
                .submitPurchaseOfflineRefund(params,
                        new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                // Same success path as order mode: dismiss the dialog, then notify
                                // the listener.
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

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                return false;
                            }
                        })
                .execute();
    }


    /**
     * Makes the two checks act as a radio pair, starting with zfbCheck selected. Tapping the
     * option that is already checked does nothing, so one option stays selected at all times.
     */
    private void linkPayChecks(final CheckedTextView zfbCheck, final CheckedTextView wxCheck) {
        zfbCheck.setChecked(true);
        wxCheck.setChecked(false);
        zfbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!zfbCheck.isChecked()) {
                    zfbCheck.setChecked(true);
                    wxCheck.setChecked(false);
                }
            }
        });
        wxCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wxCheck.isChecked()) {
                    wxCheck.setChecked(true);
                    zfbCheck.setChecked(false);
                }
            }
        });
    }

    /**
     * Limits the price field to at most two decimals and refreshes the total label as price times
     * num, rounded up to cents.
     */
    private void addAmountWatcher() {
        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                String str = s.toString().trim();
                if (StringUtil.isNotEmpty(str)) {
                    try {
                        // A leading point is turned into "0" followed by the rest. setText
                        // re-enters this watcher with the new text, and the caret is moved to the
                        // end because setText resets it.
                        if (str.startsWith(".")) {
                            priceEdit.setText("0" + str);
                            priceEdit.setSelection(priceEdit.getText().length());
                        }
                        // 最多保留两位小数
                        int index = str.indexOf(".");
                        // With more than two digits after the point, drops the character right
                        // after the second decimal. For "12.345", index is 2 and there are 3
                        // decimals, so delete(5, 6) leaves "12.34". Editing s re-runs the watcher.
                        if (index > 0 && (str.length() - index - 1 > 2)) {
                            s.delete(index + 3, index + 4);
                        }
                        // Reads the field again instead of str, because the edits above may have
                        // changed it.
                        BigDecimal price = BigDecimal.ZERO;
                        if (StringUtil.isNotBlank(priceEdit.getText().toString())){
                            price = new BigDecimal(priceEdit.getText().toString());
                        }
                        // Example: price 12.5 with num 3 shows 37.50.
                        BigDecimal amount = price.multiply(new BigDecimal(num)).setScale(2, RoundingMode.UP);
                        totalAmountText.setText("退货金额：" + amount.toString());
                    } catch (Exception e) {
                    }
                }
            }
        });
    }


    /**
     * Configures order mode. The quantity only sets minAmount; it is not stored in num. Prefilling
     * the price with maxAmount fires the amount watcher, and the quantity row is hidden.
     */
    public OfflineReturnDialog setSingleRefund(final String skuIds, final String orderSn, int num, final BigDecimal maxAmount, String storeId) {
        this.skuIds = skuIds;
        this.orderSn = orderSn;
        this.maxAmount = maxAmount;
        this.storeId = storeId;
        this.mode = 0;
        minAmount = new BigDecimal("0.01").multiply(new BigDecimal(num));
        if (priceEdit != null) {
            priceEdit.setText(maxAmount.toString());
        }
        if (priceTitle != null) {
            priceTitle.setText("退货金额");
        }
        if (numLayout != null) {
            numLayout.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Configures goods mode, where the entered value is a unit price and the quantity row shows
     * num. num is assigned before the price field is prefilled, so the watcher fired by that
     * setText already uses the new quantity. The total label is then set directly: unit price 8.3
     * and num 2 give 16.60, and a null unitPrice gives 0.00.
     */
    public OfflineReturnDialog setGoodsRefund(int num, BigDecimal unitPrice, String storeId, List<PurchaseGoodsRequest> goodsDetails) {
        this.maxAmount = new BigDecimal("99999.99");
        this.unitPrice = unitPrice;
        this.storeId = storeId;
        this.mode = 1;
        this.goodsDetails = goodsDetails;
        this.num = num;
        BigDecimal totalAmount;
        if (unitPrice == null) {
            totalAmount = new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        } else {
            totalAmount = unitPrice.multiply(new BigDecimal(num)).setScale(2, RoundingMode.UP);
        }
        minAmount = new BigDecimal("0.01").multiply(new BigDecimal(num));
        if (priceEdit != null && unitPrice != null) {
            priceEdit.setText(unitPrice.toString());
        }
        if (priceTitle != null) {
            priceTitle.setText("退货单价");
        }
        if (numLayout != null) {
            numLayout.setVisibility(View.VISIBLE);
        }
        if (numText != null) {
            numText.setText("退货数量：" + num);
        }
        if (totalAmountText != null) {
            totalAmountText.setText("退货金额：" + totalAmount.toString());
        }
        return this;
    }


    /**
     * Stores the callback to run after a successful submit. With null, nobody is notified.
     */
    public OfflineReturnDialog setSuccessListener(OfflineReturnSuccessListener successListener) {
        this.successListener = successListener;
        return this;
    }

    /**
     * Called on the UI thread after the dialog has been dismissed following a successful refund
     * request.
     */
    public interface OfflineReturnSuccessListener {
        void onSuccess();
    }


}
