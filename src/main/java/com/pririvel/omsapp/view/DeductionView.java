/*
 * Shows a deduction option whose amount field appears when the check box is ticked, and keeps that
 * field a number with at most two decimals that never exceeds a cap. setDeductionInfo fills the
 * labels, sets the cap to the smaller of the remaining and maximum amounts, and prefills the field
 * with that cap. The text watcher then clamps each edit, and the getters report the tick state and
 * the typed amount. Until setDeductionInfo runs the cap is 0.00, so any positive entry is reset to
 * 0.00.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.util.StringUtil;

import java.math.BigDecimal;

public class DeductionView extends LinearLayout {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ct_deduction)
    CheckedTextView ctDeduction;
    @BindView(R.id.tv_deduction_amount)
    TextView tvDeductionAmount;
    @BindView(R.id.et_deduction_amount)
    EditText etDeductionAmount;
    @BindView(R.id.ll_deduction_amount)
    LinearLayout llDeductionAmount;
    @BindView(R.id.tv_deduction_amount_tip)
    TextView tvDeductionAmountTip;
    private BigDecimal maxDeduction = new BigDecimal("0.00");
    /**
     * Whether the tip line may appear when the box is ticked; set by setDeductionInfo.
     */
    private boolean tipVisible = true;

    public DeductionView(Context context) {
        this(context, null);
    }

    public DeductionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeductionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_deduction, this);

        ButterKnife.bind(this);
        etDeductionAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("DeductionView", "内容改变之前调用:" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // Empty text is treated as 0.00, so the cap comparison below always has a number
                // to parse.
                String input = "0.00";
                if (StringUtil.isNotEmpty(s.toString())) {
                    input = s.toString().trim();
                }

                // A leading dot is prefixed with 0, e.g. .5 becomes 0.5, and the cursor is moved
                // to the end.
                if (s.toString().startsWith(".")) {
                    etDeductionAmount.setText("0" + input);
                    etDeductionAmount.setSelection(etDeductionAmount.getText().length());
                    // the new text has already been handled by the nested call
                    return;
                }

                // Editing s here re-enters this watcher, so a pasted 1.2345 loses one digit per
                // pass, becoming 1.235 and then 1.23.
                trimToTwoDecimals(s);

                if (StringUtil.isNotEmpty(s.toString())) {
                    input = s.toString().trim();
                }

                // Above the cap the field is replaced by the cap, e.g. a cap of 30.00 and an input
                // of 45 give 30.00.
                if (maxDeduction.compareTo(new BigDecimal(input)) < 0) {
                    etDeductionAmount.setText(maxDeduction.toString());
                    etDeductionAmount.setSelection(maxDeduction.toString().length());
                }
            }
        });
    }

    /**
     * Deletes only the third decimal digit, and the re-entered watcher repeats this until two
     * remain. A dot at position 0 is skipped, since the leading-dot branch has already turned it
     * into 0.x.
     */
    private void trimToTwoDecimals(Editable s) {
        String input = s.toString();
        int index = input.indexOf(".");

        if (index > 0) {
            if ((input.length() - index - 1) > 2) {
                s.delete(index + 3, index + 4);
            }
        }
    }

    /**
     * Ticking shows the amount row, and shows the tip only when tipVisible is true; unticking
     * hides both.
     */
    @OnClick(R.id.ct_deduction)
    public void onViewClicked() {
        ctDeduction.setChecked(!ctDeduction.isChecked());
        if (ctDeduction.isChecked()) {
            llDeductionAmount.setVisibility(VISIBLE);
            if (tipVisible) {
                tvDeductionAmountTip.setVisibility(VISIBLE);
            }
        } else {
            llDeductionAmount.setVisibility(GONE);
            tvDeductionAmountTip.setVisibility(GONE);
        }
    }

    public boolean isDeductionChecked() {
        return ctDeduction.isChecked();
    }

    /**
     * Reads the field whether or not the box is ticked, so callers check isDeductionChecked first;
     * blank text gives 0.00.
     */
    public BigDecimal getDeductionAmount() {
        String value = etDeductionAmount.getText().toString();
        if (StringUtil.isBlank(value)) {
            return new BigDecimal("0.00");
        } else {
            return new BigDecimal(value);
        }
    }

    public void setDeductionInfo(CharSequence tipContent
            , BigDecimal deductionAmount
            , BigDecimal maxDeduction
            , boolean tipVisible) {
        tvDeductionAmount.setText("剩余可抵扣金额为 "
                + deductionAmount.toString() + "元");
        // The cap is the smaller of the two amounts, e.g. remaining 30 and maximum 50 give 30;
        // both must be non-null.
        if (maxDeduction.compareTo(deductionAmount) > 0) {
            this.maxDeduction = deductionAmount;
        } else {
            this.maxDeduction = maxDeduction;
        }

        this.tipVisible = tipVisible;
        tvContent.setText(tipContent);
        etDeductionAmount.setText(this.maxDeduction.toString());
    }
}
