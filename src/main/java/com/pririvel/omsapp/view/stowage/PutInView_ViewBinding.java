/*
 * Looks up sixteen views by resource id in a source view, stores each in a field of a PutInView,
 * and clears them all again on unbind. The constructor does every lookup at once, so the source
 * view must already hold the full layout. unbind works once per instance, because the first call
 * drops the target reference.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class PutInView_ViewBinding implements Unbinder {
  /**
   * Holds the PutInView from construction until unbind; null here means the bindings were already
   * cleared.
   */
  private PutInView target;

  /**
   * ButterKnife's findRequiredViewAsType throws IllegalStateException, naming the quoted field,
   * when an id is missing from source or its view is not of the given class, so removing or
   * retyping any of these ids fails at bind time.
   */
  public PutInView_ViewBinding(PutInView target, View source) {
    this.target = target;

    target.btnBatchAssign = Utils.findRequiredViewAsType(source, R.id.btn_batch_assign, "field 'btnBatchAssign'", TextView.class);
    target.tvLoadHistoryCode = Utils.findRequiredViewAsType(source, R.id.tv_load_history_code, "field 'tvLoadHistoryCode'", TextView.class);
    target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tvEmptyHint'", TextView.class);
    // In this layout selector_button must be an ImageView, while NewPutInView binds the same id as
    // a CheckedTextView.
    target.selectorButton = Utils.findRequiredViewAsType(source, R.id.selector_button, "field 'selectorButton'", ImageView.class);
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
    target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
    target.zRecyList = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyList'", ZRecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.mTakingTip = Utils.findRequiredViewAsType(source, R.id.ll_layout_taking_Tip, "field 'mTakingTip'", LinearLayout.class);
    target.btnBatchDisplace = Utils.findRequiredViewAsType(source, R.id.btn_batch_displace, "field 'btnBatchDisplace'", TextView.class);
    target.btnBatchAssignOffline = Utils.findRequiredViewAsType(source, R.id.btn_batch_assign_offline, "field 'btnBatchAssignOffline'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnBatchOutOfStock = Utils.findRequiredViewAsType(source, R.id.btn_batch_out_of_stock, "field 'btnBatchOutOfStock'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second unbind hits the guard and throws.
    PutInView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBatchAssign = null;
    target.tvLoadHistoryCode = null;
    target.tvEmptyHint = null;
    target.selectorButton = null;
    target.llBottomContainer = null;
    target.etSearch = null;
    target.tvIsallCheck = null;
    target.tvSumPrice = null;
    target.zRecyList = null;
    target.tvContent = null;
    target.tvOk = null;
    target.mTakingTip = null;
    target.btnBatchDisplace = null;
    target.btnBatchAssignOffline = null;
    target.tvTitle = null;
    target.btnBatchOutOfStock = null;
  }
}
