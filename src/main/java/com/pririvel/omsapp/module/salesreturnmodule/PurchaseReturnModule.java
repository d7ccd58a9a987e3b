/*
 * Tab module that builds a PurchaseReturnListParentView and hands it, through setShopInfo, the
 * shop name, store address, phone, store id and deduction switch taken from the hosting activity.
 */
package com.pririvel.omsapp.module.salesreturnmodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.activity.SalesReturnListActivity;
import com.pririvel.omsapp.view.salesreturn.PurchaseReturnListParentView;
import com.jalrator.textile.common.module.Module;

public class PurchaseReturnModule extends Module{

    @Override
    protected View createView(Context context) {
        PurchaseReturnListParentView purchaseReturnListParentView = new PurchaseReturnListParentView(context);
        // Casting the context means createView throws ClassCastException unless the module is
        // created inside SalesReturnListActivity; the values are copied once and no reference to
        // the view is kept.
        SalesReturnListActivity activity = (SalesReturnListActivity) context;
        String shopName = activity.getShopName();
        String storeAddress = activity.getStoreAddress();
        String shopPhone = activity.getShopPhone();
        String storeId = activity.getStoreId();
        int deductionSwitch = activity.getDeductionSwitch();
        purchaseReturnListParentView.setShopInfo(shopName,storeAddress,shopPhone,storeId,deductionSwitch);
        return purchaseReturnListParentView;
    }

    @Override
    public String getName() {
        return "采购退货";
    }

    @Override
    public int getType() {
        return 0;
    }
}
