/*
 * Connects SortingActivity's view fields to the views in a layout and clears them again. The
 * constructor looks up each id in source with a required lookup that names the field, so a missing
 * or wrongly typed view fails at binding time rather than later as a null field. unbind nulls
 * every field and the stored target. Only one unbind call is allowed per binding; a second call
 * throws IllegalStateException.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class SortingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private SortingActivity target;

  public SortingActivity_ViewBinding(SortingActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'tvSoldOut'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ZImageView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
    target.tvBociType = Utils.findRequiredViewAsType(source, R.id.tv_boci_type, "field 'tvBociType'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.boci = Utils.findRequiredViewAsType(source, R.id.boci, "field 'boci'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
    target.tvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tvStockNum'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    // Divider is looked up as a plain View with no cast, matching its field's declared type.
    target.Divider = Utils.findRequiredView(source, R.id.Divider, "field 'Divider'");
    target.tvGoodsNo = Utils.findRequiredViewAsType(source, R.id.tv_goods_no, "field 'tvGoodsNo'", TextView.class);
  }

  @Override
  public void unbind() {
    SortingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call trips the guard above.
    this.target = null;

    // Nulling each view drops the activity's references into the layout once the bindings are
    // released.
    target.ivBack = null;
    target.tvRecord = null;
    target.tvSoldOut = null;
    target.imgIcon = null;
    target.tvCommodityName = null;
    target.tvBociType = null;
    target.tvOrderNum = null;
    target.tvProductNum = null;
    target.boci = null;
    target.etSearch = null;
    target.tvStockNum = null;
    target.tvGoodsCount = null;
    target.rlLayout = null;
    target.llLayout = null;
    target.Divider = null;
    target.tvGoodsNo = null;
  }
}
