/*
 * Tab module that builds and keeps a SettingView and supplies its tab label and the
 * selector_tab_sz drawable; it adds no lifecycle handling of its own.
 */
package com.pririvel.omsapp.module;

import android.content.Context;
import android.view.View;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.stowage.SettingView;
import com.jalrator.textile.common.module.Module;

public class SettingModule extends Module {

    private SettingView settingView;

    @Override
    protected View createView(Context context) {
        settingView = new SettingView(context);
        return settingView;
    }

    @Override
    public String getName() {
        return "设置";
    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_sz;
    }
}
