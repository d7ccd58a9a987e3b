/*
 * Finds the input field and result list of InfiniteDoverActivity by id, with a type check, and
 * assigns them to its fields. unbind() sets both fields back to null. unbind() can succeed only
 * once.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class InfiniteDoverActivity_ViewBinding implements Unbinder {
  private InfiniteDoverActivity target;

  public InfiniteDoverActivity_ViewBinding(InfiniteDoverActivity target, View source) {
    this.target = target;

    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditTextWithDelete.class);
    target.zRecyScan = Utils.findRequiredViewAsType(source, R.id.zRecy_scan, "field 'zRecyScan'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    InfiniteDoverActivity target = this.target;
    // Because the target is cleared first, a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPosition = null;
    target.zRecyScan = null;
  }
}
