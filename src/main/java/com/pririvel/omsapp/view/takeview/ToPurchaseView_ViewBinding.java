/*
 * Binds the nine views of a ToPurchaseView into its package-visible fields by resource id and sets
 * them back to null on unbind(). The constructor requires every id to be present in the source
 * tree, and unbind() works once per binding.
 */
package com.pririvel.omsapp.view.takeview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class ToPurchaseView_ViewBinding implements Unbinder {
  private ToPurchaseView target;

  /**
   * A missing id, or a view of another class, makes Butter Knife throw an IllegalStateException
   * naming the quoted field. ToPurchaseView's constructor reads btnBatchAssign, dialing, copy,
   * etSearch and takeGoodsList right after binding, so all of these must resolve.
   */
  public ToPurchaseView_ViewBinding(ToPurchaseView target, View source) {
    this.target = target;

    target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
    target.dialing = Utils.findRequiredViewAsType(source, R.id.dialing, "field 'dialing'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.btnBatchAssign = Utils.findRequiredViewAsType(source, R.id.btn_batch_assign, "field 'btnBatchAssign'", Button.class);
    target.takeGoodsList = Utils.findRequiredViewAsType(source, R.id.take_goods_list, "field 'takeGoodsList'", ToPurchaseListView.class);
  }

  @Override
  public void unbind() {
    // Clearing the target first makes a repeated unbind() throw. Setting the fields to null
    // afterwards leaves the view with no references to the unbound tree.
    ToPurchaseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameOfShop = null;
    target.storeAddress = null;
    target.copy = null;
    target.dialing = null;
    target.etSearch = null;
    target.tvAmount = null;
    target.tvTotalPrice = null;
    target.btnBatchAssign = null;
    target.takeGoodsList = null;
  }
}
