/*
 * Hosts a NoPurchaseIntoStorageView inflated from this screen's layout and tints the status bar
 * with the main color. When the activity is destroyed, it asks the view to save its records.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.nopurchaseintostorage.NoPurchaseIntoStorageView;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.textile.common.activity.BaseActivity;

public class NoPurchaseIntoStorageActivity extends BaseActivity {

    @BindView(R.id.no_purchase_into_storage_view)
    NoPurchaseIntoStorageView noPurchaseIntoStorageView;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void saveState(Bundle outState) {


    }


    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Same status bar color as MainActivity.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_purchase_into_storage);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
       // Runs after super.onDestroy. The bound field is never cleared in this class, so the view
       // is still reachable here.
       noPurchaseIntoStorageView.saveRecords();
    }

}
