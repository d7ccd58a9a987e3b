/*
 * Looks up the order list view, the close icon and the search box in the source view and assigns
 * them to PurchaseOrderListActivity. findRequiredViewAsType fails if an id is missing or the view
 * has the wrong type. unbind sets all three fields to null and throws if the bindings were already
 * cleared.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.PurchaseOrderListView;

public class PurchaseOrderListActivity_ViewBinding implements Unbinder {
  private PurchaseOrderListActivity target;

  public PurchaseOrderListActivity_ViewBinding(PurchaseOrderListActivity target, View source) {
    this.target = target;

    target.purchaseOrderListView = Utils.findRequiredViewAsType(source, R.id.purchase_order_list_view, "field 'purchaseOrderListView'", PurchaseOrderListView.class);
    target.ivOut = Utils.findRequiredViewAsType(source, R.id.iv_out, "field 'ivOut'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    PurchaseOrderListActivity target = this.target;
    // A null target means unbind already ran, so the second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchaseOrderListView = null;
    target.ivOut = null;
    target.etSearch = null;
  }
}
