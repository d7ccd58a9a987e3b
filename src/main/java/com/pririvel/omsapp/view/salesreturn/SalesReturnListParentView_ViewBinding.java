/*
 * ButterKnife binding for SalesReturnListParentView. The constructor looks up each bound id in the
 * source view and assigns the typed view to the target's field, failing if any view is absent or
 * of the wrong type. unbind clears every field and can run only once.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;

public class SalesReturnListParentView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SalesReturnListParentView target;

  public SalesReturnListParentView_ViewBinding(SalesReturnListParentView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // quoted field in its message.
    target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
    target.salesReturnList = Utils.findRequiredViewAsType(source, R.id.sales_return_list, "field 'salesReturnList'", SalesReturnListView.class);
    target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_boci_type, "field 'tvNum'", TextView.class);
    target.butSalesReturn = Utils.findRequiredViewAsType(source, R.id.but_sales_return, "field 'butSalesReturn'", Button.class);
    target.btnRejectReturn = Utils.findRequiredViewAsType(source, R.id.btn_reject_return, "field 'btnRejectReturn'", Button.class);
    target.ctAll = Utils.findRequiredViewAsType(source, R.id.ct_all, "field 'ctAll'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    SalesReturnListParentView target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameOfShop = null;
    target.storeAddress = null;
    target.copy = null;
    target.salesReturnList = null;
    target.tvIsallCheck = null;
    target.tvNum = null;
    target.butSalesReturn = null;
    target.btnRejectReturn = null;
    target.ctAll = null;
  }
}
