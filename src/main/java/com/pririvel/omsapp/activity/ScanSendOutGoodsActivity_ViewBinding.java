/*
 * Binds the four views of the scan-and-ship screen into the activity's fields and clears them
 * again in unbind(); it sets no click listeners.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.ScanSendOutGoodsView;

public class ScanSendOutGoodsActivity_ViewBinding implements Unbinder {
  private ScanSendOutGoodsActivity target;

  /**
   * Each lookup fails with an error naming the field if the id is missing from the layout or has
   * the wrong type.
   */
  public ScanSendOutGoodsActivity_ViewBinding(ScanSendOutGoodsActivity target, View source) {
    this.target = target;

    target.tvWeigherConnect = Utils.findRequiredViewAsType(source, R.id.tv_weigher_connect, "field 'tvWeigherConnect'", TextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etCourierNumber = Utils.findRequiredViewAsType(source, R.id.et_courier_number, "field 'etCourierNumber'", EditText.class);
    target.scanSendOutGoodsView = Utils.findRequiredViewAsType(source, R.id.scan_send_out_goods_view, "field 'scanSendOutGoodsView'", ScanSendOutGoodsView.class);
  }

  @Override
  public void unbind() {
    ScanSendOutGoodsActivity target = this.target;
    // A second unbind() call fails here because the first set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeigherConnect = null;
    target.etWeight = null;
    target.etCourierNumber = null;
    target.scanSendOutGoodsView = null;
  }
}
