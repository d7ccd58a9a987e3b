/*
 * Connects StockRecordActivity's three fields to views found in source and routes clicks on the
 * date label and the back icon to its onViewClicked. Both clickable views are kept in fields so
 * unbind can detach their listeners before dropping every reference. A second unbind throws.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.stocklist.StockRecordView;

public class StockRecordActivity_ViewBinding implements Unbinder {
  private StockRecordActivity target;

  /**
   * Kept only so unbind can remove the back icon's listener.
   */
  private View outView;

  private View filterDateView;

  public StockRecordActivity_ViewBinding(final StockRecordActivity target, View source) {
    this.target = target;

    View view;
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
    // The date label is looked up once and serves both as the tvFilterDate field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_filter_date, "field 'tvFilterDate' and method 'onViewClicked'");
    target.tvFilterDate = Utils.castView(view, R.id.tv_filter_date, "field 'tvFilterDate'", TextView.class);
    filterDateView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the picker or finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.stockRecordView = Utils.findRequiredViewAsType(source, R.id.stock_record_view, "field 'stockRecordView'", StockRecordView.class);
    view = Utils.findRequiredView(source, R.id.iv_out, "method 'onViewClicked'");
    outView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StockRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etStoreName = null;
    target.tvFilterDate = null;
    target.stockRecordView = null;

    // Listeners are cleared because the anonymous listeners hold target, and the views would
    // otherwise keep it reachable.
    filterDateView.setOnClickListener(null);
    filterDateView = null;
    outView.setOnClickListener(null);
    outView = null;
  }
}
