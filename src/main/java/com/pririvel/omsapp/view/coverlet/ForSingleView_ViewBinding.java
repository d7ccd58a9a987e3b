package com.pririvel.omsapp.view.coverlet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;

/**
 * ButterKnife binder that fills ForSingleView's two view fields, sends print clicks to
 * onViewClicked, and lets unbind undo all of it once.
 */
public class ForSingleView_ViewBinding implements Unbinder {
  private ForSingleView target;

  private View tvPrintView;

  public ForSingleView_ViewBinding(final ForSingleView target, View source) {
    this.target = target;

    target.forSingleList = Utils.findRequiredViewAsType(source, R.id.for_single_list, "field 'forSingleList'", ForSingleListView.class);
    // The view is looked up once and serves as both the field and the click source. A missing id
    // throws.
    View view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
    target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
    // Kept so unbind can detach the listener after the target reference is dropped.
    tvPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForSingleView target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forSingleList = null;
    target.tvPrint = null;

    tvPrintView.setOnClickListener(null);
    tvPrintView = null;
  }
}
