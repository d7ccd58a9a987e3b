/*
 * Full-screen QR code return page: the title bar is hidden and the content lives in
 * QrCodeReturnView. onViewClicked handles the bound back icon and history link. Data is loaded in
 * onCreate and again in every onResume.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.QrCodeReturnView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class QrCodeReturnActivity extends TitleBarActivity {

    @BindView(R.id.view_qr_code_return)
    QrCodeReturnView viewQrCodeReturn;
    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.tv_historical_record)
    TextView tvHistoricalRecord;

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_return);
        ButterKnife.bind(this);
        hideTitleBar();
        viewQrCodeReturn.loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android calls onResume after onCreate on first launch and again on coming back from the
        // history screen, so the view reloads each time the page returns to the front.
        viewQrCodeReturn.loadData();
    }

    @Override
    protected void saveState(Bundle savedInstanceState) {
    }

    @OnClick({R.id.iv_out, R.id.tv_historical_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_out:
                finish();
                break;
            case R.id.tv_historical_record:
                // Opens the history screen on top; this activity stays on the stack, and its
                // onResume reloads the view when the user comes back.
                startActivity(new Intent(this, QrCodeReturnHistoricalRecordActivity.class));
                break;
        }
    }
}
