/*
 * Wraps a CompleteView as a tab module whose lifecycle hooks drive the view: initialization runs
 * applySearch, each show calls refreshActiveModules, and setDeliveryServiceStock forwards the
 * stock value.
 */
package com.pririvel.omsapp.module;

import android.content.Context;
import android.view.View;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.activity.StowageActivity;
import com.pririvel.omsapp.view.stowage.CompleteView;
import com.jalrator.textile.common.module.Module;

public class CompletedModule extends Module implements StowageActivity.IHomeDeliveryServiceStock{

    /**
     * Assigned in createView and used without a null check by onInitialized, onShow and
     * setDeliveryServiceStock, so all three depend on createView having run first.
     */
    private CompleteView completeView;

    @Override
    protected View createView(Context context) {
        completeView = new CompleteView(context);
        return completeView;
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        completeView.applySearch();
    }

    @Override
    public void onShow() {
        super.onShow();
        completeView.refreshActiveModules();
    }

    @Override
    public void setDeliveryServiceStock(int deliveryServiceStock) {
        completeView.setHomeDeliveryServiceStock(deliveryServiceStock);
    }

    @Override
    public String getName() {
        return "已备单";
    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_yb;
    }
}
