/*
 * ButterKnife binding for DeductionView. The constructor finds each required view by id in source,
 * casts it and stores it in the matching DeductionView field. It also routes clicks on the
 * ct_deduction view to onViewClicked through a debouncing listener. unbind reverses this once,
 * clearing the fields and that click listener.
 */
package com.pririvel.omsapp.view;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;

public class DeductionView_ViewBinding implements Unbinder {
  private DeductionView target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  private View viewCtDeduction;

  public DeductionView_ViewBinding(final DeductionView target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // One lookup feeds both the field and the click handler; the text names both for the error
    // raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.ct_deduction, "field 'ctDeduction' and method 'onViewClicked'");
    target.ctDeduction = Utils.castView(view, R.id.ct_deduction, "field 'ctDeduction'", CheckedTextView.class);
    viewCtDeduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvDeductionAmount = Utils.findRequiredViewAsType(source, R.id.tv_deduction_amount, "field 'tvDeductionAmount'", TextView.class);
    target.etDeductionAmount = Utils.findRequiredViewAsType(source, R.id.et_deduction_amount, "field 'etDeductionAmount'", EditText.class);
    target.llDeductionAmount = Utils.findRequiredViewAsType(source, R.id.ll_deduction_amount, "field 'llDeductionAmount'", LinearLayout.class);
    target.tvDeductionAmountTip = Utils.findRequiredViewAsType(source, R.id.tv_deduction_amount_tip, "field 'tvDeductionAmountTip'", TextView.class);
  }

  @Override
  public void unbind() {
    DeductionView target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ctDeduction = null;
    target.tvDeductionAmount = null;
    target.etDeductionAmount = null;
    target.llDeductionAmount = null;
    target.tvDeductionAmountTip = null;

    viewCtDeduction.setOnClickListener(null);
    viewCtDeduction = null;
  }
}
