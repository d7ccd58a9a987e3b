/*
 * Tab module that creates a SellerConfirmView with type 1 and calls its loadData inside
 * createView; it matches SalesReturnConfirmModule except for passing 1 instead of 0 to setType.
 */
package com.pririvel.omsapp.module.salesreturnmodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.view.SellerConfirmView;
import com.jalrator.textile.common.module.Module;

public class PurchaseReturnConfirmModule extends Module{

    @Override
    protected View createView(Context context) {
        SellerConfirmView confirmView= new SellerConfirmView(context);
        confirmView.setType(1);
        confirmView.loadData();
        return confirmView;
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
