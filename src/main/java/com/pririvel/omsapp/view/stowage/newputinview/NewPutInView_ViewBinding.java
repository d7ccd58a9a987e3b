/*
 * Looks up sixteen views of a NewPutInView by resource id in a source view and releases them on
 * unbind. The ids are the same ones PutInView uses, but the field names and one view type differ.
 * selector_button lands in ctAll as a CheckedTextView, and zRecy_list lands in zRecyclerView.
 * Unbinding works once, because the first call nulls the stored target and a second call throws.
 */
package com.pririvel.omsapp.view.stowage.newputinview;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class NewPutInView_ViewBinding implements Unbinder {
  /**
   * Holds the NewPutInView from construction until unbind; null means the bindings are already
   * cleared.
   */
  private NewPutInView target;

  /**
   * Each findRequiredViewAsType call throws IllegalStateException, naming the quoted field, when
   * the id is absent from source or its view cannot be cast to the given class, so all sixteen ids
   * must be present in the layout.
   */
  public NewPutInView_ViewBinding(NewPutInView target, View source) {
    this.target = target;

    target.btnBatchAssign = Utils.findRequiredViewAsType(source, R.id.btn_batch_assign, "field 'btnBatchAssign'", TextView.class);
    target.tvLoadHistoryCode = Utils.findRequiredViewAsType(source, R.id.tv_load_history_code, "field 'tvLoadHistoryCode'", TextView.class);
    target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tvEmptyHint'", TextView.class);
    // The view at selector_button must be a CheckedTextView here, so a layout that places an
    // ImageView at this id fails to bind.
    target.ctAll = Utils.findRequiredViewAsType(source, R.id.selector_button, "field 'ctAll'", CheckedTextView.class);
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
    target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
    target.zRecyclerView = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyclerView'", ZRecyclerView.class);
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
    // Copying to a local and nulling the field first makes the guard reject any repeat call.
    NewPutInView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, every one of these fields reads null, so code in NewPutInView that runs later
    // must not touch them.
    target.btnBatchAssign = null;
    target.tvLoadHistoryCode = null;
    target.tvEmptyHint = null;
    target.ctAll = null;
    target.llBottomContainer = null;
    target.etSearch = null;
    target.tvIsallCheck = null;
    target.tvSumPrice = null;
    target.zRecyclerView = null;
    target.tvContent = null;
    target.tvOk = null;
    target.mTakingTip = null;
    target.btnBatchDisplace = null;
    target.btnBatchAssignOffline = null;
    target.tvTitle = null;
    target.btnBatchOutOfStock = null;
  }
}
