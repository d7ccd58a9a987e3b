/*
 * Hosts the retention-check statistics view ("留存核对") and keeps it current. The view is refreshed
 * once in onCreate and again in every onResume, so returning from another screen reloads it. On
 * first launch Android calls onResume right after onCreate, so the view refreshes twice. The
 * intent and saved state are ignored.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.StockCheckStaticsView;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 留存核对
 */
public class StockCheckStaticsActivity extends TitleBarActivity {
    @BindView(R.id.stock_check_statics_view)
    StockCheckStaticsView stockCheckStaticsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_statics_check);
        ButterKnife.bind(this);
        setTitle("留存核对");
        stockCheckStaticsView.refresh();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the view each time the screen returns to the foreground, so any changes made on
        // other screens show up.
        stockCheckStaticsView.refresh();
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
