/*
 * ButterKnife binding for DisplaceStockUpView. The constructor finds each required view by id in
 * source, casts it and stores it in the matching field, and unbind clears those fields once. No
 * click listeners are installed here, so unbind only releases references.
 */
package com.pririvel.omsapp.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;

public class DisplaceStockUpView_ViewBinding implements Unbinder {
  private DisplaceStockUpView target;

  /**
   * DisplaceStockUpView calls ButterKnife.bind(this) in its constructor before it attaches the
   * text watcher, so these fields are already set when the watcher uses them.
   */
  public DisplaceStockUpView_ViewBinding(DisplaceStockUpView target, View source) {
    this.target = target;

    target.etInputDisplaceAmount = Utils.findRequiredViewAsType(source, R.id.et_input_displace_amount, "field 'etInputDisplaceAmount'", EditText.class);
    target.tvGoodsTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_amount, "field 'tvGoodsTotalAmount'", TextView.class);
    target.tvGoodsDisplaceTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_displace_total_amount, "field 'tvGoodsDisplaceTotalAmount'", TextView.class);
    target.tvGoodsOfflineAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_offline_amount, "field 'tvGoodsOfflineAmount'", TextView.class);
    target.tvOfflineTip = Utils.findRequiredViewAsType(source, R.id.tv_offline_tip, "field 'tvOfflineTip'", TextView.class);
  }

  @Override
  public void unbind() {
    DisplaceStockUpView target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputDisplaceAmount = null;
    target.tvGoodsTotalAmount = null;
    target.tvGoodsDisplaceTotalAmount = null;
    target.tvGoodsOfflineAmount = null;
    target.tvOfflineTip = null;
  }
}
