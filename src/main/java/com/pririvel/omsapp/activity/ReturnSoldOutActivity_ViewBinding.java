/*
 * Connects ReturnSoldOutActivity's three view fields to the views with matching ids under the
 * given root, and clears them again on unbind.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class ReturnSoldOutActivity_ViewBinding implements Unbinder {
  private ReturnSoldOutActivity target;

  public ReturnSoldOutActivity_ViewBinding(ReturnSoldOutActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a different view type fails here, with the quoted
    // field name in the message.
    target.editOnlyCode = Utils.findRequiredViewAsType(source, R.id.edit_only_code, "field 'editOnlyCode'", EditTextWithDelete.class);
    target.zRecyScan = Utils.findRequiredViewAsType(source, R.id.zRecy_scan, "field 'zRecyScan'", ZRecyclerView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnSoldOutActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editOnlyCode = null;
    target.zRecyScan = null;
    target.tvSum = null;
  }
}
