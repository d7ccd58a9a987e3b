/*
 * Tab module that creates a PurchaseSalesReturnDetailView and calls its loadData during
 * createView, so loading begins when the view is built rather than when the tab is shown; no
 * reference is kept.
 */
package com.pririvel.omsapp.module.salesreturnmodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.view.salesreturn.PurchaseSalesReturnDetailView;
import com.jalrator.textile.common.module.Module;

public class PurchaseSalesreturnDetailModule extends Module{

    @Override
    protected View createView(Context context) {
        PurchaseSalesReturnDetailView purchaseSalesReturnDetailView = new PurchaseSalesReturnDetailView(context);
        purchaseSalesReturnDetailView.loadData();
        return purchaseSalesReturnDetailView;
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
