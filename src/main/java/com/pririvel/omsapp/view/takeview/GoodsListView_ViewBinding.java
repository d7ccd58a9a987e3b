/*
 * Gives a GoodsListView its child views and takes them back again. The constructor looks up every
 * widget under the given root by layout id and stores it in the matching package-visible field of
 * the target. unbind() sets those same fields back to null and forgets the target. It can run only
 * once per binding: a second call throws. Only one view object is held, and any code using the
 * fields must run between construction and unbind().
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
import com.pririvel.omsapp.view.TakeGoodsListView;

/**
 * Holds the one GoodsListView whose fields were filled. The field doubles as a "still bound" flag,
 * because unbind() clears it.
 */
public class GoodsListView_ViewBinding implements Unbinder {
    private GoodsListView target;

    /**
     * Each lookup is by resource id under the given root view. The root is searched, not the
     * target, so the root must already contain the inflated layout. Utils.findRequiredViewAsType
     * throws when an id is missing or the view has a different type, and uses the quoted "field
     * '…'" text in its message to name the field. So one missing widget fails the whole binding
     * before the target is partly usable.
     */
    public GoodsListView_ViewBinding(GoodsListView goodsListView, View view) {
        this.target = goodsListView;
        // The list view is bound with its own custom type, TakeGoodsListView, rather than a plain
        // Android widget.
        goodsListView.takeGoodsList = Utils.findRequiredViewAsType(view, R.id.take_goods_list, "field 'takeGoodsList'", TakeGoodsListView.class);
        goodsListView.imgBuck = Utils.findRequiredViewAsType(view, R.id.img_buck, "field 'imgBuck'", ImageView.class);
        goodsListView.imgSite = Utils.findRequiredViewAsType(view, R.id.img_site, "field 'imgSite'", ImageView.class);
        // The "checkbox" is an ImageView, not a CheckBox. Its checked look is whatever image the
        // owner sets on it.
        goodsListView.checkboxSelectAllGoods = Utils.findRequiredViewAsType(view, R.id.checkbox_select_all_goods, "field 'checkboxSelectAllGoods'", ImageView.class);
        goodsListView.btnBatchAssign = Utils.findRequiredViewAsType(view, R.id.btn_batch_assign, "field 'btnBatchAssign'", Button.class);
        goodsListView.llBottomContainer = Utils.findRequiredViewAsType(view, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
        goodsListView.butDisplace = Utils.findRequiredViewAsType(view, R.id.but_displace, "field 'butDisplace'", Button.class);
        goodsListView.butPrint = Utils.findRequiredViewAsType(view, R.id.but_print, "field 'butPrint'", Button.class);
        goodsListView.nameOfShop = Utils.findRequiredViewAsType(view, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
        goodsListView.storeAddress = Utils.findRequiredViewAsType(view, R.id.store_address, "field 'storeAddress'", TextView.class);
        goodsListView.copy = Utils.findRequiredViewAsType(view, R.id.copy, "field 'copy'", TextView.class);
        // The field name and the id differ here: tvNum is filled from R.id.tv_boci_type. Renaming
        // either one means keeping this pairing by hand.
        goodsListView.tvNum = Utils.findRequiredViewAsType(view, R.id.tv_boci_type, "field 'tvNum'", TextView.class);
        goodsListView.tvIsallCheck = Utils.findRequiredViewAsType(view, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
        goodsListView.dialing = Utils.findRequiredViewAsType(view, R.id.dialing, "field 'dialing'", ImageView.class);
        goodsListView.ivPrint = Utils.findRequiredViewAsType(view, R.id.iv_print, "field 'ivPrint'", ImageView.class);
        goodsListView.btnBatchAssignOffline = Utils.findRequiredViewAsType(view, R.id.btn_batch_assign_offline, "field 'btnBatchAssignOffline'", Button.class);
        goodsListView.llFilterType = Utils.findRequiredViewAsType(view, R.id.ll_filter_type, "field 'llFilterType'", LinearLayout.class);
        goodsListView.tvFilter = Utils.findRequiredViewAsType(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        goodsListView.ivFilter = Utils.findRequiredViewAsType(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        goodsListView.tvWph = Utils.findRequiredViewAsType(view, R.id.tv_wph, "field 'tvWph'", TextView.class);
        goodsListView.tvPrintFilter = Utils.findRequiredViewAsType(view, R.id.tv_print_filter, "field 'tvPrintFilter'", TextView.class);
        goodsListView.ivPrintFilter = Utils.findRequiredViewAsType(view, R.id.iv_print_filter, "field 'ivPrintFilter'", ImageView.class);
        goodsListView.llPrintFilterType = Utils.findRequiredViewAsType(view, R.id.ll_print_filter_type, "field 'llPrintFilterType'", LinearLayout.class);
        goodsListView.tvJit = Utils.findRequiredViewAsType(view, R.id.tv_Jit, "field 'tvJit'", TextView.class);
        goodsListView.llTitle = Utils.findRequiredViewAsType(view, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        // Despite its name, this id must resolve to a Button in the layout, or the cast check
        // above throws.
        goodsListView.viewLeftPlaceholder = Utils.findRequiredViewAsType(view, R.id.view_left_placeholder, "field 'viewLeftPlaceholder'", Button.class);
        goodsListView.butBatchOos = Utils.findRequiredViewAsType(view, R.id.but_batch_oos, "field 'butBatchOos'", Button.class);
        goodsListView.tvGoodsInfoFilterType = Utils.findRequiredViewAsType(view, R.id.tv_goods_info_filter_type, "field 'tvGoodsInfoFilterType'", TextView.class);
        goodsListView.etGoodsInfo = Utils.findRequiredViewAsType(view, R.id.et_goods_info, "field 'etGoodsInfo'", EditText.class);
        goodsListView.ivGoodsInfoSearch = Utils.findRequiredViewAsType(view, R.id.iv_goods_info_search, "field 'ivGoodsInfoSearch'", ImageView.class);
        goodsListView.tvChangeStoreFilter = Utils.findRequiredViewAsType(view, R.id.tv_change_store_filter, "field 'tvChangeStoreFilter'", TextView.class);
        goodsListView.ivChangeStoreFilter = Utils.findRequiredViewAsType(view, R.id.iv_change_store_filter, "field 'ivChangeStoreFilter'", ImageView.class);
        goodsListView.llChangeStoreFilter = Utils.findRequiredViewAsType(view, R.id.ll_change_store_filter, "field 'llChangeStoreFilter'", LinearLayout.class);
        goodsListView.llSearch = Utils.findRequiredViewAsType(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    }

    /**
     * Releases the widget references so the target stops pointing at views after its layout is
     * gone.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        GoodsListView goodsListView = this.target;
        // A null target means unbind() already ran. Calling it twice is treated as a programming
        // error, not ignored.
        if (goodsListView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a repeated call is caught by the check above
        // even if clearing a field failed.
        this.target = null;
        // Every field set in the constructor is cleared here. A field added to the constructor
        // must also be added to this list, or its view stays referenced after unbinding.
        goodsListView.takeGoodsList = null;
        goodsListView.imgBuck = null;
        goodsListView.imgSite = null;
        goodsListView.checkboxSelectAllGoods = null;
        goodsListView.btnBatchAssign = null;
        goodsListView.llBottomContainer = null;
        goodsListView.butDisplace = null;
        goodsListView.butPrint = null;
        goodsListView.nameOfShop = null;
        goodsListView.storeAddress = null;
        goodsListView.copy = null;
        goodsListView.tvNum = null;
        goodsListView.tvIsallCheck = null;
        goodsListView.dialing = null;
        goodsListView.ivPrint = null;
        goodsListView.btnBatchAssignOffline = null;
        goodsListView.llFilterType = null;
        goodsListView.tvFilter = null;
        goodsListView.ivFilter = null;
        goodsListView.tvWph = null;
        goodsListView.tvPrintFilter = null;
        goodsListView.ivPrintFilter = null;
        goodsListView.llPrintFilterType = null;
        goodsListView.tvJit = null;
        goodsListView.llTitle = null;
        goodsListView.viewLeftPlaceholder = null;
        goodsListView.butBatchOos = null;
        goodsListView.tvGoodsInfoFilterType = null;
        goodsListView.etGoodsInfo = null;
        goodsListView.ivGoodsInfoSearch = null;
        goodsListView.tvChangeStoreFilter = null;
        goodsListView.ivChangeStoreFilter = null;
        goodsListView.llChangeStoreFilter = null;
        goodsListView.llSearch = null;
    }
}
