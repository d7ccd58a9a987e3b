/*
 * Wraps a HomeView as a tab module and reloads it through onPageShow both when the tab is shown
 * and when refresh is called from outside. setDeliveryServiceStock forwards the stock value to the
 * view.
 */
package com.pririvel.omsapp.module;

import android.content.Context;
import android.view.View;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.activity.StowageActivity;
import com.pririvel.omsapp.view.stowage.HomeView;
import com.jalrator.textile.common.module.Module;

public class HomeModule extends Module implements StowageActivity.IHomeDeliveryServiceStock {

    /**
     * Null until createView runs; refresh and setDeliveryServiceStock check for that, while onShow
     * assumes the view exists.
     */
    private HomeView homeView;

    @Override
    protected View createView(Context context) {
        homeView = new HomeView(context);
        return homeView;
    }

    @Override
    public void onShow() {
        super.onShow();
        homeView.onPageShow();
    }

    /**
     * Forces a reload; nothing to reload while the tab has never been built.
     */
    public void refresh(){
        if(homeView != null) {
            homeView.onPageShow();
        }
    }

    @Override
    public void setDeliveryServiceStock(int deliveryServiceStock) {
        // A stock value that arrives before the view exists is dropped, not stored for later.
        if(homeView != null) {
            homeView.setHomeDeliveryServiceStock(deliveryServiceStock);
        }
    }

    @Override
    public String getName() {
        return "拿货单";
    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_nh;
    }


}
