/*
 * Tab module that returns a new ExecutedView from createView without keeping a reference to it;
 * getType returns 0 rather than a drawable id.
 */
package com.pririvel.omsapp.module;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.view.PickUpOutView.ExecutedView;
import com.jalrator.textile.common.module.Module;

public class ExecutedModule extends Module {
    @Override
    protected View createView(Context context) {
        return new ExecutedView(context);
    }

    @Override
    public String getName() {
        return "已执行";
    }

    @Override
    public int getType() {
        return 0;
    }
}
