/*
 * Scan tab module that builds one of two entry views, chosen by Config.enabled when createView
 * runs: NewPutInView when true, PutInView when false. The other methods branch on the same flag to
 * reach whichever view exists: barcodes go to searchByInput or handleCodeInput, hiding resets or
 * clears the view, and the stock value is forwarded. isReady reports the new view's stocking-up
 * state or the old view's submitting state.
 */
package com.pririvel.omsapp.module;

import android.content.Context;
import android.view.View;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.activity.StowageActivity;
import com.pririvel.omsapp.view.stowage.PutInView;
import com.pririvel.omsapp.view.stowage.newputinview.NewPutInView;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.module.Module;
import com.jalrator.textile.common.tools.Utils;

public class PutInModule extends Module implements StowageActivity.IHomeDeliveryServiceStock {

    /**
     * Only one of these two fields is set; the other stays null, so each branch below must read
     * the flag the same way createView did.
     */
    private PutInView putInView;
    private NewPutInView newPutInView;

    /**
     * Unlike the other methods this has no null check, so it needs createView to have run and
     * Config.enabled to be unchanged since then; otherwise it throws NullPointerException.
     */
    public boolean isReady(){
        if(Config.enabled){
            return newPutInView.isStockingUp();
        }else {
            return putInView.isSubmitting();
        }
    }

    @Override
    protected View createView(Context context) {
        if (Config.enabled) {
            newPutInView = new NewPutInView(context);
            return newPutInView;
        } else {
            putInView = new PutInView(context);
            return putInView;
        }
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

    @Override
    public void onHide() {
        Logger.debug("PutInModule", Utils.identityHashString(this) + " onDestroy");
        if (Config.enabled) {
            if (newPutInView != null) {
                newPutInView.resetView();
            }
        } else {
            if (putInView != null) {
                putInView.clearAll();
            }
        }
        super.onHide();
    }

    public void onScan(String barcode) {
        Logger.debug("PutInModule", Utils.identityHashString(this) + " onScanner  code:  " + barcode);
        if (Config.enabled) {
            if (newPutInView != null) {
                newPutInView.searchByInput(barcode);
            }
        } else {
            if (putInView != null) {
                putInView.handleCodeInput(barcode);
            }
        }
    }

    @Override
    public void setDeliveryServiceStock(int deliveryServiceStock) {
        if (Config.enabled) {
            if (newPutInView != null) {
                newPutInView.setHomeDeliveryServiceStock(deliveryServiceStock);
            }
        } else {
            if (putInView != null) {
                putInView.setHomeDeliveryServiceStock(deliveryServiceStock);
            }
        }
    }

    @Override
    public String getName() {
        return "扫码";
    }

    @Override
    public int getType() {
        return R.mipmap.ic_tab_sanner;
    }


}
