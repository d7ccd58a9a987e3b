/*
 * Shows the stores of one selected warehouse and lets the user filter them by typed or scanned
 * text. onCreate binds the views, registers with the event bus and the hardware scanner, wires the
 * click listeners, and then fetches the warehouse list. On success the fetch fills searchTypes,
 * picks the warehouse whose id matches the saved "warehouseId" setting (or falls back to the first
 * entry), writes that id back, and sets that warehouse and the current query on the store list
 * before refreshing it. The warehouse popup reads the same searchTypes list and writes the same
 * setting. Typed text, scans and success events all end in a refresh of
 * inWarehouseCheckStoreListView.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.event.InWarehouseSuccessEvent;
import com.pririvel.omsapp.model.GetWarehouseListModel;
import com.pririvel.omsapp.model.SearchTypeBean;
import com.pririvel.omsapp.service.OMSMiners;
import com.pririvel.omsapp.util.ScannerHelper;
import com.pririvel.omsapp.view.InWarehouseCheckStoreListView;
import com.pririvel.omsapp.view.SearchTypePopupWindow;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.setting.SettingManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InWarehouseCheckActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.in_warehouse_check_store_list_view)
    InWarehouseCheckStoreListView inWarehouseCheckStoreListView;
    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.tv_ware_house)
    TextView tvWareHouse;
    @BindView(R.id.iv_ware_house)
    ImageView ivWareHouse;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Empty until the warehouse fetch succeeds, so a popup opened before then lists nothing.
     */
    private ArrayList<SearchTypeBean> searchTypes = new ArrayList<>();
    /**
     * Created lazily on first use; its item listener is attached only once, at creation.
     */
    SearchTypePopupWindow popupWindow;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    /**
     * Nothing is saved or restored; the selection is rebuilt from the "warehouseId" setting and a
     * fresh fetch.
     */
    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void saveState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_warehouse_check);
        // Binding must follow setContentView, because every @BindView field stays null until here
        // and the listener setup below dereferences them.
        ButterKnife.bind(this);
        // Registration is what lets onInWarehouseSuccessEvent receive events.
        EventBusHelper.register(this, this);

        ivOut.setOnClickListener(this);
        tvWareHouse.setOnClickListener(this);
        ivWareHouse.setOnClickListener(this);
        inWarehouseCheckStoreListView.setGoPurchaseOrderListListener(new InWarehouseCheckStoreListView.GoPurchaseOrderListListener() {
            @Override
            public void onPurchaseClick(long storeId, String warehouseName, long storeNameId) {
                startActivity(PurchaseOrderListActivity.newIntentWithOrderSn(InWarehouseCheckActivity.this, storeId,warehouseName,storeNameId));
                // After opening a purchase order list, the list's query is reset to "" and
                // reloaded, so the store list is no longer filtered by the last search.
                inWarehouseCheckStoreListView.setQuery("");
                inWarehouseCheckStoreListView.refresh();
            }

            @Override
            public void onStoreClick(long storeId, long warehouseId) {
                startActivity(PurchaseOrderListActivity.newIntent(InWarehouseCheckActivity.this, storeId, warehouseId));
            }
        });

        etSearch.requestFocus();
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-up of Enter triggers a search, so one press runs one search rather
                // than two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    // post queues the search on the view's message queue, so it runs after this
                    // key event has finished dispatching.
                    etSearch.post(new Runnable() {
                        @Override
                        public void run() {
                            search(StringUtil.nullToEmpty(etSearch.getText().toString()).trim());
                        }
                    });
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it.
                return false;
            }
        });

        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanned(String data) {
                // The extra beep plays only on devices whose model string contains "5501".
                if (android.os.Build.MODEL.contains("5501")) {
                    ScanBeepManager.playScanBeep();
                }
                // Scanned data goes straight to search without trimming; only typed text is
                // trimmed.
                search(data);
            }
        });

        loadWarehouses();
    }


    private void loadWarehouses() {
        ZData.create(OMSMiners.class)
                .fetchWarehouseList(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner miner) {
                        // Assumes the response is a GetWarehouseListEntity. Anything else throws a
                        // ClassCastException here.
                        final ArrayList<GetWarehouseListModel> warehouses = ((OMSMiners.GetWarehouseListEntity) miner.getResponse()).getData();
                        // The list and views are updated inside a runnable handed to
                        // TaskUtil.runOnUiThread.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (warehouses != null && warehouses.size() > 0) {
                                    searchTypes.clear();
                                    // Defaults to 0 when nothing is saved.
                                    long warehouseId = SettingManager.getLong("warehouseId", 0L);
                                    // Staying at 0 makes the first warehouse the fallback.
                                    // Example: ids [11, 25, 40] with 25 saved give index 1; with 0
                                    // or an unknown id saved, index 0 is used and 11 is saved. If
                                    // several entries match, the last one wins.
                                    int sorttype = 0;
                                    for (int i = 0; i < warehouses.size(); i++) {
                                        GetWarehouseListModel warehouse = warehouses.get(i);
                                        // Null entries are skipped in searchTypes, but i still
                                        // counts positions in warehouses. sorttype therefore
                                        // indexes warehouses, not searchTypes.
                                        if (warehouse != null) {
                                            if (warehouseId == warehouse.getId()) {
                                                sorttype = i;
                                            }
                                            SearchTypeBean typeBean = new SearchTypeBean(warehouse.getWarehouseName(), warehouse.getId());
                                            searchTypes.add(typeBean);
                                        }
                                    }
                                    // If the entry at sorttype is null (for example a null first
                                    // entry and no match), nothing is selected and the list is not
                                    // refreshed.
                                    GetWarehouseListModel warehouse = warehouses.get(sorttype);
                                    if (warehouse != null) {
                                        // Writing the id back turns the fallback choice into the
                                        // saved one.
                                        SettingManager.putLong("warehouseId", warehouse.getId());
                                        tvWareHouse.setText(warehouse.getWarehouseName());
                                        inWarehouseCheckStoreListView.setOrderAndQuery(warehouse.getId(), StringUtil.nullToEmpty(etSearch.getText().toString()).trim());
                                        inWarehouseCheckStoreListView.refresh();
                                    }
                                } else {
                                    // A null or empty response shows the list's empty state
                                    // instead of loading stores.
                                    inWarehouseCheckStoreListView.showEmpty();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        // A failed fetch leaves the screen unchanged; the error only returns
                        // false.
                        return false;
                    }
                }).execute();
    }


    private void showWarehousePopup(View view) {
        if (popupWindow == null) {
            popupWindow = new SearchTypePopupWindow(this);
            popupWindow.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View view, SearchTypeBean searchTypeBean) {
                    // A null item is ignored. Otherwise the choice is saved, applied with the
                    // current search text, and the list is reloaded.
                    if (searchTypeBean != null) {
                        SettingManager.putLong("warehouseId", searchTypeBean.getId());
                        inWarehouseCheckStoreListView.setOrderAndQuery(searchTypeBean.getId(), StringUtil.nullToEmpty(etSearch.getText().toString()).trim());
                        tvWareHouse.setText(searchTypeBean.getSearchTypeStr());
                        inWarehouseCheckStoreListView.refresh();
                    }
                }
            });
        }
        // Data is set on every show, so the popup reflects the latest searchTypes even though the
        // window itself is reused.
        popupWindow.setData(searchTypes);
        popupWindow.show(view);
    }


    private void search(String query) {
        // The field is emptied before the query is applied, so after a search the box is blank
        // while the list stays filtered. Example: typing "A12" and pressing Enter clears the box
        // and filters by "A12".
        etSearch.setText("");
        inWarehouseCheckStoreListView.setQuery(StringUtil.nullToEmpty(query));
        inWarehouseCheckStoreListView.refresh();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_out) {
            finish();
        } else if (id == R.id.tv_ware_house) {
            // Both the label and the arrow icon open the popup, anchored to the icon in each case.
            showWarehousePopup(ivWareHouse);
        } else if (id == R.id.iv_ware_house) {
            showWarehousePopup(ivWareHouse);
        }
    }

    /**
     * Delivered on the main thread; the list reloads with whatever warehouse and query it already
     * holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInWarehouseSuccessEvent(InWarehouseSuccessEvent event) {
        inWarehouseCheckStoreListView.refresh();
    }
}
