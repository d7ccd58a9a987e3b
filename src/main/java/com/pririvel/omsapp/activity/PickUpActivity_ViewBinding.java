/*
 * Looks up the list and the position field in the source view and assigns them to PickUpActivity;
 * findRequiredViewAsType fails if an id is missing or the view has the wrong type. unbind clears
 * both fields, and calling it a second time throws.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class PickUpActivity_ViewBinding implements Unbinder {
  private PickUpActivity target;

  public PickUpActivity_ViewBinding(PickUpActivity target, View source) {
    this.target = target;

    target.zRecyList = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyList'", ZRecyclerView.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditTextWithDelete.class);
  }

  @Override
  public void unbind() {
    PickUpActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws IllegalStateException
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zRecyList = null;
    target.etPosition = null;
  }
}
