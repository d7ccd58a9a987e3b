/*
 * Puts the view with id stock_list_home_view into StockStoreListActivity's stockListHomeView
 * field, throwing if it is missing or of another type, and nulls that field on unbind.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.stocklist.StockListHomeView;

public class StockStoreListActivity_ViewBinding implements Unbinder {
  private StockStoreListActivity target;

  public StockStoreListActivity_ViewBinding(StockStoreListActivity target, View source) {
    this.target = target;

    target.stockListHomeView = Utils.findRequiredViewAsType(source, R.id.stock_list_home_view, "field 'stockListHomeView'", StockListHomeView.class);
  }

  @Override
  public void unbind() {
    StockStoreListActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stockListHomeView = null;
  }
}
