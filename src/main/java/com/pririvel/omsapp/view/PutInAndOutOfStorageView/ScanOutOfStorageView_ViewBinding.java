/*
 * Finds the views of a ScanOutOfStorageView by id and stores them in its package-visible fields.
 * Clicks on the record and confirm views are routed to its onViewClicked, and unbind undoes all of
 * this. The two clickable views are also kept in this object, so unbind can still remove their
 * listeners after it has cleared the target's fields. Build this only after the target's layout is
 * inflated, and call unbind once.
 */
package com.pririvel.omsapp.view.PutInAndOutOfStorageView;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.ScanOutOfStorageListView;

public class ScanOutOfStorageView_ViewBinding implements Unbinder {
  private ScanOutOfStorageView target;

  private View recordView;

  private View confirmView;

  public ScanOutOfStorageView_ViewBinding(final ScanOutOfStorageView target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the id is missing or has the
    // wrong type, which shows which field a layout change broke.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    recordView = view;
    // The listener is debounced, so rapid repeated taps don't each reach the handler. Both buttons
    // share onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scanOutofStorageListview = Utils.findRequiredViewAsType(source, R.id.scan_outof_storage_listview, "field 'scanOutofStorageListview'", ScanOutOfStorageListView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanOutOfStorageView target = this.target;
    // The first unbind nulls target, so a second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvRecord = null;
    target.scanOutofStorageListview = null;
    target.tvConfirm = null;

    // Removing the listeners drops the anonymous classes' hold on the target view.
    recordView.setOnClickListener(null);
    recordView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
