/*
 * Shows the lines of one purchase order that still await receipt, lets the user count each item by
 * barcode scan or by typing a quantity, and submits the counted quantities as an inbound stock
 * confirmation. The list loads through createListMiner with the order number from setHeadData, and
 * parseData fills detailMap, keyed by system goods code, which later scans, statistics and
 * submissions all read. Counts live in scannedNumMap under the same key, and count changes are
 * reported to the registered listener through notifyStatistics. confirmInbound totals the counts,
 * fetches the store's deductible balance and shows a confirmation dialog whose positive button
 * calls submitInbound. On success, submitInbound clears the counts and reloads the list.
 * setEtSearch and setHeadData must be called before data loads or a scan arrives.
 */
package com.pririvel.omsapp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.event.InWarehouseSuccessEvent;
import com.pririvel.omsapp.model.ConfirmInventoryRequest;
import com.pririvel.omsapp.model.InWarehouseCheckModel;
import com.pririvel.omsapp.model.PurchaseTakeDetailModel;
import com.pririvel.omsapp.model.WaitCheckExBean;
import com.pririvel.omsapp.model.WaitCheckStatisticsBean;
import com.pririvel.omsapp.service.OMSMiners;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.DataView;
import com.jalrator.android.framework.ui.data.PTRHeaderListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.Validator;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.model.BarPrinterBeanForPurchase;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.model.PrinterPurchaseDataStr;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 待检商品列表
 */
public class WaitCheckListView extends PTRHeaderListDataView<PurchaseTakeDetailModel> implements View.OnClickListener {
    /**
     * Input box owned by the host screen; the data listener and onBarcodeScanned use it without a
     * null check, so it must be set through setEtSearch before any load finishes or any scan is
     * handled.
     */
    private EditText etSearch;

    /**
     * Code of the highlighted row; it starts empty so no row matches until a scan or a quantity
     * field gains focus, and onBindItem compares each row's code against it to pick the
     * background.
     */
    private String focusedGoodsCode = "";//输入框获得焦点的商品
    //定义一个view记录 获得焦点的商品 所在的布局
    private View selectedItemView;
    /**
     * Copied from the head data; used to build relative image paths and as the store key when
     * asking for the deductible balance.
     */
    private long storeId;
    /**
     * Order number that the list miner queries; it stays null until setHeadData receives a
     * non-null bean.
     */
    private String orderSn;
    private TextView copyView;
    private ImageView phoneIcon;
    private WaitCheckListDataChangeListener dataChangeListener;

    /**
     * Counted quantity per system goods code, from scans or typed entry; a code with no entry
     * counts as zero, and the whole map is cleared only after a successful submission (status 0 or
     * 1).
     */
    private HashMap<String, Integer> scannedNumMap;

    /**
     * 记录当前列表的内容
     */
    private HashMap<String, PurchaseTakeDetailModel> detailMap;

    /**
     * Header bean holding store, warehouse, order number, purchase id and phone; read by the
     * header, the confirm request and onClick, each of which checks it for null.
     */
    private WaitCheckExBean headData;

    /**
     * A null bean leaves the previous order number and store id in place.
     */
    public void setHeadData(WaitCheckExBean headData) {
        this.headData = headData;
        if (headData != null) {
            orderSn = headData.getOrderSn();
            storeId = headData.getStoreId();
        }
    }

    /**
     * Load-more is turned off because the whole order arrives in one request; the listener below
     * empties and refocuses the input after every load, success or error, so the next scan starts
     * with an empty box.
     */
    public WaitCheckListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
        addItemDecoration(new ListDivider(getContext(),
                LinearLayoutManager.VERTICAL,
                DensityUtil.dip2px(getContext(), 10),
                context.getResources().getColor(R.color.common_bg_dark)
        ));

        scannedNumMap = new HashMap<>();

        detailMap = new HashMap<>();

        //数据加载完成之后清空输入框内容
        setOnDataListener(new DataView.OnDataListener<ArrayList<PurchaseTakeDetailModel>>() {
            @Override
            public void onDataLoaded(ArrayList<PurchaseTakeDetailModel> list) {
                etSearch.setText("");
                etSearch.requestFocus();
            }

            @Override
            public void onDataError() {
                etSearch.setText("");
                etSearch.requestFocus();
            }
        });
    }

    public WaitCheckListView(Context context) {
        this(context, null);
    }

    public void setEtSearch(EditText et) {
        this.etSearch = et;
    }

    @Override
    protected View createHeaderView(int pos) {
        // Inflates the one header and routes its phone icon and copy label to this view's onClick;
        // the text fields are filled later in bindHeaderView.
        View headerView = View.inflate(getContext(), R.layout.header_wait_check_list_view, null);
        copyView = (TextView) ViewUtil.findView(headerView, R.id.tv_copy);
        phoneIcon = (ImageView) ViewUtil.findView(headerView, R.id.iv_phone);
        phoneIcon.setOnClickListener(this);
        copyView.setOnClickListener(this);
        return headerView;
    }

    /**
     * Handles one scanned code. The input is cleared first so it is ready for the next scan even
     * when this one is rejected; the code is counted only if it belongs to the loaded order and
     * its count is still below the unreceived quantity.
     */
    public void onBarcodeScanned(String code) {
        etSearch.setText("");
        etSearch.requestFocus();
        // An empty code stops here, after the input has been cleared.
        if (StringUtil.isEmpty(code)) return;

        // detailMap holds only the codes of the current load, so a code from another order warns
        // and plays the failure beep.
        if (!detailMap.containsKey(code)) {
            ZWarnDialog.create(getContext()).setMessage("提示：扫描的商品条码不是本采购单内的条码，请查证后重试。").showDialog();
            ScanBeepManager.play(ScanBeepManager.failureVoiceId);
            return;
        }

        focusedGoodsCode = code;//焦点改变为当前的商品code
        // A code never counted has no entry and starts at 0.
        int num = scannedNumMap.get(code) != null ? scannedNumMap.get(code) : 0;//获取当前扫描数量
        int qty = 0;
        int loc = -1;
        PurchaseTakeDetailModel model = detailMap.get(code);
        if (model != null) {//获取商品数量
            qty = model.getUnReceiveNum();
            loc = model.getPosition();
        }

        // Scanning can raise a count only up to the unreceived quantity: with 3 unreceived and 3
        // already counted the next scan is refused, and a row with 0 unreceived refuses every
        // scan.
        if (num >= qty) {
            ZWarnDialog.create(getContext()).setMessage("扫描商品数量已超过采购数，请查证后继续。").showDialog();
            ScanBeepManager.play(ScanBeepManager.failureVoiceId);
            return;
        }

        // Also pushes new statistics to the listener.
        increaseScannedNum(code);

        // A full rebind is needed so the scanned row gets the highlight and its new count, and the
        // previous row loses its highlight.
        getAdapter().notifyDataSetChanged();

        // Scrolls the scanned row to the top using the index stored by updateDetailMap; any
        // failure, such as another layout manager type, is swallowed so the count still stands.
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
            layoutManager.scrollToPositionWithOffset(loc, 0);
        } catch (Exception e) {
        }
    }

    @Override
    protected RecyclerViewBaseAdapter<PurchaseTakeDetailModel, ?> createAdapter() {
        // Each bind redraws the row from its model and scannedNumMap; the quantity field's focus
        // listener writes typed values back into scannedNumMap.
        return new RecyclerViewBaseAdapter<PurchaseTakeDetailModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_wait_check_list_view, null));
            }

            @Override
            protected void onBindItem(final SimpleViewHolder holder, final PurchaseTakeDetailModel model, int position) {
                // A null model leaves the recycled row showing whatever it showed before.
                if (model == null) return;
                final ZImageView goodsImage = (ZImageView) holder.itemView.findViewById(R.id.zimg_sweep_goods);
                final EditText purchaseNumTv = (EditText) holder.itemView.findViewById(R.id.et_purchase_num);
                final TextView unReceiveNumTv = (TextView) holder.itemView.findViewById(R.id.tv_unReceive_num);
                final TextView goodsName = (TextView) holder.itemView.findViewById(R.id.tv_already_goodname);
                final TextView spce = (TextView) holder.itemView.findViewById(R.id.tv_goods_no);
                final TextView price = (TextView) holder.itemView.findViewById(R.id.tv_goods_price);
                final TextView amountTitle = (TextView) holder.itemView.findViewById(R.id.tv_purchase_amount_title);
                final TextView amount = (TextView) holder.itemView.findViewById(R.id.tv_purchase_amount);
                final TextView overflowTv = (TextView) holder.itemView.findViewById(R.id.tv_count_worn);
                final TextView printTag = (TextView) holder.itemView.findViewById(R.id.tv_printer);

                price.setText("¥" + model.getHandlePrice());
                unReceiveNumTv.setText("×" + model.getUnReceiveNum());
                goodsName.setText(model.getGoodsName() + model.getGoodsSpce());
                spce.setText("商品编码：" + model.getSysGoodsCode());

                // Rows are recycled, so the previously highlighted view is reset to white before
                // this one is remembered, and non-matching rows are always reset to white.
                if (focusedGoodsCode.equals(model.getSysGoodsCode())) {//使焦点Item的布局与其余的不同
                    if (selectedItemView != null)
                        selectedItemView.setBackgroundResource(R.drawable.bg_rect_white_10);
                    selectedItemView = holder.itemView;
                    holder.itemView.setBackgroundResource(R.drawable.bg_rect_e4eff3_10);
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.bg_rect_white_10);
                }

                // An image name that contains "http" is used as is; any other name is treated as a
                // file under the store's image folder built from storeId.
                if (!StringUtil.isEmpty(model.getGoodsImage())) {
                    String imgUrl = model.getGoodsImage().contains("http") ? model.getGoodsImage() : "http://images.example/store/goods/"
                            + storeId + "/" + model.getGoodsImage();
                    goodsImage.loadUrl(imgUrl);
                }

                // A count above the unreceived quantity turns on the overflow warning and red
                // styling. Scans stop at that quantity, so such a count comes from typing. The
                // amount is count times handle price, e.g. 4 at 2.5 gives 10.
                Integer value = scannedNumMap.get(model.getSysGoodsCode());
                if (value != null) {
                    if (value > model.getUnReceiveNum()) {
                        overflowTv.setVisibility(View.VISIBLE);
                        amountTitle.setTextColor(Color.parseColor("#FC4260"));
                        purchaseNumTv.setBackgroundResource(R.drawable.bg_round_0000_5_stroke_fc4260);
                    } else {
                        overflowTv.setVisibility(View.GONE);
                        amountTitle.setTextColor(Color.parseColor("#666666"));
                        purchaseNumTv.setBackgroundResource(R.drawable.bg_round_0000_5_solid_f5f5f5);
                    }
                    purchaseNumTv.setText(value + "");
                    amount.setText("¥" + value * model.getHandlePrice());
                } else {
                    purchaseNumTv.setText("0");
                    amount.setText("¥0.00");
                    overflowTv.setVisibility(View.GONE);
                    amountTitle.setTextColor(Color.parseColor("#666666"));
                    purchaseNumTv.setBackgroundResource(R.drawable.bg_round_0000_5_solid_f5f5f5);
                }

                // Codes that are not purely letters and digits need user confirmation before
                // printing; printer type 0 uses printBarcode and any other type uses
                // printPurchaseLabel.
                printTag.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Validator.isAlphanumeric(model.getSysGoodsCode())) {
                            ZAlertDialog.create(getContext()).setMessageText((CharSequence) "您打印的系统商品条码非英文和数字组合，无法显示条码，是否仍要打印？")
                                    .setCancelText("不打印")
                                    .setPositiveText("打印")
                                    .setPositiveListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (PrinterManager.getInstance().getPrinterType() == 0) {
                                                printBarcode(model);
                                            } else {
                                                printPurchaseLabel(model);
                                            }
                                        }
                                    })
                                    .showDialog();
                        } else {
                            if (PrinterManager.getInstance().getPrinterType() == 0) {
                                printBarcode(model);
                            } else {
                                printPurchaseLabel(model);
                            }
                        }

                    }
                });

                // Gaining focus makes this row the highlighted one. Losing focus reads the typed
                // text and commits it to scannedNumMap with no upper limit, so a typed value can
                // exceed the unreceived quantity.
                purchaseNumTv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            focusedGoodsCode = model.getSysGoodsCode();
                            if (selectedItemView != null)
                                selectedItemView.setBackgroundResource(R.drawable.bg_rect_white_10);
                            selectedItemView = holder.itemView;
                            holder.itemView.setBackgroundResource(R.drawable.bg_rect_e4eff3_10);
                        } else {
                            // The background is kept if the focused code still equals this row,
                            // e.g. after a scan of the same code.
                            if (!focusedGoodsCode.equals(model.getSysGoodsCode())) {
                                holder.itemView.setBackgroundResource(R.drawable.bg_rect_white_10);
                            }
                            if (!StringUtil.isEmpty(purchaseNumTv.getText().toString().trim())) {
                                // Text that does not parse yields -1 and is ignored, leaving the
                                // earlier count in the map and the typed text on screen.
                                int num = com.jalrator.android.framework.util.NumberUtil.parseInt(purchaseNumTv.getText().toString().trim(), -1);
                                if (-1 != num) {
                                    if (num > model.getUnReceiveNum()) {
                                        overflowTv.setVisibility(View.VISIBLE);
                                        amountTitle.setTextColor(Color.parseColor("#FC4260"));
                                        purchaseNumTv.setBackgroundResource(R.drawable.bg_round_0000_5_stroke_fc4260);
                                    } else {
                                        overflowTv.setVisibility(View.GONE);
                                        amountTitle.setTextColor(Color.parseColor("#666666"));
                                        purchaseNumTv.setBackgroundResource(R.drawable.bg_round_0000_5_solid_f5f5f5);
                                    }
                                    purchaseNumTv.setText(num + "");
                                    amount.setText("¥" + num * model.getHandlePrice());
                                    // Stores the typed count, including 0 or a value above the
                                    // unreceived quantity, and notifies the listener.
                                    setScannedNum(model.getSysGoodsCode(), num);
                                }
                            } else {
                                // Clearing the field removes the entry, so the code counts as zero
                                // in the statistics and is left out of submission; the listener is
                                // notified only when an entry actually existed.
                                if (scannedNumMap.containsKey(model.getSysGoodsCode())) {
                                    scannedNumMap.remove(model.getSysGoodsCode());
                                    notifyStatistics();
                                    amount.setText("¥" + model.getHandlePrice() * 0.00);
                                }
                                overflowTv.setVisibility(View.GONE);
                                amountTitle.setTextColor(Color.parseColor("#666666"));
                                purchaseNumTv.setBackgroundResource(R.drawable.bg_round_0000_5_solid_f5f5f5);
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Sends order number, code, name and spec through the static print path, which is used when
     * the printer type is 0.
     */
    private void printBarcode(PurchaseTakeDetailModel model) {
        //打印机打印
        BarPrinterBeanForPurchase printerDataStr = new BarPrinterBeanForPurchase();
        printerDataStr.setGoodsName(model.getGoodsName());
        printerDataStr.setGoodsSpce(model.getGoodsSpce());
        printerDataStr.setOrderSn(model.getOrderSn());
        printerDataStr.setSysGoodsCode(model.getSysGoodsCode());
        PrinterManager.printPurchaseLabel(getContext(), printerDataStr);
    }

    /**
     * 打印采购标签
     */
    private void printPurchaseLabel(PurchaseTakeDetailModel model) {
        // Wraps one label record, with name and spec joined, in a list, serialises it to JSON as
        // render data and prints it with a fixed template id; getContext must return an Activity
        // for the cast to succeed.
        PrinterPurchaseDataStr printerPurchaseDataStr = new PrinterPurchaseDataStr();
        List<PrinterPurchaseDataStr.PrinterData> dataList = new ArrayList<>();
        PrinterPurchaseDataStr.PrinterData printerData = new PrinterPurchaseDataStr.PrinterData();
        printerData.setOrderSn(model.getOrderSn());
        printerData.setSysGoodsCode(model.getSysGoodsCode());
        printerData.setGoodsName(model.getGoodsName() + model.getGoodsSpce());
        dataList.add(printerData);
        printerPurchaseDataStr.setZjf_purchase_label(dataList);

        PrintDataModel printDataModel = new PrintDataModel();
        printDataModel.setRenderData(ZJson.toJson(printerPurchaseDataStr));
        printDataModel.setTemplateId(1634957293L);
        PrinterManager.getInstance().print((Activity) getContext(), printDataModel);
    }

    /**
     * One header row, pinned at position 0 by getStickHeaderPosition.
     */
    @Override
    protected int getHeaderCount() {
        return 1;
    }

    @Override
    protected int getStickHeaderPosition() {
        return 0;
    }

    @Override
    protected void bindHeaderView(int pos, View view, DataMinerGroup group) {
        // Shows "store (warehouse)" and the order number; without head data the header keeps its
        // layout defaults.
        final TextView storeName = (TextView) ViewUtil.findView(view, R.id.tv_store_name);
        final TextView purchaseOrderSn = (TextView) ViewUtil.findView(view, R.id.tv_purchase_orderSn);
        if (headData != null) {
            storeName.setText(headData.getStoreName() + "(" + headData.getWarehouseName() + ")");
            purchaseOrderSn.setText("采购单号：" + headData.getOrderSn());
        }
    }

    @Override
    protected ArrayList<PurchaseTakeDetailModel> parseData(DataMiner dataMiner) {
        // Runs on every load: it normalises the response and then rebuilds detailMap from it.
        ArrayList<PurchaseTakeDetailModel> models = ((OMSMiners.GetPurchaseTakeDetailVOByOrderSnEntity) dataMiner.getResponse()).getData();
        if (models != null) {
            if (models.size() == 1) {
                PurchaseTakeDetailModel first = models.get(0);
                // A lone row that is null, or has id 0 and an empty code, means an empty order, so
                // the list is cleared. && binds tighter than ||, so a null row never reaches its
                // getters.
                if (first == null || first.getId() == 0 && StringUtil.isEmpty(first.getSysGoodsCode())) {
                    models.clear();
                }
            }
        } else {
            // A null list becomes an empty list, so updateDetailMap and the adapter always receive
            // a list.
            models = new ArrayList<PurchaseTakeDetailModel>();
        }
        // detailMap must be rebuilt here so that onBarcodeScanned, statistics and confirmInbound
        // see the rows of this load.
        updateDetailMap(models);
        return models;
    }

    /**
     * 记录当前列表的内容到map, 同时更新待入库总数据
     */
    private void updateDetailMap(ArrayList<PurchaseTakeDetailModel> models) {

        // Stores each row's list index as its position for scrolling, keys the row by code and
        // sums unreceived quantities, e.g. rows with 2 and 5 unreceived report 7. A repeated code
        // replaces the earlier row in the map, but both quantities are still summed. scannedNumMap
        // is not touched, so counts survive a reload.
        if (detailMap == null) {
            detailMap = new HashMap<>();
        }
        detailMap.clear();
        int totalUnReceivedNum = 0;
        if (models != null) {
            for (int i = 0; i < models.size(); i++) {
                PurchaseTakeDetailModel detail = models.get(i);
                if (detail != null) {
                    detail.setPosition(i);
                    detailMap.put(detail.getSysGoodsCode(), detail);
                    totalUnReceivedNum += detail.getUnReceiveNum();
                }
            }
        }
        if (dataChangeListener != null) {
            dataChangeListener.onScannedNumChanged(totalUnReceivedNum);
        }
    }

    /**
     * 设置已扫描数量
     */
    public void setScannedNum(String num, int sweepNum) {
        // Overwrites the count with no range check and recomputes the statistics.
        scannedNumMap.put(num, sweepNum);
        notifyStatistics();
    }

    private void increaseScannedNum(String code) {
        // A new code starts at 1; an existing code goes up by one.
        if (scannedNumMap.containsKey(code)) {
            Integer num = scannedNumMap.get(code);
            scannedNumMap.put(code, num != null ? num + 1 : 0);
        } else {
            scannedNumMap.put(code, 1);
        }
        notifyStatistics();
    }

    /**
     * 获取数据变化话统计信息
     */
    private WaitCheckStatisticsBean getStatisticsData() {
        // Sums counts and counted value over loaded rows only, so counts kept for codes that are
        // no longer loaded are ignored. For example, A counted 2 at 3.0 and B counted 1 at 5.0
        // give 3 items and 11.0.
        WaitCheckStatisticsBean bean = new WaitCheckStatisticsBean();
        int purchaseNum = 0;
        double purchaseAmount = 0d;

        for (PurchaseTakeDetailModel model : detailMap.values()) {
            if (model != null) {
                String code = model.getSysGoodsCode();
                Integer value = scannedNumMap.get(code);
                if (value != null) {
                    purchaseNum += value;
                    purchaseAmount += value * model.getHandlePrice();
                }
            }
        }
        bean.setCurPurchaseAmount(purchaseAmount);
        bean.setCurPurchaseNum(purchaseNum);
        return bean;
    }

    /**
     * No load-more miner; the whole order comes from the list miner.
     */
    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    /**
     * No separate refresh miner; refresh also goes through createListMiner.
     */
    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected DataMiner createListMiner(DataMiner miner, DataMiner.DataMinerObserver observer) {
        // Queries by the current orderSn, which is null if setHeadData has not yet received a
        // bean.
        OMSMiners miners = ZData.create(OMSMiners.class);
        return miners.fetchPurchaseTakeDetailByOrderSn(orderSn, observer);
    }

    public void setWaitCheckListDataChangeListener(WaitCheckListDataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    /**
     * 确认入库
     */
    public void confirmInbound() {
        // Builds one request per row with a positive count, sending the row id and the count.
        // Counted value is split by pay method: pay method 6 goes to the credit total and every
        // other method goes to the balance total.
        final List<ConfirmInventoryRequest> requests = new ArrayList<>();
        int totalInput = 0;
        boolean excess = false;
        // Starts at the last row index and is lowered to the smallest position among rows that are
        // over quantity, so the scroll below lands on the earliest such row.
        int position = this.detailMap.size() - 1;
        double orderDeductionAmount = 0;//余额入库商品总额
        double creditPurchaseAmount = 0;//账期入库商品总额
        for (PurchaseTakeDetailModel model : detailMap.values()) {
            if (model != null) {
                String code = model.getSysGoodsCode();
                Integer value = scannedNumMap.get(code);
                if (value != null && value > 0) {//真正扫描了的商品才构建参数
                    totalInput += value;
                    if (model.getPayMeth() == 6) {//账期
                        creditPurchaseAmount += value * model.getHandlePrice();
                    } else {//余额入库
                        orderDeductionAmount += value * model.getHandlePrice();
                    }
                    if (value > model.getUnReceiveNum()) {
                        excess = true;
                        if (model.getPosition() < position) {
                            position = model.getPosition();
                        }
                    }
                    ConfirmInventoryRequest request = new ConfirmInventoryRequest();
                    request.setNum(value);
                    request.setId(model.getId());
                    requests.add(request);
                }
            }
        }

        // Nothing counted, or all counts zero, stops here with a warning.
        if (totalInput <= 0) {
            ZWarnDialog.create(getContext()).setMessage("本次采购数不能为0！").showDialog();
            return;
        }

        // A count above the unreceived quantity blocks submission without a dialog; the list only
        // scrolls to that row, whose bind already shows the overflow warning.
        if (excess) {
            try {
                LinearLayoutManager layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
                layoutManager.scrollToPositionWithOffset(position, 0);
            } catch (Exception e) {

            }
            return;
        }

        // Final copy so the inner classes below can read the balance-paid total.
        final double normalAmount = orderDeductionAmount;
        // The message lists the total count, the credit total and the balance total, with amounts
        // in red; it is shown either inside DeductionView or as plain dialog text.
        final SpannableStringBuilder message = new SpannableStringBuilder("入库商品总数：" + totalInput + "\n\n" +
                "账期入库商品总额：");
        message.append(CharSequenceUtil.colorText(creditPurchaseAmount + "元" + "\n\n", ColorUtil.parseColor("#FC4260")));
        message.append("余额入库商品总额：");
        message.append(CharSequenceUtil.colorText(normalAmount + "元", ColorUtil.parseColor("#FC4260")));

        // The store's deductible balance is fetched before any dialog appears; the error callback
        // shows nothing, so the user stays on the list.
        ZData.create(StowageMiners.class).getCanDeductionAmount(storeId + "", new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                // The response arrives from the miner callback, so the dialog is built and shown
                // on the UI thread.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final StowageMiners.CanDedutionEntity entity = (StowageMiners.CanDedutionEntity) miner.getResponse();
                        final BigDecimal deductionBalance = entity.getData();
                        final DeductionView deductionView = new DeductionView(getContext());
                        //确认数据确认对话框
                        final ZAlertDialog dialog = ZAlertDialog.create(getContext())
                                .setTitleText("入库确定")
                                .setPositiveListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // On confirm, the request map gets the deduction amount
                                        // only when the box is checked and the amount is above
                                        // zero, the purchase id only when head data exists, and
                                        // always the detail list.
                                        ArrayMap<String, Object> parameter = new ArrayMap<>();
                                        if (deductionView.isDeductionChecked() && deductionView.getDeductionAmount().compareTo(new BigDecimal("0.00")) > 0) {
                                            //添加抵扣额度
                                            parameter.put("purchaseDeductionAmount", deductionView.getDeductionAmount());
                                        }

                                        if (headData != null) {
                                            parameter.put("id", headData.getPurchaseId());
                                        }
                                        parameter.put("detail", requests);
                                        //开始确认入库
                                        submitInbound(parameter);
                                    }
                                });

                        // Deduction is offered only when the balance is non-null and above zero
                        // and the balance-paid total is above zero. compareTo(...) < 1 means "not
                        // greater", so a balance of 0.00 or a total of 0 falls back to the plain
                        // message.
                        boolean canDeduction = deductionBalance == null ? false : true;
                        if (canDeduction) {
                            canDeduction = deductionBalance.compareTo(new BigDecimal("0.00")) < 1 ? false : true;
                        }

                        if (canDeduction) {
                            canDeduction = (new BigDecimal(normalAmount).compareTo(new BigDecimal(0)) < 1 ? false : true);
                        }

                        if (canDeduction) {
                            // The balance total is passed through its string form, rounded half-up
                            // to 2 places, e.g. 12.345 becomes 12.35.
                            deductionView.setDeductionInfo(message, deductionBalance, new BigDecimal(normalAmount + "").setScale(2, BigDecimal.ROUND_HALF_UP), true);
                            dialog.contentView(deductionView);
                        } else {
                            dialog.setMessageText(message);
                        }
                        dialog.showDialog();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();

    }

    /**
     * 提交入库
     */
    private void submitInbound(final ArrayMap<String, Object> parameter) {
        //开始确认入库
        ZData.create(OMSMiners.class).confirmInventory(parameter, new DataMiner.DataMinerObserver() {
            // Errors show the server message in a warning on the UI thread; the counts stay as
            // they are for another attempt.
            @Override
            public boolean onDataError(DataMiner miner, final DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String msg = error.getMessage();
                        ZWarnDialog.create(getContext()).setMessage(msg).showDialog();
                    }
                });
                return false;
            }

            // Status 0 and 1 both clear all counts, notify the listener, toast the result, reload
            // the list and post InWarehouseSuccessEvent. Status 2 closes the screen after the
            // warning is confirmed, and 3 or any other value only warns, keeping the counts.
            @Override
            public void onDataSuccess(DataMiner miner) {
                OMSMiners.ConfirmInventoryEntity entity = (OMSMiners.ConfirmInventoryEntity) miner.getResponse();
                final InWarehouseCheckModel model = entity.getData();
                // The response model is read off the UI thread and must be non-null here; only the
                // status and model cross into the runnable.
                final int statusCode = model.getStatus();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (statusCode) {
                            case 0:
                                // Counts are cleared before loadData, so rows reloaded with new
                                // unreceived quantities start from zero.
                                scannedNumMap.clear();
                                notifyStatistics();
                                String msg = "采购单全部完成，入库成功。";
                                // The actual deducted amount is put in front of the message only
                                // when it is above zero, e.g. 5.00 is shown, 0 is not.
                                if (model.getRealDeductionAmount().compareTo((new BigDecimal(0))) > 0) {
                                    msg = "实际抵扣" + model.getRealDeductionAmount().toString() + "元，" + msg;
                                }
                                ToastUtil.show(getContext(), msg);
                                // Reloading runs parseData again, rebuilding detailMap and
                                // reporting the new unreceived total.
                                loadData();
                                //添加数据刷新成功通知
                                EventBus.getDefault().post(new InWarehouseSuccessEvent());
                                break;
                            case 1:
                                scannedNumMap.clear();
                                notifyStatistics();
                                String msgDeduction = "本次采购完成，入库成功。";
                                if (model.getRealDeductionAmount().compareTo((new BigDecimal(0))) > 0) {
                                    msgDeduction = "实际抵扣" + model.getRealDeductionAmount().toString() + "元，" + msgDeduction;
                                }
                                ToastUtil.show(getContext(), msgDeduction);
                                loadData();
                                //添加数据刷新成功通知
                                EventBus.getDefault().post(new InWarehouseSuccessEvent());
                                break;
                            // Confirming finishes the host, so getContext must return an Activity.
                            case 2://采购单状态已改变
                                ZWarnDialog.create(getContext()).setMessage("采购单状态已发生改变，请刷新后重试。")
                                        .setOnConfirmListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ((Activity) getContext()).finish();

                                            }
                                        }).showDialog();
                                break;
                            case 3://扫码数量超过预期
                                ZWarnDialog.create(getContext()).setMessage("扫描商品数量已超过采购数，请查证后继续。").showDialog();
                                break;
                            default:
                                ZWarnDialog.create(getContext()).setMessage("入库失败。").showDialog();
                                break;
                        }
                    }
                });
            }
        }).setShowLoading(false).execute();
    }

    @Override
    public void onClick(View v) {
        // Both header controls copy the merchant phone to the clipboard; a missing or empty phone
        // only shows a toast.
        int id = v.getId();
        if (id == R.id.iv_phone || id == R.id.tv_copy) {
            if (headData != null && !StringUtil.isEmpty(headData.getPhone())) {
                Utils.copyToClipboard(headData.getPhone(), getContext());
                ToastUtil.show(getContext(), "复制成功");
            } else {
                ToastUtil.show(getContext(), "该商家尚未添加手机号");
            }
        }
    }

    private void notifyStatistics() {
        // Statistics are recomputed from scratch on each call, and with no listener nothing is
        // computed.
        if (dataChangeListener != null) {
            WaitCheckStatisticsBean bean = getStatisticsData();
            dataChangeListener.onStatisticsChanged(bean);
        }
    }

    /**
     * onScannedNumChanged receives the total unreceived quantity after each load, and
     * onStatisticsChanged receives the counted item and value totals after each count change.
     */
    public interface WaitCheckListDataChangeListener {
        //数量更新
        void onScannedNumChanged(int totalNum);

        //统计信息更新
        void onStatisticsChanged(WaitCheckStatisticsBean bean);
    }
}
