/*
 * Shows the details of one stock record. createStockRecordDetailIntent packs a group code and a
 * record id into extras, handleIntent reads them back, and onCreate hands both to
 * StockRecordDetailView before calling loadData.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.StockRecordDetailView;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class StockRecordDetailActivity extends TitleBarActivity {

    @BindView(R.id.stock_record_detail)
    StockRecordDetailView stockRecordDetail;

    private String groupCode;
    private long takeRecordId;

    /**
     * takeRecordId travels as a long extra, so it must be read with getLongExtra, as handleIntent
     * does.
     */
    public static Intent createStockRecordDetailIntent(Context context, String groupCode, long takeRecordId) {
        Intent intent = new Intent(context, StockRecordDetailActivity.class);
        intent.putExtra("groupCode", groupCode);
        intent.putExtra("takeRecordId", takeRecordId);
        return intent;
    }


    @Override
    protected void handleIntent(Intent intent) {
        groupCode = intent.getStringExtra("groupCode");
        // A missing id yields 0 and a missing group code yields null; neither is checked before
        // reaching the view.
        takeRecordId = intent.getLongExtra("takeRecordId", 0L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_record_detail);
        setTitle("备货详情");
        ButterKnife.bind(this);

        // Both values are set before loadData so the load sees them; bind must run first or
        // stockRecordDetail is null.
        stockRecordDetail.setGroupCode(groupCode);
        stockRecordDetail.setTakeRecordId(takeRecordId);
        stockRecordDetail.loadData();
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void saveState(Bundle savedInstanceState) {

    }
    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Applies main_color after the base setup, so this color is the one that stays.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }
}
