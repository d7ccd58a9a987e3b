/*
 * The ButterKnife binding for StockScanCheckView. The constructor finds the two required child
 * views in source and assigns them to the target's package-private fields, and unbind clears those
 * fields. unbind may be called only once.
 */
package com.pririvel.omsapp.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class StockScanCheckView_ViewBinding implements Unbinder {
  private StockScanCheckView target;

  public StockScanCheckView_ViewBinding(StockScanCheckView target, View source) {
    this.target = target;

    // The description string names the field in the exception that ButterKnife throws when the
    // view is missing or has the wrong type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
    target.zRecyList = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyList'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    StockScanCheckView target = this.target;
    // The first unbind nulls the target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.zRecyList = null;
  }
}
