/*
 * Hosts the check-record view ("核对数据") and loads its data. createIntent adds no extras and
 * handleIntent reads nothing, so the screen needs no input. Data is loaded only once, in onCreate.
 * Unlike the retention screen, returning to this screen does not reload the list.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.StockCheckRecordView;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 核对数据
 */
public class StockHistoryCheckActivity extends TitleBarActivity {
    @BindView(R.id.stock_check_record_view)
    StockCheckRecordView stockCheckRecordView;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, StockHistoryCheckActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_history_check);
        ButterKnife.bind(this);
        // The only load call on this screen. It runs after binding, because stockCheckRecordView
        // is null until ButterKnife.bind fills it.
        stockCheckRecordView.loadData();
        setTitle("核对数据");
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
