/*
 * Opens a scan-check screen that only inflates its layout and sets its title. It binds no views,
 * reads no extras and saves no state.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fangzhibao.omsapp.R;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class StockScanCheckActivity extends TitleBarActivity {

    /**
     * No extras are added, matching the empty handleIntent.
     */
    public static Intent createStockScanCheckIntent(Context context) {
        Intent intent = new Intent(context, StockScanCheckActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_scan_check);
        setTitle("扫码核对");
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
