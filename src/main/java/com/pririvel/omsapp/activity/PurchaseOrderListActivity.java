/*
 * Lists purchase orders for one warehouse and store in PurchaseOrderListView, optionally filtered
 * by an order number. Two factories set sortType: 1 carries an order number and starts with
 * setQuery, while 2 starts with setIds. Pressing Enter in the search box, clearing the box, or
 * scanning a code all go through searchOrders, which stores the term, resets the query and
 * refreshes. The list also refreshes on each InWarehouseSuccessEvent, with EventBus registration
 * done in onCreate.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.event.InWarehouseSuccessEvent;
import com.pririvel.omsapp.util.ScannerHelper;
import com.pririvel.omsapp.view.PurchaseOrderListView;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchaseOrderListActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.purchase_order_list_view)
    PurchaseOrderListView purchaseOrderListView;

    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.et_search)
    EditText etSearch;

    private int sortType;
    private long storeId;
    private long warehouseId;
    private String orderSn;

    /**
     * sortType 1 tells onCreate that an order number is present and should start as the query.
     */
    public static Intent newIntentWithOrderSn(Context context, long warehouseId, String orderSn,long storeId) {
        Intent intent = new Intent(context,PurchaseOrderListActivity.class);
        intent.putExtra("warehouseId",warehouseId);
        intent.putExtra("orderSn",orderSn);
        intent.putExtra("storeId",storeId);
        intent.putExtra("sortType",1);
        return intent;
    }

    /**
     * sortType 2 makes onCreate use setIds with no order number.
     */
    public static Intent newIntent(Context context,long warehouseId,long storeId) {
        Intent intent = new Intent(context, PurchaseOrderListActivity.class);
        intent.putExtra("warehouseId", warehouseId);
        intent.putExtra("storeId", storeId);
        intent.putExtra("sortType",2);
        return intent;
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Colours the status bar with the app's main colour at alpha 0.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color),0);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
    }

    @Override
    protected void saveState(Bundle outState) {
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Missing extras default to 0; a sortType of 0 goes to the setIds branch, the same as 2.
        sortType = intent.getIntExtra("sortType",0);
        storeId = intent.getLongExtra("storeId",0);
        warehouseId = intent.getLongExtra("warehouseId",0);
        orderSn = intent.getStringExtra("orderSn");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_order_list);
        ButterKnife.bind(this);
        EventBusHelper.register(this,this);
        if (sortType == 1){
            purchaseOrderListView.setQuery(warehouseId, storeId,orderSn);
        }else {
            purchaseOrderListView.setIds(warehouseId, storeId);
        }
        ivOut.setOnClickListener(this);
        purchaseOrderListView.refresh();

        purchaseOrderListView.setEditText(etSearch);
        etSearch.requestFocus();
        // Pre-fills the search box with the starting order number and puts the cursor at its end.
        if (!StringUtil.isEmpty(orderSn)) {
            etSearch.setText(orderSn);
            etSearch.setSelection(orderSn.length());
        }
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter searches, so each press runs once; the search is posted
                // so that it runs after the key event finishes, and returning false lets the box
                // handle the key as usual.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    etSearch.post(new Runnable() {
                        @Override
                        public void run() {
                            searchOrders(StringUtil.nullToEmpty(etSearch.getText().toString()).trim());
                        }
                    });
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }

                // Clearing the box reloads the list with an empty query; non-empty text is
                // searched only on Enter or a scan.
                if (StringUtil.isEmpty(s.toString())) {
                    searchOrders("");
                }
            }
        });

        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanned(String code) {
                // The extra beep plays only on devices whose model string contains "5501".
                if (Build.MODEL.contains("5501")){
                    ScanBeepManager.playScanBeep();
                }
                searchOrders(code);
            }
        });
    }

    /**
     * Every search uses setQuery, even with an empty term, and replaces orderSn.
     */
    private void searchOrders(String s) {
        orderSn = s;
        purchaseOrderListView.setQuery(warehouseId, storeId, s);
        purchaseOrderListView.refresh();
    }

    @Override
    public void onClick(View v) {
        // iv_out is the only view handled; it closes the screen.
        switch (v.getId()) {
            case R.id.iv_out:
                finish();
                break;
        }
    }

    /**
     * Runs on the main thread and refreshes the list so that orders updated by an inbound success
     * are shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onInWarehouseSuccessEvent(InWarehouseSuccessEvent in) {
        purchaseOrderListView.refresh();
    }
}
