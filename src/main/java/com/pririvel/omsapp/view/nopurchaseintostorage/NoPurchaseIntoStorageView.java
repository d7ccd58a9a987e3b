/*
 * Runs a scan-to-stock screen for receiving goods into a warehouse without a purchase order. Each
 * code entered in the input box is looked up on the server together with the chosen warehouse. The
 * returned item is filed into storeModels, a three-level tree of store, goods entry and unique
 * code, which the adapter displays. Check marks on those levels drive the select-all icon, the
 * checked count, the price total and the list of codes sent on submit; codes the server accepts
 * are then pruned from the tree. The warehouse choice is kept per user in settings, and the whole
 * tree can be saved to and reloaded from a local database per user.
 */
package com.pririvel.omsapp.view.nopurchaseintostorage;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.GetWarehouseListModel;
import com.pririvel.omsapp.model.SearchTypeBean;
import com.pririvel.omsapp.service.NoPurchaseIntoStorageMiners;
import com.pririvel.omsapp.service.OMSMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.view.SearchTypePopupWindow;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.db.NoPurchaseIntoStorageStoreModelDao;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageGoodsModel;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageStoreModel;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageUniqueCodeModel;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as its own click listener; onClick dispatches by view id for the back icon, history,
 * warehouse label, select-all, clear and submit buttons.
 */
public class NoPurchaseIntoStorageView extends LinearLayout implements View.OnClickListener {

    /**
     * Back icon; clicking it finishes the hosting Activity.
     */
    @BindView(R.id.iv_out)
    ImageView ivOut;

    /**
     * Load-history button, shown only when updateHistoryButton finds saved rows for the user, and
     * hidden again after any scan or history load.
     */
    @BindView(R.id.tv_load_history_code)
    TextView tvLoadHistoryCode;

    /**
     * 全选
     */
    @BindView(R.id.selector_all_button)
    ImageView selectorAllButton;

    /**
     * 全选数量
     */
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;

    /**
     * 仓库弹窗锚点
     */
    @BindView(R.id.iv_ware_house)
    ImageView ivWareHouse;

    /**
     * 仓库名称
     */
    @BindView(R.id.tv_ware_house_name)
    TextView tvWareHouse;

    /**
     * 已扫描的商品列表
     */
    @BindView(R.id.rcv_no_purchase_into_storage)
    RecyclerView rcvNoPurchaseIntoStorage;

    /**
     * Scanner input box; Enter or key code 0 triggers a lookup, and searchCode empties it before
     * each request.
     */
    @BindView(R.id.et_code)
    EditText etSearch;

    /**
     * Opens a confirm dialog that empties the scanned tree in memory only.
     */
    @BindView(R.id.btn_all_clear)
    TextView btnAllClear;

    /**
     * Sends every checked unique code for stocking into the selected warehouse.
     */
    @BindView(R.id.btn_into_storage)
    TextView btnIntoStorage;

    /**
     * Shows the sum of goods prices over all checked unique codes.
     */
    @BindView(R.id.tv_sum_price)
    TextView tvSumPrice;

    /**
     * Receives storeModels in initView; code here changes storeModels in place and then calls
     * notifyDataSetChanged so the list redraws.
     */
    private NoPurchaseIntoStorageStoreAdapter storeAdapter;

    /**
     * Tree of store, goods and unique code models. New stores, goods and codes are inserted at
     * index 0 so the latest scan shows first; only the first store added to an empty list is
     * appended.
     */
    ArrayList<NoPurchaseIntoStorageStoreModel> storeModels = new ArrayList<>();

    /**
     * Filled by getWarehouseList on success; while it is null, selectWarehouseById does nothing.
     */
    private ArrayList<GetWarehouseListModel> warehouseList;

    /**
     * Required by searchCode and submitIntoStorage; its id goes with every scan and submit and is
     * copied onto each new store model.
     */
    private GetWarehouseListModel selectedWarehouse;

    private User user;

    /**
     * Display entries for the warehouse popup, rebuilt by selectWarehouseById and handed to the
     * popup each time it opens.
     */
    private ArrayList<SearchTypeBean> searchTypes = new ArrayList<>();

    /**
     * Created on the first warehouse click and reused afterwards.
     */
    SearchTypePopupWindow searchTypePopupWindow;

    /**
     * True only when storeModels is non-empty and every store reports isCheckAll; flipped by the
     * select-all button.
     */
    boolean allChecked = false;

    boolean firstScan = true;

    public NoPurchaseIntoStorageView(Context context) {
        this(context, null);
    }

    public NoPurchaseIntoStorageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so every way of creating the view runs initView.
     */
    public NoPurchaseIntoStorageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Inflation and ButterKnife binding must come first, since every bound field is null until
     * bind returns.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_no_purchase_into_storage, this);
        ButterKnife.bind(this);

        // Read once; a null user disables the history features and makes the settings key end with
        // an empty suffix.
        this.user = LoginManager.getUser();
        selectorAllButton.setOnClickListener(this);
        ivOut.setOnClickListener(this);
        // Draws the unchecked icon and a zero count and total before any data arrives.
        updateSelectAllIcon();
        updateTotal();
        tvWareHouse.setOnClickListener(this);
        btnAllClear.setOnClickListener(this);
        btnIntoStorage.setOnClickListener(this);

        //历史数据
        updateHistoryButton();

        etSearch.requestFocus();
        // The key action is not checked, so a key down and a key up each post a lookup. With a
        // warehouse chosen, the first clears the box, so the second reads an empty string and only
        // refocuses. Returning false lets the key continue to default handling.
        etSearch.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                //回车键或键码0时处理输入的条码
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == 0) {
                    // Reading the text in a posted runnable defers it until the current key event
                    // has finished dispatching.
                    etSearch.post(new Runnable() {
                        @Override
                        public void run() {
                            String code = etSearch.getText().toString();
                            Logger.debug("NoPurchaseIntoStorageView", Utils.identityHashString(NoPurchaseIntoStorageView.this) + " etSearch  code:  " + code);
                            searchCode(code);
                        }
                    });
                }
                return false;
            }
        });

        storeAdapter = new NoPurchaseIntoStorageStoreAdapter();
        // Each adapter callback refreshes the allChecked flag before the icon, because
        // updateSelectAllIcon only reads that flag.
        storeAdapter.setOnCallBack(new NoPurchaseIntoStorageStoreAdapter.OnCallBack() {
            @Override
            public void onSelectionChanged() {
                updateAllChecked();
                updateSelectAllIcon();
                updateTotal();
            }

            @Override
            public void onItemRemoved() {
                updateAllChecked();
                updateSelectAllIcon();
                updateTotal();
                storeAdapter.notifyDataSetChanged();
                // Once the last item is removed, the warehouse may be changed again.
                if (ListUtil.isEmpty(storeModels)) {
                    tvWareHouse.setEnabled(true);
                }
            }
        });
        rcvNoPurchaseIntoStorage.setAdapter(storeAdapter);
        // Binds the shared storeModels list to the adapter before the warehouse fetch starts.
        storeAdapter.setData(storeModels);
        RecyclerViewUtil.setup(rcvNoPurchaseIntoStorage, 0);
        // The fetch is asynchronous; until it succeeds selectedWarehouse stays null and scans are
        // refused with a toast.
        getWarehouseList();
    }


    /**
     * 显示历史按钮
     */
    private void updateHistoryButton()
    {
        // Without a user the button gets no click listener and is not revealed.
        if(user == null)
        {
            return;
        }
        tvLoadHistoryCode.setOnClickListener(this);
        // Any stored row for this user id is enough to reveal the button.
        List<NoPurchaseIntoStorageStoreModel> list = GDaoManager.getInstance().getDaoSession().getNoPurchaseIntoStorageStoreModelDao().queryBuilder()
                .where(NoPurchaseIntoStorageStoreModelDao.Properties.User_id.eq(user.getUser_id()))
                .list();
        if(!ListUtil.isEmpty(list)){
            tvLoadHistoryCode.setVisibility(VISIBLE);
        }

    }

    /**
     * Walks every store, so one unchecked store clears the flag: stores [checked, unchecked] give
     * false, and an empty list always gives false.
     */
    private void updateAllChecked() {
        boolean allChecked = true;
        for (NoPurchaseIntoStorageStoreModel bean : storeModels) {
            if (!bean.isCheckAll()) {
                allChecked = false;
            }
        }
        this.allChecked = ListUtil.isEmpty(storeModels) ? false : allChecked;
    }

    /**
     * Counts checked unique codes, not goods entries, and adds the owning goods price once per
     * checked code. Example: one goods at 12.50 with three codes, two of them checked, gives
     * "全选(2)" and a total of 25.00.
     */
    private void updateTotal() {
        int count = 0;
        BigDecimal sum = new BigDecimal("0.00");
        // BigDecimal.add keeps the larger scale, so starting at scale 2 keeps the total showing
        // two decimals even when the sum is whole.
        sum = sum.setScale(2, RoundingMode.UP);
        for (NoPurchaseIntoStorageStoreModel bean : storeModels) {
            for (NoPurchaseIntoStorageGoodsModel goods : bean.getNoPurchaseIntoStorageGoodsModelList()) {
                for(NoPurchaseIntoStorageUniqueCodeModel uniqueCode : goods.getNoPurchaseIntoStorageUniqueCodeModelList()) {
                    if (uniqueCode.isCheck()) {
                        count++;
                        sum = sum.add(goods.getGoodsPrice());
                    }
                }
            }
        }
        tvIsallCheck.setText("全选(" + count + ")");
        tvSumPrice.setText("合计¥：" + sum.toString());
    }

    private void updateSelectAllIcon() {
        if (allChecked) {
            selectorAllButton.setImageResource(R.mipmap.pitch_on_icon);
        } else {
            selectorAllButton.setImageResource(R.mipmap.unselected_icon);
        }
    }

    /**
     * Asks the server for the warehouse list; the response is stored in the callback and the
     * selection is applied on the UI thread.
     */
    private void getWarehouseList() {
        ZData.create(OMSMiners.class).fetchWarehouseList(new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                OMSMiners.GetWarehouseListEntity entity = (OMSMiners.GetWarehouseListEntity) dataMiner.getResponse();
                warehouseList = (ArrayList) entity.getData();
                //选中已保存的仓库
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Settings key is the fixed prefix plus the user id; 0 is returned when
                        // nothing was saved, which makes selectWarehouseById fall back to the
                        // first warehouse.
                        long id = SettingManager.getLong("NoPurchaseIntoStorageWarehouseId" + (user != null ? user.getUser_id() : ""), 0L);
                        selectWarehouseById(id);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // On error warehouseList stays as it was, so no warehouse is selected and scanning
                // stays blocked.
                return false;
            }
        }).execute();
    }

    /**
     * 根据id选择仓库
     *
     * @param warehouseId 仓库id
     */
    private void selectWarehouseById(long warehouseId) {
        if (warehouseList != null && warehouseList.size() > 0) {
            int index = 0;
            searchTypes.clear();
            String userId = user != null ? user.getUser_id() : "";
            for (int i = 0; i < warehouseList.size(); i++) {
                GetWarehouseListModel warehouseListModel = warehouseList.get(i);
                if (warehouseListModel == null) {
                    continue;
                }
                if (warehouseId == warehouseListModel.getId()) {
                    index = i;
                }
                SearchTypeBean searchTypeBean = new SearchTypeBean(warehouseListModel.getWarehouseName(), warehouseListModel.getId());
                searchTypes.add(searchTypeBean);
            }
            // If several entries share the id, the last match wins.
            selectedWarehouse = warehouseList.get(index);
            if (selectedWarehouse != null) {
                // Writes the resolved choice back, so a stale saved id is replaced by the
                // fallback.
                SettingManager.putLong("NoPurchaseIntoStorageWarehouseId" + userId, selectedWarehouse.getId());
                tvWareHouse.setText(selectedWarehouse.getWarehouseName());
            }
        }
    }

    /**
     * Shows the warehouse picker anchored on the warehouse icon; picking an entry updates the
     * label, selectedWarehouse and the saved setting.
     */
    private void showWarehousePopup(View anchor) {

        final String userId = user != null ? user.getUser_id() : ""; // 每个用户独立维护自己的仓库

        if (searchTypePopupWindow == null) {
            searchTypePopupWindow = new SearchTypePopupWindow(getContext());
            searchTypePopupWindow.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View view, SearchTypeBean searchType) {
                    if (searchType != null) {
                        // The label changes even if no warehouse in warehouseList has the picked
                        // id, in which case selectedWarehouse keeps its old value.
                        tvWareHouse.setText(searchType.getSearchTypeStr());
                        for (GetWarehouseListModel warehouse : warehouseList) {
                            if (warehouse != null) {
                                if (warehouse.getId() == searchType.getId()) {
                                    selectedWarehouse = warehouse;
                                    SettingManager.putLong("NoPurchaseIntoStorageWarehouseId" + userId, selectedWarehouse.getId());
                                    break;
                                }
                            }
                        }
                    }
                }
            });
        }
        // Data is set on every open, so the popup reflects the latest searchTypes.
        searchTypePopupWindow.setData(searchTypes);
        searchTypePopupWindow.show(anchor);
    }

    /**
     * Refuses to scan without a warehouse, because the lookup and the later store models both need
     * its id.
     */
    private void searchCode(String code) {

        if(selectedWarehouse == null)
        {
            ToastUtil.show(getContext(), "需要先选择仓库");
            return;
        }

        if (etSearch != null) {
            // Clearing before the request lets the next code be entered while this one is looked
            // up.
            etSearch.setText("");
        }
        if (StringUtil.isNotBlank(code)) {
            // Callbacks may arrive off the main thread, so every UI change below is wrapped in
            // runOnUiThread.
            ZData.create(NoPurchaseIntoStorageMiners.class).scanNoPurchaseCode(code, selectedWarehouse.getId(), new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {

                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ScanBeepManager.play(ScanBeepManager.scanFailureVoiceId);
                            etSearch.requestFocus();
                        }
                    });
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    NoPurchaseIntoStorageMiners.NoPurchaseScanCodeEntity entity = (NoPurchaseIntoStorageMiners.NoPurchaseScanCodeEntity) dataMiner.getResponse();
                    NoPurchaseIntoStorageGoodsModel goods = entity.getData();

                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty server result only plays the failure tone; nothing is added
                            // to the tree.
                            if(goods == null)
                            {
                                ScanBeepManager.play(ScanBeepManager.scanFailureVoiceId);
                                return;
                            }
                            List<Integer> errorCodes = goods.getErrorCodes();
                            // If any listed error code is present, the item is only added after
                            // the user confirms the dialog; other error codes add it directly. The
                            // spoken warning is "订单作废" (order voided) when -1 is among them and
                            // "商品异常" (goods abnormal) otherwise.
                            if (!ListUtil.isEmpty(errorCodes) && (errorCodes.contains(-1) || errorCodes.contains(1) || errorCodes.contains(7)
                                    || errorCodes.contains(8) || errorCodes.contains(9) || errorCodes.contains(14))) {
                                BaiDuAi.getInstance().speak(getContext(), errorCodes.contains(-1)?"订单作废":"商品异常");
                                ZAlertDialog.create(getContext()).setTitleText("提示")
                                        .setMessageText((CharSequence) "此商品状态为异常的商品，是否继续入库？").setPositiveListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        addGoodsToStore(goods);
                                    }
                                }).showDialog();
                            } else {
                                addGoodsToStore(goods);
                            }
                        }
                    });
                }
            }).execute();
        } else {
            etSearch.requestFocus();
        }
    }

    /**
     * Merges one scanned item into the tree. The store is matched by store id, the goods entry by
     * the model's equal method and the code by string equality. A known code sets scanResult to 2
     * and adds nothing; otherwise a checked code model is added at the lowest level that is
     * missing.
     */
    private void addGoodsToStore(NoPurchaseIntoStorageGoodsModel goods) {
        //扫码后隐藏加载历史按钮并锁定仓库选择
        tvLoadHistoryCode.setVisibility(GONE);
        tvWareHouse.setEnabled(false);
        int scanResult = 1;
        if (!ListUtil.isEmpty(storeModels)) {
            boolean isExistedStoreName = false;
            for (NoPurchaseIntoStorageStoreModel store : storeModels) {
                if (store.getStoreId() == goods.getStoreId()) {
                    isExistedStoreName = true;
                    ArrayList<NoPurchaseIntoStorageGoodsModel> goodsModels = store.getNoPurchaseIntoStorageGoodsModelList();
                    boolean goodsFound = false;

                    for (NoPurchaseIntoStorageGoodsModel bean : goodsModels) {
                        if (bean.equal(goods)) {
                            goodsFound = true;
                            ArrayList<NoPurchaseIntoStorageUniqueCodeModel> codeModels = bean.getNoPurchaseIntoStorageUniqueCodeModelList();
                            boolean codeExists = false;
                            for (NoPurchaseIntoStorageUniqueCodeModel model : codeModels) {
                                if (StringUtil.isEqual(model.getUniqueCode(), goods.getUniqueCode())) {
                                    codeExists = true;
                                    break;
                                }
                            }
                            if (codeExists) {
                                scanResult = 2;
                                ToastUtil.show(getContext(), "该商品唯一码已扫描，无需重复扫码");
                            } else {
                                NoPurchaseIntoStorageUniqueCodeModel codeModel = new NoPurchaseIntoStorageUniqueCodeModel();
                                codeModel.setUniqueCode(goods.getUniqueCode());
                                codeModel.setErrorCodes(goods.getErrorCodes());
                                codeModel.setCheck(true);
                                // New codes of an existing goods entry go to the head of its list,
                                // already checked.
                                codeModels.add(0, codeModel);
                            }
                            break;
                        }
                    }

                    if (!goodsFound) {
                        NoPurchaseIntoStorageUniqueCodeModel codeModel = new NoPurchaseIntoStorageUniqueCodeModel();
                        codeModel.setUniqueCode(goods.getUniqueCode());
                        codeModel.setErrorCodes(goods.getErrorCodes());
                        codeModel.setCheck(true);
                        ArrayList<NoPurchaseIntoStorageUniqueCodeModel> noPurchaseIntoStorageUniqueCodeModelList = new ArrayList<>();
                        noPurchaseIntoStorageUniqueCodeModelList.add(0, codeModel);
                        goods.setNoPurchaseIntoStorageUniqueCodeModelList(noPurchaseIntoStorageUniqueCodeModelList);
                        // A new goods entry reuses the scanned object itself, given a fresh
                        // one-element code list.
                        goodsModels.add(0, goods);
                    }
                    break;
                }
            }

            // No matching store: a new store holding just this goods and code goes to the head of
            // the list.
            if (!isExistedStoreName) {
                NoPurchaseIntoStorageStoreModel storeModel = createStoreModel(goods);
                storeModels.add(0, storeModel);
            }
        } else {
            NoPurchaseIntoStorageStoreModel storeModel = createStoreModel(goods);
            storeModels.add(storeModel);
        }

        // A new code speaks the server-supplied voice text if present, otherwise plays the success
        // tone; a repeated code plays the repeat tone.
        if (scanResult == 1) {
            if(StringUtil.isNotEmpty(goods.getVoice())) {
                BaiDuAi.getInstance().speak(getContext(), goods.getVoice());
            }else {
                ScanBeepManager.play(ScanBeepManager.scanSuccessVoiceId);
            }
        } else {
            ScanBeepManager.play(ScanBeepManager.scanRepeatVoiceId);
        }

        // Redraws the list and recomputes the flag, icon and totals, then returns focus to the
        // input box for the next scan.
        storeAdapter.notifyDataSetChanged();
        updateAllChecked();
        updateSelectAllIcon();
        updateTotal();
        firstScan = false;
        etSearch.requestFocus();
    }

    /**
     * Builds a store holding one goods entry with one checked code, stamped with the current
     * warehouse and user. getHistoryData reads the warehouse id from the first stored row, and
     * updateHistoryButton, getHistoryData and saveRecords find rows by user id.
     */
    private NoPurchaseIntoStorageStoreModel createStoreModel(NoPurchaseIntoStorageGoodsModel goods) {
        NoPurchaseIntoStorageStoreModel storeModel = new NoPurchaseIntoStorageStoreModel();
        storeModel.setStoreId(goods.getStoreId());
        storeModel.setStoreName(goods.getStoreName());
        ArrayList<NoPurchaseIntoStorageGoodsModel> goodsModels = new ArrayList<>();
        ArrayList<NoPurchaseIntoStorageUniqueCodeModel> codeModels = new ArrayList<>();
        NoPurchaseIntoStorageUniqueCodeModel codeModel = new NoPurchaseIntoStorageUniqueCodeModel();
        codeModel.setUniqueCode(goods.getUniqueCode());
        codeModel.setErrorCodes(goods.getErrorCodes());
        codeModel.setCheck(true);
        codeModels.add(codeModel);
        goods.setNoPurchaseIntoStorageUniqueCodeModelList(codeModels);
        goodsModels.add(goods);
        storeModel.setNoPurchaseIntoStorageGoodsModelList(goodsModels);
        if (selectedWarehouse != null) {
            storeModel.setWarehouseId(selectedWarehouse.getId());
            storeModel.setWarehouseName(selectedWarehouse.getWarehouseName());
        }
        if(user != null)
        {
            storeModel.setUser_id(user.getUser_id());
        }
        return storeModel;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_out:
                ((Activity) getContext()).finish();
                break;
            case R.id.tv_load_history_code:
                getHistoryData();
                break;
            case R.id.tv_ware_house_name:
                showWarehousePopup(ivWareHouse);
                break;
            case R.id.selector_all_button:
                // Ignored on an empty list, so the flag can't become true without data.
                if (ListUtil.isEmpty(storeModels)) {
                    return;
                }
                // Flips the flag and pushes it down to every store, goods entry and code.
                allChecked = !allChecked;
                applyAllChecked();
                updateSelectAllIcon();
                updateTotal();
                break;
            case R.id.btn_all_clear:
                // Clearing happens only on the positive button; the local database is left
                // untouched.
                ZAlertDialog
                        .create(getContext())
                        .setTitleText("清空")
                        .setMessageText((CharSequence) "是否确定清空扫描记录")
                        .setPositiveListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                storeModels.clear();
                                storeAdapter.notifyDataSetChanged();
                                allChecked = false;
                                updateSelectAllIcon();
                                updateTotal();
                                tvWareHouse.setEnabled(true);
                            }
                        })
                        .showDialog();
                break;
            case R.id.btn_into_storage:
                submitIntoStorage();
                break;
        }
    }

    /**
     * Collects every checked unique code across the tree, skipping null or empty branches, and
     * posts them with the warehouse id. On success the same codes are pruned from the tree; on
     * failure the tree is kept and the server message is shown.
     */
    private void submitIntoStorage() {
        if (selectedWarehouse == null) {
            ToastUtil.show(getContext(), "请先选择仓库");
            return;
        }
        List<String> uniqueCodes = new ArrayList<>();
        for(NoPurchaseIntoStorageStoreModel store : storeModels)
        {
            if (store == null || !ListUtil.isNotEmpty(store.getNoPurchaseIntoStorageGoodsModelList())) {
                continue;
            }
            for(NoPurchaseIntoStorageGoodsModel goods : store.getNoPurchaseIntoStorageGoodsModelList())
            {
                if (goods == null || !ListUtil.isNotEmpty(goods.getNoPurchaseIntoStorageUniqueCodeModelList())) {
                    continue;
                }
                for(NoPurchaseIntoStorageUniqueCodeModel uniqueCode : goods.getNoPurchaseIntoStorageUniqueCodeModelList())
                {
                    if(uniqueCode != null && uniqueCode.isCheck())
                    {
                        uniqueCodes.add(uniqueCode.getUniqueCode());
                    }
                }
            }
        }
        if(ListUtil.isEmpty(uniqueCodes)) {
            ToastUtil.show(getContext(), "请先扫描添加入库的商品");
            return;
        }

        Logger.debug("NoPurchaseIntoStorageView", "仓库id: " + selectedWarehouse.getId() + " 唯一码集合: " + ZJson.toJson(uniqueCodes));

        // Request body with the keys warehouseId and uniqueCodes.
        final ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("warehouseId", selectedWarehouse.getId());
        map.put("uniqueCodes", uniqueCodes);

        // setShowLoading(false) turns off the loading indicator for this request.
        ZData.create(NoPurchaseIntoStorageMiners.class).submitNoPurchaseInStock(map, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaiDuAi.getInstance().speak(getContext(), "入库失败");
                        ZAlertDialog.create(getContext()).setTitleText("温馨提示").setSingleButton().setPositiveText("知道了").setMessageText((CharSequence) dataMinerError.getMessage()).showDialog();
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The spoken count is the number of codes submitted, e.g. three checked
                        // codes give "成功入库3件" (three items stocked).
                        BaiDuAi.getInstance().speak(getContext(), "成功入库" + uniqueCodes.size() + "件");
                        //把已经入库的商品从列表中移除
                        removeScannedCodes(uniqueCodes);
                        storeAdapter.notifyDataSetChanged();
                        updateAllChecked();
                        updateSelectAllIcon();
                        updateTotal();
                        if (ListUtil.isEmpty(storeModels)) {
                            tvWareHouse.setEnabled(true);
                        }
                    }
                });
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Prunes the tree bottom-up with iterators so entries can be removed while walking. Example: a
     * goods entry with codes A and B where A was submitted keeps B; if both were submitted the
     * goods entry is removed, and a store left with no goods is removed as well.
     */
    private void removeScannedCodes(List<String> uniqueCodes){
            if (ListUtil.isEmpty(uniqueCodes)) {
                return;
            }
            Iterator<NoPurchaseIntoStorageStoreModel> storeModelIterator = storeModels.iterator();
            while (storeModelIterator != null && storeModelIterator.hasNext()) {
                NoPurchaseIntoStorageStoreModel storeModel = storeModelIterator.next();
                if(storeModel != null && ListUtil.isNotEmpty(storeModel.getNoPurchaseIntoStorageGoodsModelList())) {
                    Iterator<NoPurchaseIntoStorageGoodsModel> goodsModelIterator = storeModel.getNoPurchaseIntoStorageGoodsModelList().iterator();
                    while (goodsModelIterator != null && goodsModelIterator.hasNext()) {
                        NoPurchaseIntoStorageGoodsModel goodsModel = goodsModelIterator.next();
                        if(goodsModel != null && ListUtil.isNotEmpty(goodsModel.getNoPurchaseIntoStorageUniqueCodeModelList())) {
                            Iterator<NoPurchaseIntoStorageUniqueCodeModel> uniqueCodeModelIterator = goodsModel.getNoPurchaseIntoStorageUniqueCodeModelList().iterator();
                            while (uniqueCodeModelIterator != null && uniqueCodeModelIterator.hasNext()) {
                                NoPurchaseIntoStorageUniqueCodeModel uniqueCodeModel = uniqueCodeModelIterator.next();
                                if (uniqueCodeModel != null && ListUtil.contains(uniqueCodes, uniqueCodeModel.getUniqueCode())) {
                                    uniqueCodeModelIterator.remove();
                                }
                            }
                        }
                        // Runs after the code loop, so an entry emptied by this pass is dropped in
                        // the same walk.
                        if(goodsModel != null && ListUtil.isEmpty(goodsModel.getNoPurchaseIntoStorageUniqueCodeModelList())) {
                            goodsModelIterator.remove();
                        }
                    }
                }
                if(storeModel != null && ListUtil.isEmpty(storeModel.getNoPurchaseIntoStorageGoodsModelList())) {
                    storeModelIterator.remove();
                }
            }

    }

    /**
     * Sets store, goods and code flags alike, so per-store check-all flags stay consistent with
     * allChecked.
     */
    private void applyAllChecked() {
        for (NoPurchaseIntoStorageStoreModel bean : storeModels) {
            bean.setCheckAll(allChecked);
            for (NoPurchaseIntoStorageGoodsModel goods : bean.getNoPurchaseIntoStorageGoodsModelList()) {
                goods.setCheckAll(allChecked);
                for (NoPurchaseIntoStorageUniqueCodeModel uniqueCode : goods.getNoPurchaseIntoStorageUniqueCodeModelList()) {
                    uniqueCode.setCheck(allChecked);
                }
            }
        }
        storeAdapter.notifyDataSetChanged();
    }


    /**
     * Reads the user's saved rows from the database on the UI thread behind a loading dialog and
     * appends them to the current tree.
     */
    private void getHistoryData() {
        if (user == null) {
            return;
        }
        LoadingDialog.show((android.app.Activity) getContext(), null);
        List<NoPurchaseIntoStorageStoreModel> list = GDaoManager.getInstance().getDaoSession().getNoPurchaseIntoStorageStoreModelDao().queryBuilder()
                .where(NoPurchaseIntoStorageStoreModelDao.Properties.User_id.eq(user.getUser_id()))
                .list();
        if (ListUtil.isNotEmpty(list)) {
            try {
                for(int i = 0; i < list.size(); i++) {
                    NoPurchaseIntoStorageStoreModel tempModel = list.get(i);
                    // With _id null the loaded rows hold no key, like the rows built by
                    // createStoreModel, which saveRecords then inserts.
                    tempModel.set_id(null);
                }
                storeModels.addAll(list);
                storeAdapter.notifyDataSetChanged();
                NoPurchaseIntoStorageStoreModel storeModel = list.get(0);
                if (storeModel != null) {
                    // The warehouse is restored from the first loaded row only.
                    selectWarehouseById(storeModel.getWarehouseId());
                }
            } catch (Exception e) {
            }

        }
        updateAllChecked();
        updateSelectAllIcon();
        updateTotal();
        // Hides the button and locks the warehouse even when no row was loaded.
        tvLoadHistoryCode.setVisibility(GONE);
        tvWareHouse.setEnabled(false);
        LoadingDialog.dismiss();
    }

    /**
     * Replaces the user's saved rows with the current tree: deletes every row for the user id
     * (empty string when no user), then inserts storeModels in one transaction. An empty tree
     * leaves nothing saved, so the history button stays hidden next time.
     */
    public void saveRecords() {
        NoPurchaseIntoStorageStoreModelDao nopurChaseIntoStorageStoreDao = GDaoManager.getInstance().getDaoSession().getNoPurchaseIntoStorageStoreModelDao();
        nopurChaseIntoStorageStoreDao.queryBuilder().where(NoPurchaseIntoStorageStoreModelDao.Properties.User_id.eq(user != null ? user.getUser_id() : "")).buildDelete().executeDeleteWithoutDetachingEntities();
        //把当前的列表写入本地数据库
        nopurChaseIntoStorageStoreDao.insertInTx(storeModels);
        // Also saves the current warehouse under the user's settings key so the next fetch selects
        // it again.
        if (user != null && selectedWarehouse != null) {
            SettingManager.putLong("NoPurchaseIntoStorageWarehouseId" + user.getUser_id(), selectedWarehouse.getId());
        }
    }
}
