/*
 * Wires the views of a SoldListView into its fields and clears them again under Butter Knife's
 * Unbinder contract. The constructor looks up each view by resource id inside the given source
 * view, casts it to the field's declared type and assigns it straight into the target's
 * package-visible fields. The binding keeps the target until unbind(), which sets every field back
 * to null. unbind() may run only once per binding, so attaching again needs a new binding.
 */
package com.pririvel.omsapp.view.takeview;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.StockoutListView;

/**
 * Each instance holds one target, and the target field doubles as the bound or unbound flag.
 */
public class SoldListView_ViewBinding implements Unbinder {
  private SoldListView target;

  /**
   * Every lookup is required: if the source tree has no view with that id, or the view is not of
   * the requested class, Butter Knife throws an IllegalStateException whose message names the
   * field from the quoted description. The layout inside source must therefore contain all of
   * these ids before this runs.
   */
  public SoldListView_ViewBinding(SoldListView target, View source) {
    this.target = target;

    target.imgBuck = Utils.findRequiredViewAsType(source, R.id.img_buck, "field 'imgBuck'", ImageView.class);
    target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
    target.dialing = Utils.findRequiredViewAsType(source, R.id.dialing, "field 'dialing'", ImageView.class);
    target.imgSite = Utils.findRequiredViewAsType(source, R.id.img_site, "field 'imgSite'", ImageView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
    // The list is the app's StockoutListView from the parent view package, so the layout must
    // declare that exact custom class for the cast to pass.
    target.stockOutList = Utils.findRequiredViewAsType(source, R.id.stock_out_list, "field 'stockOutList'", StockoutListView.class);
    target.checkboxSelectAllGoods = Utils.findRequiredViewAsType(source, R.id.checkbox_select_all_goods, "field 'checkboxSelectAllGoods'", ImageView.class);
    target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
    target.tvBociType = Utils.findRequiredViewAsType(source, R.id.tv_boci_type, "field 'tvBociType'", TextView.class);
    target.btnBatchSold = Utils.findRequiredViewAsType(source, R.id.btn_batch_sold, "field 'btnBatchSold'", Button.class);
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
    target.ivPrint = Utils.findRequiredViewAsType(source, R.id.iv_print, "field 'ivPrint'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.llFilterType = Utils.findRequiredViewAsType(source, R.id.ll_filter_type, "field 'llFilterType'", LinearLayout.class);
    target.tvWph = Utils.findRequiredViewAsType(source, R.id.tv_wph, "field 'tvWph'", TextView.class);
    target.tvJit = Utils.findRequiredViewAsType(source, R.id.tv_Jit, "field 'tvJit'", TextView.class);
    target.tvGoodsInfoFilterType = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_filter_type, "field 'tvGoodsInfoFilterType'", TextView.class);
    target.etGoodsInfo = Utils.findRequiredViewAsType(source, R.id.et_goods_info, "field 'etGoodsInfo'", EditText.class);
    target.ivGoodsInfoSearch = Utils.findRequiredViewAsType(source, R.id.iv_goods_info_search, "field 'ivGoodsInfoSearch'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views, so a second
    // unbind() hits the null check and throws instead of clearing twice.
    SoldListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field goes back to null so the SoldListView keeps no references to the old view
    // tree after unbinding.
    target.imgBuck = null;
    target.nameOfShop = null;
    target.dialing = null;
    target.imgSite = null;
    target.storeAddress = null;
    target.copy = null;
    target.stockOutList = null;
    target.checkboxSelectAllGoods = null;
    target.tvIsallCheck = null;
    target.tvBociType = null;
    target.btnBatchSold = null;
    target.llBottomContainer = null;
    target.ivPrint = null;
    target.tvFilter = null;
    target.ivFilter = null;
    target.llFilterType = null;
    target.tvWph = null;
    target.tvJit = null;
    target.tvGoodsInfoFilterType = null;
    target.etGoodsInfo = null;
    target.ivGoodsInfoSearch = null;
    target.llSearch = null;
  }
}
