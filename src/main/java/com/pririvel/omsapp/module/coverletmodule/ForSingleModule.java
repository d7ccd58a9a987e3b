/*
 * Tab module around ForSingleView that also takes key input through ForSingleKey: createView
 * prefills the store date with today, onKeySubmit writes a unique code and date into the view, and
 * reset clears it. The stock value from the activity is forwarded to the view.
 */
package com.pririvel.omsapp.module.coverletmodule;

import android.content.Context;
import android.view.View;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.activity.StowageActivity;
import com.pririvel.omsapp.view.coverlet.ForSingleKey;
import com.pririvel.omsapp.view.coverlet.ForSingleView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.textile.common.module.Module;

public class ForSingleModule extends Module implements StowageActivity.IHomeDeliveryServiceStock,ForSingleKey{

    /**
     * Null until createView runs; every method except setState checks for that, so setState must
     * only be called after the view exists.
     */
    private ForSingleView forSingleView;

    public void setState(Integer state){
        forSingleView.setState(state);
    }

    @Override
    protected View createView(Context context) {
        forSingleView = new ForSingleView(context);
        // Prefills the store date with today in DateTimeUtils.DATE_PATTERN. onKeySubmit may
        // overwrite it.
        String time = DateTimeUtils.formatNow(DateTimeUtils.DATE_PATTERN);
        forSingleView.setStoreDate(time);
        return forSingleView;
    }

    @Override
    public void onKeySubmit(String uniqueCode, String takeDate) {
        if(forSingleView != null){
            forSingleView.setUniqueCode(uniqueCode);
            forSingleView.setStoreDate(takeDate);
        }
    }

    @Override
    public void reset() {
        if(forSingleView != null){
            forSingleView.clear();
        }
    }

    @Override
    public void setDeliveryServiceStock(int deliveryServiceStock) {
        if(forSingleView != null){
            forSingleView.setHomeDeliveryServiceStock(deliveryServiceStock);
        }
    }

    @Override
    public String getName() {
        return "已备单";
    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_cg;
    }
}
