/*
 * Shows handover and return counts from a TotalModel passed in the launching Intent, alongside a
 * detail view that loads its own data. createIntent stores the model under the "ToDay" key, and
 * handleIntent reads it back into totalModel. onCreate dereferences totalModel to fill four
 * counters, so the intent must carry that extra and handleIntent must have run first.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.TotalModel;
import com.pririvel.omsapp.view.StatisticalDetailView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class StatisticsActivity extends TitleBarActivity {
    @BindView(R.id.statisticalDetail)
    StatisticalDetailView statisticalDetail;
    @BindView(R.id.tv_today_handover)
    TextView tvTodayHandover;
    @BindView(R.id.tv_handover)
    TextView tvHandover;
    @BindView(R.id.tv_today_sendback)
    TextView tvTodaySendback;
    @BindView(R.id.tv_stay_back)
    TextView tvStayBack;
    private TotalModel totalModel;

    public static Intent createIntent(Context context, TotalModel totalModel) {
        Intent intent = new Intent(context, StatisticsActivity.class);
        // The cast selects the Parcelable overload of putExtra. If TotalModel does not implement
        // Parcelable, the cast throws ClassCastException here.
        intent.putExtra("ToDay", (android.os.Parcelable) totalModel);
        return intent;
    }

    @Override
    protected void handleIntent(Intent intent) {
        totalModel = intent.getParcelableExtra("ToDay");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        ButterKnife.bind(this);
        setTitle("统计明细");
        // The four counters come only from the passed model and are set once; nothing on this
        // screen refreshes them.
        tvTodayHandover.setText(totalModel.getTodayHandeCount());
        tvHandover.setText(totalModel.getToBeHandeCount());
        tvTodaySendback.setText(totalModel.getTodayReturnCount());
        tvStayBack.setText(totalModel.getToBeReturnCount());
        // The detail view loads its data by itself and does not use totalModel.
        statisticalDetail.loadData();
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void saveState(Bundle savedInstanceState) {

    }
}
