/*
 * Shows the putaway record list in a PutawayRecordView, plus a label with today's putaway count.
 * The count is the total the view reports through its Statistics callback.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.PutawayRecordView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class PutawayRecordActivity extends TitleBarActivity {


    @BindView(R.id.register_entrance)
    PutawayRecordView registerEntrance;
    @BindView(R.id.tv_boci_type)
    TextView tvNum;


    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_putaway_record);
        ButterKnife.bind(this);
        setTitle("上架记录");
        // The callback is registered before loadData starts, so any total the view reports has a
        // receiver; each call rewrites the label as a fixed prefix followed by the total string.
        registerEntrance.setStatistics(new PutawayRecordView.Statistics() {
            @Override
            public void showTotal(String total) {
                tvNum.setText("今日上架商品数：" + total);
            }
        });
        registerEntrance.loadData();
    }

    @Override
    protected void saveState(Bundle savedInstanceState) {
    }

}
