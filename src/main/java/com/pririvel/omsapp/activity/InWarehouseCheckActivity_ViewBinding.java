/*
 * Looks up the five views InWarehouseCheckActivity needs by id, checks their types, and stores
 * them in its fields. unbind() later nulls the same fields. Construction must come before
 * unbind(), and unbind() works only once.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.InWarehouseCheckStoreListView;

public class InWarehouseCheckActivity_ViewBinding implements Unbinder {
  private InWarehouseCheckActivity target;

  public InWarehouseCheckActivity_ViewBinding(InWarehouseCheckActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is of another type.
    target.ivOut = Utils.findRequiredViewAsType(source, R.id.iv_out, "field 'ivOut'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvWareHouse = Utils.findRequiredViewAsType(source, R.id.tv_ware_house, "field 'tvWareHouse'", TextView.class);
    target.inWarehouseCheckStoreListView = Utils.findRequiredViewAsType(source, R.id.in_warehouse_check_store_list_view, "field 'inWarehouseCheckStoreListView'", InWarehouseCheckStoreListView.class);
    target.ivWareHouse = Utils.findRequiredViewAsType(source, R.id.iv_ware_house, "field 'ivWareHouse'", ImageView.class);
  }

  @Override
  public void unbind() {
    InWarehouseCheckActivity target = this.target;
    // Clearing the reference first makes a repeated unbind() throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOut = null;
    target.etSearch = null;
    target.tvWareHouse = null;
    target.inWarehouseCheckStoreListView = null;
    target.ivWareHouse = null;
  }
}
