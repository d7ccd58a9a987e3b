/*
 * Connects RemarkStockUpView to its views. The constructor looks up the recycler by id in the
 * source view and stores it in the target's field. unbind clears that field and drops the target
 * reference.
 */
package com.pririvel.omsapp.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class RemarkStockUpView_ViewBinding implements Unbinder {
  private RemarkStockUpView target;

  public RemarkStockUpView_ViewBinding(RemarkStockUpView target, View source) {
    this.target = target;

    target.rcvRemarkGoods = Utils.findRequiredViewAsType(source, R.id.rcv_remark_goods, "field 'rcvRemarkGoods'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    RemarkStockUpView target = this.target;
    // A second call to unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvRemarkGoods = null;
  }
}
