/*
 * Puts the view with id stock_check_record_view into StockHistoryCheckActivity's
 * stockCheckRecordView field and clears it on unbind. Utils.findRequiredViewAsType throws if the
 * layout lacks that id or the view is not a StockCheckRecordView.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.StockCheckRecordView;

public class StockHistoryCheckActivity_ViewBinding implements Unbinder {
  private StockHistoryCheckActivity target;

  public StockHistoryCheckActivity_ViewBinding(StockHistoryCheckActivity target, View source) {
    this.target = target;

    target.stockCheckRecordView = Utils.findRequiredViewAsType(source, R.id.stock_check_record_view, "field 'stockCheckRecordView'", StockCheckRecordView.class);
  }

  @Override
  public void unbind() {
    StockHistoryCheckActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stockCheckRecordView = null;
  }
}
