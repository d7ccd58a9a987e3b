/*
 * Connects StockCheckStaticsActivity's single statistics view to the layout through a required,
 * type-checked lookup, and clears it on unbind. Only one unbind call is allowed; a second one
 * throws because the target is already null.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.StockCheckStaticsView;

public class StockCheckStaticsActivity_ViewBinding implements Unbinder {
  private StockCheckStaticsActivity target;

  public StockCheckStaticsActivity_ViewBinding(StockCheckStaticsActivity target, View source) {
    this.target = target;

    target.stockCheckStaticsView = Utils.findRequiredViewAsType(source, R.id.stock_check_statics_view, "field 'stockCheckStaticsView'", StockCheckStaticsView.class);
  }

  @Override
  public void unbind() {
    StockCheckStaticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stockCheckStaticsView = null;
  }
}
