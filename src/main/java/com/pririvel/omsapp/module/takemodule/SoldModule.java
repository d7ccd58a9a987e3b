/*
 * Builds the 拿货异常 module for TakeGoodsActivity: createView makes a SoldListView, fills it with the
 * same store, shop, print-flag, isWph and isJit values that GoodsListModule passes, and keeps it
 * so setFromPage can forward a page code to it.
 */
package com.pririvel.omsapp.module.takemodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.activity.TakeGoodsActivity;
import com.pririvel.omsapp.view.takeview.SoldListView;
import com.jalrator.textile.common.module.Module;

public class SoldModule extends Module implements TakeGoodsActivity.FromTypeInterface
{

    public int count;
    private SoldListView view;

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String getName()
    {
        // Unlike the sibling modules, this label has a space before the parenthesis, e.g. count 3
        // gives 拿货异常 (3).
        return "拿货异常 (" + count + ")";
    }

    @Override
    protected View createView(Context context) {
        view = new SoldListView(context);
        TakeGoodsActivity activity = (TakeGoodsActivity) context;
        String storeId = activity.getStoreId();
        String shopName = activity.getShopName();
        String shopAddress = activity.getShopAddress();
        String shopPhone = activity.getShopPhone();
        String printFlag = activity.getPrintFlag();
        String isWph = activity.getIsWph();
        String isJit = activity.getIsJit();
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
        // Throws NullPointerException if called before createView has assigned view.
        view.setFromType(fromPage);
    }
}
