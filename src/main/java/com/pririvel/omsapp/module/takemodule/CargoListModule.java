/*
 * Builds the 已配货 module for TakeGoodsActivity: getName renders its label from count, and
 * createView reads the store id, shop name, address and phone from the hosting activity and hands
 * them to a new GargoListView, which it also keeps in view.
 */
package com.pririvel.omsapp.module.takemodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.activity.TakeGoodsActivity;
import com.pririvel.omsapp.view.takeview.GargoListView;
import com.jalrator.textile.common.module.Module;

public class CargoListModule extends Module
{
    public int count;
    private GargoListView view;
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String getName()
    {
        return "已配货" + "(" + count + ")";
    }

    @Override
    protected View createView(Context context) {
        // The cast throws ClassCastException unless this module is created with a
        // TakeGoodsActivity as its context.
        TakeGoodsActivity activity = (TakeGoodsActivity) context;
        String storeId = activity.getStoreId();
        String shopName = activity.getShopName();
        String shopAddress = activity.getShopAddress();
        String shopPhone = activity.getShopPhone();
        view = new GargoListView(context);
        view.setStoreId(storeId);
        view.setName(shopName);
        view.setAddress(shopAddress);
        view.setShopPhone(shopPhone);
        return view;
    }

}
