/*
 * Shows a pull-to-refresh list of goods awaiting fulfilment for one store, and each row can expand
 * into the orders behind it. Rows send picking actions to the server: price change, off-shelf,
 * out-of-stock, stock preparation and label printing. A refresh builds its query from delayFlag,
 * isMatchGoods and storeId, and parseData keeps the returned goods in goodsList, which the totals,
 * the select toggles and the row binding all read. Selection lives on the models: each goods item
 * has a check flag and each loaded order has its own, and refreshGoodCheck and refreshAllCheck
 * keep the goods flags and the select-all flag in line with them. Totals and piece counts go out
 * through the IsAllCheck listener, so setIsAllCheck must be called before rows bind or totals are
 * computed. Off-shelf, out-of-stock and stock-preparation requests reload the list on the UI
 * thread and post a TakeGoodsEvent on success.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.AlterPriceResultModel;
import com.pririvel.omsapp.model.AlterPriceTypeBean;
import com.pririvel.omsapp.model.GoodsListModel;
import com.pririvel.omsapp.model.OrderListModel;
import com.pririvel.omsapp.model.PrintBarCodesModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.util.ClickUtils;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.eventbus.TakeGoodsEvent;
import com.jalrator.textile.common.model.BarPrinterBean;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 采购单商品
 */

public class FulfilledListView extends PTRListDataView<GoodsListModel> {

    /**
     * Request map for the batch stock-preparation check that updateTotals starts. It is set
     * through setMap and plays no part in the list query.
     */
    public ArrayMap<String, Object> params;
    /**
     * Query values for the goods list. delayFlag, isMatchGoods and storeId go into every refresh,
     * and isMatchGoods is also sent when an item's orders are fetched. storeId also completes
     * relative image paths and, together with storeName, goes into each stock-preparation request.
     */
    private Integer isMatchGoods;
    private int delayFlag;
    private String storeId;
    private String storeName;

    public FulfilledListView(Context context) {
        this(context, null);
    }

    /**
     * Paging is switched off and the first page is 0, so every load is a full refresh of the goods
     * list.
     */
    public FulfilledListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
        setInitialPage(0);
    }


    /**
     * Orders fetched most recently for an expanded goods item. Each fetch also stores the list on
     * that item, and rows read it from there.
     */
    private ArrayList<OrderListModel> orderList;
    /**
     * Holds the nested order adapter that onBindItem created most recently. Each bound row gets a
     * new adapter, so this field only ever points at the latest one.
     */
    private RecyclerViewBaseAdapter<OrderListModel, SimpleViewHolder> orderAdapter;
    /**
     * Loop cursor shared by the price, out-of-stock, stock and print handlers while they walk a
     * goods item's orders.
     */
    private OrderListModel currentOrder;
    /**
     * One of three flags the row buttons accept before building a request. The order check handler
     * sets it from a checked order.
     */
    private boolean orderCheck;
    private boolean hasCheckedOrder = false;
    /**
     * Scratch reference that refreshGoodCheck uses for the order list of the goods item it is
     * examining.
     */
    private ArrayList<OrderListModel> checkedOrders;
    /**
     * Goods returned by the last refresh, captured in parseData. Totals, toggles and summaries
     * iterate this field, so they rely on a load having completed first.
     */
    private ArrayList<GoodsListModel> goodsList;
    /**
     * Select-all state. toggleAllGoods applies it to every item, refreshAllCheck recomputes it
     * from the goods flags, and binding any unchecked goods row clears it.
     */
    private boolean allChecked = false;
    /**
     * Label data from the last print request. onBarCodesReady consumes it.
     */
    private ArrayList<PrintBarCodesModel> printBarCodes;
    /**
     * Sent unchanged as isError with every print request.
     */
    private String isError = "0";
    /**
     * Receives totals, piece counts, order lists and the select-all state. It is called without a
     * null check.
     */
    private IsAllCheck isAllCheckListener;

    public void setMap(ArrayMap<String, Object> map) {
        this.params = map;
    }

    /**
     * Sums the current selection, then asks the server to validate a stock preparation for params.
     * A checked goods item adds its whole total price plus its credit and balance parts. An
     * unchecked item adds only its checked orders: goodsAmount goes to the credit sum when payMeth
     * is 6 and to the balance sum otherwise. Example: goods A is checked with total 100, credit 40
     * and balance 60. Goods B is unchecked with one checked order of 25 and payMeth 6. The result
     * is total 125, credit 65 and balance 60.
     */
    public void updateTotals() {

        BigDecimal allGoodsTotal = new BigDecimal(0);

        BigDecimal creditGoodsTotal = new BigDecimal(0);

        BigDecimal balanceGoodTotal = new BigDecimal(0);

        for (int i = 0; i < goodsList.size(); i++) {

            GoodsListModel goodsListModel = goodsList.get(i);

            // A checked goods item contributes as a whole, so its orders are not visited as well
            // and the same goods are not counted twice.
            if (goodsListModel.isGoodCheck()) {

                if (goodsListModel.getGoodsTotalPrice() != null) {

                    allGoodsTotal = allGoodsTotal.add(goodsListModel.getGoodsTotalPrice());
                }

                if (goodsListModel.getCreditGoodsPrice() != null || goodsListModel.getBalanceGoodsPrice() != null) {

                    creditGoodsTotal = creditGoodsTotal.add(goodsListModel.getCreditGoodsPrice());
                    balanceGoodTotal = balanceGoodTotal.add(goodsListModel.getBalanceGoodsPrice());
                }
            } else {

                // Orders exist only after the item has been expanded, so an unchecked item that
                // was never opened adds nothing.
                if (goodsListModel.getOrderModels() != null) {

                    for (int j = 0; j < goodsListModel.getOrderModels().size(); j++) {

                        OrderListModel orderListModel = goodsListModel.getOrderModels().get(j);

                        if (orderListModel.isOrderCheck()) {

                            allGoodsTotal = allGoodsTotal.add(orderListModel.getGoodsAmount());

                            if (orderListModel.getPayMeth() == 6) {

                                creditGoodsTotal = creditGoodsTotal.add(orderListModel.getGoodsAmount());
                            } else {

                                balanceGoodTotal = balanceGoodTotal.add(orderListModel.getGoodsAmount());
                            }
                        }
                    }
                }
            }
        }
        // The split sums only appear in the confirmation dialog. The request sent for validation
        // is params as given.
        showPrepareGoodsDialog(creditGoodsTotal, balanceGoodTotal, params);

        // The piece count is passed as 0 here, unlike the per-bind summary, which counts pieces.
        isAllCheckListener.updateSummary(allGoodsTotal, 0);
    }

    public void setDelayFlay(int delayFlag) {
        this.delayFlag = delayFlag;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setIsMatchGoods(Integer isMatchGoods) {
        this.isMatchGoods = isMatchGoods;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {

        // Every reload first posts a TakeGoodsEvent. The action handlers post the same event after
        // a successful change.
        EventBus.getDefault().post(new TakeGoodsEvent());

        // The query carries only delayFlag, isMatchGoods and storeId. The map set through setMap
        // is not used.
        ArrayMap<String, Object> listMap = new ArrayMap<>();
        listMap.put("delayFlag", delayFlag);
        listMap.put("isMatchGoods", isMatchGoods);
        listMap.put("storeId", storeId);
        return ZData.create(StowageMiners.class).getGoodsList(listMap, observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Paging is disabled in the constructor, so no load-more request is built.
        return null;
    }

    @Override
    protected ArrayList<GoodsListModel> parseData(DataMiner dataMiner) {

        // Keeps the response's goods list in goodsList before delegating. The handlers and totals
        // use this field rather than the adapter's own data.
        goodsList = ((StowageMiners.GoodsListEntity) dataMiner.getResponse()).getData();
        return (ArrayList<GoodsListModel>) super.parseData(dataMiner);
    }

    public void setOrdercheck(boolean orderCheck) {

        this.orderCheck = orderCheck;
    }

    @Override
    protected RecyclerViewBaseAdapter<GoodsListModel, ?> createAdapter() {

        // Builds one row per goods item. Each bind also rebuilds the row's nested order list and
        // rewires every button, so each handler works on the goodsModel bound at that moment.
        return new RecyclerViewBaseAdapter<GoodsListModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {

                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.take_goods_list_view, null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, GoodsListModel goodsModel, int position) {

                // Each bind recomputes the summary over the whole goods list with the same rule as
                // updateTotals, but it also counts pieces.
                BigDecimal totalPrice = new BigDecimal(0);

                int goodNum = 0;
                for (int i = 0; i < goodsList.size(); i++) {

                    if (goodsList.get(i).isGoodCheck()) {
                        // A missing total price is skipped, but the item's piece count is still
                        // added.
                        if (goodsList.get(i).getGoodsTotalPrice() != null)
                            totalPrice = totalPrice.add(goodsList.get(i).getGoodsTotalPrice());
                        goodNum += goodsList.get(i).getGoodsNum();
                    } else {
                        if (goodsList.get(i).getOrderModels() != null) {

                            for (int j = 0; j < goodsList.get(i).getOrderModels().size(); j++) {

                                OrderListModel orderNum = goodsList.get(i).getOrderModels().get(j);
                                if (orderNum.isOrderCheck()) {

                                    totalPrice = totalPrice.add(orderNum.getGoodsAmount());

                                    goodNum += orderNum.getGoodsCount();
                                }
                            }
                        }
                    }
                }
                // The summary is pushed on every bind. Every bind computes the same whole-list
                // value, so the order in which rows bind does not change what the listener finally
                // holds.
                isAllCheckListener.updateSummary(totalPrice, goodNum);
                final ZImageView img = (ZImageView) holder.itemView.findViewById(R.id.zimg_sweep_goods);

                String url;
                // An image value containing http is used as given. Any other value is treated as a
                // file name under the store's image folder, built from storeId.
                if (goodsModel.getGoodsImage().contains("http")) {
                    url = goodsModel.getGoodsImage();
                } else {
                    url = "http://images.example/store/goods/" + storeId + "/" + goodsModel.getGoodsImage();
                }
                img.loadUrl(url);

                // The preview receives a one-image list and opens it at index 0.
                final ArrayList<String> imageList = new ArrayList<>();
                imageList.add(url);
                img.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        getContext().startActivity(PreviewImageActivity.createIntent(getContext(), imageList, 0, false));
                    }
                });
                ((TextView) holder.itemView.findViewById(R.id.tv_good_product_name)).setText(goodsModel.getGoodsName());

                ((TextView) holder.itemView.findViewById(R.id.tv_good_product_num)).setText("×" + goodsModel.getGoodsNum());

                TextView tvPrice = (TextView) holder.itemView.findViewById(R.id.tv_good_product_price);
                if (goodsModel.getGoodsTotalPrice() != null) {

                    // The total passes through its string form into a new BigDecimal rounded half
                    // up to two places, so 12.345 shows as 12.35 next to the piece count.
                    BigDecimal bigDecimal = new BigDecimal(String.valueOf(goodsModel.getGoodsTotalPrice())).setScale(2, BigDecimal.ROUND_HALF_UP);
                    tvPrice.setText(goodsModel.getGoodsNum() + "件共计：￥" + bigDecimal);
                }

                TextView tvAlterThePrice = (TextView) holder.itemView.findViewById(R.id.tv_alter_the_price);//改价

                TextView tvUnFold = (TextView) holder.itemView.findViewById(R.id.tv_unfold);//展开

                LinearLayout unFoldLinear = (LinearLayout) holder.itemView.findViewById(R.id.linear_unfold);

                ZRecyclerView recyclerView = (ZRecyclerView) holder.itemView.findViewById(R.id.ll_linear);

                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.selector_button);

                holder.itemView.findViewById(R.id.divider2);

                holder.itemView.findViewById(R.id.divider3);

                // isOpen decides the fold label and whether the nested order list shows. The fold
                // handler below flips it.
                if (goodsModel.isOpen()) {
                    tvUnFold.setText("收起");
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    tvUnFold.setText("展开");
                    recyclerView.setVisibility(View.GONE);
                }


                if (goodsModel.isGoodCheck()) {
                    imageView.setImageResource(R.mipmap.pitch_on_icon);
                } else {
                    // Binding any unchecked goods row clears the select-all flag.
                    setAll(false);
                    imageView.setImageResource(R.mipmap.unselected_icon);
                }

                TextView tvGoodsCount = (TextView) holder.itemView.findViewById(R.id.tv_goods_count);//下架

                TextView tvOffTheShelf = (TextView) holder.itemView.findViewById(R.id.tv_off_the_shelf);//缺货

                TextView tvOutOfStock = (TextView) holder.itemView.findViewById(R.id.tv_outofstock);

                TextView tvPrepareGoods = (TextView) holder.itemView.findViewById(R.id.tv_prepare_goods);//打印

                if (goodsModel.getOrderModels() != null) {

                    for (int i = 0; i < goodsModel.getOrderModels().size(); i++) {
                        OrderListModel orderListModel = goodsModel.getOrderModels().get(i);
                        hasCheckedOrder = orderListModel.isOrderCheck();
                    }
                }

                // Price change. When the orders are loaded, one of orderCheck, hasCheckedOrder or
                // the goods check must be set. The checked orders' ids are then joined with commas
                // and their distinct omsUuid values collected, and the change goes ahead only when
                // these name a single omsUuid. Example: checked orders 11 and 12 both under uuid A
                // give ids 11,12 and omsUuid A, and the dialog opens. Under A and B they give A,B,
                // and the change is refused.
                tvAlterThePrice.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (goodsModel.getOrderModels() != null) {
                            // The gate passes if any of the three flags is set, but the request is
                            // still built only from orders whose own flag is checked.
                            if (orderCheck || hasCheckedOrder || goodsModel.isGoodCheck()) {

                                ArrayMap<String, Object> requestMap = new ArrayMap<>();

                                String ids = "";

                                String omsIds = "";

                                for (int i = 0; i < goodsModel.getOrderModels().size(); i++) {
                                    currentOrder = goodsModel.getOrderModels().get(i);

                                    if (currentOrder.isOrderCheck()) {
                                        // Comma-joined id list: the first id stands alone and each
                                        // later one is prefixed with a comma.
                                        ids += (StringUtil.isNotEmpty(ids) ? "," + currentOrder.getId() : currentOrder.getId());

                                        if (currentOrder.getOmsUuid() != null) {

                                            // A uuid already in the list is not added again, so
                                            // several checked orders that share a uuid count as
                                            // one.
                                            if (!omsIds.contains(currentOrder.getOmsUuid()))

                                                omsIds += (StringUtil.isNotEmpty(omsIds) ? "," + currentOrder.getOmsUuid() : currentOrder.getOmsUuid());
                                        } else {
                                            ToastUtil.show(getContext(), "参数缺失");
                                        }
                                        // These keys are written only for checked orders, so an
                                        // empty map below means no order was checked.
                                        requestMap.put("takeGoodsDetailsIds", ids);
                                        requestMap.put("omsUuid", omsIds);
                                        requestMap.put("skuId", goodsModel.getSkuId());
                                    }
                                }

                                // An empty omsIds still splits into one element, so checked orders
                                // that all lacked a uuid pass the single-order test.
                                String[] omsList = omsIds.split(",");

                                if (requestMap.isEmpty()) {
                                    ToastUtil.show(getContext(), "请先选中订单");
                                } else if (omsList.length > 1) {

                                    ZAlertDialog.create(getContext()).setMessageText("不支持多个订单同时改价").showDialog();
                                } else {
                                    showAlterPriceDialog(requestMap);
                                }
                            } else {
                                ToastUtil.show(getContext(), "请先选中订单");
                            }
                        } else {

                            // Orders not loaded: the goods-level id lists are sent as they are,
                            // and the single-order test runs on omsUuidIds.
                            if (goodsModel.isGoodCheck()) {

                                ArrayMap<String, Object> listMap = new ArrayMap<>();
                                listMap.put("takeGoodsDetailsIds", goodsModel.getTakeGoodsDetailsIds());
                                listMap.put("omsUuid", goodsModel.getOmsUuidIds());
                                listMap.put("skuId", goodsModel.getSkuId());
                                // A null omsUuidIds stops the change and shows a missing-parameter
                                // toast.
                                if (goodsModel.getOmsUuidIds() != null) {

                                    String[] omsList = goodsModel.getOmsUuidIds().split(",");

                                    if (omsList.length > 1) {

                                        ZAlertDialog.create(getContext()).setMessageText("不支持多个订单同时改价").showDialog();
                                    } else {
                                        showAlterPriceDialog(listMap);
                                    }

                                } else {
                                    ToastUtil.show(getContext(), "参数缺失");
                                }
                            } else {
                                String message = "请先选中订单";
                                ToastUtil.show(getContext(), message);
                            }
                        }
                    }
                });

                // Off-shelf. It collects the checked order ids, or uses the item's own id list
                // when the orders were never loaded, and then asks for confirmation.
                tvGoodsCount.setOnClickListener(new View.OnClickListener() {//下架

                    @Override
                    public void onClick(View v) {

                        if (goodsModel.getOrderModels() != null) {
                            if (!orderCheck && !hasCheckedOrder && goodsModel.isGoodCheck() == false) {
                                ToastUtil.show(getContext(), "请选择下架商品！");
                            } else {
                                ArrayMap<String, Object> offMap = new ArrayMap<>();

                                String takeGoodsDetailsIds = "";

                                for (int i = 0; i < goodsModel.getOrderModels().size(); i++) {
                                    OrderListModel listModel = goodsModel.getOrderModels().get(i);

                                    if (listModel.isOrderCheck()) {
                                        takeGoodsDetailsIds += (StringUtil.isNotEmpty(takeGoodsDetailsIds) ? "," + listModel.getId() : listModel.getId());
                                        offMap.put("takeGoodsDetailsIds", takeGoodsDetailsIds);
                                        offMap.put("skuId", goodsModel.getSkuId());
                                    }
                                }
                                if (offMap.isEmpty()) {
                                    ToastUtil.show(getContext(), "请选择下架商品！");
                                } else {
                                    showOffShelfDialog(offMap);
                                }
                            }
                        } else {
                            if (goodsModel.isGoodCheck()) {

                                ArrayMap<String, Object> listMap = new ArrayMap<>();
                                listMap.put("takeGoodsDetailsIds", goodsModel.getTakeGoodsDetailsIds());
                                listMap.put("skuId", goodsModel.getSkuId());
                                showOffShelfDialog(listMap);
                            } else {
                                ToastUtil.show(getContext(), "请选择下架商品！");
                            }
                        }
                    }
                });

                // Sends the out-of-stock request through showOutOfStockDialog. Ids are collected
                // the same way as in the off-shelf handler.
                tvOffTheShelf.setOnClickListener(new View.OnClickListener() {//缺货

                    @Override
                    public void onClick(View v) {
                        if (goodsModel.getOrderModels() != null) {

                            if (!orderCheck && !hasCheckedOrder && !goodsModel.isGoodCheck()) {
                                ToastUtil.show(getContext(), "请选择缺货商品！");
                            } else {
                                ArrayMap<String, Object> orderMap = new ArrayMap<>();
                                String takeGoods = "";

                                for (int i = 0; i < goodsModel.getOrderModels().size(); i++) {

                                    currentOrder = goodsModel.getOrderModels().get(i);

                                    if (currentOrder.isOrderCheck()) {
                                        takeGoods += (StringUtil.isNotEmpty(takeGoods) ? "," + currentOrder.getId() : currentOrder.getId());
                                        orderMap.put("takeGoodsDetailsIds", takeGoods);
                                        orderMap.put("skuId", goodsModel.getSkuId());
                                    }
                                }

                                if (orderMap.isEmpty()) {
                                    ToastUtil.show(getContext(), "请选择缺货商品！");
                                } else {
                                    showOutOfStockDialog(orderMap);
                                }
                            }
                        } else {
                            if (goodsModel.isGoodCheck()) {

                                ArrayMap<String, Object> goodsMap = new ArrayMap<>();
                                goodsMap.put("takeGoodsDetailsIds", goodsModel.getTakeGoodsDetailsIds());
                                goodsMap.put("skuId", goodsModel.getSkuId());
                                showOutOfStockDialog(goodsMap);
                            } else {
                                ToastUtil.show(getContext(), "请选择缺货商品！");
                            }
                        }
                        // Redraws at once. The server result arrives later and triggers its own
                        // reload.
                        FulfilledListView.this.listAdapter.notifyDataSetChanged();
                    }
                });

                // Starts stock preparation through showPrepareGoodsDialog, with the amounts split
                // by payment method.
                tvOutOfStock.setOnClickListener(new View.OnClickListener() {//备货

                    @Override
                    public void onClick(View v) {

                        if (goodsModel.getOrderModels() != null) {
                            if (!orderCheck && !hasCheckedOrder && !goodsModel.isGoodCheck()) {
                                ToastUtil.show(getContext(), "请选择备货商品！");
                            } else {
                                ArrayMap<String, Object> taskMap = new ArrayMap<>();

                                // Checked orders' amounts are split by payMeth: 6 goes to the
                                // credit sum and any other value to the balance sum. Example:
                                // orders of 30 with payMeth 6 and 20 with payMeth 1 give credit 30
                                // and balance 20.
                                BigDecimal creditGoodsPrice = new BigDecimal(0);
                                BigDecimal balanceGoodsPrice = new BigDecimal(0);

                                String takeGoods = "";

                                for (int i = 0; i < goodsModel.getOrderModels().size(); i++) {

                                    currentOrder = goodsModel.getOrderModels().get(i);
                                    if (currentOrder.isOrderCheck()) {
                                        takeGoods += (StringUtil.isNotEmpty(takeGoods) ? "," + currentOrder.getId() : currentOrder.getId());
                                        taskMap.put("takeGoodsDetailsIds", takeGoods);
                                        taskMap.put("skuId", goodsModel.getSkuId());

                                        if (currentOrder.getPayMeth() == 6) {

                                            creditGoodsPrice = creditGoodsPrice.add(currentOrder.getGoodsAmount());
                                        } else {

                                            balanceGoodsPrice = balanceGoodsPrice.add(currentOrder.getGoodsAmount());
                                        }
                                    }
                                }

                                // The request wraps the single task map in a list under
                                // storeGoodsAdds, next to storeId and storeName.
                                ArrayList<ArrayMap<String, Object>> arrayList = new ArrayList<>();
                                arrayList.add(taskMap);

                                ArrayMap<String, Object> lastMap = new ArrayMap<>();
                                lastMap.put("storeGoodsAdds", arrayList);
                                lastMap.put("storeId", storeId);
                                lastMap.put("storeName", storeName);

                                // The wrapper is always built, but it is sent only when the task
                                // map is non-empty, meaning at least one order was checked.
                                if (taskMap.isEmpty()) {
                                    ToastUtil.show(getContext(), "请选择备货商品！");
                                } else {
                                    showPrepareGoodsDialog(creditGoodsPrice, balanceGoodsPrice, lastMap);
                                }
                            }
                        } else {
                            // Orders not loaded: the item's own id list and its stored credit and
                            // balance prices are used.
                            if (goodsModel.isGoodCheck()) {

                                ArrayMap<String, Object> taskMap = new ArrayMap<>();

                                taskMap.put("takeGoodsDetailsIds", goodsModel.getTakeGoodsDetailsIds());
                                taskMap.put("skuId", goodsModel.getSkuId());

                                ArrayList<ArrayMap<String, Object>> arrayList = new ArrayList<>();
                                arrayList.add(taskMap);

                                ArrayMap<String, Object> stockMap = new ArrayMap<>();
                                stockMap.put("storeGoodsAdds", arrayList);
                                stockMap.put("storeId", storeId);
                                stockMap.put("storeName", storeName);

                                // These prices come straight from the model, and
                                // showPrepareGoodsDialog needs both to be non-null to convert
                                // them.
                                showPrepareGoodsDialog(goodsModel.getCreditGoodsPrice(), goodsModel.getBalanceGoodsPrice(), stockMap);
                            } else {
                                ToastUtil.show(getContext(), "请选择备货商品！");
                            }
                        }
                        FulfilledListView.this.listAdapter.notifyDataSetChanged();
                    }
                });

                // Label printing. The click is ignored while ClickUtils reports a fast repeat
                // click.
                tvPrepareGoods.setOnClickListener(new View.OnClickListener() {//打印

                    @Override
                    public void onClick(View v) {
                        if (!ClickUtils.isFastClick()) {
                            final ArrayList<OrderListModel> orderListModels = goodsModel.getOrderModels();
                            if (orderListModels != null) {

                                if (!orderCheck && hasCheckedOrder == false && goodsModel.isGoodCheck() == false) {
                                    ToastUtil.show(getContext(), "请选择打印商品");
                                } else {
                                    ArrayMap<String, Object> payMap = new ArrayMap<>();

                                    String orderIds = "";

                                    for (int i = 0; i < goodsModel.getOrderModels().size(); i++) {
                                        currentOrder = goodsModel.getOrderModels().get(i);
                                        if (currentOrder.isOrderCheck()) {

                                            // The printer connection is checked at each checked
                                            // order. With no printer connected one toast is shown
                                            // and nothing is printed.
                                            if (PrinterManager.getInstance().isPrinterConnected()) {

                                                // Here the order's orderId is joined, not the detail
                                                // id that the other handlers use.
                                                orderIds += (StringUtil.isNotEmpty(orderIds) ? "," + currentOrder.getOrderId() : currentOrder.getOrderId());

                                                payMap.put("orderIds", orderIds);
                                                payMap.put("skuId", goodsModel.getSkuId());
                                                payMap.put("isError", isError);
                                            } else {
                                                ToastUtil.show(getContext(), "请链接打印机");
                                                break;
                                            }
                                        }
                                    }
                                    // payMap becomes the single entry of printBarCodeDtoList. When
                                    // no id was collected, nothing is requested.
                                    ArrayList<ArrayMap<String, Object>> matchList = new ArrayList<>();

                                    matchList.add(payMap);

                                    ArrayMap<String, Object> lastMap = new ArrayMap<>();

                                    lastMap.put("printBarCodeDtoList", matchList);
                                    if (!payMap.isEmpty()) {
                                        printBarCodes(lastMap);
                                    }
                                }
                            } else {
                                // Orders not loaded: one entry is sent with an empty orderIds and
                                // the skuId.
                                if (goodsModel.isGoodCheck()) {
                                    // The printer must be connected before anything is requested.
                                    if (PrinterManager.getInstance().isPrinterConnected()) {

                                        ArrayMap<String, Object> payMap = new ArrayMap<>();

                                        payMap.put("orderIds", "");
                                        payMap.put("skuId", goodsModel.getSkuId());
                                        payMap.put("isError", isError);

                                        ArrayList<ArrayMap<String, Object>> matchList = new ArrayList<>();

                                        matchList.add(payMap);

                                        ArrayMap<String, Object> lastMap = new ArrayMap<>();

                                        lastMap.put("printBarCodeDtoList", matchList);
                                        printBarCodes(lastMap);
                                    } else {
                                        ToastUtil.show(getContext(), "请链接打印机");
                                    }
                                } else {
                                    ToastUtil.show(getContext(), "请选择打印商品");
                                }
                            }
                        }
                    }
                });

                // Flips the fold state. While the item has no orders yet, it fetches them by skuId
                // and isMatchGoods and stores the result on the item, so later toggles reuse it.
                unFoldLinear.setOnClickListener(new View.OnClickListener() {//展开收起

                    @Override
                    public void onClick(View v) {
                        goodsModel.setOpen(!goodsModel.isOpen());
                        if (goodsModel.getOrderModels() == null) {
                            ZData.create(StowageMiners.class).getOrderList(goodsModel.getSkuId(), isMatchGoods, "", new DataMiner.DataMinerObserver() {
                                @Override
                                public void onDataSuccess(final DataMiner dataMiner) {
                                    TaskUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            StowageMiners.OrderListEntity entity = (StowageMiners.OrderListEntity) dataMiner.getResponse();
                                            orderList = entity.getData();

                                            goodsModel.setOrderModels(orderList);

                                            // The rows redraw once the orders arrive, now showing
                                            // the nested list.
                                            FulfilledListView.this.listAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }

                                @Override
                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                    return false;
                                }
                            }).execute();
                        }
                        // Redraws straight away so the new fold state shows without waiting for
                        // the request.
                        notifyDataSetChanged();
                    }
                });

                // Flips the goods check and copies the new value onto every loaded order.
                // refreshAllCheck then recomputes the summary and the select-all flag.
                imageView.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {

                        goodsModel.setGoodCheck(!goodsModel.isGoodCheck());

                        if (goodsModel.getOrderModels() != null) {

                            for (int i = 0; i < goodsModel.getOrderModels().size(); i++) {

                                // Each loaded order takes the parent's new value, so parent and
                                // children match when expanded.
                                goodsModel.getOrderModels().get(i).setOrderCheck(goodsModel.isGoodCheck());

                                notifyDataSetChanged();
                            }
                            notifyDataSetChanged();
                        }
                        refreshAllCheck();
                        FulfilledListView.this.listAdapter.notifyDataSetChanged();
                    }
                });
                // Each bind hands the listener the select-all flag and the full goods list.
                isAllCheckListener.updateGoodsList(allChecked, goodsList);

                // A new nested adapter is built on each bind to list this item's orders.
                orderAdapter = new RecyclerViewBaseAdapter<OrderListModel, SimpleViewHolder>() {

                    @Override
                    protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {

                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.sweep_size_order_view, null));
                    }

                    @Override
                    protected void onBindItem(SimpleViewHolder holder, final OrderListModel orderListModel, int position) {

                        TextView tvUserName = (TextView) holder.itemView.findViewById(R.id.tv_sweep_user_name);

                        String userName = orderListModel.getAccount();

                        String shortName = orderListModel.getShortName();

                        // A non-empty shortName is shown; otherwise the account is shown.
                        tvUserName.setText(!StringUtil.isEmpty(shortName) ? orderListModel.getShortName() : userName);

                        final TextView tvUserPhone = (TextView) holder.itemView.findViewById(R.id.tv_sweep_user_phone);

                        tvUserPhone.setText(orderListModel.getMobile());

                        ((TextView) holder.itemView.findViewById(R.id.tv_order_number)).setText("仓库订单号：" + orderListModel.getOrderSn());

                        TextView orderPrice = (TextView) holder.itemView.findViewById(R.id.tv_order_price);

                        // Unit price rounded half up to two places. The text is not set when the
                        // price is absent.
                        if (orderListModel.getGoodsPrice_BigDecimal() != null) {

                            orderPrice.setText("价格：" + orderListModel.getGoodsPrice_BigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP));
                        }

                        ((TextView) holder.itemView.findViewById(R.id.tv_sweep_order_num)).setText("×" + orderListModel.getGoodsCount());

                        ((TextView) holder.itemView.findViewById(R.id.tv_order_remark)).setText(orderListModel.getBuyerMessage());

                        ((TextView) holder.itemView.findViewById(R.id.tv_seller_remark)).setText(orderListModel.getSellerRemark());

                        final ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.selector_son);

                        ImageView imageView2 = (ImageView) holder.itemView.findViewById(R.id.image_payment);

                        // The payment badge shows only for payMeth 6.
                        if (orderListModel.getPayMeth() == 6) {

                            imageView2.setVisibility(View.VISIBLE);
                        } else {

                            imageView2.setVisibility(View.GONE);
                        }

                        // A checked goods item forces each of its orders to checked while binding,
                        // so a checked parent never shows unchecked children.
                        if (goodsModel.isGoodCheck()) {

                            orderListModel.setOrderCheck(goodsModel.isGoodCheck());
                        }

                        if (orderListModel.isOrderCheck()) {
                            imageView.setImageResource(R.mipmap.pitch_on_icon);
                        } else {
                            imageView.setImageResource(R.mipmap.unselected_icon);
                        }

                        // Tapping the phone number opens a full-screen popup offering copy, dial
                        // and cancel for the buyer's mobile.
                        tvUserPhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                View view = View.inflate(getContext(), R.layout.bottom_select_popwindow, null);
                                LinearLayout copy = (LinearLayout) view.findViewById(R.id.copy_layout);
                                LinearLayout phone = (LinearLayout) view.findViewById(R.id.phone_layout);
                                TextView userPhone = (TextView) view.findViewById(R.id.tv_user_phone);
                                LinearLayout cancel = (LinearLayout) view.findViewById(R.id.cancel_layout);
                                userPhone.setText("呼叫 " + orderListModel.getMobile());
                                final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                                popupWindow.showAtLocation(tvUserPhone, Gravity.BOTTOM, 0, 0);
                                popupWindow.showAsDropDown(tvUserPhone, 100, 100);
                                popupWindow.setOutsideTouchable(false);
                                popupWindow.setFocusable(false);
                                copy.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Copy and dial do nothing, and leave the popup open, when
                                        // the mobile is null.
                                        if (orderListModel.getMobile() != null) {
                                            Utils.copyToClipboard(orderListModel.getMobile(), getContext());
                                            ToastUtil.show(getContext(), "复制成功");
                                            popupWindow.dismiss();
                                        }
                                    }
                                });
                                phone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (orderListModel.getMobile() != null) {
                                            Utils.dial(getContext(), orderListModel.getMobile());
                                            popupWindow.dismiss();
                                        }
                                    }
                                });
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        popupWindow.dismiss();
                                    }
                                });
                            }
                        });

                        ((TextView) holder.itemView.findViewById(R.id.btn_buyer)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The remark dialog opens only for a non-null, non-empty remark.
                                if (orderListModel.getBuyerMessage() != null && !orderListModel.getBuyerMessage().equals("")) {
                                    ZAlertDialog.create(holder.itemView.getContext())
                                            .setTitleText("买家备注")
                                            .setMessageText(orderListModel.getBuyerMessage())
                                            .setPositiveText("关闭")
                                            .setSingleButton()
                                            .showDialog();
                                }
                            }
                        });

                        ((TextView) holder.itemView.findViewById(R.id.btn_vendor)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The seller remark follows the same rule.
                                if (orderListModel.getSellerRemark() != null && !orderListModel.getSellerRemark().equals("")) {
                                    ZAlertDialog.create(holder.itemView.getContext())
                                            .setTitleText("卖家备注")
                                            .setMessageText(orderListModel.getSellerRemark())
                                            .setPositiveText("关闭")
                                            .setSingleButton()
                                            .showDialog();
                                }
                            }
                        });

                        // Flips this order's check. refreshGoodCheck then recomputes each parent
                        // flag from its orders and refreshAllCheck recomputes the select-all flag.
                        // Finally the price and piece summary is rebuilt over all goods.
                        imageView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                orderListModel.setOrderCheck(!orderListModel.isOrderCheck());
                                refreshGoodCheck();
                                refreshAllCheck();

                                BigDecimal orderTotalPrice = new BigDecimal(0);
                                int orderGoodNum = 0;
                                for (int i = 0; i < goodsList.size(); i++) {
                                    GoodsListModel goodsList1 = goodsList.get(i);
                                    if (goodsList1.isGoodCheck()) {
                                        if (goodsList1.getGoodsTotalPrice() != null)

                                            orderTotalPrice = orderTotalPrice.add(goodsList1.getGoodsTotalPrice());

                                        orderGoodNum += goodsList1.getGoodsNum();
                                    } else {
                                        if (goodsList1.getOrderModels() != null) {

                                            for (int j = 0; j < goodsList1.getOrderModels().size(); j++) {

                                                OrderListModel listModel = goodsList1.getOrderModels().get(j);

                                                if (listModel.isOrderCheck()) {
                                                    // Any checked order found here sets orderCheck,
                                                    // which opens the row buttons' gate.
                                                    setOrdercheck(listModel.isOrderCheck());

                                                    orderTotalPrice = orderTotalPrice.add(listModel.getGoodsAmount());

                                                    orderGoodNum += listModel.getGoodsCount();
                                                }
                                            }
                                        } else {
                                            // A zero summary may be pushed for an unchecked item
                                            // without orders, but the call after the loop always
                                            // sends the final totals.
                                            isAllCheckListener.updateSummary(BigDecimal.valueOf(0), 0);
                                        }
                                    }
                                }
                                isAllCheckListener.updateSummary(orderTotalPrice, orderGoodNum);

                                FulfilledListView.this.listAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                };
                // The listener receives this item's orders, which stay null until the item has
                // been expanded.
                isAllCheckListener.updateOrders(goodsModel.getOrderModels());
                orderAdapter.setData(goodsModel.getOrderModels());
                recyclerView.setAdapter(orderAdapter);
                // The nested list is set up with a divider in the gray colour resource.
                RecyclerViewUtil.setup(recyclerView, getResources().getColor(R.color.color_gray_d1));
            }
        };
    }

    /**
     * Only stores the flag; nothing is redrawn.
     */
    public void setAll(boolean all) {

        this.allChecked = all;
    }

    /**
     * Applies allChecked to every goods item and to each of its loaded orders. Totals are summed
     * only when selecting, so deselecting pushes price 0 and count 0. The method reads allChecked
     * to pick the direction, so setAll must run first.
     */
    public void toggleAllGoods() {//全选

        BigDecimal totalPrice = new BigDecimal(0);

        int goodNum = 0;

        int listSize = ListUtil.size(goodsList);
        for (int i = 0; i < listSize; i++) {
            if (allChecked) {
                if (goodsList.get(i).getGoodsTotalPrice() != null)
                    totalPrice = totalPrice.add(goodsList.get(i).getGoodsTotalPrice());
                goodNum += goodsList.get(i).getGoodsNum();
            }

            goodsList.get(i).setGoodCheck(allChecked);

            ArrayList<OrderListModel> list = goodsList.get(i).getOrderModels();

            if (list != null) {

                for (int j = 0; j < list.size(); j++) {
                    list.get(j).setOrderCheck(allChecked);
                }
            }
        }
        isAllCheckListener.updateSummary(totalPrice, goodNum);

        listAdapter.notifyDataSetChanged();
    }

    /**
     * Recomputes the select-all flag and the summary from the goods flags alone. Any unchecked
     * goods item makes the flag false, and only checked items add their total price and goodsNum.
     * An empty list leaves the flag true. Orders checked under an unchecked item do not count
     * here.
     */
    public void refreshAllCheck() {//全选

        int size = ListUtil.size(goodsList);
        BigDecimal totalPrice = new BigDecimal(0);
        int goodNum = 0;
        boolean all = true;
        for (int i = 0; i < size; i++) {
            if (goodsList.get(i).isGoodCheck()) {
                if (goodsList.get(i).getGoodsTotalPrice() != null)
                    totalPrice = totalPrice.add(goodsList.get(i).getGoodsTotalPrice());
                goodNum += goodsList.get(i).getGoodsNum();
            } else {
                all = goodsList.get(i).isGoodCheck();
            }
        }
        isAllCheckListener.updateSummary(totalPrice, goodNum);

        setAll(all);

        listAdapter.notifyDataSetChanged();
    }

    /**
     * Derives each goods flag from its loaded orders. The flag becomes true only when every order
     * is checked, so one unchecked order clears it, and an empty order list sets it. Items whose
     * orders were never loaded keep their flag. Example: orders checked, unchecked, checked give
     * false.
     */
    public void refreshGoodCheck() {//选中状态

        int size = ListUtil.size(goodsList);
        for (int i = 0; i < size; i++) {

            checkedOrders = goodsList.get(i).getOrderModels();

            boolean all = true;

            if (goodsList.get(i).isGoodCheck()) {

                all = goodsList.get(i).isGoodCheck();
            }

            if (checkedOrders != null) {

                for (int j = 0; j < checkedOrders.size(); j++) {

                    OrderListModel orderListModel = checkedOrders.get(j);

                    if (!orderListModel.isOrderCheck()) {

                        all = orderListModel.isOrderCheck();
                    }
                }
                goodsList.get(i).setGoodCheck(all);
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Offers three price-change modes on a wheel: set to, raise by and lower by. The first mode is
     * preselected and all three are visible. On success the list reloads and the summary is
     * zeroed.
     */
    private void showAlterPriceDialog(final ArrayMap<String, Object> requestMap) {
        List<AlterPriceTypeBean> typeDatas = new ArrayList<>();
        typeDatas.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_TO_PRICE, "统一改为"));
        typeDatas.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_UP_PRICE, "统一上调"));
        typeDatas.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_DOWN_PRICE, "统一下调"));
        AlterPriceDialog.create(getContext())
                .setParams(requestMap)
                .setPriceTypes(typeDatas)
                .setCyclic2(false)
                .setCurrentItem2(0)
                .setItemsVisibleCount2(typeDatas.size())
                .setTextColorCenter2(ColorUtil.parseColor("#333333"))
                .setTextColorOut2(ColorUtil.parseColor("#999999"))
                .setSelectBgColor2(ColorUtil.parseColor("#ffffebef"))
                .setDividerColor2(ColorUtil.parseColor("#00ffffff"))
                .setTextSize2(16)
                .setDividerType2(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier2(2.5f)
                .setSuccessListener(new AlterPriceDialog.AlterPriceSuccessListener() {
                    @Override
                    public void onSuccess(List<AlterPriceResultModel> alterModels) {

                        refresh();

                        isAllCheckListener.updateSummary(BigDecimal.valueOf(0), 0);
                    }
                })
                .showDialog();
    }

    /**
     * Asks for confirmation, then submits the off-shelf request. On success the UI thread reloads
     * the list, shows a toast and posts TakeGoodsEvent.
     */
    private void showOffShelfDialog(final ArrayMap<String, Object> requestMap) {//下架

        ZAlertDialog.create(getContext()).setTitleText("下架").setMessageText("是否确定下架").setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZData.create(StowageMiners.class).submitOffShelfPick(requestMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                refresh();

                                ToastUtil.show(getContext(), "下架成功");

                                EventBus.getDefault().post(new TakeGoodsEvent());
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).execute();

                // The summary is zeroed as soon as the request starts, without waiting for its
                // result.
                isAllCheckListener.updateSummary(BigDecimal.valueOf(0), 0);
            }
        }).showDialog();
    }

    /**
     * Follows the same confirm-then-submit flow as the off-shelf dialog, but sends submitLessPick.
     */
    private void showOutOfStockDialog(final ArrayMap<String, Object> requestMap) {//缺货

        ZAlertDialog.create(getContext()).setTitleText("缺货").setMessageText("是否确定缺货").setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZData.create(StowageMiners.class).submitLessPick(requestMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                refresh();

                                ToastUtil.show(getContext(), "状态更改为缺货");

                                EventBus.getDefault().post(new TakeGoodsEvent());
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).execute();

                isAllCheckListener.updateSummary(BigDecimal.valueOf(0), 0);
            }
        }).showDialog();
    }

    /**
     * Two-step stock preparation. validateStorePick runs first, and only its success opens a
     * dialog showing the balance and credit amounts. Confirming sends submitStorePick with its
     * loading indicator off. Both amounts must be non-null, because String.valueOf turns null into
     * text that the BigDecimal constructor rejects.
     */
    private void showPrepareGoodsDialog(BigDecimal creditGoodsPrice, BigDecimal balanceGoodsPrice, final ArrayMap<String, Object> requestMap) {//备货

        // Rounded half up to two places for display, so 19.995 shows as 20.00.
        final BigDecimal creditGoods = new BigDecimal(String.valueOf(creditGoodsPrice)).setScale(2, BigDecimal.ROUND_HALF_UP);

        final BigDecimal balanceGoods = new BigDecimal(String.valueOf(balanceGoodsPrice)).setScale(2, BigDecimal.ROUND_HALF_UP);

        ZData.create(StowageMiners.class).validateStorePick(requestMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {

                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        ZAlertDialog.create(getContext()).setTitleText("备货").setMessageText("余额支付：" + String.valueOf(balanceGoods) + "\n账期支付：" + String.valueOf(creditGoods)).setPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ZData.create(StowageMiners.class).submitStorePick(requestMap, new DataMiner.DataMinerObserver() {
                                    @Override
                                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                        TaskUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // On failure it shows the server message, or a fixed
                                                // fallback when that message is empty, and plays the
                                                // failure beep.
                                                if (StringUtil.isEmpty(error.getMessage())) {
                                                    ZWarnDialog.create(getContext()).title("注意").setMessage("备货失败").showDialog();
                                                } else {
                                                    ZWarnDialog.create(getContext()).title("注意").setMessage(error.getMessage()).showDialog();
                                                }
                                                ScanBeepManager.play(ScanBeepManager.stockFailureVoiceId);
                                            }
                                        });
                                        return false;
                                    }

                                    @Override
                                    public void onDataSuccess(DataMiner dataMiner) {
                                        TaskUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // On success it reloads the list, plays the success
                                                // beep and posts TakeGoodsEvent.
                                                refresh();
                                                ScanBeepManager.play(ScanBeepManager.stockSuccessVoiceId);
                                                EventBus.getDefault().post(new TakeGoodsEvent());
                                            }
                                        });
                                    }
                                }).setShowLoading(false).execute();

                                // The summary is zeroed once the submit starts, before any result
                                // arrives.
                                isAllCheckListener.updateSummary(BigDecimal.valueOf(0), 0);
                            }
                        }).showDialog();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {

                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A validation failure shows the error message, and no confirmation dialog
                        // appears.
                        ZWarnDialog.create(getContext()).setMessage(dataMinerError.getMessage()).showDialog();
                    }
                });
                return true;
            }
        }).execute();
    }

    /**
     * Asks the server for the label data of the selected orders and prints it as soon as it
     * arrives.
     */
    private void printBarCodes(ArrayMap<String, Object> request) {//打印标签
        ZData.create(StowageMiners.class).printBarCodes(request, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                StowageMiners.PrintBarCodesEntity entity = (StowageMiners.PrintBarCodesEntity) dataMiner.getResponse();
                // Stored in the field that onBarCodesReady iterates, so the two calls must stay in
                // this order.
                printBarCodes = entity.getData();
                onBarCodesReady();
            }
        }).execute();
    }

    /**
     * Prints one bar label per returned model. The method is synchronized, so two callbacks cannot
     * run this loop over the shared printBarCodes at the same time. Each label joins goods name
     * and spec with no separator and puts a fixed label before the order number.
     */
    private synchronized void onBarCodesReady() {
        for (PrintBarCodesModel model : printBarCodes) {
            PrinterManager.printBarLabel(getContext(), new BarPrinterBean(model.getGoodsUniqueCode(), "订单号" + model.getOrderSn()
                    , model.getBasketName(), model.getGoodsNum(), model.getWaveName(), model.getWaveType()
                    , model.getGoodsName() + model.getGoodsSpce(), model.getDiffDateStr(), "", model.getOrderChannel(), model.getEcStoreName()));
        }
    }

    public void setIsAllCheck(IsAllCheck listener) {
        this.isAllCheckListener = listener;
    }

    /**
     * Callbacks through which the view reports the selection. updateSummary receives the price
     * total and piece count, updateOrders receives each bound item's orders, and updateGoodsList
     * receives the select-all flag with the full goods list.
     */
    public interface IsAllCheck {

        void updateSummary(BigDecimal price, int num);

        void updateOrders(ArrayList<OrderListModel> orderListModels);

        void updateGoodsList(boolean all, ArrayList<GoodsListModel> goodsListModels);
    }
}
