/*
 * Fills NoOrderReturnListParentView's annotated fields with views found by id in a source view,
 * and clears them again. The constructor looks up each view as its field's declared type. unbind
 * nulls the same fields and can run only once.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;

/**
 * 无需单退货中心主页面视图绑定
 */

public class NoOrderReturnListParentView_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private NoOrderReturnListParentView target;

    /**
     * Each lookup is required: a missing id or a view of another type fails, and the error message
     * carries the quoted field name.
     */
    public NoOrderReturnListParentView_ViewBinding(NoOrderReturnListParentView target, View source) {
        this.target = target;
        target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
        target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
        target.noOrderReturnListView = Utils.findRequiredViewAsType(source, R.id.no_order_return_list_view, "field 'noOrderReturnListView'", NoOrderReturnListView.class);
        target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
        target.butPurchaseReturn = Utils.findRequiredViewAsType(source, R.id.but_purchase_return, "field 'butPurchaseReturn'", Button.class);
        target.btnRejectReturn = Utils.findRequiredViewAsType(source, R.id.btn_reject_return, "field 'btnRejectReturn'", Button.class);
        target.ctAll = Utils.findRequiredViewAsType(source, R.id.ct_all, "field 'ctAll'", CheckedTextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.butQrCodeReturn = Utils.findRequiredViewAsType(source, R.id.but_qr_code_return, "field 'butQrCodeReturn'", Button.class);
    }

    @Override
    public void unbind() {
        NoOrderReturnListParentView target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy lets the field be cleared first while the view's fields are still nulled
        // through it.
        this.target = null;

        // Nulls the same ten fields set in the constructor, so the parent view no longer holds
        // these child views.
        target.nameOfShop = null;
        target.storeAddress = null;
        target.copy = null;
        target.noOrderReturnListView = null;
        target.tvIsallCheck = null;
        target.butPurchaseReturn = null;
        target.btnRejectReturn = null;
        target.ctAll = null;
        target.tvTotalAmount = null;
        target.butQrCodeReturn = null;
    }
}
