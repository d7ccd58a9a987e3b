/*
 * Connects each annotated field of PurchaseReturnListParentView to its view in the inflated
 * layout, and clears those fields again on unbind.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;

public class PurchaseReturnListParentView_ViewBinding implements Unbinder {
  private PurchaseReturnListParentView target;

  /**
   * Looks up every id under source and casts the view to the field's type. The text argument names
   * the field in the error raised when a view is missing or has another type.
   */
  public PurchaseReturnListParentView_ViewBinding(PurchaseReturnListParentView target,
      View source) {
    this.target = target;

    target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
    target.purchaseReturnListView = Utils.findRequiredViewAsType(source, R.id.purchase_return_list_view, "field 'purchaseReturnListView'", PurchaseReturnListView.class);
    target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
    target.butQrRefund = Utils.findRequiredViewAsType(source, R.id.but_qr_refund, "field 'butQrRefund'", Button.class);
    target.butPurchaseReturn = Utils.findRequiredViewAsType(source, R.id.but_purchase_return, "field 'butPurchaseReturn'", Button.class);
    target.btnRejectReturn = Utils.findRequiredViewAsType(source, R.id.btn_reject_return, "field 'btnRejectReturn'", Button.class);
    target.ctAll = Utils.findRequiredViewAsType(source, R.id.ct_all, "field 'ctAll'", CheckedTextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
  }

  /**
   * Works only once. It drops the target reference first, so a second call finds null and throws;
   * it then sets every bound field to null.
   */
  @Override
  public void unbind() {
    PurchaseReturnListParentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameOfShop = null;
    target.storeAddress = null;
    target.copy = null;
    target.purchaseReturnListView = null;
    target.tvIsallCheck = null;
    target.butQrRefund = null;
    target.butPurchaseReturn = null;
    target.btnRejectReturn = null;
    target.ctAll = null;
    target.tvTotalAmount = null;
  }
}
