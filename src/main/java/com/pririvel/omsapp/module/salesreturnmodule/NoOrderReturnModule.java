/*
 * Tab module that builds a NoOrderReturnListParentView, copies shop name, store address, phone,
 * store id and deduction switch from the hosting SalesReturnListActivity into it, and refreshes
 * the view each time the tab is hidden.
 */
package com.pririvel.omsapp.module.salesreturnmodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.activity.SalesReturnListActivity;
import com.pririvel.omsapp.view.salesreturn.NoOrderReturnListParentView;
import com.jalrator.textile.common.module.Module;

public class NoOrderReturnModule extends Module{

    private NoOrderReturnListParentView noOrderReturnView;

    @Override
    protected View createView(Context context) {
        noOrderReturnView = new NoOrderReturnListParentView(context);
        // The cast throws ClassCastException with any other context, so this module can only live
        // inside SalesReturnListActivity. The store info is read once here, so later changes in
        // the activity do not reach the view.
        SalesReturnListActivity activity = (SalesReturnListActivity) context;
        String shopName = activity.getShopName();
        String storeAddress = activity.getStoreAddress();
        String shopPhone = activity.getShopPhone();
        String storeId = activity.getStoreId();
        int deductionSwitch = activity.getDeductionSwitch();
        noOrderReturnView.setStoreInfo(shopName,storeAddress,shopPhone,storeId,deductionSwitch);
        return noOrderReturnView;
    }

    @Override
    public void onHide() {
        super.onHide();
        if (noOrderReturnView != null){
            noOrderReturnView.refresh();
        }
    }

    @Override
    public String getName() {
        return "无订单退货";
    }

    @Override
    public int getType() {
        return 0;
    }
}
