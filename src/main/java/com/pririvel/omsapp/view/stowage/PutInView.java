/*
 * Drives a scan-to-stock screen. Scanned unique codes are looked up on the server and merged into
 * a three-level list: goods groups, their orders, and each order's scanned codes. The check flags
 * on that list decide what the batch and per-row actions submit. Showing the page fetches the
 * order display config and then the server's list of codes already taken; until that list loads,
 * scans and batch clicks are ignored. Each submit reads the checked flags, calls a StowageMiners
 * request and, on success, prunes the same selection from searchCodeList before refreshing the
 * totals bar. storeId, groupCode and offlinePay carry the last seen store, group and payment
 * switch between these steps.
 */
package com.pririvel.omsapp.view.stowage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.event.PutInRefreshEvent;
import com.pririvel.omsapp.model.AliPayBillModel;
import com.pririvel.omsapp.model.AlterPriceResultModel;
import com.pririvel.omsapp.model.AlterPriceTypeBean;
import com.pririvel.omsapp.model.OrderConfigModel;
import com.pririvel.omsapp.model.OrderListModel;
import com.pririvel.omsapp.model.PostStoreValidateModel;
import com.pririvel.omsapp.model.SearchCodeModel;
import com.pririvel.omsapp.service.OMSMiners;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.view.AlterPriceDialog;
import com.pririvel.omsapp.view.DeductionView;
import com.pririvel.omsapp.view.DisplaceStockUpView;
import com.pririvel.omsapp.view.RemarkStockUpView;
import com.pririvel.omsapp.view.StockBillDialog;
import com.pririvel.omsapp.view.WheelViewDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.db.HistoryUniqueCodeDao;
import com.jalrator.textile.common.model.HistoryUniqueCode;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A LinearLayout page that inflates put_in_view, binds its views with ButterKnife and acts as
 * click listener for the header and batch buttons. The Page callbacks onPageShow and onPageHide
 * open and close each scanning session.
 */
public class PutInView extends LinearLayout implements View.OnClickListener, Page {

    @BindView(R.id.selector_button)
    ImageView selectorButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_batch_assign)
    TextView btnBatchAssign;
    @BindView(R.id.btn_batch_displace)
    TextView btnBatchDisplace;
    @BindView(R.id.btn_batch_assign_offline)
    TextView btnBatchAssignOffline;
    @BindView(R.id.btn_batch_out_of_stock)
    TextView btnBatchOutOfStock;
    @BindView(R.id.ll_bottom_container)
    RelativeLayout llBottomContainer;
    @BindView(R.id.ll_layout_taking_Tip)
    LinearLayout mTakingTip;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyList;
    @BindView(R.id.tv_sum_price)
    TextView tvSumPrice;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.tv_load_history_code)
    TextView tvLoadHistoryCode;
    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;
    /**
     * Select-all state drawn on selector_button. It starts true, is flipped by the header button,
     * and is recomputed by refreshSelectAll whenever a row check changes.
     */
    private boolean selectAll = true;
    /**
     * Codes read from the local history table. loadHistoryCode walks this list using historyIndex
     * as its cursor.
     */
    private List<HistoryUniqueCode> historyCodes;
    /**
     * Last text read from the search field, or the value given to setCode. The lookup itself uses
     * the argument passed to handleCodeInput, not this field.
     */
    private String scannedCode;
    /**
     * Group code of the latest scan result. Group rows and order rows whose group matches it get
     * the tinted background, and the merge loop in fetchSearchCode matches existing groups against
     * it.
     */
    private String groupCode;
    /**
     * Store of the current list. A loaded list or scan from another store replaces it and triggers
     * queryOfflinePaySwitch. It is reset to an empty string when the list empties, so the next
     * store seen counts as a change. batchStockUp sends this value, while stockUpItem sends the
     * row's own store.
     */
    private String storeId;
    /**
     * Store name sent beside storeId in batch payloads. It is taken from the first loaded group or
     * the last scan result.
     */
    private String storeName;
    /**
     * Logged-in user, read once at construction. refreshBatchButtons hides the displace button
     * when it is null or its getIs_zjf flag is set.
     */
    private User user;

    /**
     * Display config from fetchOrderConfig. It stays null until loaded, and stays null if the
     * fetch fails; then group rows show name plus spec and hide the goods code.
     */
    private OrderConfigModel orderConfig;

    /**
     * Last price-change dialog built by showAlterPriceDialog.
     */
    private AlterPriceDialog alterPriceDialog;
    /**
     * Store switch from queryOfflinePaySwitch. When true, the row button reads as offline stock-up
     * and single stock-ups go out as type 3 instead of 1. The batch bar also swaps the online
     * button for the offline one and hides displace.
     */
    private boolean offlinePay;
    /**
     * Backing list of searchCodeAdapter and the single source for every total, payload and
     * removal. It is changed in place and the adapter holds the same instance, so edits show only
     * after a notify or setData.
     */
    private ArrayList<SearchCodeModel> searchCodeList = new ArrayList<>();

    public PutInView(Context context) {
        this(context, null);
    }

    public PutInView(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr to the three-argument constructor.
        this(context, attrs, -1);
    }

    /**
     * Inflates, binds and wires listeners. refreshBatchButtons runs before any offline switch is
     * known, so the first state always shows the online batch button. Displace is shown only when
     * a user without the getIs_zjf flag is logged in.
     */
    public PutInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with attachToRoot true must come before ButterKnife.bind, which looks up the
        // views just added to this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.put_in_view, this, true);
        ButterKnife.bind(this);
        user = LoginManager.getUser();
        refreshBatchButtons();
        // Focus starts in the search field so scanner input lands there without a tap.
        etSearch.requestFocus();
        etSearch.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter or an unknown key code ends a scan. The listener does not check the key
                // action, so it may run for both key down and key up. In that case the second
                // posted run reads the field that handleCodeInput already cleared, and stops at
                // fetchSearchCode's empty-code check.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    // Posting reads the field's text after the current key event has been handled
                    // by the field, instead of inside the listener.
                    etSearch.post(new Runnable() {
                        @Override
                        public void run() {
                            scannedCode = etSearch.getText().toString();
                            Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " etSearch  code:  " + scannedCode);
                            handleCodeInput(scannedCode);
                        }
                    });
                }
                // Returning false leaves the key event unconsumed, so the field still gets its
                // normal handling.
                return false;
            }
        });
        selectorButton.setOnClickListener(this);
        btnBatchAssign.setOnClickListener(this);
        btnBatchDisplace.setOnClickListener(this);
        btnBatchAssignOffline.setOnClickListener(this);
        tvLoadHistoryCode.setOnClickListener(this);
        btnBatchOutOfStock.setOnClickListener(this);
    }

    /**
     * Mode set by setHomeDeliveryServiceStock. Mode 1 sends goods source 3 instead of 1 on every
     * request. Mode 2 sends reFlag 2 on scans and hides the displace button.
     */
    private int serviceStockType = 0;

    /**
     * Modes 0 and 2 share the scan stock/out-of-stock title; mode 1 gets the home-delivery title,
     * and other values keep the old title. This does not call refreshBatchButtons, so the mode 2
     * displace rule takes effect on the next refresh, such as after the offline switch loads.
     */
    public void setHomeDeliveryServiceStock(int type) {
        serviceStockType = type;
        if (type == 0 || type == 2) {
            tvTitle.setText("扫码备货/缺货");
        } else if (type == 1) {
            tvTitle.setText("送货上门-备货");
        }
    }

    /**
     * Only stores the flag. Callers follow it with updateSelectorIcon or an adapter refresh, whose
     * bind redraws the icon from the flag.
     */
    public void setAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    /**
     * Exactly one of the online and offline batch buttons is visible, chosen by offlinePay.
     * Displace is hidden for a missing user, the getIs_zjf flag, offline stores, or mode 2.
     */
    private void refreshBatchButtons() {
        if (user == null || user.getIs_zjf() || offlinePay || serviceStockType == 2) {
            btnBatchDisplace.setVisibility(GONE);
        } else {
            btnBatchDisplace.setVisibility(VISIBLE);
        }
        if (offlinePay) {
            btnBatchAssignOffline.setVisibility(VISIBLE);
            btnBatchAssign.setVisibility(GONE);
        } else {
            btnBatchAssignOffline.setVisibility(GONE);
            btnBatchAssign.setVisibility(VISIBLE);
        }
    }

    /**
     * Set only when getSearchCodeTakingList succeeds, and cleared by clearAll. While false, scans
     * and every batch and select-all click return at once.
     */
    private boolean loaded = false;

    /**
     * 获取已扫码的备货/缺货列表
     */
    private void getSearchCodeTakingList() {
        // Loads what the server already holds as taken for this mode. On success it replaces
        // searchCodeList, or offers the local history when there is nothing.
        Logger.debug("PutInView", Utils.identityHashString(this) + " getSearchCodeTakingList  start");
        // Goods source is 3 in home-delivery mode 1 and 1 otherwise. fetchSearchCode,
        // validateStockUp and submitStockUp use the same mapping, so all requests of one session
        // agree.
        int src = serviceStockType == 1 ? 3 : 1;
        ZData.create(StowageMiners.class)
                .getSearchCodeTakingList(src, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        // On failure the retry tip appears; its OK button hides the tip and calls
                        // this method again. loaded stays false, so scans remain ignored until a
                        // retry succeeds.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " getSearchCodeTakingList  error");
                                mTakingTip.setVisibility(VISIBLE);
                                tvOk.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTakingTip.setVisibility(GONE);
                                        getSearchCodeTakingList();
                                    }
                                });
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // loaded becomes true even when the returned list is empty, so
                                // scanning can start on a fresh page.
                                loaded = true;
                                // The response is cast to the taking-list entity; its data is the
                                // list of groups with their orders and codes.
                                StowageMiners.SearchCodeTakingListEntity entity = (StowageMiners.SearchCodeTakingListEntity) dataMiner.getResponse();
                                ArrayList<SearchCodeModel> searchCodeTakingList = entity.getData();
                                Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " getSearchCodeTakingList  success");
                                // Every item from the server counts as already selected: groups,
                                // orders and codes are checked and orders expanded. A stock-up
                                // right after loading therefore submits all of them. A group turns
                                // red when any order's price differs from the group price.
                                if (searchCodeTakingList != null && searchCodeTakingList.size() > 0) {
                                    Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " searchCodeTakingList: " + ZJson.toJson(searchCodeTakingList));
                                    for (SearchCodeModel searchCodeModel : searchCodeTakingList) {
                                        if (searchCodeModel != null) {
                                            searchCodeModel.setCodeCheck(true);
                                            if (searchCodeModel.getOrderList() != null) {
                                                for (OrderListModel orderListModel : searchCodeModel.getOrderList()) {
                                                    if (orderListModel != null) {
                                                        orderListModel.setOrderCheck(true);
                                                        orderListModel.setCodeOpen(true);
                                                    }
                                                    if (orderListModel.getGoodsPrice() != searchCodeModel.getGoodsPrice()) {
                                                        searchCodeModel.setIsred(true);
                                                    }
                                                    if (orderListModel.getUniqueCodeList() != null) {
                                                        for (OrderListModel.UniqueCodeListModel uniqueCodeListModel : orderListModel.getUniqueCodeList()) {
                                                            if (uniqueCodeListModel != null) {
                                                                uniqueCodeListModel.setSelectCode(true);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The server list replaces the local list as a whole, keeping
                                    // the same list object the adapter holds.
                                    searchCodeList.clear();
                                    searchCodeList.addAll(searchCodeTakingList);
                                    // The first group decides the store. A change of store
                                    // refreshes the offline switch, while the name is always
                                    // taken.
                                    if (searchCodeTakingList.get(0) != null) {
                                        if (!StringUtil.isEqual(storeId, searchCodeTakingList.get(0).getStoreId())) {
                                            storeId = searchCodeTakingList.get(0).getStoreId();
                                            queryOfflinePaySwitch(storeId);
                                        }
                                        storeName = searchCodeTakingList.get(0).getStoreName();
                                    }
                                    // Hands the adapter the same list, reattaches it and re-runs
                                    // RecyclerViewUtil.setup so every row is rebuilt.
                                    searchCodeAdapter.setData(searchCodeList);
                                    zRecyList.setAdapter(searchCodeAdapter);
                                    RecyclerViewUtil.setup(zRecyList, 0);

                                } else {
                                    // With nothing taken on the server, the local history table is
                                    // read. The load-history button shows only when the table
                                    // holds at least one code.
                                    Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " searchCodeTakingList为空");
                                    HistoryUniqueCodeDao dao = GDaoManager.getInstance().getDaoSession().getHistoryUniqueCodeDao();
                                    historyCodes = dao.loadAll();
                                    tvLoadHistoryCode.setVisibility(ListUtil.isNotEmpty(historyCodes) ? VISIBLE : GONE);
                                }
                            }
                        });
                    }
                })
                .setShowError(false)
                .execute();
    }

    /**
     * Asks the server for the store's offline payment switch. Failures are ignored, and a null
     * value leaves offlinePay as it was. A value redraws the rows, so their stock-up label follows
     * it, and the batch buttons.
     */
    private void queryOfflinePaySwitch(String storeId) {
        ZData.create(StowageMiners.class)
                .queryOfflinePaySwitch(storeId, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                StowageMiners.QueryOfflinePaySwitchEntity entity = (StowageMiners.QueryOfflinePaySwitchEntity) dataMiner.getResponse();
                                if (entity.getData() != null) {
                                    offlinePay = entity.getData();
                                    searchCodeAdapter.notifyDataSetChanged();
                                    refreshBatchButtons();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                })
                .execute();
    }

    /**
     * Only records the code; no lookup starts.
     */
    public void setCode(String code) {
        this.scannedCode = code;
    }

    //订单配置是否已加载
    private boolean configLoaded;

    /**
     * Entry point for every scan. The history button is hidden first, even when the scan is then
     * dropped because the list is not loaded. The search field is cleared before the request so
     * the next scan starts empty. The order config is fetched once; both success and failure
     * continue to searchCode on the UI thread. Only success sets configLoaded, so a failed fetch
     * is tried again on the next scan.
     */
    public void handleCodeInput(final String code) {
        tvLoadHistoryCode.setVisibility(GONE);
        if (!loaded) {
            return;
        }
        if (etSearch != null) {
            etSearch.setText("");
        }
        if (!configLoaded) {
            ZData.create(OMSMiners.class)
                    .fetchOrderConfig(new DataMiner.DataMinerObserver() {
                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    searchCode(code);
                                }
                            });
                            return false;
                        }

                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            // orderConfig and configLoaded are written in the callback itself,
                            // before the search is posted to the UI thread.
                            OMSMiners.OrderConfigEntity entity = (OMSMiners.OrderConfigEntity) dataMiner.getResponse();
                            configLoaded = true;
                            orderConfig = entity.getData();
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    searchCode(code);
                                }
                            });
                        }
                    }).execute();
        } else {
            // With the config known, the lookup starts at once.
            searchCode(code);
        }
    }

    /**
     * Replays saved codes one at a time. Each lookup runs the callback, which deletes the code
     * from the table, moves historyIndex on and starts the next. A null or blank entry is skipped
     * the same way without a request. After the last entry the loading dialog is dismissed.
     * fetchSearchCode also runs the callback after an error or an empty result, so such codes are
     * deleted from the table too.
     */
    public void loadHistoryCode(final HistoryUniqueCode historyCode) {
        if (historyCode == null || !StringUtil.isNotBlank(historyCode.getUniqueCode())) {
            historyIndex++;
            // Example: three saved codes with the middle one blank make two requests. The index
            // goes 0, 1, 2, 3, and at 3 the size check fails and the dialog closes.
            if (historyCodes.size() > historyIndex) {
                loadHistoryCode(historyCodes.get(historyIndex));
            } else {
                LoadingDialog.dismiss();
            }
            return;
        }
        fetchSearchCode(historyCode.getUniqueCode(), new Runnable() {
            @Override
            public void run() {
                if (historyCode != null) {
                    GDaoManager.getInstance().getDaoSession().getHistoryUniqueCodeDao().delete(historyCode);
                }
                historyIndex++;
                if (historyCodes.size() > historyIndex) {
                    loadHistoryCode(historyCodes.get(historyIndex));
                } else {
                    LoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Cursor into historyCodes. It is reset to 0 by the load-history click and by onPageShow.
     */
    int historyIndex = 0;
    /**
     * Latest scan result. When its group is new, this object itself becomes a row in
     * searchCodeList; otherwise only its first order is merged into the existing row.
     */
    private SearchCodeModel currentSearchCode;

    /**
     * Manual scans pass no callback, so fetchSearchCode returns focus to the search field when
     * done.
     */
    private void searchCode(String code) {
        fetchSearchCode(code, null);
    }

    /**
     * Looks up one code and merges the result into searchCodeList. It finds or inserts the group
     * row and sets insertIndex, then merges the first returned order into the group. Finally it
     * rebuilds the adapter, scrolls, and hands control back through the callback or by refocusing
     * the field. Only the first entry of the returned order list is used.
     */
    private void fetchSearchCode(final String code, final Runnable callback) {
        // An empty code returns without running the callback. loadHistoryCode never gets here with
        // a blank code, so its chain is not held up.
        if (code == null || code.equals("")) {
            etSearch.requestFocus();
            return;
        }
        Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " getSearchCode start code: " + code);
        int src = serviceStockType == 1 ? 3 : 1;
        // reFlag is 2 only in mode 2. Mode 1 changes the goods source instead.
        int reFlag = serviceStockType == 2 ? 2 : 0;
        ZData.create(StowageMiners.class)
                .searchGoodsCodeV3(storeId, code, src, reFlag, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " getSearchCode onDataSuccess code: " + code);
                                StowageMiners.SearchCodeEntity entity = (StowageMiners.SearchCodeEntity) dataMiner.getResponse();
                                // A null result ends here: no row is added; the callback still
                                // runs, so a history chain goes on.
                                currentSearchCode = entity.getData();
                                if (currentSearchCode == null) {
                                    if (callback != null) {
                                        callback.run();
                                    }
                                    return;
                                }
                                Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " getSearchCode data: " + ZJson.toJson(currentSearchCode));
                                // groupCode is replaced before the merge, so the highlight moves
                                // to this scan's group on the next bind.
                                groupCode = currentSearchCode.getGroupCode();
                                // A result from a different store takes over storeId and refreshes
                                // the offline switch for that store.
                                if (!StringUtil.isEqual(storeId, currentSearchCode.getStoreId())) {
                                    storeId = currentSearchCode.getStoreId();
                                    queryOfflinePaySwitch(storeId);
                                }
                                storeName = currentSearchCode.getStoreName();
                                // exist records whether the group is already listed; the matching
                                // group is flagged contentGoods so the order merge below can find
                                // it.
                                boolean exist = false;
                                // A listed group with the returned groupCode counts as the same
                                // group, as removeGroup matches it.
                                for (int i = 0; i < searchCodeList.size(); i++) {
                                    SearchCodeModel searchCodeModel = searchCodeList.get(i);
                                    if (searchCodeModel != null && searchCodeModel.getGroupCode().equals(groupCode)) {
                                        Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " groupCode已存在: " + groupCode);
                                        exist = true;
                                        searchCodeModel.setContentGoods(true);
                                        // In an existing group whose vph flag is 0, a non-zero
                                        // flag from the scan is copied in and the group is moved
                                        // to the top. Otherwise the group keeps its place and
                                        // insertIndex points at it.
                                        if (searchCodeModel.getVphFlag() == 0) {
                                            if (currentSearchCode.getVphFlag() != 0) {
                                                searchCodeModel.setVphFlag(currentSearchCode.getVphFlag());
                                                insertIndex = 0;
                                                // remove(i) takes the group out and add(0, ...) puts
                                                // it first, shifting the rows that were above it
                                                // down by one.
                                                searchCodeList.add(insertIndex, searchCodeList.remove(i));
                                            } else {
                                                insertIndex = i;
                                            }
                                        } else {
                                            insertIndex = i;
                                        }
                                        // A non-blank goods code from the scan replaces the
                                        // group's goods code; a blank one keeps the old code.
                                        if (StringUtil.isNotBlank(currentSearchCode.getGoodsCode())) {
                                            searchCodeModel.setGoodsCode(currentSearchCode.getGoodsCode());
                                        }
                                    }
                                }
                                // New groups are ordered by vph flag: non-zero flags go to the
                                // top, and zero flags go right after the last non-zero group.
                                // Example: flags [1, 0, 2, 0] give getLastWphIndex 2, so a new
                                // flag-0 group lands at 3, while a flag-1 group lands at 0.
                                if (!exist) {
                                    if (searchCodeList.size() == 0) {
                                        insertIndex = 0;
                                    } else {
                                        if (currentSearchCode.getVphFlag() == 0) {
                                            if (getLastWphIndex() < 0) {
                                                insertIndex = 0;
                                            } else {
                                                insertIndex = getLastWphIndex() + 1;
                                            }
                                        } else {
                                            insertIndex = 0;
                                        }
                                    }
                                    // The scan result object itself becomes the new row.
                                    searchCodeList.add(insertIndex, currentSearchCode);
                                }

                                try {
                                    // Scrolls early only when the row is neither the first nor the
                                    // last. The same scroll is repeated after the adapter is reset
                                    // below.
                                    if (insertIndex > 0 && insertIndex < searchCodeAdapter.getItemCount() - 1) {
                                        ((LinearLayoutManager) zRecyList.getLayoutManager()).scrollToPositionWithOffset(insertIndex, 0);
                                    }
                                } catch (Exception ignored) {
                                }
                                // Set when the code is already in the order's code list. It
                                // suppresses the spoken prompt of the scan result.
                                boolean hasScanned = false;
                                ArrayList<OrderListModel> orderListModels = currentSearchCode.getOrderList();
                                Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " getSearchCodeOrderList data: " + ZJson.toJson(orderListModels));
                                // With no returned orders, nothing is merged and no rows are
                                // rebuilt. Only the callback, if any, runs, and a manual scan is
                                // not refocused. A new group inserted above stays in the list with
                                // no order list.
                                if (orderListModels != null && orderListModels.size() > 0) {
                                    OrderListModel orderList = orderListModels.get(0);
                                    // For an existing group, the group flagged contentGoods is
                                    // searched for the scanned order number. contentOrder marks
                                    // the matching order for the next loop, and every order in the
                                    // group is expanded.
                                    if (exist) {
                                        for (int i = 0; i < searchCodeList.size(); i++) {
                                            SearchCodeModel searchCodeModel = searchCodeList.get(i);
                                            if (searchCodeModel.isContentGoods()) {
                                                boolean first = false;
                                                if (searchCodeModel.getOrderList() != null) {
                                                    for (int j = 0; j < searchCodeModel.getOrderList().size(); j++) {
                                                        OrderListModel model = searchCodeModel.getOrderList().get(j);
                                                        model.setCodeOpen(true);
                                                        if (model.getOrderSn().equals(orderList.getOrderSn())) {
                                                            model.setContentOrder(true);
                                                            first = true;
                                                        }
                                                    }
                                                }
                                                // The order is already in the group. If its
                                                // orderCodeList holds the code, the scan is a
                                                // repeat: a toast shows and the repeat beep plays.
                                                // Otherwise one new selected entry for the code is
                                                // appended to the order's unique code list. Both
                                                // cases clear the contentOrder and contentGoods
                                                // markers so later scans start clean.
                                                if (first) {
                                                    ArrayList<OrderListModel.UniqueCodeListModel> list;
                                                    // One entry object is created here and added to each
                                                    // marked order; with one marked order that is a
                                                    // single append.
                                                    OrderListModel.UniqueCodeListModel uniqueCodeListModel = new OrderListModel.UniqueCodeListModel();
                                                    if (searchCodeModel.getOrderList() != null) {
                                                        for (int j = 0; j < searchCodeModel.getOrderList().size(); j++) {
                                                            OrderListModel orderListModel = searchCodeModel.getOrderList().get(j);
                                                            if (orderListModel.isContentOrder()) {
                                                                // The repeat test uses orderCodeList, while new
                                                                // codes are appended to uniqueCodeList, so the two
                                                                // lists are kept separately on the model.
                                                                if (orderListModel.getOrderCodeList().contains(code)) {
                                                                    ToastUtil.show(getContext(), "重复扫码");
                                                                    hasScanned = true;
                                                                    ScanBeepManager.play(ScanBeepManager.scanRepeatVoiceId);
                                                                    orderListModel.setContentOrder(false);
                                                                    searchCodeModel.setContentGoods(false);
                                                                    Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " 重复扫码code: " + code);
                                                                    break;
                                                                } else {
                                                                    list = orderListModel.getUniqueCodeList();
                                                                    orderListModel.setContentOrder(false);
                                                                    searchCodeModel.setContentGoods(false);
                                                                    uniqueCodeListModel.setUniqueCode(code);
                                                                    uniqueCodeListModel.setSelectCode(true);
                                                                    list.add(uniqueCodeListModel);
                                                                    orderListModel.setUniqueCodeList(list);
                                                                    // Totals are refreshed right after the code is added
                                                                    // so the bar counts it.
                                                                    updateSummary();
                                                                    Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " 添加code: " + code + "  到orderSn " + orderListModel.getOrderSn());
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // A new order for the group goes to the top when its
                                                    // vph flag is non-zero, else to the end.
                                                    Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " 新增orderSn:  " + orderList.getOrderSn());
                                                    if (searchCodeModel.getOrderList() == null) {
                                                        searchCodeModel.setOrderList(new ArrayList<OrderListModel>());
                                                    }
                                                    if (orderList.getVphFlag() != 0) {
                                                        searchCodeModel.getOrderList().add(0, orderList);
                                                    } else {
                                                        searchCodeModel.getOrderList().add(orderList);
                                                    }
                                                    searchCodeModel.setContentGoods(false);
                                                    // If the returned order carries a code list, the
                                                    // scanned code in it is selected. With no list, a
                                                    // list holding only this code is made.
                                                    ArrayList<OrderListModel.UniqueCodeListModel> uniqueCodeList = orderList.getUniqueCodeList();
                                                    if (uniqueCodeList != null && uniqueCodeList.size() > 0) {
                                                        for (OrderListModel.UniqueCodeListModel uniqueCodeListModel : uniqueCodeList) {
                                                            if (code.equals(uniqueCodeListModel.getUniqueCode())) {
                                                                uniqueCodeListModel.setSelectCode(true);
                                                            }
                                                        }
                                                    } else {
                                                        ArrayList<OrderListModel.UniqueCodeListModel> list1 = new ArrayList<>();
                                                        OrderListModel.UniqueCodeListModel uniqueCodeListModel1 = new OrderListModel.UniqueCodeListModel();
                                                        uniqueCodeListModel1.setUniqueCode(code);
                                                        uniqueCodeListModel1.setSelectCode(true);
                                                        list1.add(uniqueCodeListModel1);
                                                        orderList.setUniqueCodeList(list1);
                                                    }
                                                    // With two or more orders, any order whose price
                                                    // differs from the group price marks the group red.
                                                    if (searchCodeModel.getOrderList().size() > 1) {
                                                        for (int j = 0; j < searchCodeModel.getOrderList().size(); j++) {
                                                            OrderListModel model1 = searchCodeModel.getOrderList().get(j);
                                                            if (model1.getGoodsPrice() != searchCodeModel.getGoodsPrice()) {
                                                                searchCodeModel.setIsred(true);
                                                            }
                                                        }
                                                    }
                                                    // The new order starts checked; group and select-all
                                                    // checks are then recomputed from it.
                                                    orderList.setOrderCheck(true);
                                                    refreshGroupCheck(searchCodeModel);
                                                    refreshSelectAll(searchCodeList);
                                                }
                                            }
                                        }
                                    } else {
                                        // A brand-new group keeps only the first returned order.
                                        // That order's code list is replaced by one selected entry
                                        // for the scanned code, and group and order start checked.
                                        Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " 新增groupCode:  " + currentSearchCode.getGroupCode());
                                        ArrayList<OrderListModel> listModels = new ArrayList<>();
                                        listModels.add(orderList);
                                        currentSearchCode.setOrderList(listModels);
                                        ArrayList<OrderListModel.UniqueCodeListModel> list = new ArrayList<>();
                                        OrderListModel.UniqueCodeListModel uniqueCodeListModel = new OrderListModel.UniqueCodeListModel();
                                        uniqueCodeListModel.setSelectCode(true);
                                        uniqueCodeListModel.setUniqueCode(code);
                                        list.add(uniqueCodeListModel);
                                        orderList.setUniqueCodeList(list);
                                        currentSearchCode.setCodeCheck(true);
                                        orderList.setOrderCheck(true);
                                        refreshGroupCheck(currentSearchCode);
                                        refreshSelectAll(searchCodeList);
                                    }
                                    // The result's voice text is spoken unless this scan was a
                                    // repeat.
                                    if (!hasScanned && StringUtil.isNotEmpty(currentSearchCode.getVoice())) {
                                        BaiDuAi.getInstance().speak(getContext(), currentSearchCode.getVoice());
                                    }
                                    // Rebuilds the list rows from the merged searchCodeList.
                                    searchCodeAdapter.setData(searchCodeList);
                                    zRecyList.setAdapter(searchCodeAdapter);
                                    RecyclerViewUtil.setup(zRecyList, 0);
                                    try {
                                        // Unlike the early scroll, this check allows the last row,
                                        // where insertIndex equals the item count minus one.
                                        if (insertIndex > 0 && insertIndex <= searchCodeAdapter.getItemCount() - 1) {
                                            ((LinearLayoutManager) zRecyList.getLayoutManager()).scrollToPositionWithOffset(insertIndex, 0);
                                        }
                                    } catch (Exception ignored) {
                                    } finally {
                                        // A history replay continues through the callback; a
                                        // manual scan returns focus to the field for the next
                                        // scan. Both happen in finally, so a failed scroll does
                                        // not stop them.
                                        if (callback != null) {
                                            callback.run();
                                        } else {
                                            etSearch.requestFocus();
                                        }
                                        Logger.info("PutInView", Utils.identityHashString(PutInView.this) + " getOrderlist onDataSuccess requestFocus");
                                    }
                                } else if (callback != null) {
                                    callback.run();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.run();
                                } else {
                                    etSearch.requestFocus();
                                }
                                String content = StringUtil.isEqual("唯一码不存在", dataMinerError.getMessage()) ? "唯一码不存在" : "扫码失败";
                                BaiDuAi.getInstance().speak(getContext(), content);
                                Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " getSearchCode onDataError requestFocus");
                            }
                        });
                        return false;
                    }
                })
                .execute();
    }

    /**
     * Row where the last scan landed, set in fetchSearchCode and used only for scrolling there.
     */
    private int insertIndex = 0;

    /**
     * Returns the position of the last group with a non-zero vph flag, or -1 when there is none.
     * Null entries are skipped.
     */
    private int getLastWphIndex() {
        int i = -1;
        for (int j = 0; j < searchCodeList.size(); j++) {
            SearchCodeModel model = searchCodeList.get(j);
            if (model != null && model.getVphFlag() != 0) {
                i = j;
            }
        }
        return i;
    }

    // type：1 备货，2 缺货，3 其他异常
    private void stockUpItem(SearchCodeModel model, int type, int position) {
        ArrayList<ArrayMap<String, Object>> arrayMaps = new ArrayList<>();
        if (model != null && model.getOrderList() != null) {
            for (OrderListModel orderListModel : model.getOrderList()) {
                if (orderListModel != null && orderListModel.getUniqueCodeList() != null) {
                    ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                    ArrayList<String> uniqueCodes = new ArrayList<>();
                    for (OrderListModel.UniqueCodeListModel uniqueCodeListModel : orderListModel.getUniqueCodeList()) {
                        if (uniqueCodeListModel != null && uniqueCodeListModel.isSelectCode()) {
                            uniqueCodes.add(uniqueCodeListModel.getUniqueCode());
                        }
                    }
                    // Orders with no selected code add no entry, so the payload lists only what
                    // was picked.
                    if (uniqueCodes.size() > 0) {
                        arrayMap.put("takeGoodsDetailsId", orderListModel.getId());
                        arrayMap.put("uniqueCodes", uniqueCodes);
                        arrayMaps.add(arrayMap);
                    }
                }
            }
        }
        if (arrayMaps.size() == 0) {
            if (type == 1) {
                ToastUtil.show(getContext(), "请选择备货商品！");
            } else if (type == 2) {
                ToastUtil.show(getContext(), "请选择缺货商品！");
            } else if (type == 3) {
                ToastUtil.show(getContext(), "请选择其他异常商品！");
            }
            return;
        }
        // The outer payload carries the entries with the row's own store id and name, not the
        // stored storeId.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("storeGoodsAdds", arrayMaps);
        arrayMap.put("storeId", model.getStoreId());
        arrayMap.put("storeName", model.getStoreName());
        Logger.debug("PutInView", Utils.identityHashString(this) + "  arrayMapStockUp  " + ZJson.toJson(arrayMap));
        if (type == 1) {
            List<String> groupCodes = new ArrayList<>();
            // The single group code lets removeGroup prune just this row after success.
            groupCodes.add(model.getGroupCode());
            validateStockUp(arrayMap, groupCodes, !offlinePay ? 1 : 3);
        } else if (type == 3) {
            showOffShelfDialog(arrayMap, position);
        } else if (type == 2) {
            List<String> groupCodes = new ArrayList<>();
            groupCodes.add(model.getGroupCode());
            showOutOfStockDialog(arrayMap, groupCodes);
        }
    }

    /**
     * Adapter for the group rows. Each bind builds a nested adapter for the group's orders, and
     * each order bind builds one for its codes. All three levels edit the same model objects and
     * then refresh this outer adapter.
     */
    final RecyclerViewBaseAdapter<SearchCodeModel, SimpleViewHolder> searchCodeAdapter = new RecyclerViewBaseAdapter<SearchCodeModel, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.sweep_yards_goods_view, null));
        }

        @Override
        protected void onBindItem(final SimpleViewHolder holder, final SearchCodeModel model, final int position) {
            // A group without an order list is left unbound.
            if (model.getOrderList() == null) {
                return;
            }
            // Accumulates the row total across orders.
            BigDecimal bigDecimal = new BigDecimal(0);
            TextView skuUrl = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_sweep_product_name);
            TextView start = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_alter_the_price);
            // Red titles flag groups whose orders carry differing prices, as set in
            // getSearchCodeTakingList and fetchSearchCode.
            if (model.isIsred()) {
                skuUrl.setTextColor(Color.RED);
                skuUrl.setText(model.getGoodsName());
            } else {
                skuUrl.setTextColor(Color.parseColor("#ff4a4a4a"));
                skuUrl.setText(model.getGoodsName());
            }
            TextView goodsCode = (TextView) holder.itemView.findViewById(R.id.tv_goods_no);
            // When a config with showConfig is loaded, its name, spec and goods-code switches
            // decide the title and code lines. Both name switches off hides the title.
            if (PutInView.this.orderConfig != null && StringUtil.isNotBlank(PutInView.this.orderConfig.getShowConfig())) {
                if (PutInView.this.orderConfig.isShowGoodsName() && PutInView.this.orderConfig.isShowGoodsSpce()) {
                    skuUrl.setText(model.getGoodsName() + model.getGoodsSpec());
                    skuUrl.setVisibility(View.VISIBLE);
                } else if (PutInView.this.orderConfig.isShowGoodsName() && !PutInView.this.orderConfig.isShowGoodsSpce()) {
                    skuUrl.setText(model.getGoodsName());
                    skuUrl.setVisibility(View.VISIBLE);
                } else if (!PutInView.this.orderConfig.isShowGoodsName() && PutInView.this.orderConfig.isShowGoodsSpce()) {
                    skuUrl.setText(model.getGoodsSpec());
                    skuUrl.setVisibility(View.VISIBLE);
                } else {
                    skuUrl.setVisibility(GONE);
                }

                if (PutInView.this.orderConfig.isShowGoodsCode()) {
                    goodsCode.setText("编码：" + model.getGoodsCode());
                    goodsCode.setVisibility(View.VISIBLE);
                } else {
                    goodsCode.setVisibility(GONE);
                }
            } else {
                // Without a usable config the title shows name plus spec, and the goods code is
                // hidden.
                skuUrl.setText(model.getGoodsName() + model.getGoodsSpec());
                skuUrl.setVisibility(View.VISIBLE);
                goodsCode.setVisibility(GONE);
            }

            TextView price = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_sweep_product_price);
            // The row total sums, over orders, price times the number of codes in the order. Each
            // product is cast to float and rounded to two places. Example: price 19.9 with 3 codes
            // gives 59.7 as a float, added as 59.70.
            for (int i = 0; i < model.getOrderList().size(); i++) {
                OrderListModel orderListModel = model.getOrderList().get(i);
                float prices = (float) (orderListModel.getGoodsPrice() * orderListModel.getUniqueCodeList().size());
                bigDecimal = bigDecimal.add(new BigDecimal(String.valueOf(prices)).setScale(2, BigDecimal.ROUND_HALF_UP));
            }
            TextView num = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_sweep_product_num);
            // Count and total text show only when the group's goods code list is set. The count is
            // that list's size, not the number of codes summed above.
            if (model.getGoodsCodelist() != null) {
                num.setText("×" + model.getGoodsCodelist().size());
                price.setText(model.getGoodsCodelist().size() + "件共计：¥" + bigDecimal);
            }
            ZImageView zImageView = (ZImageView) ViewUtil.findView(holder.itemView, R.id.zimg_sweep_goods);
            String mImage;
            // Image names without the http prefix are joined to a store image path built from the
            // store id.
            if (model.getGoodsImage().contains("http")) {
                mImage = model.getGoodsImage();
            } else {
                mImage = "http://images.example/store/goods/" + model.getStoreId() + "/" + model.getGoodsImage();
            }
            zImageView.loadUrl(mImage);
            // Tapping the image opens the preview screen on this one url, starting at index 0.
            final ArrayList<String> urls = new ArrayList<>();
            urls.add(mImage);
            zImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    getContext().startActivity(PreviewImageActivity.createIntent(getContext(), urls, 0, false));
                }
            });
            // The group of the latest scan gets tinted top and bottom backgrounds; all others are
            // white.
            if (model.getGroupCode().equals(groupCode)) {
                holder.itemView.findViewById(R.id.ll_gone).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_top_radius_e4eff3));
                holder.itemView.findViewById(R.id.ll_control).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_below_half_e4eff3));
            } else {
                holder.itemView.findViewById(R.id.ll_gone).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_top_radius_white));
                holder.itemView.findViewById(R.id.ll_control).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_below_half_white));
            }
            ImageView checkImage = (ImageView) ViewUtil.findView(holder.itemView, R.id.selector_image);
            // The group check icon mirrors isCodeCheck.
            if (model.isCodeCheck()) {
                checkImage.setImageResource(R.mipmap.pitch_on_icon);
            } else {
                checkImage.setImageResource(R.mipmap.unselected_icon);
            }
            // Totals are recomputed on every bind, so the bar follows whatever model change caused
            // the rebind.
            updateSummary();
            checkImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggling a group pushes its new state down to all orders and codes, then
                    // recomputes select-all and totals.
                    model.setCodeCheck(!model.isCodeCheck());
                    if (model.getOrderList() != null) {
                        for (int i = 0; i < model.getOrderList().size(); i++) {
                            model.getOrderList().get(i).setOrderCheck(model.isCodeCheck());
                            for (int k = 0; k < model.getOrderList().get(i).getUniqueCodeList().size(); k++) {
                                model.getOrderList().get(i).getUniqueCodeList().get(k).setSelectCode(model.getOrderList().get(i).isOrderCheck());
                            }
                        }
                    }
                    refreshSelectAll(searchCodeList);
                    updateSummary();
                    notifyDataSetChanged();
                }
            });
            // Redraws the header icon from selectAll on each bind.
            updateSelectorIcon(selectAll);
            final ZRecyclerView gridList = (ZRecyclerView) ViewUtil.findView(holder.itemView, com.jalrator.printer.R.id.recycler_view);
            TextView tv_prepare_goods = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_prepare_goods);
            // The stock-up label follows the store's offline switch.
            tv_prepare_goods.setText(offlinePay ? "线下备货" : "备货");
            TextView tv_outofstock = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_outofstock);
            TextView tv_xiajia = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_off_the_shelf);
            TextView tvGoodsCount = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_goods_count);
            // Three row buttons map to stockUpItem types: stock-up 1, out of stock 2, and the
            // goods count button 3 for other exceptions.
            tv_prepare_goods.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    stockUpItem(model, 1, position);
                }
            });
            tv_outofstock.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    stockUpItem(model, 2, position);
                }
            });
            tvGoodsCount.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    stockUpItem(model, 3, position);
                }
            });
            // This button deletes rather than submitting anything. With a checked order, a
            // selected code, or a checked group without orders, it asks to confirm deleting this
            // row's selection.
            tv_xiajia.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    //判断是否有选中的订单或唯一码，有则删除
                    boolean hasSelection = false;
                    if (model.getOrderList() != null) {

                        for (int i = 0; i < model.getOrderList().size(); i++) {

                            OrderListModel orderListModel = model.getOrderList().get(i);
                            if (orderListModel.isOrderCheck()) {
                                hasSelection = true;
                            } else if (orderListModel.getUniqueCodeList() != null) {
                                for (int j = 0; j < orderListModel.getUniqueCodeList().size(); j++) {
                                    if (orderListModel.getUniqueCodeList().get(j).isSelectCode()) {
                                        hasSelection = true;
                                    }
                                }
                            }
                        }
                    } else {
                        if (model.isCodeCheck()) {
                            hasSelection = true;
                        }
                    }
                    if (hasSelection) {
                        confirmDeleteCode(position);
                    } else {
                        ToastUtil.show(getContext(), "请选择删除商品！");
                    }
                }
            });
            // Collects comma-joined order ids and detail ids of checked orders, plus unique oms
            // ids; a missing oms id only shows a prompt. A selected code under an unchecked order
            // stops the action with a hint to check the whole order. No checked order stops it
            // with a hint to pick one. Example: checked orders with ids 7 and 9 give orderIds
            // "7,9".
            start.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayMap<String, Object> map = new ArrayMap<>();
                    String orderIds = "";
                    String detailIds = "";
                    String omsUuid = "";
                    boolean isCodeCheck = false;
                    if (model != null && model.getOrderList() != null) {
                        for (int i = 0; i < model.getOrderList().size(); i++) {
                            OrderListModel orderListModel = model.getOrderList().get(i);
                            if (orderListModel != null) {
                                if (orderListModel.isOrderCheck()) {
                                    orderIds += StringUtil.isNotEmpty(orderIds) ? "," + orderListModel.getOrderId() : orderListModel.getOrderId();
                                    detailIds += StringUtil.isNotEmpty(detailIds) ? "," + orderListModel.getId() : orderListModel.getId();
                                    if (orderListModel.getOmsUuid() != null) {
                                        // The oms id is added unless the joined text already
                                        // contains it as a substring.
                                        if (!omsUuid.contains(orderListModel.getOmsUuid())) {
                                            omsUuid += StringUtil.isNotEmpty(omsUuid) ? "," + orderListModel.getOmsUuid() : orderListModel.getOmsUuid();
                                        }
                                    } else {
                                        ToastUtil.show(getContext(), "参数缺失");
                                    }
                                    // The map is refilled on each checked order, so it ends with
                                    // the full joined strings and the group's diff price.
                                    map.put("takeGoodsDetailsIds", detailIds);
                                    map.put("omsUuid", omsUuid);
                                    map.put("diffPrice", model.getDiffPrice());
                                } else if (orderListModel.getUniqueCodeList() != null) {
                                    for (int j = 0; j < orderListModel.getUniqueCodeList().size(); j++) {
                                        if (orderListModel.getUniqueCodeList().get(j).isSelectCode()) {
                                            isCodeCheck = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (isCodeCheck) {
                        ToastUtil.show(getContext(), "请勾选全选按钮后操作改价");
                        return;
                    }

                    if (map.size() == 0) {
                        ToastUtil.show(getContext(), "请先选中订单");
                        return;
                    } else {
                        showAlterPriceDialog(map, model, orderIds, gridList, start);
                    }

                }
            });
            // Order rows of this group. A new adapter is made on each group bind and attached to
            // the row's nested list.
            RecyclerViewBaseAdapter<OrderListModel, SimpleViewHolder> simpleAdapter = new RecyclerViewBaseAdapter<OrderListModel, SimpleViewHolder>() {
                @Override
                protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                    return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.putin_order_view, null));
                }

                @Override
                protected void onBindItem(final SimpleViewHolder holder, final OrderListModel orderListModel, int position1) {
                    TextView userName = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_sweep_user_name);
                    final TextView userPhone = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_sweep_user_phone);
                    final TextView tvOrderSn = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_order_number);
                    TextView goodsPrice = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_order_price);
                    TextView unionCodeNum = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_sweep_order_num);
                    final TextView orderRemarks = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_order_remark);
                    TextView tvVendor = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_seller_remark);
                    TextView tvBuyer = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_buyer_remark);
                    final ImageView checkImage = (ImageView) ViewUtil.findView(holder.itemView, R.id.selector_son);
                    ImageView imagePayment = (ImageView) holder.itemView.findViewById(R.id.image_payment);
                    final ZRecyclerView codeList = (ZRecyclerView) holder.itemView.findViewById(R.id.recycler_code_list);
                    final TextView goodsCodeOpen = (TextView) holder.itemView.findViewById(R.id.goods_code_open);
                    TextView wphIcon = (TextView) holder.itemView.findViewById(R.id.tv_wph_icon);
                    // vph flag 1 and 2 show two different badges; other values hide it.
                    if (orderListModel.getVphFlag() == 1) {
                        wphIcon.setVisibility(VISIBLE);
                        wphIcon.setText("唯jit");
                        wphIcon.setBackgroundResource(R.drawable.bg_round_0000_5_solid_6c63ff);
                    } else if (orderListModel.getVphFlag() == 2) {
                        wphIcon.setVisibility(VISIBLE);
                        wphIcon.setText("唯jitx");
                        wphIcon.setBackgroundResource(R.drawable.bg_round_0000_5_solid_1981fb);
                    } else {
                        wphIcon.setVisibility(GONE);
                    }
                    ImageView ivAuditIcon = (ImageView) holder.itemView.findViewById(R.id.iv_audit_icon);
                    TextView tvVipIcon = (TextView) holder.itemView.findViewById(R.id.tv_vip_icon);
                    // The vip badge follows the order's isVipPrice flag.
                    if (orderListModel.isVipPrice()) {
                        tvVipIcon.setVisibility(VISIBLE);
                    } else {
                        tvVipIcon.setVisibility(GONE);
                    }

                    // Order rows of the latest scanned group share its tinted background.
                    if (model.getGroupCode().equals(groupCode)) {
                        holder.itemView.findViewById(R.id.ll_layout).setBackgroundColor(ColorUtil.parseColor("#E4EFF3"));
                    } else {
                        holder.itemView.findViewById(R.id.ll_layout).setBackgroundColor(ColorUtil.parseColor("#ffffff"));
                    }
                    // Pay method 6 shows the payment icon.
                    if (orderListModel.getPayMeth() == 6) {
                        imagePayment.setVisibility(VISIBLE);
                    } else {
                        imagePayment.setVisibility(GONE);
                    }
                    // The short name is shown when present, else the account.
                    String account = orderListModel.getAccount();
                    if (StringUtil.isEmpty(orderListModel.getShortName())) {
                        userName.setText(account);
                    } else {
                        userName.setText(orderListModel.getShortName());
                    }

                    userPhone.setText(orderListModel.getMobile());
                    tvOrderSn.setText(orderListModel.getOrderSn());
                    // The price is red for alter-price status 0 and grey otherwise; status 2 also
                    // shows the audit icon.
                    if (orderListModel.getAlterPriceStatus() == 0) {
                        goodsPrice.setTextColor(ColorUtil.parseColor("#FC4260"));
                        ivAuditIcon.setVisibility(GONE);
                    } else if (orderListModel.getAlterPriceStatus() == 2) {
                        goodsPrice.setTextColor(ColorUtil.parseColor("#999999"));
                        ivAuditIcon.setVisibility(VISIBLE);
                    } else {
                        goodsPrice.setTextColor(ColorUtil.parseColor("#999999"));
                        ivAuditIcon.setVisibility(GONE);
                    }
                    goodsPrice.setText("¥" + new BigDecimal(String.valueOf(orderListModel.getGoodsPrice())).setScale(2, BigDecimal.ROUND_HALF_UP));
                    // Shows scanned codes over all codes of the order, e.g. "2/5" for two scanned
                    // of five.
                    unionCodeNum.setText(orderListModel.getUniqueCodeList().size() + "/" + orderListModel.getUniqueCodes().size());
                    orderRemarks.setText(orderListModel.getOrderRemark());
                    tvVendor.setText(orderListModel.getSellerRemark());
                    tvBuyer.setText(orderListModel.getBuyerMessage());

                    // The order check icon mirrors isOrderCheck.
                    if (orderListModel.isOrderCheck()) {
                        checkImage.setImageResource(R.mipmap.pitch_on_icon);
                    } else {
                        checkImage.setImageResource(R.mipmap.unselected_icon);
                    }
                    // Tapping the phone opens a full-screen popup to copy the number, dial it, or
                    // cancel. Copy and dial do nothing when the number is null.
                    userPhone.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            View contentView = View.inflate(getContext(), R.layout.bottom_select_popwindow, null);
                            final LinearLayout copyLayout = (LinearLayout) contentView.findViewById(R.id.copy_layout);
                            final LinearLayout phoneLayout = (LinearLayout) contentView.findViewById(R.id.phone_layout);
                            final TextView textPhone = (TextView) contentView.findViewById(R.id.tv_user_phone);
                            LinearLayout cancelLayout = (LinearLayout) contentView.findViewById(R.id.cancel_layout);
                            textPhone.setText("呼叫 " + orderListModel.getMobile());
                            final PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
                            popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                            popupWindow.showAsDropDown(v, 100, 100);
                            popupWindow.setOutsideTouchable(false);
                            popupWindow.setFocusable(false);
                            //复制
                            copyLayout.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (orderListModel.getMobile() != null) {
                                        Utils.copyToClipboard(orderListModel.getMobile(), getContext());
                                        ToastUtil.show(getContext(), "复制成功");
                                        popupWindow.dismiss();
                                    }
                                }
                            });
                            //打电话
                            phoneLayout.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (orderListModel.getMobile() != null) {
                                        Utils.dial(getContext(), orderListModel.getMobile());
                                        popupWindow.dismiss();
                                    }
                                }
                            });
                            cancelLayout.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    popupWindow.dismiss();
                                }
                            });
                        }
                    });
                    // An order toggle sets all its codes to match, then recomputes group,
                    // select-all and totals.
                    checkImage.setOnClickListener(
                            new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    orderListModel.setOrderCheck(!orderListModel.isOrderCheck());
                                    if (orderListModel.getUniqueCodeList() != null) {
                                        for (int i = 0; i < orderListModel.getUniqueCodeList().size(); i++) {
                                            orderListModel.getUniqueCodeList().get(i).setSelectCode(orderListModel.isOrderCheck());
                                        }
                                    }
                                    refreshGroupCheck(model);
                                    refreshSelectAll(searchCodeList);
                                    updateSummary();
                                    notifyDataSetChanged();
                                }
                            });
                    // Expanded orders show their code list with a collapse label; collapsed ones
                    // hide it.
                    if (orderListModel.isCodeOpen()) {
                        codeList.setVisibility(VISIBLE);
                        goodsCodeOpen.setText("收起");
                    } else {
                        codeList.setVisibility(GONE);
                        goodsCodeOpen.setText("展开");
                    }
                    goodsCodeOpen.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the open flag changes; the rebind redraws the list.
                            orderListModel.setCodeOpen(!orderListModel.isCodeOpen());
                            notifyDataSetChanged();
                        }
                    });
                    // A long press copies the order number, or says it is empty.
                    tvOrderSn.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (!StringUtil.isEmpty(orderListModel.getOrderSn())) {
                                Utils.copyToClipboard(orderListModel.getOrderSn(), getContext());
                                ToastUtil.show(getContext(), "复制成功");
                            } else {
                                ToastUtil.show(getContext(), "仓库订单号为空");
                            }
                            return true;
                        }
                    });

                    //订单备注
                    ((TextView) holder.itemView.findViewById(R.id.btn_buyer)).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Edits the order remark. A blank entry is refused; otherwise the
                            // server is updated first, then the model and row text, so the remark
                            // survives rebinding. Failures leave both unchanged.
                            ZDiscountEditDialog.create(getContext(), 100)
                                    .title("订单备注")
                                    .title("订单备注")
                                    .setContentText(orderListModel.getOrderRemark())
                                    .setHintText("请输入原因")
                                    .setOnSureClickListener(new ZDiscountEditDialog.OnSureClickListener() {
                                        @Override
                                        public void onSureClick(View view, final String content) {
                                            if (StringUtil.isNotBlank(content)) {
                                                ZData.create(StowageMiners.class)
                                                        .updateOrderRemark(orderListModel.getOrderId(), content, new DataMiner.DataMinerObserver() {
                                                            @Override
                                                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                                                return false;
                                                            }

                                                            @Override
                                                            public void onDataSuccess(DataMiner dataMiner) {
                                                                TaskUtil.runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        ToastUtil.show(getContext(), "操作成功");
                                                                        orderListModel.setOrderRemark(content);
                                                                        orderRemarks.setText(content);
                                                                        notifyDataSetChanged();
                                                                    }
                                                                });
                                                            }
                                                        })
                                                        .execute();

                                            } else {
                                                ToastUtil.show(getContext(), "不能为空");
                                            }
                                        }
                                    })
                                    .showDialog();
                        }
                    });
                    //异常备注
                    final TextView tvAbbnormal = (TextView) holder.itemView.findViewById(R.id.tv_edit_abbormal);
                    LinearLayout llAbbnormal = (LinearLayout) holder.itemView.findViewById(R.id.ll_abbormal_remark_layout);
                    LoginManager.getUser();
                    tvAbbnormal.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Appends to the seller remark through the order goods id. The model's
                            // jst seller remark takes the new text only after the server accepts
                            // it, and a blank entry is refused.
                            ZDiscountEditDialog.create(getContext(), 20)
                                    .title("异常备注")
                                    .setContentText(orderListModel.getJstSellerRemark())
                                    .setHintText("请输入原因")
                                    .setOnSureClickListener(new ZDiscountEditDialog.OnSureClickListener() {
                                        @Override
                                        public void onSureClick(View view, String content) {
                                            if (StringUtil.isNotBlank(content)) {
                                                ZData.create(StowageMiners.class)
                                                        .appendOrderSellerRemark(orderListModel.getOrderGoodsId(), content, new DataMiner.DataMinerObserver() {
                                                            @Override
                                                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                                                return false;
                                                            }

                                                            @Override
                                                            public void onDataSuccess(DataMiner dataMiner) {
                                                                TaskUtil.runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        ToastUtil.show(getContext(), "操作成功");
                                                                        orderListModel.setJstSellerRemark(content);
                                                                        notifyDataSetChanged();
                                                                    }
                                                                });
                                                            }
                                                        })
                                                        .execute();

                                            } else {
                                                ToastUtil.show(getContext(), "不能为空");
                                            }
                                        }
                                    })
                                    .showDialog();
                        }
                    });
                    //买家备注
                    ((TextView) holder.itemView.findViewById(R.id.btn_buyer_vendor)).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The buyer message dialog opens only for a non-empty message.
                            if (orderListModel.getBuyerMessage() != null && !orderListModel.getBuyerMessage().equals("")) {
                                ZAlertDialog.create(holder.itemView.getContext())
                                        .setTitleText("买家备注")
                                        .setMessageText((CharSequence) orderListModel.getBuyerMessage())
                                        .setPositiveText("关闭")
                                        .setSingleButton()
                                        .showDialog();
                            }
                        }
                    });
                    //卖家备注
                    ((TextView) holder.itemView.findViewById(R.id.btn_vendor)).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The seller remark dialog likewise opens only for a non-empty remark.
                            if (orderListModel.getSellerRemark() != null && !orderListModel.getSellerRemark().equals("")) {
                                ZAlertDialog.create(holder.itemView.getContext())
                                        .setTitleText("卖家备注")
                                        .setMessageText((CharSequence) orderListModel.getSellerRemark())
                                        .setPositiveText("关闭")
                                        .setSingleButton()
                                        .showDialog();
                            }
                        }
                    });
                    // Code rows of this order, rebuilt on each order bind.
                    RecyclerViewBaseAdapter<OrderListModel.UniqueCodeListModel, SimpleViewHolder> gridAdapter = new RecyclerViewBaseAdapter<OrderListModel.UniqueCodeListModel, SimpleViewHolder>() {
                        @Override
                        protected SimpleViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
                            return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.take_goods_code_view, null));
                        }

                        @Override
                        protected void onBindItem(SimpleViewHolder viewHolder, final OrderListModel.UniqueCodeListModel uniqueCodeListModel, final int i) {
                            final ImageView checkImage = (ImageView) viewHolder.itemView.findViewById(R.id.selector_code);
                            TextView goodsCode = (TextView) viewHolder.itemView.findViewById(R.id.tv_goods_code);
                            goodsCode.setText("商品唯一码:" + uniqueCodeListModel.getUniqueCode());
                            // A long press copies the unique code.
                            goodsCode.setOnLongClickListener(new OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    Utils.copyToClipboard(uniqueCodeListModel.getUniqueCode(), getContext());
                                    ToastUtil.show(getContext(), "复制成功");
                                    return true;
                                }
                            });
                            // While the order is checked, binding forces each of its codes to
                            // selected, so a checked order never shows an unselected code.
                            if (orderListModel.isOrderCheck()) {
                                uniqueCodeListModel.setSelectCode(orderListModel.isOrderCheck());
                            }
                            if (uniqueCodeListModel.isSelectCode()) {
                                checkImage.setImageResource(R.mipmap.pitch_on_icon);
                            } else {
                                checkImage.setImageResource(R.mipmap.unselected_icon);
                            }
                            checkImage.setOnClickListener(
                                    new OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // A code toggle recomputes upward: the order from its
                                            // codes, the group from its orders, select-all from
                                            // the groups. Then totals are updated and the outer
                                            // adapter refreshed.
                                            uniqueCodeListModel.setSelectCode(!uniqueCodeListModel.isSelectCode());
                                            refreshOrderCheck(orderListModel);
                                            refreshGroupCheck(model);
                                            refreshSelectAll(searchCodeList);
                                            updateSummary();
                                            searchCodeAdapter.notifyDataSetChanged();
                                        }
                                    }
                            );
                        }
                    };
                    // The code grid reads the order's unique code list itself, so appends from
                    // scans show on the next bind.
                    gridAdapter.setData(orderListModel.getUniqueCodeList());
                    codeList.setAdapter(gridAdapter);
                    RecyclerViewUtil.setup(codeList, 0);
                }
            };
            simpleAdapter.setData(model.getOrderList());
            gridList.setAdapter(simpleAdapter);
            RecyclerViewUtil.setup(gridList, 0);
        }
    };

    /**
     * Sets every group, order and code to the given state and recomputes totals. It does not
     * change selectAll itself.
     */
    public void selectAllItems(boolean isCheck) {
        // searchCodeList is created with the field, so this guard does not stop a normal call.
        if (searchCodeList == null) {
            return;
        }
        for (int i = 0; i < searchCodeList.size(); i++) {
            searchCodeList.get(i).setCodeCheck(isCheck);
            ArrayList<OrderListModel> orderListModels = searchCodeList.get(i).getOrderList();
            if (orderListModels != null) {
                for (int k = 0; k < orderListModels.size(); k++) {
                    OrderListModel orderListModel = orderListModels.get(k);
                    orderListModel.setOrderCheck(isCheck);
                    for (int q = 0; q < orderListModel.getUniqueCodeList().size(); q++) {
                        orderListModel.getUniqueCodeList().get(q).setSelectCode(isCheck);
                    }
                }
            }
        }
        updateSummary();
        searchCodeAdapter.notifyDataSetChanged();
    }

    /**
     * True from the start of submitStockUp until its response. While true, deleting a row is
     * refused and isSubmitting reports it.
     */
    boolean submitting = false;

    /**
     * 刷新全选
     */
    private void refreshSelectAll(ArrayList<SearchCodeModel> searchCodeList) {
        // Select-all stays true only if every group is checked, and an empty list yields true.
        // Example: groups checked, unchecked, checked give false.
        boolean all = true;
        for (int i = 0; i < searchCodeList.size(); i++) {
            SearchCodeModel searchCodeModel = searchCodeList.get(i);
            if (!searchCodeModel.isCodeCheck()) {
                all = searchCodeModel.isCodeCheck();
            }
        }
        setAll(all);
        searchCodeAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新groupCode
     */
    private void refreshGroupCheck(SearchCodeModel searchCodeModels) {
        // A group is checked only when every order is checked, and an empty order list makes it
        // checked. A null order list leaves the flag untouched.
        if (searchCodeModels.getOrderList() != null) {
            boolean check = true;
            for (int i = 0; i < searchCodeModels.getOrderList().size(); i++) {
                OrderListModel orderListModel = searchCodeModels.getOrderList().get(i);
                if (!orderListModel.isOrderCheck()) {
                    check = false;
                }
            }
            searchCodeModels.setCodeCheck(check);
            searchCodeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新orderList选中状态
     */
    private void refreshOrderCheck(OrderListModel orderListModel) {
        // An order is checked only when every code is selected, and an empty code list makes it
        // checked. A null list leaves it as it was.
        if (orderListModel.getUniqueCodeList() != null) {
            boolean check = true;
            for (int i = 0; i < orderListModel.getUniqueCodeList().size(); i++) {
                OrderListModel.UniqueCodeListModel uniqueCodeListModel = orderListModel.getUniqueCodeList().get(i);
                if (!uniqueCodeListModel.isSelectCode()) {
                    check = false;
                }
            }
            orderListModel.setOrderCheck(check);
        }
    }


    @Override
    public void onClick(View view) {
        // Batch types are 1 online stock-up, 2 displace, 3 offline stock-up and 0 out of stock.
        // All four and the select-all toggle wait for the list to load; the history button works
        // before loading too.
        switch (view.getId()) {
            case R.id.btn_batch_assign:
                //批量线上备货
                if (!loaded) {
                    return;
                }
                batchStockUp(1);
                break;
            case R.id.btn_batch_displace:
                //批量置换备货
                if (!loaded) {
                    return;
                }
                batchStockUp(2);
                break;
            case R.id.btn_batch_assign_offline:
                //批量线下备货
                if (!loaded) {
                    return;
                }
                batchStockUp(3);
                break;
            case R.id.btn_batch_out_of_stock:
                //批量缺货
                if (!loaded) {
                    return;
                }
                batchStockUp(0);
                break;
            case R.id.selector_button:
                if (!loaded) {
                    return;
                }
                // selectAll is flipped first, then the icon and every row follow it.
                selectAll = !selectAll;
                updateSelectorIcon(selectAll);
                selectAllItems(selectAll);
                break;
            case R.id.tv_load_history_code:
                // The table is reread on each click and replayed from index 0 behind a loading
                // dialog. An empty table only reports that everything is loaded. The context is
                // cast to an Activity for the dialog.
                historyIndex = 0;
                historyCodes = GDaoManager.getInstance().getDaoSession().getHistoryUniqueCodeDao().loadAll();
                if (historyCodes == null || historyCodes.size() <= historyIndex) {
                    ToastUtil.show(getContext(), "历史数据已经全部加载");
                    return;
                }
                LoadingDialog.show((android.app.Activity) getContext(), "正在加载历史数据,请稍后操作");
                loadHistoryCode(historyCodes.get(historyIndex));
                break;
        }
    }

    //批量备货
    public void batchStockUp(int batchType) {
        // Gathers selected codes across all groups into per-order entries. It also lists the group
        // codes involved without duplicates, so removeGroup can prune each one after success. The
        // payload uses the stored storeId and storeName rather than each group's store.
        if (searchCodeList == null) {
            return;
        }
        List<String> groupCode = new ArrayList<>();
        ArrayList<ArrayMap<String, Object>> arrayMaps = new ArrayList<>();
        if (searchCodeList != null && searchCodeList.size() > 0) {
            for (SearchCodeModel searchCodeModel : searchCodeList) {
                if (searchCodeModel != null && searchCodeModel.getOrderList() != null) {
                    for (OrderListModel orderListModel : searchCodeModel.getOrderList()) {
                        if (orderListModel != null && orderListModel.getUniqueCodeList() != null) {
                            ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                            ArrayList<String> uniqueCodes = new ArrayList<>();
                            for (OrderListModel.UniqueCodeListModel uniqueCodeListModel : orderListModel.getUniqueCodeList()) {
                                if (uniqueCodeListModel != null && uniqueCodeListModel.isSelectCode()) {
                                    // A group code is recorded the first time one of its codes is
                                    // found selected.
                                    if (!groupCode.contains(searchCodeModel.getGroupCode())) {
                                        groupCode.add(searchCodeModel.getGroupCode());
                                    }
                                    uniqueCodes.add(uniqueCodeListModel.getUniqueCode());
                                }
                            }
                            if (uniqueCodes.size() > 0) {
                                arrayMap.put("takeGoodsDetailsId", orderListModel.getId());
                                arrayMap.put("uniqueCodes", uniqueCodes);
                                arrayMaps.add(arrayMap);
                            }
                        }
                    }
                }
            }
        }
        // Nothing selected in any group shows the stock-up prompt, whatever the batch type.
        if (arrayMaps.size() == 0) {
            ToastUtil.show(getContext(), "请选择备货商品！");
            return;
        }
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("storeGoodsAdds", arrayMaps);
        arrayMap.put("storeId", storeId);
        arrayMap.put("storeName", storeName);
        Logger.debug("PutInView", Utils.identityHashString(this) + "  arrayMapStockUp  " + ZJson.toJson(arrayMap));
        // Type 0 goes to the out-of-stock reasons. Other types are validated, with the batch type
        // used as the stock-up type.
        if (batchType == 0) {
            showOutOfStockDialog(arrayMap, groupCode);
        } else {
            validateStockUp(arrayMap, groupCode, batchType);
        }
    }

    public void updateSelectorIcon(boolean selectorOn) {
        // Checked or unchecked icon for the header selector.
        if (selectorOn) {
            selectorButton.setImageResource(R.mipmap.pitch_on_icon);
        } else {
            selectorButton.setImageResource(R.mipmap.unselected_icon);
        }
    }

    /**
     * Puts the stock-up type and goods source into the payload, which is the same map later
     * submitted. If the result lists goods that need a remark, the user must confirm and enter a
     * non-empty note, added as "note", before the payment dialog. Without such goods it goes
     * straight to showStockUpDialog. A null result ends silently, and an error shows the server
     * message in a warning dialog.
     */
    private void validateStockUp(final ArrayMap<String, Object> arrayMapStockUpSuccess, final List<String> groupCode, final int type) {
        arrayMapStockUpSuccess.put("type", type);
        Logger.debug("PutInView", Utils.identityHashString(this) + " stockUpValidate start" + ZJson.toJson(arrayMapStockUpSuccess));
        int src = serviceStockType == 1 ? 3 : 1;
        arrayMapStockUpSuccess.put("goodsSrc", src);
        ZData.create(StowageMiners.class)
                .searchStoreValidateV2(arrayMapStockUpSuccess, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " stockUpValidate onDataSuccess" + ZJson.toJson(arrayMapStockUpSuccess));
                                final PostStoreValidateModel validateModel = ((StowageMiners.PostStoreValidateEntity) dataMiner.getResponse()).getData();
                                if (validateModel == null) {
                                    return;
                                }
                                if (ListUtil.isNotEmpty(validateModel.getGoodss())) {
                                    RemarkStockUpView remarkView = new RemarkStockUpView(getContext());
                                    remarkView.setRemarkGoods(validateModel.getGoodss());
                                    ZAlertDialog.create(getContext())
                                            .setTitleText("备注备货")
                                            .contentView(remarkView)
                                            .setCancelText("取消备货")
                                            .setPositiveText("继续备货")
                                            .setPositiveListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    ZDiscountEditDialog.create(getContext(), 30)
                                                            .title("备注备货")
                                                            .negativeText("取消备货")
                                                            .positiveText("备注备货")
                                                            .setHintText("请输入备注内容")
                                                            .setOnSureClickListener(new ZDiscountEditDialog.OnSureClickListener() {
                                                                @Override
                                                                public void onSureClick(View view, String content) {
                                                                    if (StringUtil.isEmpty(content)) {
                                                                        ToastUtil.show(getContext(), "备注内容不能为空");
                                                                        return;
                                                                    }
                                                                    arrayMapStockUpSuccess.put("note", content);
                                                                    showStockUpDialog(validateModel, arrayMapStockUpSuccess, groupCode, type);
                                                                }
                                                            })
                                                            .showDialog();
                                                }
                                            })
                                            .showDialog();
                                } else {
                                    showStockUpDialog(validateModel, arrayMapStockUpSuccess, groupCode, type);
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ZWarnDialog.create(getContext())
                                        .setMessage((CharSequence) dataMinerError.getMessage())
                                        .showDialog();
                                Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " stockUpValidate onDataError" + ZJson.toJson(arrayMapStockUpSuccess));
                            }
                        });
                        return true;
                    }
                })
                .execute();
    }

    private void showStockUpDialog(PostStoreValidateModel validateModel, final ArrayMap<String, Object> arrayMapStockUpSuccess, final List<String> groupCode, final int type) {
        // Displace with a positive refundable amount gets the displacement dialog; compareTo
        // returning 1 means greater than zero.
        if (type == 2 && validateModel.getCanRefundAmount().compareTo(new BigDecimal(0)) == 1) {
            final DisplaceStockUpView displaceView = new DisplaceStockUpView(getContext());
            displaceView.setAmounts(validateModel.getTotalAmount(),
                    validateModel.getCanRefundAmount(),
                    validateModel.getOfflineAmount());
            final ZAlertDialog alertDialog = ZAlertDialog.create(getContext());
            alertDialog.setTitleText("置换备货");
            alertDialog.contentView(displaceView);
            alertDialog.setCancelText("取消置换");
            alertDialog.setPositiveText("置换备货");
            alertDialog.setPositiveListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null amount keeps the dialog open with a prompt. A valid one is sent as
                    // refundAmount text, with no spoken paid message.
                    BigDecimal amount = displaceView.getInputDisplaceAmount();
                    if (amount == null) {
                        ToastUtil.show(getContext(), "请输入置换金额");
                        return;
                    }
                    arrayMapStockUpSuccess.put("refundAmount", amount.toString());
                    arrayMapStockUpSuccess.put("type", type);
                    submitStockUp(arrayMapStockUpSuccess, groupCode, null);
                    alertDialog.dismiss();
                }
            });
            // Auto dismiss is off so an empty amount keeps the dialog up. It is dismissed by hand
            // after submitting.
            alertDialog.setAutoDismiss(false);
            alertDialog.showDialog();
        } else {
            arrayMapStockUpSuccess.put("type", type);

            final BigDecimal creditAmount = validateModel.getCreditAmount();
            final BigDecimal balanceAmount = validateModel.getBalanceAmount();
            final BigDecimal alipayAmount = validateModel.getAlipayAmount();
            BigDecimal offlineAmount = validateModel.getOfflineAmount();
            BigDecimal deductionAmount = validateModel.getDeductionAmount();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String title;
            //余额或支付宝金额大于0且抵扣金额大于0时显示抵扣弹窗
            boolean showDeductionView;
            // Offline type 3 lists only the positive online parts, then the offline share and a
            // coloured settlement reminder.
            if (type == 3) {//线下支付弹窗
                showDeductionView = false;
                title = "线下备货";
                if (balanceAmount.compareTo(new BigDecimal(0)) == 1) {
                    builder.append("余额支付：" + balanceAmount + "\n");
                }
                if (creditAmount.compareTo(new BigDecimal(0)) == 1) {
                    builder.append("账期支付：" + creditAmount + "\n");
                }
                if (alipayAmount.compareTo(new BigDecimal(0)) == 1) {
                    builder.append("支付宝：" + alipayAmount + "\n");
                }
                builder.append("线下支付：" + offlineAmount);
                builder.append(CharSequenceUtil.colorText("\n\n注意：线下支付的商品金额记得与商户结算", ColorUtil.parseColor("#FC4260")));
            } else {//备货弹窗
                // Other types always list balance and credit, and add alipayAmount only when
                // positive.
                showDeductionView = (balanceAmount.compareTo(new BigDecimal(0)) == 1 || alipayAmount.compareTo(new BigDecimal(0)) == 1) && deductionAmount.compareTo(new BigDecimal(0)) == 1;
                title = "备货";
                builder.append("余额支付：" + balanceAmount + "\n").
                        append("账期支付：" + creditAmount);
                if (alipayAmount.compareTo(new BigDecimal(0)) == 1) {
                    builder.append("\n支付宝：" + alipayAmount);
                }
                // A positive offline share adds its line and a coloured note, and turns the
                // deduction dialog off even if the rule above chose it.
                if (offlineAmount.compareTo(new BigDecimal(0)) == 1) {
                    builder.append("\n线下支付：" + offlineAmount);
                    builder.append(CharSequenceUtil.colorText("\n\n注意：部分商品之前已经线下支付过，所以此次也必须线下支付。线下支付的商品金额记得与商户结算", ColorUtil.parseColor("#FC4260")));
                    showDeductionView = false;
                }
            }
            if (showDeductionView) {//抵扣弹窗
                // Example: balance 30, credit 20, alipayAmount 0 give 50. Choosing a deduction of
                // 5 sends deductionAmount 5 and speaks a paid amount of 45.
                final BigDecimal payTotalAmount = balanceAmount.add(creditAmount).add(alipayAmount);//实际支付总金额（余额加账期加用户支付宝）
                final DeductionView deductionView = new DeductionView(getContext());
                final ZAlertDialog dialog = ZAlertDialog.create(getContext()).
                        setTitleText(title)
                        .setPositiveListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BigDecimal paidTotalAmount = payTotalAmount;
                                // A deduction is sent only when the box is checked and the amount
                                // is above zero; otherwise the full total is spoken.
                                if (deductionView.isDeductionChecked() && deductionView.getDeductionAmount().compareTo(new BigDecimal("0.00")) > 0) {
                                    arrayMapStockUpSuccess.put("deductionAmount", deductionView.getDeductionAmount());
                                    paidTotalAmount = payTotalAmount.subtract(deductionView.getDeductionAmount());
                                    Logger.debug("PutInView", "余额加账期减掉抵扣金额: " + paidTotalAmount);
                                } else {
                                    Logger.debug("PutInView", "余额加账期加用户支付宝: " + paidTotalAmount);
                                }
                                submitStockUp(arrayMapStockUpSuccess, groupCode, buildPaidVoiceText(paidTotalAmount));
                            }
                        });
                deductionView.setDeductionInfo(builder, deductionAmount, payTotalAmount, false);
                dialog.contentView(deductionView);
                dialog.showDialog();
            } else {//问询弹窗
                ZAlertDialog.create(getContext())
                        .setTitleText(title)
                        .setMessageText(builder)
                        .setPositiveListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Without the deduction dialog the spoken amount is the full
                                // online total, the same sum as above.
                                final BigDecimal amountValue = balanceAmount.add(creditAmount).add(alipayAmount);//线上支付总金额（余额加账期加用户支付宝）
                                Logger.debug("PutInView", "余额加账期加用户支付宝: " + amountValue);
                                submitStockUp(arrayMapStockUpSuccess, groupCode, buildPaidVoiceText(amountValue));
                            }
                        })
                        .showDialog();
            }
        }
        // Displace with no refundable amount also gets this prompt. It comes after the regular
        // stock-up dialog built in the else branch above has been shown.
        if (type == 2 && validateModel.getCanRefundAmount().compareTo(new BigDecimal(0)) != 1) {
            ToastUtil.show(getContext(), "商品不可置换");
        }
    }

    /**
     * Returns a spoken paid-amount message for amounts above zero and null otherwise. On null,
     * submitStockUp plays the success beep instead.
     */
    private String buildPaidVoiceText(BigDecimal amountValue) {
        String voiceText = null;
        if (amountValue.compareTo(new BigDecimal(0)) == 1) {
            voiceText = "示例钱包已支付" + amountValue.toString() + "元";
        }
        Logger.debug("PutInView", "到账语音提醒: " + voiceText);
        return voiceText;
    }

    /**
     * Sends the stock-up behind a loading dialog. On success it shows the bill dialog when the
     * returned bill's flag asks for it, speaks the paid message or plays the success beep, prunes
     * the selection in each group of groupCode and refreshes totals. On failure it warns with the
     * server message or a default text and plays the failure beep, leaving the list as it was.
     * Both paths clear submitting.
     */
    private void submitStockUp(final ArrayMap<String, Object> arrayMapStockUpSuccess, final List<String> groupCode, final String voiceTxt) {
        submitting = true;

        Logger.debug("PutInView", Utils.identityHashString(this) + " 备货 " + ZJson.toJson(arrayMapStockUpSuccess));
        int src = serviceStockType == 1 ? 3 : 1;
        // goodsSource is set again here because displace and remark paths reach submit with the
        // validated map.
        arrayMapStockUpSuccess.put("goodsSrc", src);
        ZData.create(StowageMiners.class)
                .searchStorePick(arrayMapStockUpSuccess, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                StowageMiners.StoreEntity entity = (StowageMiners.StoreEntity) dataMiner.getResponse();
                                AliPayBillModel payBill = entity.getData();
                                if (payBill != null && payBill.isAliPay()) {
                                    StockBillDialog.create(getContext(), payBill).showDialog();
                                }
                                submitting = false;
                                if (StringUtil.isNotEmpty(voiceTxt)) {
                                    BaiDuAi.getInstance().speak(getContext(), voiceTxt);
                                } else {
                                    ScanBeepManager.play(ScanBeepManager.stockSuccessVoiceId);
                                }
                                // Pruning follows the check flags at response time, so selection
                                // changes made while the request ran affect what is removed.
                                for (int i = 0; i < groupCode.size(); i++) {
                                    removeGroup(groupCode.get(i));
                                }
                                updateSummary();
                                ToastUtil.show(getContext(), "备货成功");
                                searchCodeAdapter.notifyDataSetChanged();
                                Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " 备货成功 " + ZJson.toJson(arrayMapStockUpSuccess));
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                submitting = false;
                                if (StringUtil.isEmpty(dataMinerError.getMessage())) {
                                    ZWarnDialog.create(getContext())
                                            .title("注意")
                                            .setMessage((CharSequence) "备货失败")
                                            .showDialog();
                                } else {
                                    ZWarnDialog.create(getContext())
                                            .title("注意")
                                            .setMessage((CharSequence) dataMinerError.getMessage())
                                            .showDialog();
                                }
                                ScanBeepManager.play(ScanBeepManager.stockFailureVoiceId);
                                Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " 备货失败 " + ZJson.toJson(arrayMapStockUpSuccess));
                            }
                        });
                        return false;
                    }
                })
                .setShowError(false)
                .showLoading(getContext(), "备货中")
                .execute();
    }

    /**
     * Sends out of stock with the errorMsg reason. On success it prunes the same groups as a
     * stock-up; failure is only logged.
     */
    private void submitOutOfStock(final ArrayMap<String, Object> arrayMapOOS, final List<String> groupCode) {
        Logger.debug("PutInView", Utils.identityHashString(this) + " 缺货 OOS  " + ZJson.toJson(arrayMapOOS));
        ZData.create(StowageMiners.class)
                .searchLessPick(arrayMapOOS, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " 缺货 success  " + ZJson.toJson(arrayMapOOS));
                                for (int i = 0; i < groupCode.size(); i++) {
                                    removeGroup(groupCode.get(i));
                                }
                                updateSummary();
                                ToastUtil.show(getContext(), "状态更改为缺货");
                                searchCodeAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " 缺货 OOS  error" + ZJson.toJson(arrayMapOOS));
                        return false;
                    }
                })
                .execute();
    }

    /**
     * The type argument carries the row position from stockUpItem, and removeItem prunes that row
     * on success. Failure is only logged.
     */
    private void submitOffShelf(final ArrayMap<String, Object> arrayMapOOS, final int type) {
        Logger.debug("PutInView", Utils.identityHashString(this) + " 下架 xiajia  " + ZJson.toJson(arrayMapOOS));
        ZData.create(StowageMiners.class)
                .searchOffShelfPick(arrayMapOOS, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " 下架 xiajia  success" + ZJson.toJson(arrayMapOOS));
                                removeItem(type);
                                updateSummary();
                                ToastUtil.show(getContext(), "操作成功");
                                searchCodeAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " 下架 xiajia  error" + ZJson.toJson(arrayMapOOS));
                        return false;
                    }

                })
                .execute();
    }

    //删除商品
    private void confirmDeleteCode(final int position) {
        if (submitting) {
            ToastUtil.show(getContext(), "您有商品正在备货中,请稍后操作!");
            return;
        }
        ZAlertDialog.create(getContext())
                .setTitleText("删除")
                .setMessageText((CharSequence) "是否确定删除")
                .setPositiveListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String uniqueCodes = collectUniqueCodesAt(true, position);
                        if (StringUtil.isNotBlank(uniqueCodes)) {
                            Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " delete操作 cancelSearchCode uniqueCodes  " + uniqueCodes);
                            ZData.create(StowageMiners.class)
                                    .cancelSearchCode(uniqueCodes, new DataMiner.DataMinerObserver() {
                                        @Override
                                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                            ToastUtil.show(getContext(), "删除失败");
                                            Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " delete操作失败 uniqueCodes  " + uniqueCodes);
                                            return false;
                                        }

                                        @Override
                                        public void onDataSuccess(DataMiner dataMiner) {
                                            TaskUtil.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + " delete操作 cancelSearchCode 成功 uniqueCodes  " + uniqueCodes);
                                                    removeItem(position);
                                                    ToastUtil.show(getContext(), "删除成功");
                                                    updateSummary();
                                                    searchCodeAdapter.notifyDataSetChanged();
                                                }
                                            });
                                        }
                                    }).setShowError(false).execute();
                        }
                    }

                })
                .showDialog();
    }

    /**
     * Removes the whole row when the group is checked. Otherwise it removes checked orders and,
     * from unchecked orders, the selected codes; an order left with no codes stays. Out-of-range
     * positions and groups without an order list are ignored. Emptying the list resets storeId and
     * unchecks select-all.
     */
    private void removeItem(int position) {
        if (position >= searchCodeList.size()) {
            return;
        }
        SearchCodeModel searchCodeModel = searchCodeList.get(position);
        Logger.debug("PutInView", Utils.identityHashString(this) + " deleteItem searchCodeModel  " + ZJson.toJson(searchCodeModel));
        if (searchCodeModel.isCodeCheck()) {
            Logger.debug("PutInView", Utils.identityHashString(this) + " deleteItem searchCodeModel.isCodeCheck()  true");
            searchCodeList.remove(position);
        } else {
            Logger.debug("PutInView", Utils.identityHashString(this) + " deleteItem searchCodeModel.isCodeCheck()  false");
            if (searchCodeModel.getOrderList() != null && searchCodeModel.getOrderList().iterator() != null) {
                Iterator<OrderListModel> iterator = searchCodeModel.getOrderList().iterator();
                while (iterator.hasNext()) {
                    OrderListModel orderListModel = iterator.next();
                    if (orderListModel != null) {
                        if (orderListModel.isOrderCheck()) {
                            iterator.remove();
                            Logger.debug("PutInView", Utils.identityHashString(this) + " deleteItem orderListModel删除订单  orderSn  " + orderListModel.getOrderSn());
                        } else if (orderListModel.getUniqueCodeList() != null) {
                            Iterator<OrderListModel.UniqueCodeListModel> iterator2 = orderListModel.getUniqueCodeList().iterator();
                            while (iterator2.hasNext()) {
                                OrderListModel.UniqueCodeListModel uniqueCodeListModel = iterator2.next();
                                if (uniqueCodeListModel != null && uniqueCodeListModel.isSelectCode()) {
                                    iterator2.remove();
                                    Logger.debug("PutInView", Utils.identityHashString(this) + " deleteItem orderListModel删除唯一码  orderSn  " + orderListModel.getOrderSn() + "  uniqueCode  " + uniqueCodeListModel.getUniqueCode());
                                }
                            }
                        }
                    }
                }
            } else {
                return;
            }
        }
        Logger.debug("PutInView", Utils.identityHashString(this) + " 页面现存 uniqueCodes  " + ZJson.toJson(searchCodeList));
        if (searchCodeList.size() == 0) {
            storeId = "";
            setAll(false);
            updateSelectorIcon(selectAll);
        }
    }

    /**
     * Finds the group by code, taking the last match if several share it, then prunes it the same
     * way removeItem does. An unknown code changes nothing.
     */
    private void removeGroup(String groupCode) {
        SearchCodeModel searchCodeModel = null;
        int index = 0;
        for (int i = 0; i < searchCodeList.size(); i++) {
            if (searchCodeList.get(i).getGroupCode().equals(groupCode)) {
                searchCodeModel = searchCodeList.get(i);
                index = i;
            }
        }
        if (searchCodeModel == null) {
            return;
        }

        if (searchCodeModel.isCodeCheck()) {
            searchCodeList.remove(index);
        } else {
            if (searchCodeModel.getOrderList() != null && searchCodeModel.getOrderList().iterator() != null) {
                Iterator<OrderListModel> iterator = searchCodeModel.getOrderList().iterator();
                while (iterator.hasNext()) {
                    OrderListModel orderListModel = iterator.next();
                    if (orderListModel != null) {
                        if (orderListModel.isOrderCheck()) {
                            iterator.remove();
                        } else if (orderListModel.getUniqueCodeList() != null) {
                            Iterator<OrderListModel.UniqueCodeListModel> iterator2 = orderListModel.getUniqueCodeList().iterator();
                            while (iterator2.hasNext()) {
                                OrderListModel.UniqueCodeListModel uniqueCodeListModel = iterator2.next();
                                if (uniqueCodeListModel != null && uniqueCodeListModel.isSelectCode()) {
                                    iterator2.remove();
                                }
                            }
                        }
                    }
                }
            } else {
                return;
            }
        }
        if (searchCodeList.size() == 0) {
            storeId = "";
            setAll(false);
            updateSelectorIcon(selectAll);
        }
    }

    //显示改价弹窗
    private void showAlterPriceDialog(ArrayMap<String, Object> map, final SearchCodeModel model, final String orderIds, final ZRecyclerView gridList, final TextView start) {
        List<AlterPriceTypeBean> types = new ArrayList<>();
        AlterPriceTypeBean typeA = new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_TO_PRICE, "统一改为");
        AlterPriceTypeBean typeB = new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_UP_PRICE, "统一上调");
        AlterPriceTypeBean typeC = new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_DOWN_PRICE, "统一下调");
        types.add(typeA);
        types.add(typeB);
        types.add(typeC);
        alterPriceDialog = AlterPriceDialog.create(getContext()).setParams(map)
                .setPriceTypes(types)
                .setCyclic2(false)
                .setCurrentItem2(0)
                .setItemsVisibleCount2(types.size())
                .setTextColorCenter2(ColorUtil.parseColor("#333333"))
                .setTextColorOut2(ColorUtil.parseColor("#999999"))
                .setSelectBgColor2(ColorUtil.parseColor("#ffffebef"))
                .setDividerColor2(ColorUtil.parseColor("#00ffffff"))
                .setTextSize2(16.0F)
                .setDividerType2(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier2(2.5f)
                .setSuccessListener(new AlterPriceDialog.AlterPriceSuccessListener() {
                    @Override
                    public void onSuccess(List<AlterPriceResultModel> data) {
                        applyAlterPriceResults(data, model, orderIds, gridList, start);
                    }
                });
        alterPriceDialog.showDialog();
    }

    /**
     * Matches each result to an order by detail id, and applies it only when the order id appears
     * in orderIds from the click. Success sets the new price, and every matched result stores its
     * status, which colours the price. The first failed order's index drives a scroll to it. The
     * dialogs then tell partial failure, where some succeeded, from total failure.
     */
    private void applyAlterPriceResults(List<AlterPriceResultModel> data, SearchCodeModel model, String orderIds,
                                        ZRecyclerView gridList, TextView start) {
        if (model == null || data == null || data.size() <= 0) {
            return;
        }
        boolean changePriceFail = false;
        boolean changePriceSuccess = false;
        int changePosition = -1;
        ArrayList<OrderListModel> orderListModels = model.getOrderList();
        if (orderListModels != null && orderListModels.size() > 0) {
            for (int i = 0; i < orderListModels.size(); i++) {
                OrderListModel orderListModel = orderListModels.get(i);
                if (orderListModel != null) {
                    for (AlterPriceResultModel resultModel : data) {
                        if (resultModel != null && resultModel.getTakeGoodsDetailsId() != null) {
                            if (StringUtil.isEqual(resultModel.getTakeGoodsDetailsId(), orderListModel.getId())) {
                                // orderIds is a comma-joined string, so this is a substring check.
                                if (orderIds.contains(orderListModel.getOrderId())) {
                                    switch (resultModel.getStatus()) {
                                        case AlterPriceResultModel.UPDATE_PRICE_FAIL:
                                            if (changePriceFail == false) {
                                                changePosition = i;
                                            }
                                            changePriceFail = true;
                                            break;
                                        case AlterPriceResultModel.UPDATE_PRICE_SUCCESS:
                                            orderListModel.setGoodsPrice(resultModel.getNewPrice());
                                            changePriceSuccess = true;
                                            break;
                                    }
                                    orderListModel.setAlterPriceStatus(resultModel.getStatus());
                                }
                            }
                        }
                    }
                }
            }
        }
        searchCodeAdapter.notifyDataSetChanged();
        updateSummary();
        // A failure scrolls first, then the matching warning and voice play.
        if (changePosition != -1) {
            scrollToPriceItem(changePosition, gridList, start);
        }
        if (changePosition != -1 && changePriceSuccess) {
            ZWarnDialog dialog = ZWarnDialog.create(getContext())
                    .setMessage((CharSequence) "部分改价失败");
            dialog.setCancelable(true);
            dialog.showDialog();
            ScanBeepManager.play(ScanBeepManager.partChangePriceFailureVoiceId);
        }
        if (changePosition != -1 && changePriceSuccess == false) {
            ZWarnDialog dialog = ZWarnDialog.create(getContext())
                    .setMessage((CharSequence) "改价失败");
            dialog.setCancelable(true);
            dialog.showDialog();
            ScanBeepManager.play(ScanBeepManager.changePriceFailureVoiceId);
        }
    }

    /**
     * Scrolls the outer list by the vertical gap between the failed order's row and the price
     * button. Example: button at y 900 and row at y 400 give -500, scrolling the list up by 500
     * pixels. Focus returns to the search field in any case.
     */
    private void scrollToPriceItem(int position, ZRecyclerView gridList, TextView start) {

        Point clickItem = ViewUtil.getLocationOnScreen(start);//获取其在屏幕中的绝对位置
        View view = null;
        // The index is used only when it is within the nested list's attached children.
        if (position >= 0 && position < gridList.getChildCount()) {
            view = gridList.getChildAt(position);
        }
        Point devicePoint = ViewUtil.getLocationOnScreen(view);
        int scrollY = devicePoint.y - clickItem.y;
        try {
            zRecyList.scrollBy(0, scrollY);
        } catch (Exception ignored) {
        } finally {
            etSearch.requestFocus();
            Logger.info("PutInView", Utils.identityHashString(PutInView.this) + " getOrderlist onDataSuccess requestFocus");
        }
    }

    /**
     * Computes the bottom-bar totals. A checked group adds price times code count for every order,
     * and its goods code list size to the count. In an unchecked group, a checked order adds the
     * same product and its code count; otherwise each selected code adds the order's BigDecimal
     * price and one. Example: one checked order with 2 codes at 10, plus one selected code at 5,
     * gives 25 and 3.
     */
    private void updateSummary() {
        BigDecimal bigDecimal = new BigDecimal(0);
        int num = 0;
        for (int i = 0; i < searchCodeList.size(); i++) {
            SearchCodeModel searchCodeModel1 = searchCodeList.get(i);
            if (searchCodeModel1.isCodeCheck()) {
                if (searchCodeModel1.getOrderList() != null) {
                    for (int k = 0; k < searchCodeModel1.getOrderList().size(); k++) {
                        OrderListModel orderListModel = searchCodeModel1.getOrderList().get(k);
                        float prices = (float) (orderListModel.getGoodsPrice() * orderListModel.getUniqueCodeList().size());
                        bigDecimal = bigDecimal.add(new BigDecimal(String.valueOf(prices)).setScale(2, BigDecimal.ROUND_HALF_UP));
                    }
                    num += searchCodeModel1.getGoodsCodelist().size();
                }
            } else {
                if (searchCodeModel1.getOrderList() != null) {
                    for (int k = 0; k < searchCodeModel1.getOrderList().size(); k++) {
                        OrderListModel orderListModel = searchCodeModel1.getOrderList().get(k);
                        if (orderListModel.isOrderCheck()) {
                            float prices = (float) (orderListModel.getGoodsPrice() * orderListModel.getUniqueCodeList().size());
                            bigDecimal = bigDecimal.add(new BigDecimal(String.valueOf(prices)).setScale(2, BigDecimal.ROUND_HALF_UP));
                            num += orderListModel.getUniqueCodeList().size();
                        } else {
                            if (orderListModel.getUniqueCodeList() != null) {
                                for (int q = 0; q < orderListModel.getUniqueCodeList().size(); q++) {
                                    if (orderListModel.getUniqueCodeList().get(q).isSelectCode()) {
                                        bigDecimal = bigDecimal.add(orderListModel.getGoodsPrice_BigDecimal());
                                        num++;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        showSummary(bigDecimal, num);
    }

    private void showSummary(BigDecimal bigDecimal, int goodsNum) {
        // The total is shown with a currency sign, and the count inside the select-all label.
        tvSumPrice.setText("￥" + bigDecimal);
        tvIsallCheck.setText("全选(" + goodsNum + ")");
    }

    /**
     * Five reasons are offered, and the wheel starts on the second. Index 0 opens a free-text
     * reason; any other index sends its own text as errorMsg.
     */
    private void showOutOfStockDialog(final ArrayMap<String, Object> arrayMapOOS, final List<String> groupCode) {
        final List<String> list = new ArrayList<>();
        list.add("其他原因");
        list.add("明天有货");
        list.add("后天有货");
        list.add("三天后有货");
        list.add("不确定何时有货");
        final WheelViewDialog dialog = WheelViewDialog.create(getContext());
        dialog.setTitleText("缺货");
        dialog.setCurrentItem3(1);
        dialog.setCyclic3(false);
        dialog.setCenterTextColor(ColorUtil.parseColor("#333333"));
        dialog.setOuterTextColor(ColorUtil.parseColor("#999999"));
        dialog.setSelectBackgroundColor(ColorUtil.parseColor("#fff1e9"));
        dialog.setDividerColor3(ColorUtil.parseColor("#00ffffff"));
        dialog.setVisibleItemCount(3);
        dialog.setTextSize3(16.0F);
        dialog.setDividerType3(WheelView.DividerType.FILL);
        dialog.setLineSpacingMultiplier3(2.5f);
        dialog.setOnOkClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.info("TakeGoodsListView", dialog.getSelectedIndex() + "timeDialog");
                if (dialog.getSelectedIndex() == 0) {
                    showOutOfStockReasonInput(arrayMapOOS, groupCode);
                } else {
                    String mTime = list.get(dialog.getSelectedIndex());
                    arrayMapOOS.put("errorMsg", mTime);
                    submitOutOfStock(arrayMapOOS, groupCode);
                }
            }
        });
        dialog.setItems(list);
        dialog.showDialog();
    }

    /**
     * The typed reason is sent as entered; this dialog does not reject blank text.
     */
    private void showOutOfStockReasonInput(final ArrayMap<String, Object> arrayMapOOS, final List<String> groupCode) {
        ZDiscountEditDialog.create(getContext(), 100)
                .title("缺货原因")
                .setOnSureClickListener(new ZDiscountEditDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick(View view, String content) {
                        arrayMapOOS.put("errorMsg", content);
                        submitOutOfStock(arrayMapOOS, groupCode);
                    }
                })
                .showDialog();
    }


    /**
     * Offers two choices, off shelf and store not open. After a confirm that colours the quoted
     * choice, the index is sent as otherErrorType.
     */
    private void showOffShelfDialog(final ArrayMap<String, Object> arrayMapOOS, final int type) {
        final WheelViewDialog dialog = WheelViewDialog.create(getContext());
        List<String> list = new ArrayList<>();
        list.add("下架");
        list.add("门店未开门");
        dialog.setTitleText("其他异常");
        dialog.setCurrentItem3(1);
        dialog.setCyclic3(false);
        dialog.setCenterTextColor(ColorUtil.parseColor("#333333"));
        dialog.setOuterTextColor(ColorUtil.parseColor("#999999"));
        dialog.setSelectBackgroundColor(ColorUtil.parseColor("#fff1e9"));
        dialog.setDividerColor3(ColorUtil.parseColor("#00ffffff"));
        dialog.setVisibleItemCount(2);
        dialog.setTextSize3(16.0F);
        dialog.setDividerType3(WheelView.DividerType.FILL);
        dialog.setLineSpacingMultiplier3(2.5f);
        dialog.setOnOkClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                CharSequence message;
                if (dialog.getSelectedIndex() == 0) {
                    // colorRange 6 to 10 covers the quoted word with its quote marks, which start
                    // at the seventh character. The second message uses 6 to 13 for its longer
                    // word.
                    message = CharSequenceUtil.colorRange("是否确定标记“下架”异常", ColorUtil.parseColor("#FC4260"), 6, 10);
                } else {
                    message = CharSequenceUtil.colorRange("是否确定标记“门店未开门”异常", ColorUtil.parseColor("#FC4260"), 6, 13);
                }
                ZAlertDialog.create(getContext())
                        .setTitleText("注意")
                        .setMessageText(message)
                        .setPositiveListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Logger.info("TakeGoodsListView", dialog.getSelectedIndex() + "otherDialog");
                                arrayMapOOS.put("otherErrorType", dialog.getSelectedIndex());
                                submitOffShelf(arrayMapOOS, type);
                            }
                        })
                        .showDialog();
            }
        });
        dialog.setItems(list);
        dialog.showDialog();
    }

    /**
     * Lets the host check for a stock-up still in flight.
     */
    public boolean isSubmitting() {
        return submitting;
    }

    /**
     * Ends the session. It saves all listed codes to history, then releases every listed code on
     * the server, selected or not. It empties the list locally without waiting for the reply.
     * loaded is cleared first, so scans arriving meanwhile are ignored.
     */
    public void clearAll() {
        loaded = false;
        Logger.debug("PutInView", Utils.identityHashString(this) + " onEmptyData  start");
        Logger.debug("PutInView", Utils.identityHashString(this) + " goodslist  " + ZJson.toJson(searchCodeList));
        saveHistoryCodes();
        final String uniqueCodes = collectUniqueCodes(false);
        if (StringUtil.isNotBlank(uniqueCodes)) {
            Logger.debug("PutInView", Utils.identityHashString(this) + "onEmptyData cancelSearchCode start uniqueCodes  " + uniqueCodes);
            ZData.create(StowageMiners.class)
                    .cancelSearchCode(uniqueCodes, new DataMiner.DataMinerObserver() {
                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                            Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + "onEmptyData cancelSearchCode error uniqueCodes  " + uniqueCodes);
                            return false;
                        }

                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            Logger.debug("PutInView", Utils.identityHashString(PutInView.this) + "onEmptyData cancelSearchCode success uniqueCodes  " + uniqueCodes);

                        }
                    }).setShowError(false).execute();
        }
        searchCodeList.clear();
        storeId = "";
        searchCodeAdapter.notifyDataSetChanged();
        Logger.debug("PutInView", Utils.identityHashString(this) + " onEmptyData  end");
        Logger.debug("PutInView", Utils.identityHashString(this) + " goodslist  " + ZJson.toJson(searchCodeList));
    }

    /**
     * Replaces the history table with the non-blank codes now listed. An empty list returns early
     * and leaves the table untouched, so earlier history remains. Duplicates are skipped through
     * contains, which uses the model's equals.
     */
    private void saveHistoryCodes() {
        if (ListUtil.isEmpty(searchCodeList)) {
            return;
        }
        HistoryUniqueCodeDao dao = GDaoManager.getInstance().getDaoSession().getHistoryUniqueCodeDao();
        dao.deleteAll();
        List<HistoryUniqueCode> codes = new ArrayList<>();
        for (SearchCodeModel searchCodeModel : searchCodeList) {
            if (searchCodeModel != null && searchCodeModel.getOrderList() != null) {
                for (OrderListModel orderListModel : searchCodeModel.getOrderList()) {
                    if (orderListModel != null && orderListModel.getUniqueCodeList() != null) {
                        for (OrderListModel.UniqueCodeListModel uniqueCodeListModel : orderListModel.getUniqueCodeList()) {
                            if (uniqueCodeListModel != null && StringUtil.isNotBlank(uniqueCodeListModel.getUniqueCode())) {
                                HistoryUniqueCode code = new HistoryUniqueCode();
                                code.setUniqueCode(uniqueCodeListModel.getUniqueCode());
                                if (!codes.contains(code)) {
                                    codes.add(code);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The inserts run in one transaction after the table is cleared.
        dao.insertInTx(codes);
    }

    /**
     * Joins non-blank codes from all rows with commas, optionally only selected ones, without
     * repeats. Wrapping both sides in commas makes the check match whole codes. With "A1,B2"
     * collected, "B" is still added because ",A1,B2," lacks ",B,", while "B2" is skipped.
     */
    private String collectUniqueCodes(boolean isSelect) {
        if (ListUtil.isEmpty(searchCodeList)) {
            return "";
        }
        String uniqueCodes = "";
        for (SearchCodeModel searchCodeModel : searchCodeList) {
            if (searchCodeModel != null && searchCodeModel.getOrderList() != null) {
                for (OrderListModel orderListModel : searchCodeModel.getOrderList()) {
                    if (orderListModel != null && orderListModel.getUniqueCodeList() != null) {
                        for (OrderListModel.UniqueCodeListModel uniqueCodeListModel : orderListModel.getUniqueCodeList()) {
                            if (uniqueCodeListModel != null && StringUtil.isNotBlank(uniqueCodeListModel.getUniqueCode())) {
                                if (isSelect) {
                                    if (uniqueCodeListModel.isSelectCode()) {
                                        if (!("," + uniqueCodes + ",").contains("," + uniqueCodeListModel.getUniqueCode() + ",")) {
                                            uniqueCodes += StringUtil.isNotEmpty(uniqueCodes) ? "," + uniqueCodeListModel.getUniqueCode() : uniqueCodeListModel.getUniqueCode();
                                        }
                                    }
                                } else {
                                    if (!("," + uniqueCodes + ",").contains("," + uniqueCodeListModel.getUniqueCode() + ",")) {
                                        uniqueCodes += StringUtil.isNotEmpty(uniqueCodes) ? "," + uniqueCodeListModel.getUniqueCode() : uniqueCodeListModel.getUniqueCode();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return uniqueCodes;
    }

    /**
     * Same joining for one row only. A position past the end yields an empty string, which
     * confirmDeleteCode treats as nothing to release.
     */
    private String collectUniqueCodesAt(boolean isSelect, int position) {
        String uniqueCodes = "";
        if (position < searchCodeList.size()) {
            SearchCodeModel searchCodeModel = searchCodeList.get(position);
            if (searchCodeModel != null && searchCodeModel.getOrderList() != null) {
                for (OrderListModel orderListModel : searchCodeModel.getOrderList()) {
                    if (orderListModel != null && orderListModel.getUniqueCodeList() != null) {
                        for (OrderListModel.UniqueCodeListModel uniqueCodeListModel : orderListModel.getUniqueCodeList()) {
                            if (uniqueCodeListModel != null && StringUtil.isNotBlank(uniqueCodeListModel.getUniqueCode())) {
                                if (isSelect) {
                                    if (uniqueCodeListModel.isSelectCode()) {
                                        if (!("," + uniqueCodes + ",").contains("," + uniqueCodeListModel.getUniqueCode() + ",")) {
                                            uniqueCodes += StringUtil.isNotEmpty(uniqueCodes) ? "," + uniqueCodeListModel.getUniqueCode() : uniqueCodeListModel.getUniqueCode();
                                        }
                                    }
                                } else {
                                    if (!("," + uniqueCodes + ",").contains("," + uniqueCodeListModel.getUniqueCode() + ",")) {
                                        uniqueCodes += StringUtil.isNotEmpty(uniqueCodes) ? "," + uniqueCodeListModel.getUniqueCode() : uniqueCodeListModel.getUniqueCode();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return uniqueCodes;
    }

    /**
     * Starts a session: empties the list, reattaches the adapter and resets the history cursor. It
     * then fetches the order config and loads the taken list whether the fetch succeeds or fails.
     */
    @Override
    public void onPageShow() {
        searchCodeList.clear();
        zRecyList.setAdapter(searchCodeAdapter);
        RecyclerViewUtil.setup(zRecyList, 0);
        searchCodeAdapter.setData(searchCodeList);
        historyIndex = 0;
        ZData.create(OMSMiners.class)
                .fetchOrderConfig(new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        getSearchCodeTakingList();
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        OMSMiners.OrderConfigEntity entity = (OMSMiners.OrderConfigEntity) dataMiner.getResponse();
                        orderConfig = entity.getData();
                        configLoaded = true;
                        getSearchCodeTakingList();
                    }
                }).execute();
    }

    /**
     * clearAll releases the codes and empties the list. Select-all is then unchecked, the bar
     * zeroed, and a refresh event posted on the default EventBus.
     */
    @Override
    public void onPageHide() {
        clearAll();
        setAll(false);
        updateSelectorIcon(selectAll);
        updateSummary();
        EventBus.getDefault().post(new PutInRefreshEvent());
    }

    @Override
    public void onPageCreate() {

    }
}
