/*
 * A scan-driven stock-up screen: scanned or typed codes are checked through PutInViewNet, and the
 * results are merged into a list of Node items that PutInViewRecyclerAdapter renders. Batch
 * buttons and per-row footer actions collect the checked goods into a parameter map. That map goes
 * through validation, remark and payment confirmation dialogs, and then submission. The
 * OnDataCallBack methods remove finished rows and refresh the totals. The items list is shared
 * with the adapter, and dataLoaded gates searching and batch actions. The page flow is: onPageShow
 * loads the order config, the config callback loads the taking list, and only a successful list
 * enables scanning; onPageHide saves codes to local history and cancels them remotely.
 */
package com.pririvel.omsapp.view.stowage.newputinview;

import android.content.Context;
import android.graphics.Point;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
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
import com.pririvel.omsapp.model.PostStoreValidateModel;
import com.pririvel.omsapp.model.SearchCodeModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.view.AlterPriceDialog;
import com.pririvel.omsapp.view.DeductionView;
import com.pririvel.omsapp.view.DisplaceStockUpView;
import com.pririvel.omsapp.view.RemarkStockUpView;
import com.pririvel.omsapp.view.StockBillDialog;
import com.pririvel.omsapp.view.WheelViewDialog;
import com.pririvel.omsapp.view.stowage.newputinview.custom.Node;
import com.pririvel.omsapp.view.stowage.newputinview.custom.PutInViewDataUtil;
import com.pririvel.omsapp.view.stowage.newputinview.custom.PutInViewItemModel;
import com.pririvel.omsapp.view.stowage.newputinview.custom.PutInViewNet;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.model.HistoryUniqueCode;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * It is the click listener for the bottom bar and the select-all box, the receiver of every
 * PutInViewNet result, and a Page whose show/hide hooks drive loading and teardown.
 */
public class NewPutInView extends LinearLayout implements View.OnClickListener, PutInViewNet.OnDataCallBack, Page {

    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyclerView;
    @BindView(R.id.btn_batch_out_of_stock)
    TextView btnBatchOutOfStock;
    @BindView(R.id.btn_batch_assign)
    TextView btnBatchAssign;
    @BindView(R.id.btn_batch_displace)
    TextView btnBatchDisplace;
    @BindView(R.id.btn_batch_assign_offline)
    TextView btnBatchAssignOffline;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.tv_sum_price)
    TextView tvSumPrice;
    @BindView(R.id.selector_button)
    CheckedTextView ctAll;
    @BindView(R.id.tv_load_history_code)
    TextView tvLoadHistoryCode;
    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(R.id.ll_bottom_container)
    RelativeLayout llBottomContainer;
    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;

    /**
     * Filled from the local HistoryUniqueCode table, either by the history button or when the
     * taking list comes back empty. searchHistoryCode walks it using historyIndex as its cursor.
     */
    private List<HistoryUniqueCode> historyCodes;
    /**
     * Kept only when the callback delivers a non-null config, and forwarded to the adapter at the
     * same moment.
     */
    private OrderConfigModel orderConfig;//返回的订单配置信息
    @BindView(R.id.ll_layout_taking_Tip)
    LinearLayout mTakingTip;//提示
    @BindView(R.id.tv_content)
    TextView tvContent;    //提示的内容
    @BindView(R.id.tv_ok)
    TextView tvOk;//提示的按钮
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private AlterPriceDialog alterPriceDialog;

    /**
     * Becomes true only on a successful config load and is never reset here. Until then, each
     * searchByInput call requests the config again instead of searching directly.
     */
    private boolean orderConfigLoaded;//订单配置信息是否已经加载

    /**
     * The select-all button flips this value instead of reading ctAll. updateCheckAllState
     * recomputes it from the nodes after each list change, so the next flip starts from the real
     * state.
     */
    private boolean allChecked = true;//当前checkedBox是否为全选?

    /**
     * Receives the same items instance in its constructor, and setData is called with that same
     * instance after every add or remove.
     */
    PutInViewRecyclerAdapter adapter;//适配器
    /**
     * Holds mixed node types. Type 1 nodes carry scanned codes that are cancelled on hide, and
     * type 3 nodes carry priced orders that are summed in the footer.
     */
    List<Node<String, PutInViewItemModel>> items = new ArrayList<>();
    /**
     * Set true only when the taking list loads successfully, even if that list is empty, and set
     * false by resetView. While false, typed codes and the batch and select-all buttons are
     * ignored.
     */
    private boolean dataLoaded = false;
    int historyIndex = 0;
    /**
     * Taken from the latest search result. A change triggers a new offline-pay lookup, and the
     * value is reset to "" when the list empties so the next store is queried again.
     */
    private String storeId;//门店ID
    private String storeName;//门店名称

    /**
     * Drives request flags. A value of 1 sends goods source HCG (3) instead of NORMAL (1). A value
     * of 2 sends pick process BACK (2) on code checks instead of NORMAL (0). Any other value sends
     * the NORMAL values.
     */
    private int homeDeliveryServiceStock = 0;//默认为备货or缺货
    private String groupCode;//扫码查询接口返回的批次id
    /**
     * The index returned by addScannedCode. It keeps its old value when a scan adds nothing, so
     * the scroll in onUniqueCodeChecked then returns to the previous row.
     */
    private int position = 0;//扫码后需要定位到的位置
    /**
     * Set in submitStockUpWithAmount just before the bill request, and cleared by onStoreBill or
     * onStoreError. While it is true, deleteItem refuses to run.
     */
    boolean stockingUp = false;//是否正在备货中,如果正在备货中的时候，禁止使用删除按钮，避免出现并发情况
    private User user;

    /**
     * Updated only by a successful onOfflinePaySwitch with a non-null value. It swaps the two
     * assign buttons, hides displace, and makes a row's stock-up submit as OFFLINE_ASSIGN.
     */
    private boolean offlineMode;//当前是否为线下支付模式 true为启用了线下支付

    private final String tag = "NewPutInView";

    /**
     * tvTitle is bound in the constructor, so this may be called any time after construction.
     * Value 0 shows the scan title; any other value shows the home-delivery title.
     */
    public void setHomeDeliveryServiceStock(int homeDeliveryServiceStock) {
        this.homeDeliveryServiceStock = homeDeliveryServiceStock;
        tvTitle.setText(homeDeliveryServiceStock == 0 ? "扫码备货/缺货" : "送货上门-备货");
    }


    /**
     * Only the field changes. ctAll and the rows are not touched, so callers must sync the
     * checkbox themselves, as onPageHide does right after.
     */
    public void setAll(boolean all) {
        this.allChecked = all;
    }

    /**
     * Its callbacks come back to this view through the OnDataCallBack methods below. The net
     * requests made here are paired with those callbacks by their parameters.
     */
    private PutInViewNet net;

    public NewPutInView(Context context) {
        this(context, null);
    }

    public NewPutInView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * The order matters. The layout must be inflated before ButterKnife binds the views, and user
     * must be read before updateBatchButtons uses it.
     */
    public NewPutInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.new_put_in_view, this, true);
        ButterKnife.bind(this);
        user = LoginManager.getUser();
        // At this point offlineMode is still false, so the online assign button shows and the
        // offline one hides. Displace depends only on the logged-in user.
        updateBatchButtons();
        etSearch.requestFocus();
        // Both ENTER and UNKNOWN key codes start a search. The key action is not checked, so every
        // matching key event posts a read of the field.
        etSearch.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN){
                    // Posting defers the read until the current key event has been handled, so the
                    // field holds the complete code. Returning false lets the EditText still
                    // process the key itself.
                    etSearch.post(new Runnable() {
                        @Override
                        public void run() {
                            final String code = etSearch.getText().toString();
                            Logger.debug(tag, Utils.identityHashString(NewPutInView.this) + " etSearch  code:  " + code);
                            searchByInput(code);
                        }
                    });
                }
                return false;
            }
        });

        ctAll.setOnClickListener(this);
        btnBatchAssign.setOnClickListener(this);
        btnBatchDisplace.setOnClickListener(this);
        btnBatchAssignOffline.setOnClickListener(this);
        tvLoadHistoryCode.setOnClickListener(this);
        btnBatchOutOfStock.setOnClickListener(this);

        // The adapter keeps the items list passed here. Later code mutates that same list and
        // calls setData rather than creating a new list.
        adapter = new PutInViewRecyclerAdapter(context, items);
        zRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        zRecyclerView.setAdapter(adapter);

        adapter.setOnPutInViewRecyclerListener(new PutInViewRecyclerAdapter.OnPutInViewRecyclerListener() {
            @Override
            public void onItemChecked(int type) {
                // The row list redraws first. The footer check box and totals are then recomputed
                // from the nodes' checked flags.
                adapter.notifyDataSetChanged();
                updateCheckAllState();
                updateSummary();
            }

            @Override
            public void onFooterAction(int action, Node<String, PutInViewItemModel> node) {
                submitItemAction(action, node);
            }

            @Override
            public void onOtherAction(Node<String, PutInViewItemModel> node) {
                deleteItem(node);
            }

            @Override
            public void onRemarkSubmit(String orderId, String remark) {
                // The result arrives in onPairResult, which writes the remark onto every node with
                // that order id.
                net.submitPair(orderId, remark);
            }

            @Override
            public void onAlterPrice(Node<String, PutInViewItemModel> node, TextView tvAlterPrice) {
                showAlterPrice(node, tvAlterPrice);
            }
        });

        // The net is created after the adapter because the callbacks it triggers write to the
        // adapter.
        net = new PutInViewNet();
        net.setCallback(this);

    }

    /**
     * 根据输入框中输入的文本内容去搜索商品
     */
    public void searchByInput(String code) {
        // The history prompt is hidden on every attempt, including ones dropped because data is
        // not loaded yet.
        tvLoadHistoryCode.setVisibility(View.GONE);
        // The code is discarded without clearing the field until the taking list has loaded.
        if(!dataLoaded){
            return;
        }
        if (etSearch != null) {
            // The field is cleared before the request because the code has already been captured,
            // so the next scan starts from an empty field.
            etSearch.setText("");
        }
        if (!orderConfigLoaded) {
            // The code is handed to loadOrderConfig. onOrderConfig searches any non-blank
            // autoSearchCode it receives, and otherwise reloads the taking list.
            net.loadOrderConfig(code);
        }else {
            searchWithoutCallback(code);
        }
    }

    private void searchWithoutCallback(String code){
        searchCode(code, null);
    }

    /**
     * onDone travels with the request and is handed back in onUniqueCodeChecked. For a blank code
     * only focus is restored, and onDone is not run. Example: with homeDeliveryServiceStock 2, the
     * request sends goodsSrc 1 and pickProcess 2.
     */
    private void searchCode(String code, final Runnable onDone){
        if(StringUtil.isNotBlank(code)){
            int goodsSrc = homeDeliveryServiceStock == 1 ? IntDef.GoodsSrc.HCG : IntDef.GoodsSrc.NORMAL;
            int pickProcess = homeDeliveryServiceStock == 2 ? IntDef.PickProcess.BACK :IntDef.PickProcess.NORMAL;
            net.checkUniqueCode(storeId, code, goodsSrc, pickProcess, onDone);
        }else {
            etSearch.requestFocus();
        }
    }

    /**
     * 在扫码后定位到用户所选择的商品 位置,查询到的结果可能包含商品数据是已存在本地的数据
     * 详见{@link PutInViewDataUtil#addScannedCode(Context, List, SearchCodeModel)}
     */
    private void locateSearchResult(SearchCodeModel data) {
        // addScannedCode merges the result into items, possibly onto existing rows, and returns
        // the row to show, or -1 when nothing should be located.
        int indexScanned = PutInViewDataUtil.addScannedCode(getContext(), items, data);
        Logger.info(tag, "handlePosition: " + indexScanned);
        if (indexScanned != -1) {
            position = indexScanned;
            groupCode = data.getGroupCode();
            // The adapter receives the scan's group code before setData, so the rows are drawn
            // with it.
            adapter.setGroupCode(groupCode);
            adapter.setData(items);
            updateSummary();
            updateCheckAllState();
        }
    }

    /**
     * 根据是否有选中的item来更新全选的状态
     */
    private void updateCheckAllState() {
        if (ListUtil.isNotEmpty(items)) {
            boolean all = true;
            for (Node<String, PutInViewItemModel> node : items) {
                if (node != null && !node.isChecked()) {
                    all = false;
                }
            }
            allChecked = all;
        } else {
            allChecked = false;
        }
        ctAll.setChecked(allChecked);
    }

    /**
     * 设置所有item是否被选中状态
     * @param check 是否被选中
     */
    private void setCheckAll(boolean check) {
        if (ListUtil.isNotEmpty(items)) {
            for (Node<String, PutInViewItemModel> node : items) {
                if (node != null) {
                    node.setChecked(check);
                }
            }
        }
        ctAll.setChecked(check);
    }

    /**
     * 更新界面底部的价格跟已选中统计数量的填充
     */
    private void updateSummary() {
        int selectedCount = 0;
        BigDecimal totalPrice = new BigDecimal(0);
        for (Node<String, PutInViewItemModel> node : items) {
            if (node == null) {
                continue;
            }
            if (node.type == 3 && node.bean != null && node.bean.getOrderViewModel() != null) {
                PutInViewItemModel.OrderViewModel orderViewModel = node.bean.getOrderViewModel();
                if (node.isChecked()) {
                    totalPrice = totalPrice.add(orderViewModel.getGoodsPrice_BigDecimal());
                    selectedCount++;
                }
            }
        }
        tvSumPrice.setText("¥" + totalPrice);
        tvIsallCheck.setText("全选(" + selectedCount + ")");
    }

    /**
     * Displace is shown only with a logged-in user whose getIs_zjf is false and only outside
     * offline mode. Exactly one of the two assign buttons is visible at a time.
     */
    private void updateBatchButtons() {
        if (user != null && !user.getIs_zjf() && !offlineMode) {
            btnBatchDisplace.setVisibility(VISIBLE);
        } else {
            btnBatchDisplace.setVisibility(GONE);
        }
        if (offlineMode) {
            btnBatchAssignOffline.setVisibility(VISIBLE);
            btnBatchAssign.setVisibility(GONE);
        } else {
            btnBatchAssignOffline.setVisibility(GONE);
            btnBatchAssign.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every batch and select-all action is ignored until dataLoaded. The history button works
        // at any time, because it is how an empty list gets refilled.
        switch (v.getId()) {
            case R.id.btn_batch_out_of_stock:
                if (dataLoaded) {
                    submitBatch(IntDef.Batch.STOCK_UP_NOT_ASSIGN);
                }
                break;
            case R.id.btn_batch_assign:
                if (dataLoaded) {
                    submitBatch(IntDef.Batch.STOCK_UP_ASSIGN);
                }
                break;
            case R.id.btn_batch_assign_offline:
                if (dataLoaded) {
                    submitBatch(IntDef.Batch.OFFLINE_ASSIGN);
                }
                break;
            case R.id.btn_batch_displace:
                if (dataLoaded) {
                    submitBatch(IntDef.Batch.STOCK_UP_DISPLACE);
                }
                break;
            case R.id.selector_button://点击全选按钮
                if (dataLoaded) {
                    // The box is driven from allChecked, not from ctAll's own state. Example: if
                    // all rows are checked, a click unchecks them all.
                    allChecked = !allChecked;
                    setCheckAll(allChecked);
                    updateSummary();
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_load_history_code:
                // The cursor is reset and the table reloaded on each press, so rows deleted by
                // earlier runs are not retried.
                historyIndex = 0;
                historyCodes = GDaoManager.getInstance()
                        .getDaoSession()
                        .getHistoryUniqueCodeDao()
                        .loadAll();

                if (historyCodes != null && historyCodes.size() > historyIndex) {
                    // The cast requires the view to be hosted directly by an Activity context. The
                    // dialog is dismissed when searchHistoryCode reaches the end of the list.
                    LoadingDialog.show((android.app.Activity) getContext(), "正在加载历史数据,请稍后操作");
                    searchHistoryCode(historyCodes.get(historyIndex));
                } else {
                    ToastUtil.show(getContext(), "历史数据已经全部加载");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The list is cleared before any load, and the config is requested with an empty code so that
     * onOrderConfig goes on to load the taking list.
     */
    @Override
    public void onPageShow() {
        items.clear();
        adapter.setData(items);
        historyIndex =0;
        net.loadOrderConfig("");
    }

    @Override
    public void onPageCreate() {
    }

    @Override
    public void onPageHide() {
        // resetView runs before the check state is reset, so the codes are saved and cancelled
        // while the rows still exist. The summary then shows ¥0 and 全选(0).
        resetView();
        setAll(false);
        ctAll.setChecked(allChecked);
        updateSummary();
        EventBus.getDefault().post(new PutInRefreshEvent());
    }

    /**
     * dataLoaded is cleared first so scans arriving during teardown are dropped. History is saved
     * before the list is cleared, so the history button can restore these codes later.
     */
    public void resetView(){
        dataLoaded = false;
        PutInViewDataUtil.saveHistoryUniqueCodes(items);
        StringBuffer uniqueCodes = new StringBuffer();
        for (Node<String, PutInViewItemModel> node : items) {
            if (node == null) {
                continue;
            }
            // Only type 1 nodes contribute codes, and each node's joined codes are separated by
            // commas. Example: nodes yielding "a" and "b" produce "a,b".
            if (node.type == 1) {
                if (uniqueCodes.length() > 0) {
                    uniqueCodes.append(",");
                }
                uniqueCodes.append(PutInViewDataUtil.joinUniqueCodes(false, node));
            }
        }
        if (StringUtil.isNotEmpty(uniqueCodes.toString())) {
            // The cancel request is sent with a null callback, so its result is not observed here.
            // No request is sent when no codes were collected.
            ZData.create(StowageMiners.class) //
                    .cancelSearchCode(uniqueCodes.toString(), null)
                    .execute();
        }

        items.clear();
        // Resetting storeId makes the next loaded store trigger a fresh offline-pay lookup.
        storeId = "";
        adapter.setData(items);
    }

    public boolean isStockingUp(){
        return stockingUp;
    }

    @Override
    public void onOrderConfig(boolean success, OrderConfigModel orderConfig, String autoSearchCode) {
        if (orderConfig != null) {
            this.orderConfig = orderConfig;
            adapter.setOrderConfig(orderConfig);
        }
        if(success){
            orderConfigLoaded = true;
        }
        if(StringUtil.isNotBlank(autoSearchCode)) {
            searchWithoutCallback(autoSearchCode);
        }else {
            getTakingList();
        }
    }

    @Override
    public void onSearchCodeList(boolean success, List<SearchCodeModel> searchCodeModels) {
        if (success) {
            dataLoaded = true;
            if (ListUtil.isNotEmpty(searchCodeModels)) {
                // The nodes are appended to items. onPageShow has already cleared it, so a page
                // visit starts from an empty list.
                PutInViewDataUtil.addSearchCodeNodes(items,searchCodeModels);
                if (searchCodeModels.get(0) != null) {
                    if(!StringUtil.isEqual(storeId, searchCodeModels.get(0).getStoreId())) {
                        storeId = searchCodeModels.get(0).getStoreId();
                        net.queryOfflinePaySwitch(storeId);
                    }
                    storeName = searchCodeModels.get(0).getStoreName();
                }

                adapter.setData(items);
                updateSummary();
                updateCheckAllState();
            } else {//如果客户端没有查询到列表数据,就检查本地是否有保存历史条码,如果有，就让用户选择是否需要重新加载历史数据到客户端
                // An empty result checks the local table, and the history button appears only when
                // saved codes exist.
                historyCodes = GDaoManager.getInstance()
                        .getDaoSession()
                        .getHistoryUniqueCodeDao()
                        .loadAll();
                tvLoadHistoryCode.setVisibility(ListUtil.isNotEmpty(historyCodes) ? VISIBLE : GONE);
            }
        } else {//如果没有查询到取货列表就显示取货失败提示
            mTakingTip.setVisibility(VISIBLE);
            // The retry listener is replaced on each failure. Tapping it hides the tip and
            // requests the list again without reloading the config.
            tvOk.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTakingTip.setVisibility(GONE);
                    getTakingList();//让用户点击加载取货列表
                }
            });
        }
    }

    @Override
    public void onUniqueCodeChecked(boolean success, SearchCodeModel data, String errorMessage, Runnable onDone) {
        if (success) {
            // A successful check with no data changes nothing, but it still lets the caller's
            // chain continue.
            if(data == null) {
                if (onDone != null) {
                    onDone.run();
                }
                return;
            }
            Logger.debug(tag, Utils.identityHashString(this) + " getSearchCode onDataSuccess data: " + ZJson.toJson(data));
            if(!StringUtil.isEqual(storeId, data.getStoreId())) {
                storeId = data.getStoreId();
                net.queryOfflinePaySwitch(storeId);
            }
            storeName = data.getStoreName();
            locateSearchResult(data);
        } else {
            if (onDone != null) {
                onDone.run();
            } else {
                etSearch.requestFocus();
            }
            BaiDuAi.getInstance().speak(getContext(), errorMessage);
            Logger.debug(tag, Utils.identityHashString(this) + " getSearchCode onDataError requestFocus");
            return;
        }
        try {
            // The range check keeps the scroll inside the adapter. Example: with 5 items,
            // positions 0 to 4 scroll and anything else is skipped.
            if (position >= 0 && position <= adapter.getItemCount() - 1) {
                LinearLayoutManager llm = (LinearLayoutManager) zRecyclerView.getLayoutManager();
                llm.scrollToPositionWithOffset(position, 0);
            }
        } catch (Exception e) {
        } finally {
            if (onDone != null) {
                onDone.run();
            } else {
                etSearch.requestFocus();
            }
            Logger.debug(tag, Utils.identityHashString(this) + " getOrderlist onDataSuccess requestFocus");
        }
    }

    @Override
    public void onOfflinePaySwitch(boolean success, Boolean offline) {
        if(success && offline != null) {//是否为线下支付模式
            offlineMode = offline;
            adapter.setOffline(offline);
            adapter.notifyDataSetChanged();
            updateBatchButtons();
        }
    }

    @Override
    public void onTagResult(boolean success, String groupCode) {
        if (success) {
            ToastUtil.showLong(getContext(), "操作成功");
            removeByCode(groupCode);
            updateSummary();
            adapter.setData(items);
        }
    }

    @Override
    public void onListResult(boolean success, List<String> uniqueCodeList) {
        if (success) {
            ToastUtil.showLong(getContext(), "状态更改为缺货");
            removeItemsByCodes(uniqueCodeList);
            updateSummary();
            adapter.setData(items);
        }
    }

    @Override
    public void onPostStoreValidated(PostStoreValidateModel validateResult, ArrayMap<String, Object> params, List<String> uniqueCodeList, int type) {
        if(validateResult == null){
            return;
        }
        if(ListUtil.isNotEmpty(validateResult.getGoodss())){
            RemarkStockUpView remarkView = new RemarkStockUpView(getContext());
            remarkView.setRemarkGoods(validateResult.getGoodss());
            ZAlertDialog.create(getContext()).setTitleText("备注备货").contentView(remarkView).setCancelText("取消备货").setPositiveText("继续备货").setPositiveListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZDiscountEditDialog.create(getContext(), 30).title("备注备货").negativeText("取消备货").positiveText("备注备货").setHintText("请输入备注内容").setOnSureClickListener(new ZDiscountEditDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick(View view, String remark) {
                            if(StringUtil.isBlank(remark)){
                                ToastUtil.show(getContext(), "备注内容不能为空");
                                return;
                            }
                            // The remark is stored in params as "note" before confirming, so it is
                            // submitted with the stock-up.
                            params.put("note", remark);
                            showStockUpConfirm(validateResult, params, uniqueCodeList, type);
                        }
                    }).showDialog();
                }
            }).showDialog();
        }else {
            showStockUpConfirm(validateResult, params, uniqueCodeList, type);
        }
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        ZWarnDialog.create(getContext()).setMessage((CharSequence)errorMessage).showDialog();
    }

    @Override
    public void onStoreBill(AliPayBillModel data, List<String> uniqueCodeList, String voice) {
        if(data!= null && data.isAliPay()) {
            StockBillDialog.create(getContext(), data).showDialog();
        }
        stockingUp = false;
        if(StringUtil.isNotBlank(voice)) {
            BaiDuAi.getInstance().speak(getContext(), voice);
        }else {
            ScanBeepManager.play(ScanBeepManager.stockSuccessVoiceId);
        }
        ToastUtil.showLong(getContext(), "备货成功");
        removeItemsByCodes(uniqueCodeList);
        updateSummary();
        adapter.setData(items);
    }

    @Override
    public void onStoreError(String errorMessage) {
        stockingUp = false;
        if(StringUtil.isBlank(errorMessage)) {
            ZWarnDialog.create(getContext()).title("注意").setMessage((CharSequence) "备货失败").showDialog();
        }else {
            ZWarnDialog.create(getContext()).title("注意").setMessage((CharSequence) errorMessage).showDialog();
        }
        ScanBeepManager.play(ScanBeepManager.stockFailureVoiceId);
    }

    @Override
    public void onPairResult(String orderId, String remark) {
        ToastUtil.showLong(getContext(), "操作成功");
        for (Node<String, PutInViewItemModel> node : items) {
            if (node == null || node.bean == null || node.bean.getOrderViewModel() == null) {
                continue;
            }
            PutInViewItemModel.OrderViewModel orderViewModel = node.bean.getOrderViewModel();
            if (StringUtil.isEqual(orderId, orderViewModel.getOrderId())) {
                orderViewModel.setOrderRemark(remark);
            }
        }
        adapter.setData(items);
    }

    @Override
    public void onStringResult(boolean success, String groupCode) {
        if (success) {
            ToastUtil.show(getContext(), "删除成功");
            removeByCode(groupCode);
            updateSummary();
            adapter.setData(items);
        } else {
            ToastUtil.show(getContext(), "删除失败");
        }
    }

    /**
     * 加载取货列表
     */
    private void getTakingList() {
        Logger.debug(tag, Utils.identityHashString(this) + " getSearchCodeTakingList  start");
        int goodsSrc = homeDeliveryServiceStock == 1 ? IntDef.GoodsSrc.HCG : IntDef.GoodsSrc.NORMAL;
        net.loadSearchCodeList(goodsSrc);
    }

    /**
     * 按照历史代码 让用户去加载服务器数据
     *
     * @param historyCode 历史条码
     */
    public void searchHistoryCode(final HistoryUniqueCode historyCode) {
        if (historyCode == null || !StringUtil.isNotEmpty(historyCode.getUniqueCode())) {
            historyIndex++;
            if (historyCodes.size() > historyIndex) {
                this.searchHistoryCode(historyCodes.get(historyIndex));
            } else {
                LoadingDialog.dismiss();
            }
            return;
        }
        searchCode(historyCode.getUniqueCode(), new Runnable() {
            @Override
            public void run() {
                if (historyCode != null) {
                    GDaoManager.getInstance()
                            .getDaoSession()
                            .getHistoryUniqueCodeDao()
                            .delete(historyCode);
                }
                historyIndex++;
                if (historyCodes.size() > historyIndex) {
                    searchHistoryCode(historyCodes.get(historyIndex));
                } else {
                    LoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 点击备货、缺货、线下备货的提交
     *
     * @param type 类型 0-缺货  1--备货  2--置换 3--线下备货
     */
    public void submitBatch(int type) {
        ArrayList<Map<String, Object>> remove = new ArrayList<>();
        ArrayList<String> uniqueCodes = new ArrayList<>();
        for (Node<String, PutInViewItemModel> node : items) {
            PutInViewDataUtil.collectTakeGoodsDetails(remove, uniqueCodes, node);
        }
        if (remove.size() == 0) {
            ToastUtil.showLong(getContext(), "请选择备货商品！");
            return;
        }

        ArrayMap<String, Object> map = new ArrayMap<>();
        // These three keys form the base request. The later steps add type, goodsSrc and the
        // dialog results to this same map.
        map.put("storeGoodsAdds", remove);
        map.put("storeId", storeId);
        map.put("storeName", storeName);

        if (type == IntDef.Batch.STOCK_UP_NOT_ASSIGN) {
            showOutOfStockDialog(map, uniqueCodes);
        } else {
            postStockUp(map, uniqueCodes, type);
        }
    }

    /**
     * Works on a single node. An empty selection shows a toast that depends on the action. A
     * stock-up uses OFFLINE_ASSIGN in offline mode, and OTHER_ERROR also passes the node's group
     * code for removal afterward.
     */
    private void submitItemAction(int actionType, Node<String, PutInViewItemModel> node) {
        if (node.bean == null) {
            return;
        }
        ArrayList<Map<String, Object>> storeGoodsAdds = new ArrayList<>();
        ArrayList<String> uniqueCodes = new ArrayList<>();
        PutInViewDataUtil.collectTakeGoodsDetails(storeGoodsAdds, uniqueCodes, node);
        if (storeGoodsAdds.size() == 0) {
            if (actionType == IntDef.Action.STOCK_UP) {
                ToastUtil.showLong(getContext(), "请选择备货商品！");
            } else if (actionType == IntDef.Action.OUT_OF_STOCK) {
                ToastUtil.showLong(getContext(), "请选择缺货商品！");
            } else if (actionType == IntDef.Action.OTHER_ERROR) {
                ToastUtil.showLong(getContext(), "请选择其他异常商品！");
            }
            return;
        }

        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("storeGoodsAdds", storeGoodsAdds);
        map.put("storeId", storeId);
        map.put("storeName", storeName);

        if (actionType == IntDef.Action.STOCK_UP) {
            postStockUp(map, uniqueCodes, offlineMode? IntDef.Batch.OFFLINE_ASSIGN :IntDef.Batch.STOCK_UP_ASSIGN);
        } else if (actionType == IntDef.Action.OUT_OF_STOCK) {
            showOutOfStockDialog(map, uniqueCodes);
        } else if (actionType == IntDef.Action.OTHER_ERROR) {
            showOtherErrorDialog(map,node.bean.getGroupCode());
        }
    }

    /**
     * type and goodsSrc are added here. The same map, codes and type come back in
     * onPostStoreValidated for the confirmation dialogs.
     */
    private void postStockUp(ArrayMap<String, Object> params, List<String> uniqueCodeList, int type){
        params.put("type", type);
        int goodsSrc = homeDeliveryServiceStock == 1 ? IntDef.GoodsSrc.HCG : IntDef.GoodsSrc.NORMAL;
        params.put("goodsSrc", goodsSrc);
        net.validatePostStore(params, uniqueCodeList, type);
    }

    /**
     * “下架”和“门店未开门” 提示框
     */
    private void showOtherErrorDialog(final ArrayMap<String, Object> params, final String groupCode) {
        final WheelViewDialog wheelDialog = WheelViewDialog.create(getContext());
        final List<String> items = new ArrayList<>();
        items.add("下架");
        items.add("门店未开门");
        wheelDialog.setTitleText("其他异常");
        wheelDialog.setCurrentItem3(1);
        wheelDialog.setCyclic3(false);
        wheelDialog.setCenterTextColor(ColorUtil.parseColor("#333333"));
        wheelDialog.setOuterTextColor(ColorUtil.parseColor("#999999"));
        wheelDialog.setSelectBackgroundColor(ColorUtil.parseColor("#fff1e9"));
        wheelDialog.setDividerColor3(ColorUtil.parseColor("#00ffffff"));
        wheelDialog.setVisibleItemCount(2);
        wheelDialog.setTextSize3(16.0F);
        wheelDialog.setDividerType3(WheelView.DividerType.FILL);
        wheelDialog.setLineSpacingMultiplier3(2.5f);
        wheelDialog.setOnOkClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The colored ranges cover the quoted labels. For example, 6 to 10 spans “下架” in
                // the first message.
                CharSequence message = wheelDialog.getSelectedIndex() == 0 ?
                        CharSequenceUtil.colorRange("是否确定标记“下架”异常", ColorUtil.parseColor("#FC4260"), 6, 10) :
                        CharSequenceUtil.colorRange("是否确定标记“门店未开门”异常", ColorUtil.parseColor("#FC4260"), 6, 13);
                ZAlertDialog.create(getContext()).setTitleText("注意").setMessageText(message).setPositiveListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.info("TakeGoodsListView", wheelDialog.getSelectedIndex() + "otherDialog");
                        params.put("otherErrorType", wheelDialog.getSelectedIndex());
                        net.postMapWithTag(params, groupCode);
                    }
                }).showDialog();
            }
        });
        wheelDialog.setItems(items);
        wheelDialog.showDialog();
    }

    /**
     * 缺货提示框
     */
    private void showOutOfStockDialog(final ArrayMap<String, Object> params, final List<String> uniqueCodes) {
        final List<String> items = new ArrayList<>();
        items.add("其他原因");
        items.add("明天有货");
        items.add("后天有货");
        items.add("三天后有货");
        items.add("不确定何时有货");

        final WheelViewDialog wheelDialog = WheelViewDialog.create(getContext());

        wheelDialog.setTitleText("缺货");
        wheelDialog.setCurrentItem3(1);
        wheelDialog.setCyclic3(false);
        wheelDialog.setCenterTextColor(ColorUtil.parseColor("#333333"));
        wheelDialog.setOuterTextColor(ColorUtil.parseColor("#999999"));
        wheelDialog.setSelectBackgroundColor(ColorUtil.parseColor("#fff1e9"));
        wheelDialog.setDividerColor3(ColorUtil.parseColor("#00ffffff"));
        wheelDialog.setVisibleItemCount(3);
        wheelDialog.setTextSize3(16.0F);
        wheelDialog.setDividerType3(WheelView.DividerType.FILL);
        wheelDialog.setLineSpacingMultiplier3(2.5f);

        wheelDialog.setOnOkClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wheelDialog.getSelectedIndex() == 0) {
                    ZDiscountEditDialog.create(getContext(), 100).title("缺货原因").setOnSureClickListener(new ZDiscountEditDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick(View view, String resultvalue) {
                            params.put("errorMsg", resultvalue);
                            net.postMapWithList(params, uniqueCodes);
                        }
                    }).showDialog();
                } else {

                    params.put("errorMsg", items.get(wheelDialog.getSelectedIndex()));
                    net.postMapWithList(params, uniqueCodes);
                }
            }
        });
        wheelDialog.setItems(items);
        wheelDialog.showDialog();
    }

    /**
     * 备货、置换 提示框
     */
    private void showStockUpConfirm(final PostStoreValidateModel data, final ArrayMap<String, Object> params, final List<String> uniqueCodeList, final int type) {
        if(type == IntDef.Batch.STOCK_UP_DISPLACE && data.getCanRefundAmount().compareTo(new BigDecimal(0)) == IntDef.Compare.BIG){//置换备货
            final DisplaceStockUpView displaceView = new DisplaceStockUpView(getContext());
            displaceView.setAmounts(data.getTotalAmount(),data.getCanRefundAmount(), data.getOfflineAmount());
            final ZAlertDialog displaceDialog = ZAlertDialog.create(getContext());
            displaceDialog.setTitleText("置换备货");
            displaceDialog.contentView(displaceView);
            displaceDialog.setCancelText("取消置换");
            displaceDialog.setPositiveText("置换备货");
            displaceDialog.setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog does not close by itself, so a missing amount leaves it open. It
                    // is dismissed manually once the request has been sent.
                    BigDecimal refundAmount = displaceView.getInputDisplaceAmount();
                    if(refundAmount == null){
                        ToastUtil.show(getContext(), "请输入置换金额");
                        return;
                    }
                    params.put("refundAmount", refundAmount.toString());
                    params.put("type", type);
                    // No paid amount is passed for a displacement; the refund amount travels in
                    // params instead.
                    submitStockUpWithAmount(params, uniqueCodeList, null);
                    displaceDialog.dismiss();
                }
            });
            displaceDialog.setAutoDismiss(false);
            displaceDialog.showDialog();
        }else {
            params.put("type", type);
            BigDecimal credit = data.getCreditAmount();
            BigDecimal balance = data.getBalanceAmount();
            BigDecimal alipay = data.getAlipayAmount();
            BigDecimal offline = data.getOfflineAmount();
            BigDecimal deductionAmount = data.getDeductionAmount();
            String title;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            boolean posOffline = false;//是否显示积分抵扣
            // For offline stock-up, only the positive online parts are listed, the offline amount
            // is always listed, and the deduction view is never used.
            if(type == IntDef.Batch.OFFLINE_ASSIGN) { //线下备货
                if (balance.compareTo(new BigDecimal(0)) == IntDef.Compare.BIG) {
                    builder.append("余额支付：" + balance + "\n");
                }
                if (credit.compareTo(new BigDecimal(0)) == IntDef.Compare.BIG) {
                    builder.append("账期支付：" + credit + "\n");
                }
                if (alipay.compareTo(new BigDecimal(0)) == IntDef.Compare.BIG) {
                    builder.append("支付宝：" + alipay + "\n");
                }
                builder.append("线下支付：" + offline);
                builder.append(CharSequenceUtil.colorText("\n\n注意：线下支付的商品金额记得与商户结算", ColorUtil.parseColor("#FC4260")));
                title = "线下备货";
            }else {
                // A value below BIG means less than or equal to zero, so this is true when the
                // balance or the Alipay amount is positive. A non-positive deduction or any
                // offline amount turns it back off.
                posOffline = balance.compareTo(new BigDecimal(0)) < IntDef.Compare.BIG && alipay.compareTo(new BigDecimal(0)) < IntDef.Compare.BIG ? false : true;
                if (deductionAmount.compareTo(new BigDecimal(0)) < IntDef.Compare.BIG) {
                    posOffline = false;
                }
                builder.append("余额支付：" + balance + "\n账期支付：" + credit);
                if (alipay.compareTo(new BigDecimal(0)) == IntDef.Compare.BIG) {
                    builder.append("\n" + "支付宝：" + alipay);
                }
                if (offline.compareTo(new BigDecimal(0)) == IntDef.Compare.BIG) {
                    builder.append("\n" + "线下支付：" + offline);
                    builder.append(CharSequenceUtil.colorText("\n\n注意：部分商品之前已经线下支付过，所以此次也必须线下支付。线下支付的商品金额记得与商户结算", ColorUtil.parseColor("#FC4260")));
                    posOffline = false;
                }
                title = "备货";
            }
            if (posOffline) {
                // 使用了余额或支付宝、有可抵扣金额且没有线下支付时显示积分抵扣
                final BigDecimal originPayText = balance.add(credit).add(alipay);
                final DeductionView deductionView = new DeductionView(getContext());
                ZAlertDialog dialog = ZAlertDialog.create(getContext()).setTitleText(title).setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BigDecimal realPaid = originPayText;
                        if (deductionView.isDeductionChecked() && deductionView.getDeductionAmount().compareTo(new BigDecimal("0.00")) > 0){
                            params.put("deductionAmount", deductionView.getDeductionAmount());
                            realPaid = originPayText.subtract(deductionView.getDeductionAmount());
                        }
                        submitStockUpWithAmount(params, uniqueCodeList, PutInViewDataUtil.formatPaidAmount(realPaid));
                    }
                });
                deductionView.setDeductionInfo(builder, deductionAmount, originPayText, false);
                dialog.contentView(deductionView);
                dialog.showDialog();
            }else {
                ZAlertDialog.create(getContext()).setTitleText(title).setMessageText(builder).setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without the deduction view, the paid amount is simply balance plus
                        // credit plus Alipay.
                        BigDecimal amountBigDecimal = balance.add(credit).add(alipay);
                        submitStockUpWithAmount(params, uniqueCodeList, PutInViewDataUtil.formatPaidAmount(amountBigDecimal));
                    }
                }).showDialog();
            }
        }
        // A displace request whose refundable amount is not positive has already been given the
        // normal confirmation above; this toast is shown as well.
        if(type == IntDef.Batch.STOCK_UP_DISPLACE && data.getCanRefundAmount().compareTo(new BigDecimal(0)) != IntDef.Compare.BIG){
            ToastUtil.show(getContext(),"商品不可置换");
        }

    }

    /**
     * 一个备货确定框对应的备货提交
     */
    private void submitStockUpWithAmount(ArrayMap<String, Object> params,List<String> uniqueCodeList, String displaceAmount){
        stockingUp = true;
        int goodsSrc = homeDeliveryServiceStock == 1 ? IntDef.GoodsSrc.HCG : IntDef.GoodsSrc.NORMAL;
        params.put("goodsSrc", goodsSrc);
        net.queryStoreBill(getContext(), params, uniqueCodeList, displaceAmount);
    }

    /**
     * 根据条码删除单个商品
     */
    private void deleteItem(final Node<String, PutInViewItemModel> node) {
        if (stockingUp) {
            ToastUtil.show(getContext(), "您有商品正在备货中,请稍后操作!");
            return;
        }
        final String uniqueCodes = PutInViewDataUtil.joinUniqueCodes(true, node);
        if (StringUtil.isEmpty(uniqueCodes)){
            ToastUtil.showLong(getContext(), "请选择删除商品！");
            return;
        }

        ZAlertDialog.create(getContext()).setTitleText("删除").setMessageText((CharSequence) "是否确定删除").setPositiveListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (node.bean != null) {
                    net.queryByCodeWithTag(uniqueCodes, node.bean.getGroupCode());
                }
            }
        }).showDialog();
    }

    /**
     * 删除批次对应的商品
     */
    private void removeByCode(String groupCode) {
        ArrayList<Node<String, PutInViewItemModel>> remove = new ArrayList<>();
        PutInViewDataUtil.collectCheckedNodes(items, remove, groupCode);

        items.removeAll(remove);
        if (ListUtil.isEmpty(items)) {
            storeId = "";
        }
        updateCheckAllState();
    }

    /**
     * 删除条码对应的商品
     */
    private void removeItemsByCodes(List<String> uniqueCodeList) {
        if(ListUtil.isEmpty(uniqueCodeList)){
            return;
        }
        ArrayList<Node<String, PutInViewItemModel>> remove = new ArrayList<>();
        if(ListUtil.size(uniqueCodeList) == 1) {
            String uniqueCode = uniqueCodeList.get(0);
            PutInViewDataUtil.collectCheckedNodes(items, remove, uniqueCode);
        }else {
            for (String uniqueCode : uniqueCodeList) {
                PutInViewDataUtil.collectCheckedNodes(items, remove, uniqueCode);
            }
        }
        items.removeAll(remove);
        if (ListUtil.isEmpty(items)) {
            storeId = "";
        }

        updateCheckAllState();

    }

    /**
     * Refused when collectCheckedOrderIds reports the select-all condition or fills no order ids.
     * message2 is filled by that call and reused when applying the results.
     */
    private void showAlterPrice(final Node<String, PutInViewItemModel> node, final TextView tvAlterPrice) {
        final ArrayMap<String, Object> params = new ArrayMap<>();
        StringBuffer message2 = new StringBuffer();
        boolean isAll = PutInViewDataUtil.collectCheckedOrderIds(getContext(), node, params, message2);
        if(isAll) {
            ToastUtil.showLong(getContext(), "请勾选全选按钮后操作改价");
            return;
        }
        if(params.size() == 0){
            ToastUtil.showLong(getContext(), "请先选中订单");
            return;
        }



        List<AlterPriceTypeBean> priceTypes = new ArrayList<>();
        priceTypes.add(new AlterPriceTypeBean(IntDef.AlterPriceType.STANDARD_PRICE, "统一改为"));
        priceTypes.add(new AlterPriceTypeBean(IntDef.AlterPriceType.RAISE_PRICE, "统一上调"));
        priceTypes.add(new AlterPriceTypeBean(IntDef.AlterPriceType.REDUCE_PRICE, "统一下调"));
        alterPriceDialog = AlterPriceDialog
                .create(getContext())
                .setParams(params)
                .setPriceTypes(priceTypes) //
                .setCyclic2(false) //
                .setCurrentItem2(IntDef.AlterPriceType.STANDARD_PRICE) //
                .setItemsVisibleCount2(priceTypes.size()) //
                .setTextColorCenter2(ColorUtil.parseColor("#333333")) //
                .setTextColorOut2(ColorUtil.parseColor("#999999")) //
                .setSelectBgColor2(ColorUtil.parseColor("#ffffebef")) //
                .setDividerColor2(ColorUtil.parseColor("#00ffffff")) //
                .setTextSize2(16f) //
                .setDividerType2(WheelView.DividerType.FILL) //
                .setLineSpacingMultiplier2(2.5f) //
                .setSuccessListener(new AlterPriceDialog.AlterPriceSuccessListener() {
                    @Override
                    public void onSuccess(List<AlterPriceResultModel> models) {
                        // The results are applied to the node, returning the index of a failed
                        // order or -1. The list and totals are redrawn before any scrolling.
                        int index = PutInViewDataUtil.applyAlterPriceResults(getContext(), node, models, message2.toString());
                        adapter.setData(items);
                        updateSummary();

                        if(index != -1) {
                            // Measured before scrolling, so the failed row can be moved to where
                            // the tapped price view was.
                            Point priceLocationBefore = ViewUtil.getLocationOnScreen(tvAlterPrice);

                            // index is the failed order's place among the goods node's children,
                            // so its row is found by adapter position. A row not laid out is not
                            // measured.
                            int row = index < ListUtil.size(node.getChildren()) ?
                                    adapter.getNodePosition(node.getChildren().get(index)) : -1;
                            View itemView = row >= 0 ? zRecyclerView.getLayoutManager().findViewByPosition(row) : null;
                            try {
                                if (itemView != null) {
                                    Point priceLocationAfter = ViewUtil.getLocationOnScreen(itemView);
                                    // Example: if the price view sat at y 400 and the row is at y
                                    // 900, scrolling by 500 brings the row up to the same height.
                                    int deltaY = priceLocationAfter.y - priceLocationBefore.y;
                                    zRecyclerView.scrollBy(0, deltaY);
                                }
                            } catch (Exception e) {

                            } finally {
                                etSearch.requestFocus();
                            }
                        }
                    }
                });
        alterPriceDialog.showDialog();

    }

    /**
     * Integer codes shared by the requests and callbacks. Batch values are sent as "type", Action
     * values come from row footers, and AlterPriceType values match the wheel order. Compare.BIG
     * is the positive result of BigDecimal.compareTo.
     */
    public static class IntDef {
        public static class Batch {
            public static final int STOCK_UP_NOT_ASSIGN = 0;
            public static final int STOCK_UP_ASSIGN = 1;
            public static final int STOCK_UP_DISPLACE = 2;
            public static final int OFFLINE_ASSIGN = 3;
        }

        public static class Action {
            public static final int STOCK_UP = 1;
            public static final int OUT_OF_STOCK = 2;
            public static final int OTHER_ERROR = 3;
        }

        public static class Compare {
            public static final int BIG = 1;
        }

        public static class AlterPriceType {
            /**
             * The values follow the list order in showAlterPrice, so STANDARD_PRICE is also the
             * wheel's starting index.
             */
            public static final int STANDARD_PRICE = 0;
            public static final int RAISE_PRICE = 1;
            public static final int REDUCE_PRICE = 2;
        }

        public static class PickProcess {
            public static final int NORMAL = 0;
            /**
             * Sent only when homeDeliveryServiceStock is 2.
             */
            public static final int BACK = 2;
        }

        public static class GoodsSrc {
            public static final int NORMAL = 1;
            public static final int HCG = 3; //送货上门的订单
        }
    }

}
