/*
 * Shows one store's stock list. createStockListIntent packs four store strings as extras,
 * handleIntent reads them back under the same keys, and onCreate passes them to the ToStockView
 * before its first reload. ButterKnife.bind must run before toStockView is touched, or the field
 * is still null.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.stocklist.ToStockView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class StockListActivity extends TitleBarActivity {

    @BindView(R.id.to_stock_view)
    ToStockView toStockView;
    private String storeId;
    private String storeName;
    private String address;
    private String shopPhone;


    @Override
    protected void handleIntent(Intent intent) {
        // getStringExtra returns null for a missing key, so any field absent from the intent stays
        // null and is passed on as null.
        storeId = intent.getStringExtra("storeId");
        storeName = intent.getStringExtra("storeName");
        address = intent.getStringExtra("address");
        shopPhone = intent.getStringExtra("shopPhone");

    }

    /**
     * These keys must match the ones read in handleIntent; a renamed key on one side silently
     * yields null on the other.
     */
    public static Intent createStockListIntent(Context context, String id, String name, String address, String phone) {
        Intent intent = new Intent(context, StockListActivity.class);
        intent.putExtra("storeId", id);
        intent.putExtra("storeName", name);
        intent.putExtra("address", address);
        intent.putExtra("shopPhone", phone);
        return intent;
    }
    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void saveState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_list);
        ButterKnife.bind(this);
        setTitle("备货单");
        // Store info is set before reload so the view already holds it when loading starts.
        toStockView.setStoreInfo(storeId,storeName,address,shopPhone);
        toStockView.reload();
    }
}
