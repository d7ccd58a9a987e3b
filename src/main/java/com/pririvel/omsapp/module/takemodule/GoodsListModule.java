/*
 * Builds the 待拿货 module for TakeGoodsActivity: createView copies the store, shop, print-flag,
 * isWph and isJit values from the hosting activity into a new GoodsListView and keeps it, and
 * setFromPage later forwards a page code to that same view.
 */
package com.pririvel.omsapp.module.takemodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.activity.TakeGoodsActivity;
import com.pririvel.omsapp.view.takeview.GoodsListView;
import com.jalrator.textile.common.module.Module;

public class GoodsListModule extends Module implements TakeGoodsActivity.FromTypeInterface
{
    public int count;
    private GoodsListView view;
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String getName()
    {
        // With count set to 12 the label reads 待拿货(12); it shows whatever setCount last stored,
        // which is 0 before any call.
        return "待拿货" + "(" + count + ")";
    }


    @Override
    protected View createView(Context context) {
        TakeGoodsActivity activity = (TakeGoodsActivity) context;
        String storeId = activity.getStoreId();
        String shopName = activity.getShopName();
        String shopAddress = activity.getShopAddress();
        String shopPhone = activity.getShopPhone();
        String printFlag = activity.getPrintFlag();
        String isWph = activity.getIsWph();
        String isJit = activity.getIsJit();

        view = new GoodsListView(context);
        view.setStoreId(storeId);
        view.setName(shopName);
        view.setAddress(shopAddress);
        view.setShopPhone(shopPhone);
        view.setPrintFlag(printFlag);
        view.setIsWph(isWph);
        view.setIsJit(isJit);
        return view;
    }

    @Override
    public void setFromPage(int fromPage) {
        // view is null until createView has run, so calling this earlier throws
        // NullPointerException.
        view.setFromType(fromPage);
    }
}
