/*
 * Puts the view with id to_stock_view into StockListActivity's toStockView field, throwing if it
 * is missing or of another type, and nulls the field on unbind.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.stocklist.ToStockView;

public class StockListActivity_ViewBinding implements Unbinder {
  private StockListActivity target;

  public StockListActivity_ViewBinding(StockListActivity target, View source) {
    this.target = target;

    target.toStockView = Utils.findRequiredViewAsType(source, R.id.to_stock_view, "field 'toStockView'", ToStockView.class);
  }

  @Override
  public void unbind() {
    StockListActivity target = this.target;
    // A repeated unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toStockView = null;
  }
}
