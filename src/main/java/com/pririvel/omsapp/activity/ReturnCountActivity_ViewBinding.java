/*
 * Attaches the two views of ReturnCountActivity to their fields by layout id and clears those
 * fields again on unbind.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class ReturnCountActivity_ViewBinding implements Unbinder {
  private ReturnCountActivity target;

  /**
   * Each lookup finds the id under source and casts the view to the field's type; the quoted field
   * name is used to describe a missing or mistyped view.
   */
  public ReturnCountActivity_ViewBinding(ReturnCountActivity target, View source) {
    this.target = target;

    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditTextWithDelete.class);
    target.zRecyList = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyList'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReturnCountActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPosition = null;
    target.zRecyList = null;
  }
}
