/*
 * Looks up the seven views that ReturnPutawayActivity uses by layout id, casts them, and stores
 * each in its matching field on that activity. unbind reverses this: it nulls every one of those
 * fields and drops the stored reference to the activity. A binding instance can be unbound only
 * once.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class ReturnPutawayActivity_ViewBinding implements Unbinder {
  private ReturnPutawayActivity target;

  /**
   * All seven views are required: if the layout lacks any of these ids or holds a different view
   * type, the matching findRequiredViewAsType call fails and names the field that could not be
   * filled.
   */
  public ReturnPutawayActivity_ViewBinding(ReturnPutawayActivity target, View source) {
    this.target = target;

    target.ivOut = Utils.findRequiredViewAsType(source, R.id.iv_out, "field 'ivOut'", ImageView.class);
    target.etLocationCode = Utils.findRequiredViewAsType(source, R.id.et_location_code, "field 'etLocationCode'", EditTextWithDelete.class);
    target.editOnlyCode = Utils.findRequiredViewAsType(source, R.id.edit_only_code, "field 'editOnlyCode'", EditTextWithDelete.class);
    target.tvPutaway = Utils.findRequiredViewAsType(source, R.id.tv_putaway, "field 'tvPutaway'", TextView.class);
    target.llLinear = Utils.findRequiredViewAsType(source, R.id.ll_linear, "field 'llLinear'", LinearLayout.class);
    // The recycler uses the same zRecy_list id as the counting screen, so the two layouts share
    // that id name.
    target.zRecyList = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyList'", ZRecyclerView.class);
    target.tvPutawayRecord = Utils.findRequiredViewAsType(source, R.id.tv_putaway_record, "field 'tvPutawayRecord'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnPutawayActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set back to null here, so the activity keeps no
    // references to its views after unbinding.
    target.ivOut = null;
    target.etLocationCode = null;
    target.editOnlyCode = null;
    target.tvPutaway = null;
    target.llLinear = null;
    target.zRecyList = null;
    target.tvPutawayRecord = null;
  }
}
