/*
 * Shows the stock home list of stores. onCreate binds StockListHomeView and calls refresh once so
 * the list is filled on opening. No extras are read and no state is saved, so a recreated instance
 * refreshes again from scratch.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.stocklist.StockListHomeView;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.textile.common.activity.BaseActivity;

public class StockStoreListActivity extends BaseActivity {

    @BindView(R.id.stock_list_home_view)
    StockListHomeView stockListHomeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_store_list);
        ButterKnife.bind(this);

        // refresh uses the bound field, so it must follow ButterKnife.bind.
        stockListHomeView.refresh();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Applies main_color after the base setup, so this color is the one that stays.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void saveState(Bundle savedInstanceState) {

    }
}
