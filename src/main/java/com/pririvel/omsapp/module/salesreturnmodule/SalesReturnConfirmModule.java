/*
 * Tab module that creates a SellerConfirmView, sets its type to 0 and calls loadData while
 * building it; PurchaseReturnConfirmModule does the same with type 1.
 */
package com.pririvel.omsapp.module.salesreturnmodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.view.SellerConfirmView;
import com.jalrator.textile.common.module.Module;

public class SalesReturnConfirmModule extends Module{

    @Override
    protected View createView(Context context) {
        SellerConfirmView confirmView= new SellerConfirmView(context);
        confirmView.setType(0);
        confirmView.loadData();
        return confirmView;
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
