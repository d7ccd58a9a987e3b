/*
 * Binds the out-of-storage list screen's views into the activity's fields and routes clicks on the
 * back and reset icons to the activity's single onViewClicked handler. The constructor looks up
 * each required view by id from the given root and fails if one is missing or has the wrong type.
 * unbind() can run once: it clears the fields and removes both click listeners so the views stop
 * calling back into the activity.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class ScanOutOfStorageListActivity_ViewBinding implements Unbinder {
  private ScanOutOfStorageListActivity target;

  /**
   * Kept so unbind() can detach the click listener set on the back icon.
   */
  private View ivBackView;

  /**
   * Kept so unbind() can detach the click listener set on the reset icon.
   */
  private View ivResetView;

  public ScanOutOfStorageListActivity_ViewBinding(final ScanOutOfStorageListActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id comes from the butterknife library's R class, not from the app's R class used for
    // the other views.
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_reset, "field 'ivReset' and method 'onViewClicked'");
    target.ivReset = Utils.castView(view, R.id.iv_reset, "field 'ivReset'", ImageView.class);
    ivResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", LinearLayout.class);
    target.tvNameShort = Utils.findRequiredViewAsType(source, R.id.tv_name_short, "field 'tvNameShort'", TextView.class);
    target.editOnlyCode = Utils.findRequiredViewAsType(source, R.id.edit_only_code, "field 'editOnlyCode'", EditTextWithDelete.class);
    target.llLinear = Utils.findRequiredViewAsType(source, R.id.ll_linear, "field 'llLinear'", LinearLayout.class);
    target.zRecyList = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyList'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    ScanOutOfStorageListActivity target = this.target;
    // A second call fails here because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.ivReset = null;
    target.vgTitle = null;
    target.tvNameShort = null;
    target.editOnlyCode = null;
    target.llLinear = null;
    target.zRecyList = null;

    // Listeners are removed before the saved views are released, so the anonymous listeners no
    // longer keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivResetView.setOnClickListener(null);
    ivResetView = null;
  }
}
