/*
 * Tab module around PurchaseEndView that takes key input through ForSingleKey: createView defaults
 * the take date to today, onKeySubmit sets the goods code and take date, and reset clears the
 * view. The stock value decides whether the whole view is visible.
 */
package com.pririvel.omsapp.module.coverletmodule;

import android.content.Context;
import android.view.View;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.activity.StowageActivity;
import com.pririvel.omsapp.view.coverlet.ForSingleKey;
import com.pririvel.omsapp.view.coverlet.PurchaseEndView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.textile.common.module.Module;

public class PurchaseEndModule extends Module implements StowageActivity.IHomeDeliveryServiceStock,ForSingleKey {

    /**
     * Null until createView runs; each method that touches it checks for null first.
     */
    private PurchaseEndView purchaseEndView;

    @Override
    protected View createView(Context context) {
        purchaseEndView = new PurchaseEndView(context);
        // The take date defaults to today in DateTimeUtils.DATE_PATTERN until onKeySubmit replaces
        // it.
        String time = DateTimeUtils.formatNow(DateTimeUtils.DATE_PATTERN);
        purchaseEndView.setTakeDate(time);
        return purchaseEndView;
    }

    @Override
    public void onKeySubmit(String sysGoodsCode, String takeDate) {
        if (purchaseEndView != null) {
            purchaseEndView.setSysGoodsCode(sysGoodsCode);
            purchaseEndView.setTakeDate(takeDate);
        }
    }

    @Override
    public void reset() {
        if (purchaseEndView != null) {
            purchaseEndView.clear();
        }
    }

    @Override
    public void setDeliveryServiceStock(int deliveryServiceStock) {
        if (purchaseEndView != null) {
            purchaseEndView.setVisibility(deliveryServiceStock == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public String getName() {
        return "已采购";
    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_cg;
    }
}
