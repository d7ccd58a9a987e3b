/*
 * ButterKnife binder that fills PurchaseEndView's single list field on construction and clears it
 * on unbind.
 */
package com.pririvel.omsapp.view.coverlet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;

public class PurchaseEndView_ViewBinding implements Unbinder {
  private PurchaseEndView target;

  public PurchaseEndView_ViewBinding(PurchaseEndView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a PurchaseEndListView.
    target.purchaseEndList = Utils.findRequiredViewAsType(source, R.id.purchase_end_list, "field 'purchaseEndList'", PurchaseEndListView.class);
  }

  @Override
  public void unbind() {
    PurchaseEndView target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchaseEndList = null;
  }
}
