/*
 * Shows the statistics list on a title-bar screen. onCreate finds the count label and the
 * WarehouseStatisticsView, gives the view a callback that writes the total into the label, and
 * then starts loading. The intent and saved-state hooks are empty.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.WarehouseStatisticsView;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 保存编号统计：登记过的商品唯一码分页列表，上方是服务端给出的登记总数
 */
public class WarehouseStatisticsActivity extends TitleBarActivity {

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_statistics);
        setTitle("保存编号统计");
        // Final so the anonymous callback can write to it after onCreate returns.
        final TextView tvStatisticsNum = ViewUtil.findView(this, R.id.tv_statistics_num);
        WarehouseStatisticsView statisticsView = ViewUtil.findView(this, R.id.warehouse_statistics);
        // The listener is used without a null check, so it is set before the first load.
        statisticsView.setStatistics(new WarehouseStatisticsView.Statistics() {
            @Override
            public void onTotalChanged(String total) {
                // The total arrives as a string and is shown as given; for example, "37" becomes
                // 今日保存商品数：37.
                tvStatisticsNum.setText("今日保存商品数：" + total);
            }
        });
        statisticsView.loadData();
    }
}
