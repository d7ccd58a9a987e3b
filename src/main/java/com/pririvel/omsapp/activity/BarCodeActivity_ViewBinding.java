/*
 * Looks up each view that BarCodeActivity needs in its inflated layout by id, checks its type, and
 * stores it in the activity's fields. unbind() later sets those same fields to null and drops the
 * activity reference. The constructor must run before unbind(), and unbind() may run only once per
 * binding.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class BarCodeActivity_ViewBinding implements Unbinder {
  private BarCodeActivity target;

  public BarCodeActivity_ViewBinding(BarCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted field description only feeds that exception's message.
    target.butSoldOut = Utils.findRequiredViewAsType(source, R.id.but_sold_out, "field 'butSoldOut'", Button.class);
    target.zimgPicture = Utils.findRequiredViewAsType(source, R.id.zimg_picture, "field 'zimgPicture'", ZImageView.class);
    target.tvBarcodeName = Utils.findRequiredViewAsType(source, R.id.tv_barcode_name, "field 'tvBarcodeName'", TextView.class);
    target.tvBarcodeNum = Utils.findRequiredViewAsType(source, R.id.tv_barcode_num, "field 'tvBarcodeNum'", TextView.class);
    target.tvBarcodeSerial = Utils.findRequiredViewAsType(source, R.id.tv_barcode_serial, "field 'tvBarcodeSerial'", TextView.class);
    target.tvBarcodePrice = Utils.findRequiredViewAsType(source, R.id.tv_barcode_price, "field 'tvBarcodePrice'", TextView.class);
    // The search box must be the EditTextWithDelete subclass, not a plain EditText, or the type
    // check fails.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
    // This id comes from the com.jalrator.printer resource class, not the app's own R. The inflated
    // layout must hold a view with that id, and it must be a RelativeLayout.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.jalrator.printer.R.id.recycler_view, "field 'recyclerView'", RelativeLayout.class);
    target.tvGoodsNo = Utils.findRequiredViewAsType(source, R.id.tv_goods_no, "field 'tvGoodsNo'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.tvWphIcon = Utils.findRequiredViewAsType(source, R.id.tv_wph_icon, "field 'tvWphIcon'", TextView.class);
  }

  @Override
  public void unbind() {
    BarCodeActivity target = this.target;
    // The target is cleared before the fields, so a second unbind() finds null and throws instead
    // of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.butSoldOut = null;
    target.zimgPicture = null;
    target.tvBarcodeName = null;
    target.tvBarcodeNum = null;
    target.tvBarcodeSerial = null;
    target.tvBarcodePrice = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.tvGoodsNo = null;
    target.rlLayout = null;
    target.tvWphIcon = null;
  }
}
