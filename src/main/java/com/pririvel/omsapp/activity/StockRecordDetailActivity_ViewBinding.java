/*
 * Puts the view with id stock_record_detail into StockRecordDetailActivity's stockRecordDetail
 * field, throwing if it is missing or of another type, and nulls that field on unbind.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.StockRecordDetailView;

public class StockRecordDetailActivity_ViewBinding implements Unbinder {
  private StockRecordDetailActivity target;

  public StockRecordDetailActivity_ViewBinding(StockRecordDetailActivity target, View source) {
    this.target = target;

    target.stockRecordDetail = Utils.findRequiredViewAsType(source, R.id.stock_record_detail, "field 'stockRecordDetail'", StockRecordDetailView.class);
  }

  @Override
  public void unbind() {
    StockRecordDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stockRecordDetail = null;
  }
}
