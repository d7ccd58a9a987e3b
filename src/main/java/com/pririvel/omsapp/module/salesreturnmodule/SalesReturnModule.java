/*
 * Tab module that builds a SalesReturnListParentView and passes it, through setStoreInfo, the shop
 * name, store address, phone, store id and deduction switch read from the hosting activity.
 */
package com.pririvel.omsapp.module.salesreturnmodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.activity.SalesReturnListActivity;
import com.pririvel.omsapp.view.salesreturn.SalesReturnListParentView;
import com.jalrator.textile.common.module.Module;

public class SalesReturnModule extends Module{
    
    @Override
    protected View createView(Context context) {
        SalesReturnListParentView parentView = new SalesReturnListParentView(context);
        // The cast ties this module to SalesReturnListActivity: any other context makes createView
        // throw ClassCastException.
        SalesReturnListActivity activity = (SalesReturnListActivity) context;
        String shopName = activity.getShopName();
        String storeAddress = activity.getStoreAddress();
        String shopPhone = activity.getShopPhone();
        String storeId = activity.getStoreId();
        int deductionSwitch = activity.getDeductionSwitch();
        parentView.setStoreInfo(shopName,storeAddress,shopPhone,storeId,deductionSwitch);
        return parentView;
    }


    @Override
    public String getName() {
        return "订单退货";
    }

    @Override
    public int getType() {
        return 0;
    }
}
