/*
 * Tab module that creates a SalesReturnDetailView and calls loadData on it inside createView, so
 * loading starts as soon as the view is built; no reference to the view is kept.
 */
package com.pririvel.omsapp.module.salesreturnmodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.view.SalesReturnDetailView;
import com.jalrator.textile.common.module.Module;

public class SalesreturnDetailModule extends Module{

    @Override
    protected View createView(Context context) {
        SalesReturnDetailView salesReturnDetailView = new SalesReturnDetailView(context);
        salesReturnDetailView.loadData();
        return salesReturnDetailView;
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
