/*
 * Finds the search field, record view and recycler view of a ScanPutInStorageView by id and stores
 * them in its fields. Record clicks are sent to its onViewClicked. unbind clears those fields and
 * removes the listener, and it throws if called a second time. Only the record view is kept here,
 * because it is the one view with a listener to remove.
 */
package com.pririvel.omsapp.view.PutInAndOutOfStorageView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class ScanPutInStorageView_ViewBinding implements Unbinder {
  private ScanPutInStorageView target;

  private View recordView;

  public ScanPutInStorageView_ViewBinding(final ScanPutInStorageView target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id or a wrong view type fails with the quoted field description.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    recordView = view;
    // Debounced, so quick repeated taps don't open the record screen several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.zRecyScanPutin = Utils.findRequiredViewAsType(source, R.id.zRecy_scan_putin, "field 'zRecyScanPutin'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    ScanPutInStorageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvRecord = null;
    target.zRecyScanPutin = null;

    recordView.setOnClickListener(null);
    recordView = null;
  }
}
