/*
 * Binds PutawayRecordActivity's record view and count label by id; the label field tvNum is the
 * view with id tv_boci_type. unbind may run only once and clears both fields.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.PutawayRecordView;

public class PutawayRecordActivity_ViewBinding implements Unbinder {
  private PutawayRecordActivity target;

  public PutawayRecordActivity_ViewBinding(PutawayRecordActivity target, View source) {
    this.target = target;

    target.registerEntrance = Utils.findRequiredViewAsType(source, R.id.register_entrance, "field 'registerEntrance'", PutawayRecordView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_boci_type, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    PutawayRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerEntrance = null;
    target.tvNum = null;
  }
}
