/*
 * Connects a NoPurchaseIntoStorageView to its inflated layout with ButterKnife utilities. The
 * constructor looks up eleven views by id in the source view and stores them in the target's
 * fields, and unbind clears them. Construct it once the layout exists, and call unbind once when
 * the view is torn down.
 */
package com.pririvel.omsapp.view.nopurchaseintostorage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;

public class NoPurchaseIntoStorageView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private NoPurchaseIntoStorageView target;

    public NoPurchaseIntoStorageView_ViewBinding(NoPurchaseIntoStorageView target, View source) {
        this.target = target;

        // Each lookup requires a view with this id and type; the quoted field name only appears in
        // the error thrown when it is missing.
        target.tvWareHouse = Utils.findRequiredViewAsType(source, R.id.tv_ware_house_name, "field 'tvWareHouse'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etSearch'", EditText.class);
        target.rcvNoPurchaseIntoStorage = Utils.findRequiredViewAsType(source, R.id.rcv_no_purchase_into_storage, "field 'rcvNoPurchaseIntoStorage'", RecyclerView.class);
        target.selectorAllButton = Utils.findRequiredViewAsType(source, R.id.selector_all_button, "field 'selectorAllButton'", ImageView.class);
        target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
        target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
        target.btnAllClear = Utils.findRequiredViewAsType(source, R.id.btn_all_clear, "field 'btnAllClear'", TextView.class);
        target.btnIntoStorage = Utils.findRequiredViewAsType(source, R.id.btn_into_storage, "field 'btnIntoStorage'", TextView.class);
        target.ivWareHouse = Utils.findRequiredViewAsType(source, R.id.iv_ware_house, "field 'ivWareHouse'", ImageView.class);
        target.tvLoadHistoryCode = Utils.findRequiredViewAsType(source, R.id.tv_load_history_code, "field 'tvLoadHistoryCode'", TextView.class);
        target.ivOut = Utils.findRequiredViewAsType(source, R.id.iv_out, "field 'ivOut'", ImageView.class);
    }

    @Override
    public void unbind() {
        NoPurchaseIntoStorageView target = this.target;
        // A second unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the target keeps no references into the released layout.
        target.tvWareHouse = null;
        target.etSearch = null;
        target.rcvNoPurchaseIntoStorage = null;
        target.selectorAllButton = null;
        target.tvIsallCheck = null;
        target.tvSumPrice = null;
        target.btnAllClear = null;
        target.btnIntoStorage = null;
        target.ivWareHouse = null;
        target.tvLoadHistoryCode = null;
        target.ivOut = null;
    }
}
