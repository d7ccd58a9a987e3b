/*
 * Tab module that builds and keeps a PendingView; onShow only defers to the base class, and
 * getType returns 0 rather than a drawable id.
 */
package com.pririvel.omsapp.module;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.view.PickUpOutView.PendingView;
import com.jalrator.textile.common.module.Module;

public class PendingModule extends Module {

    private PendingView pendingView;

    @Override
    protected View createView(Context context) {
        pendingView = new PendingView(context);
        return pendingView;
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public String getName() {
        return "待取件";
    }

    @Override
    public int getType() {
        return 0;
    }
}
