/*
 * Runs the check of one purchase order. createIntent serialises the header bean to JSON,
 * handleIntent parses it back, and onCreate hands it to WaitCheckListView before loading. Codes
 * reach the list in two ways: typed into the search field and sent with Enter, or delivered by the
 * scanner receiver. Both paths end in onBarcodeScanned. The list reports back through a listener
 * that rewrites the two count lines, the confirm button asks it to confirm inbound, and the back
 * icon closes the screen.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.WaitCheckExBean;
import com.pririvel.omsapp.model.WaitCheckStatisticsBean;
import com.pririvel.omsapp.util.ScannerHelper;
import com.pririvel.omsapp.view.WaitCheckListView;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.BaseActivity;

/**
 * 待检商品：one purchase order of a store, checked code by code (scanned or typed) and confirmed
 * into the warehouse.
 */
public class WaitCheckActivity extends BaseActivity implements View.OnClickListener {

    private WaitCheckListView waitCheckListView;
    private EditText etSearch;
    private TextView tvTotalNum;
    private TextView tvScannedNum;
    private WaitCheckExBean headData;

    /**
     * The bean travels as a JSON string under "headData", the same key handleIntent reads, so
     * renaming one side breaks the other.
     */
    public static Intent createIntent(Context context, WaitCheckExBean bean) {
        Intent intent = new Intent(context, WaitCheckActivity.class);
        intent.putExtra("headData", ZJson.toJson(bean));
        return intent;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Parsed here so that onCreate can pass headData to the list.
        headData = ZJson.fromJson(intent.getStringExtra("headData"), WaitCheckExBean.class);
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
        // Runs after the base setup, so this tint replaces whatever the base status bar colour
        // was.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_check);
        waitCheckListView = ViewUtil.findView(this, R.id.wait_check_list_view);
        etSearch = ViewUtil.findView(this, R.id.et_search);
        tvTotalNum = ViewUtil.findView(this, R.id.tv_total_num);
        tvScannedNum = ViewUtil.findView(this, R.id.tv_scanned_num);
        ViewUtil.findView(this, R.id.iv_out).setOnClickListener(this);
        ViewUtil.findView(this, R.id.btn_confirm).setOnClickListener(this);

        // The head data and the search field are handed over before loadData, which is the last
        // call in onCreate.
        waitCheckListView.setHeadData(headData);
        waitCheckListView.setEtSearch(etSearch);
        waitCheckListView.setWaitCheckListDataChangeListener(new WaitCheckListView.WaitCheckListDataChangeListener() {
            @Override
            public void onScannedNumChanged(int totalNum) {
                // The number passed in fills the total line; for example, 12 shows 待入库：12.
                tvTotalNum.setText("待入库：" + totalNum);
            }

            @Override
            public void onStatisticsChanged(WaitCheckStatisticsBean bean) {
                // The bean's count and amount fill the second line; for example, 3 and 45.50 give
                // 本次入库：3  ¥45.50.
                tvScannedNum.setText("本次入库：" + bean.getCurPurchaseNum() + "  ¥" + bean.getCurPurchaseAmount());
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter triggers, so one press searches once instead of once
                // for down and once for up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // The text is null-guarded and trimmed, so leading or trailing spaces are not
                    // sent as part of the code.
                    waitCheckListView.onBarcodeScanned(StringUtil.nullToEmpty(etSearch.getText().toString()).trim());
                }
                // Returning false leaves the key event to the field's default handling.
                return false;
            }
        });
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanned(String code) {
                // The beep plays only on device models whose name contains 5501; other devices get
                // no sound from this branch.
                if (Build.MODEL.contains("5501")) {
                    ScanBeepManager.playScanBeep();
                }
                // Scanner input then takes the same path as typed input.
                waitCheckListView.onBarcodeScanned(code);
            }
        });
        waitCheckListView.loadData();
    }

    @Override
    public void onClick(View v) {
        // One listener serves both the back icon and the confirm button, which are told apart by
        // view id.
        int id = v.getId();
        if (id == R.id.iv_out) {
            finish();
        } else if (id == R.id.btn_confirm) {
            waitCheckListView.confirmInbound();
        }
    }
}
