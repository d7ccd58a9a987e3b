/*
 * Collects a displacement amount for stock-up and shows what the original total becomes after it.
 * setAmounts stores the original total and the upper bound, shows the offline-payment lines only
 * for a positive offline amount, and refreshes the labels. The text watcher then clamps each edit
 * to the range 0.01 to maxAmount, trims it to two decimals, stores the result in displaceAmount
 * and redraws the remaining total. getInputDisplaceAmount hands that stored value back.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ColorUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DisplaceStockUpView extends LinearLayout {
    @BindView(R.id.et_input_displace_amount)
    EditText etInputDisplaceAmount;
    @BindView(R.id.tv_goods_total_amount)
    TextView tvGoodsTotalAmount;
    @BindView(R.id.tv_goods_displace_total_amount)
    TextView tvGoodsDisplaceTotalAmount;
    @BindView(R.id.tv_goods_offline_amount)
    TextView tvGoodsOfflineAmount;
    @BindView(R.id.tv_offline_tip)
    TextView tvOfflineTip;

    public DisplaceStockUpView(Context context) {
        this(context, null);
    }

    public DisplaceStockUpView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisplaceStockUpView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.dialog_content_displace_stockup, this);
        ButterKnife.bind(this);
        etInputDisplaceAmount.addTextChangedListener(new TextWatcher() {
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

                String input = s.toString();
                // Blank text counts as zero, so the remaining total falls back to the full
                // original total.
                if (!StringUtil.isNotBlank(input)) {
                    displaceAmount = new BigDecimal("0.00");
                    refreshDisplaceTotal();
                    return;
                }
                try {
                    // A leading dot is prefixed with 0, and the setText call runs this watcher
                    // again for the new text.
                    if (s.toString().startsWith(".")) {
                        etInputDisplaceAmount.setText("0" + input);
                        etInputDisplaceAmount.setSelection(etInputDisplaceAmount.getText().length());
                    }

                    // While only 0. has been typed, the upper-bound check is skipped. Otherwise
                    // the value is rounded half-up to two places before comparing, e.g. a maximum
                    // of 20.00 and an input of 25 give a toast and reset the field to 20.00.
                    if (!input.equals("0.")) {
                        BigDecimal currentInput = new BigDecimal(s.toString()).setScale(2, RoundingMode.HALF_UP);
                        if (null != currentInput && currentInput.compareTo(maxAmount) == 1) {//输入大于最大差额
                            ToastUtil.show(getContext(), "金额已修改为最大金额" + maxAmount.setScale(2, RoundingMode.HALF_UP).toString());
                            etInputDisplaceAmount.setText(maxAmount.setScale(2, RoundingMode.HALF_UP).toString());
                            etInputDisplaceAmount.setSelection(etInputDisplaceAmount.getText().length());
                        }
                    }

                    trimExcessDecimals(s);

                    displaceAmount = new BigDecimal(etInputDisplaceAmount.getText().toString());
                } catch (Exception e) {
                    // Text that BigDecimal cannot parse counts as 0.00, and the finally block
                    // redraws the total on every path.
                    displaceAmount = new BigDecimal("0.00");
                } finally {
                    refreshDisplaceTotal();
                }
            }
        });
    }

    /**
     * Removes the third decimal digit, then applies the lower bound once two decimals are present.
     * An in-progress 0.0 is left alone, while 0.00 is raised to 0.01 with a toast. The bound check
     * uses the text read before the deletion.
     */
    private void trimExcessDecimals(Editable s) {
        String input = s.toString();
        int index = input.indexOf(".");

        if (index > 0) {
            if ((input.length() - index - 1) > 2) {
                s.delete(index + 3, index + 4);
            }
        }

        if (index > 0) {
            if ((input.length() - index - 1) >= 2) {
                BigDecimal currentInput = new BigDecimal(input).setScale(2, RoundingMode.HALF_UP);
                if (null != currentInput && currentInput.compareTo(minAmount) == -1) {//输入小于最小金额
                    ToastUtil.show(getContext(), "金额已修改为最小金额0.01");
                    etInputDisplaceAmount.setText(minAmount.setScale(2, RoundingMode.HALF_UP).toString());
                    etInputDisplaceAmount.setSelection(etInputDisplaceAmount.getText().length());
                }
            }
        }
    }

    /**
     * maxAmount starts at 0.00 and changes only through setAmounts; minAmount stays 0.01.
     */
    private BigDecimal maxAmount = new BigDecimal("0.00");
    private BigDecimal minAmount = new BigDecimal("0.01");
    private BigDecimal originalTotal = new BigDecimal("0.00");
    private BigDecimal displaceAmount = new BigDecimal("0.00");

    public void setAmounts(BigDecimal originalTotal, BigDecimal maxAmount, BigDecimal offlineAmount) {
        // Both offline lines appear only for a positive amount; null or zero hides them.
        if (offlineAmount != null && offlineAmount.compareTo(new BigDecimal(0)) == 1) {
            tvGoodsOfflineAmount.setVisibility(VISIBLE);
            tvOfflineTip.setVisibility(VISIBLE);
            tvGoodsOfflineAmount.setText("线下支付金额：" + offlineAmount + "元");
        } else {
            tvGoodsOfflineAmount.setVisibility(GONE);
            tvOfflineTip.setVisibility(GONE);
        }
        // A null total or bound keeps the current value.
        if (originalTotal != null) {
            this.originalTotal = originalTotal;
        }

        if (maxAmount != null) {
            // A bound below 0.01 is raised to it, e.g. 0.00 becomes 0.01, so the hint reads
            // 0.01~0.01(元).
            if (maxAmount.compareTo(minAmount) == -1) {
                this.maxAmount = minAmount;
            } else {
                this.maxAmount = maxAmount;
            }
        }

        tvGoodsTotalAmount.setText("原备货总金额："
                + this.originalTotal.setScale(2, RoundingMode.HALF_UP).toString() + "元");
        etInputDisplaceAmount.setHint("0.01~"
                + this.maxAmount.setScale(2, RoundingMode.HALF_UP).toString() + "(元)");

        refreshDisplaceTotal();
    }

    /**
     * Shows originalTotal minus displaceAmount at two places, e.g. 100 and 30.5 give 69.50. The
     * arguments 11 and value.length() - 1 match the 11-character label prefix and the trailing 元.
     */
    private void refreshDisplaceTotal() {
        String value = "置换备货退款后总金额：" +
                originalTotal.subtract(displaceAmount).setScale(2, RoundingMode.HALF_UP).toString() + "元";
        CharSequence spanned = CharSequenceUtil.
                colorRange(value, ColorUtil.parseColor("#FC4064"), 11, value.length() - 1);

        tvGoodsDisplaceTotalAmount.setText(spanned);
    }

    /**
     * Returns null when StringUtil.isEmpty accepts the field text. Otherwise it returns the amount last
     * parsed by the watcher, not a fresh read of the field.
     */
    public BigDecimal getInputDisplaceAmount() {
        // The returned amount can be 0.00 when the last edit could not be parsed.
        if (StringUtil.isEmpty(etInputDisplaceAmount.getText().toString())) {
            return null;
        }
        return displaceAmount;
    }
}
