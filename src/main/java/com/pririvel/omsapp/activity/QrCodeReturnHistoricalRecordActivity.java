/*
 * Shows the QR code return history in a QrCodeReturnHistoricalRecordView under the title bar. It
 * loads the data once in onCreate and, unlike the return screen, does not reload on resume.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.QrCodeReturnHistoricalRecordView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class QrCodeReturnHistoricalRecordActivity extends TitleBarActivity {


    /**
     * Despite its name, this field holds the record list view, bound from id tv_historical_record
     * in this screen's layout.
     */
    @BindView(R.id.tv_historical_record)
    QrCodeReturnHistoricalRecordView tvHistoricalRecord;

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_return_historical_record);
        ButterKnife.bind(this);
        setTitle("历史记录");

        tvHistoricalRecord.loadData();
    }

    @Override
    protected void saveState(Bundle savedInstanceState) {
    }


}
