/*
 * Shows one store's returns that are waiting for the seller, opened through newIntent with the
 * store and a type. handleIntent reads those extras back, and onCreate uses the type to pick which
 * list view to put into the content area, then tells it to load. The list view is given the store
 * id before loadData is called.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.WaitCheckStoreModel;
import com.pririvel.omsapp.view.SellerConfirmListView;
import com.pririvel.omsapp.view.salesreturn.PurchaseConfirmListView;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 一家门店等待商家确认的退货：type 0 为订单退货（可勾选撤销），其他为采购退货（可逐条取消）
 */
public class SellerConfirmListActivity extends TitleBarActivity {

    private String storeId;
    private String storeName;
    private int type;

    /**
     * The extra keys here must match those read in handleIntent; only the store's id and name are
     * passed, not the whole store.
     */
    public static Intent newIntent(Context context, WaitCheckStoreModel.DetailBean store, int type) {
        Intent intent = new Intent(context, SellerConfirmListActivity.class);
        intent.putExtra("storeId", store.getStoreId());
        intent.putExtra("storeName", store.getStoreName());
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void handleIntent(Intent intent) {
        storeId = intent.getStringExtra("storeId");
        storeName = intent.getStringExtra("storeName");
        // A missing type reads as 0, which shows the order-return list.
        type = intent.getIntExtra("type", 0);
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
        setContentView(R.layout.activity_sales_return_detail);
        // The title is the store name taken from the intent.
        setTitle(storeName);
        ViewGroup content = ViewUtil.findView(this, R.id.main_content);
        if (type == 0) {
            SellerConfirmListView listView = new SellerConfirmListView(this);
            // The store id is set before loadData, since loading uses it.
            listView.setStoreId(storeId);
            content.addView(listView, new RelativeLayout.LayoutParams(-1, -1));
            listView.loadData();
        } else {
            // Any type other than 0, not just 1, shows the purchase-return list.
            PurchaseConfirmListView listView = new PurchaseConfirmListView(this);
            listView.setStoreId(storeId);
            content.addView(listView, new RelativeLayout.LayoutParams(-1, -1));
            listView.loadData();
        }
    }
}
