/*
 * Shows a parcel registration statistics screen built around RegisterEntranceView. onCreate starts
 * the view's load and then registers a callback that writes the reported count into the header
 * text. Nothing is read from the intent and no state is saved.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.RegisterEntranceView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class RegisterEntranceActivity extends TitleBarActivity {
    @BindView(R.id.tv_statistics_num)
    TextView tvStatisticsNum;
    @BindView(R.id.register_entrance)
    RegisterEntranceView registerEntrance;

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
        setContentView(R.layout.activity_register_entrance);
        ButterKnife.bind(this);
        setTitle("快递登记统计");
        // The callback is registered after loadData is called, so the header depends on the count
        // being reported after registration.
        registerEntrance.loadData();
        registerEntrance.setStatistics(new RegisterEntranceView.Statistics() {
            @Override
            public void onStatistics(int statistics) {
                // The count from the view is appended to a fixed label.
                tvStatisticsNum.setText("今日登记包裹数：" + statistics);
            }
        });

    }
}
