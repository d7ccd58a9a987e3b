/*
 * Binds the scanner settings screen's five views into ScanSettingsActivity's fields and clears
 * them again in unbind(); it attaches no listeners, since the activity sets its own in initViews.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.jalrator.printer.view.bluetooth.PairedDeviceListView;

public class ScanSettingsActivity_ViewBinding implements Unbinder {
  private ScanSettingsActivity target;

  /**
   * Each lookup fails if its id is missing from the layout or the view is not of the expected
   * type, naming the field in the error.
   */
  public ScanSettingsActivity_ViewBinding(ScanSettingsActivity target, View source) {
    this.target = target;

    target.tvPrinterClose = Utils.findRequiredViewAsType(source, R.id.tv_printer_close, "field 'tvPrinterClose'", TextView.class);
    target.listPaired = Utils.findRequiredViewAsType(source, R.id.list_paired, "field 'listPaired'", PairedDeviceListView.class);
    target.tvScanning = Utils.findRequiredViewAsType(source, R.id.tv_scanning, "field 'tvScanning'", TextView.class);
    target.tvPrinterOri = Utils.findRequiredViewAsType(source, R.id.tv_printer_ori, "field 'tvPrinterOri'", TextView.class);
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'searchResult'", ListView.class);
  }

  @Override
  public void unbind() {
    ScanSettingsActivity target = this.target;
    // unbind() works once; a repeat call fails here because target was set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrinterClose = null;
    target.listPaired = null;
    target.tvScanning = null;
    target.tvPrinterOri = null;
    target.searchResult = null;
  }
}
