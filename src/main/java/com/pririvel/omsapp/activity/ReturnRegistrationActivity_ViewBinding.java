/*
 * Connects ReturnRegistrationActivity's @BindView fields to views and later detaches them. The
 * constructor looks up each id in the given source view and casts the result to the field's type.
 * unbind then clears every field, so the calls go in that order, once each.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class ReturnRegistrationActivity_ViewBinding implements Unbinder {
    private ReturnRegistrationActivity target;

    public ReturnRegistrationActivity_ViewBinding(ReturnRegistrationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type, so a layout lacking any of these views fails here during binding.
        target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditTextWithDelete.class);
        target.rbSalesReturn = Utils.findRequiredViewAsType(source, R.id.rb_sales_return, "field 'rbSalesReturn'", RadioButton.class);
        target.rbStorage = Utils.findRequiredViewAsType(source, R.id.rb_storage, "field 'rbStorage'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
        target.tvRegisterEntrance = Utils.findRequiredViewAsType(source, R.id.tv_register_entrance, "field 'tvRegisterEntrance'", TextView.class);
        target.tvStorageEntrance = Utils.findRequiredViewAsType(source, R.id.tv_storage_entrance, "field 'tvStorageEntrance'", TextView.class);
        target.tvSelectName = Utils.findRequiredViewAsType(source, R.id.tv_select_name, "field 'tvSelectName'", TextView.class);
        target.zRecyExpress = Utils.findRequiredViewAsType(source, R.id.zRecy_express, "field 'zRecyExpress'", ZRecyclerView.class);
        target.zRecyWarehouse = Utils.findRequiredViewAsType(source, R.id.zRecy_warehouse, "field 'zRecyWarehouse'", ZRecyclerView.class);
    }

    @Override
    public void unbind() {
        ReturnRegistrationActivity target = this.target;
        // Nulling target before the fields are cleared makes a second unbind throw rather than run
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPosition = null;
        target.rbSalesReturn = null;
        target.rbStorage = null;
        target.radioGroup = null;
        target.rlLayout = null;
        target.tvRegisterEntrance = null;
        target.tvStorageEntrance = null;
        target.tvSelectName = null;
        target.zRecyExpress = null;
        target.zRecyWarehouse = null;
    }
}
