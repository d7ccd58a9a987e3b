/*
 * Wraps an AccountView as a tab module: createView builds and keeps the view, and
 * setDeliveryServiceStock forwards the stock value to it.
 */
package com.pririvel.omsapp.module;

import android.content.Context;
import android.view.View;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.activity.StowageActivity;
import com.pririvel.omsapp.view.stowage.AccountView;
import com.jalrator.textile.common.module.Module;

public class AccountModule extends Module implements StowageActivity.IHomeDeliveryServiceStock {

    /**
     * Set only in createView; setDeliveryServiceStock dereferences it without a null check, so
     * that call must come after the view is built.
     */
    private AccountView accountView;

    @Override
    protected View createView(Context context) {
        accountView = new AccountView(context);
        return accountView;
    }


    @Override
    public void setDeliveryServiceStock(int deliveryServiceStock) {
        accountView.setHomeDeliveryServiceStock(deliveryServiceStock);
    }

    @Override
    public String getName() {
        return "拿货记录";
    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_zj;
    }

}
