/*
 * Looks up SalesReturnActivity's eight view fields by id in the given root view and assigns them,
 * and unbind nulls all eight again. The activity's onCreate attaches listeners to these fields
 * right after binding, so they must be set before that.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.SalesReturnView;

public class SalesReturnActivity_ViewBinding implements Unbinder {
  private SalesReturnActivity target;

  /**
   * Every lookup uses findRequiredViewAsType, so a layout missing one of these ids, or holding a
   * different view type there, fails during binding with the field named in the message.
   */
  public SalesReturnActivity_ViewBinding(SalesReturnActivity target, View source) {
    this.target = target;

    target.ivOut = Utils.findRequiredViewAsType(source, R.id.iv_out, "field 'ivOut'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSalesreturnDetail = Utils.findRequiredViewAsType(source, R.id.tv_salesreturn_detail, "field 'tvSalesreturnDetail'", TextView.class);
    target.salesListView = Utils.findRequiredViewAsType(source, R.id.sales_list_view, "field 'salesListView'", SalesReturnView.class);
    target.tvSellerConfirm = Utils.findRequiredViewAsType(source, R.id.tv_seller_confirm, "field 'tvSellerConfirm'", TextView.class);
    target.tvQrCodeReturn = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_return, "field 'tvQrCodeReturn'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesReturnActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing them twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOut = null;
    target.etSearch = null;
    target.tvTitle = null;
    target.tvUserName = null;
    target.tvSalesreturnDetail = null;
    target.salesListView = null;
    target.tvSellerConfirm = null;
    target.tvQrCodeReturn = null;
  }
}
