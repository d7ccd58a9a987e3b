/*
 * Builds the 待采购 module for TakeGoodsActivity: createView passes the store id, shop name, address
 * and phone to a new ToPurchaseView, and setFilter later runs a search on that kept view.
 */
package com.pririvel.omsapp.module.takemodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.activity.TakeGoodsActivity;
import com.pririvel.omsapp.view.takeview.ToPurchaseView;
import com.jalrator.textile.common.module.Module;

public class ToPurchaseModule extends Module {
    public int count;
    private ToPurchaseView view;

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String getName()
    {
        return "待采购" + "(" + count + ")";
    }


    @Override
    protected View createView(Context context) {
        TakeGoodsActivity activity = (TakeGoodsActivity) context;
        String storeId = activity.getStoreId();
        String shopName = activity.getShopName();
        String shopAddress = activity.getShopAddress();
        String shopPhone = activity.getShopPhone();

        view = new ToPurchaseView(context);
        view.setStoreId(storeId);
        // ToPurchaseView takes the shop name through setStoreName, where the other take-goods
        // views use setName.
        view.setStoreName(shopName);
        view.setAddress(shopAddress);
        view.setShopPhone(shopPhone);
        return view;
    }

    public void setFilter(String filter) {
        // Before createView has run, view is null, so a filter set at that point is dropped, not
        // queued.
        if (view != null) {
            view.search(filter);
        }
    }

}
