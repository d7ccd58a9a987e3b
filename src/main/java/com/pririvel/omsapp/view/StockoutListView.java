/*
 * Shows a pull-to-refresh list of goods rows, each expandable into its orders and each order into
 * its unique codes, with a three-level selection that drives price totals, price changes, label
 * printing and cancellation requests. Every load first fetches the order config and then the goods
 * list. The config, kept in a field, decides which name, spec and code text rows and labels show.
 * Check marks live on the model objects: a click pushes the new state down to the children, then
 * rebuilds parents upward through updateOrderCheck, updateGoodsCheck and refreshCheckState before
 * calculateTotal sums the selection. The host gets the header check state and the selected count
 * and amount through the OnSendItemData listener, which must be set before rows bind because
 * binding and calculateTotal call it directly.
 */
package com.pririvel.omsapp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.AlterPriceResultModel;
import com.pririvel.omsapp.model.AlterPriceTypeBean;
import com.pririvel.omsapp.model.GoodsListModel;
import com.pririvel.omsapp.model.OrderConfigModel;
import com.pririvel.omsapp.model.OrderListModel;
import com.pririvel.omsapp.model.PrintBarCodesModel;
import com.pririvel.omsapp.model.PrintRequestItem;
import com.pririvel.omsapp.service.OMSMiners;
import com.pririvel.omsapp.service.StowageMiners;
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
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.eventbus.TakeGoodsEvent;
import com.jalrator.textile.common.model.BarPrinterBean;
import com.jalrator.textile.common.model.BarPrinterBeanForJST;
import com.jalrator.textile.common.model.BarPrinterBeanForJstWph;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows come only from the refresh request. Paging is turned off in the constructor and the
 * load-more miner is null, so the whole list arrives in one response and is replaced on each
 * reload.
 */
public class StockoutListView extends PTRListDataView {

    /**
     * Receives the header check state and the selected totals. It is called directly from row
     * binding and calculateTotal, so it must be set before data arrives.
     */
    private OnSendItemData sendItemListener;
    /**
     * Sent unchanged as orderType in every list request, including when it is null.
     */
    private Integer orderType;
    private String storeId;
    private String goodsName;
    private String goodsCode;
    /**
     * Sent as delayFlag on every list request; it stays 0 until setDelayFlay is called.
     */
    private int delayFlag;
    /**
     * Sent as isMatchGoods in the list request. It is passed again when a row fetches its orders
     * on first expand, so both requests use the same filter.
     */
    private Integer matchGoodsFlag;
    /**
     * Filled by loadData before each list request. If the config request fails it keeps its
     * previous value, or null. Null makes rows fall back to name plus spec with the code hidden,
     * and makes labels print name plus spec with no code.
     */
    private OrderConfigModel orderConfig;
    /**
     * Rebuilt on every goods row bind, so it refers only to the adapter of the most recently bound
     * row; each row's nested list keeps its own instance.
     */
    private RecyclerViewBaseAdapter<OrderListModel, SimpleViewHolder> orderAdapter;
    /**
     * The list parsed from the last response. Selection, totals, printing and cancellation all
     * read and change these same model objects, so a reload drops every selection.
     */
    private ArrayList<GoodsListModel> goodsList;
    int goodsInfoType = 1;//1为商品名称，2为商品编码
    /**
     * When it is 2, list requests carry an extra type=2 parameter; other values add nothing.
     */
    private int fromType = 0;//页面类型

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setDelayFlay(int delayFlag) {
        this.delayFlag = delayFlag;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setIsMatchGoods(Integer matchGoodsFlag) {
        this.matchGoodsFlag = matchGoodsFlag;
    }

    /**
     * Only one of goodsName and goodsCode is sent, chosen by goodsInfoType, so setting the other
     * one has no effect on the request.
     */
    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsInfoType(int goodsInfoType) {
        this.goodsInfoType = goodsInfoType;
    }

    public StockoutListView(Context context) {
        this(context, null);
    }

    public StockoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Turns off paging and starts at page 0, which matches createLoadMoreMiner returning null.
        setCanLoadMore(false);
        setInitialPage(0);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    /**
     * Routes parsing through processGoodsData. That method must call super.parseData directly,
     * because calling this.parseData there would loop back here.
     */
    @Override
    protected Object parseData(DataMiner miner) {
        return processGoodsData(miner);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Posts a TakeGoodsEvent on each list request, before the parameters are built.
        EventBus.getDefault().post(new TakeGoodsEvent());
        ArrayMap<String, Object> paramMap = new ArrayMap<>();
        paramMap.put("delayFlag", delayFlag);
        paramMap.put("isMatchGoods", matchGoodsFlag);
        paramMap.put("storeId", storeId);
        paramMap.put("orderType", orderType);
        // The search term is added only when it is non-empty and matches the current
        // goodsInfoType. For example, goodsInfoType 2 with goodsName set and goodsCode empty sends
        // neither term.
        if (goodsInfoType == 1 && StringUtil.isNotEmpty(goodsName)) paramMap.put("goodsName", goodsName);
        if (goodsInfoType == 2 && StringUtil.isNotEmpty(goodsCode)) paramMap.put("goodsCode", goodsCode);
        if (fromType == 2) {
            paramMap.put("type", 2);
        }
        // The observer comes from the base class, so the response reaches parseData and then
        // processGoodsData.
        return ZData.create(StowageMiners.class).getGoodsList(paramMap, observer);
    }

    @Override
    public void refresh() {
        // Refresh goes through loadData so the order config is fetched again before the list.
        loadData();
    }

    @Override
    public void loadData() {
        // Fetches the order config first and only then runs the base load, so rows bind with the
        // current config. On error the base load still runs with whatever config was held before.
        ZData.create(OMSMiners.class).fetchOrderConfig(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                StockoutListView.super.loadData();
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                // Assumes the response is an OrderConfigEntity. getData may leave orderConfig
                // null, and binding treats null as no config.
                OMSMiners.OrderConfigEntity config = (OMSMiners.OrderConfigEntity) miner.getResponse();
                orderConfig = config.getData();
                StockoutListView.super.loadData();
            }
        }).execute();
    }

    /**
     * Keeps the parsed list in goodsList before handing it back. It resets the host's header check
     * and totals to zero, because any earlier selection belonged to the models being replaced.
     */
    protected ArrayList<GoodsListModel> processGoodsData(DataMiner miner) {

        StowageMiners.GoodsListEntity goodsListEntity = (StowageMiners.GoodsListEntity) miner.getResponse();
        goodsList = goodsListEntity.getData();
        // Posted to the UI thread so the listener runs there wherever parsing happens; it is
        // skipped when no listener is set.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sendItemListener != null) {
                    sendItemListener.onCheckChanged(false);
                    sendItemListener.onTotalChanged(0, BigDecimal.valueOf(0));
                }
            }
        });
        // The base parser produces the list given to the adapter; goodsList above is read
        // separately from the same response.
        return (ArrayList<GoodsListModel>) super.parseData(miner);
    }

    /**
     * Outer adapter with one row per goods item. Each row holds its orders in a nested list, and
     * each order holds its unique codes in a further nested list.
     */
    @Override
    protected RecyclerViewBaseAdapter<GoodsListModel, ?> createAdapter() {

        return new RecyclerViewBaseAdapter<GoodsListModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.stock_out_list_view, null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, GoodsListModel model, final int position) {

                //商品图片
                ZImageView imageView = (ZImageView) holder.itemView.findViewById(R.id.zimg_sweep_goods);
                TextView goodName = (TextView) holder.itemView.findViewById(R.id.tv_good_product_name);
                TextView code = (TextView) holder.itemView.findViewById(R.id.tv_goods_no);

                // Image names without http are treated as relative and prefixed with a store path
                // built from storeId; values that already hold a full address pass through
                // unchanged.
                final String img = model.getGoodsImage().contains("http") ? model.getGoodsImage() : "http://images.example/store/goods/" + storeId + "/" + model.getGoodsImage();
                imageView.loadUrl(img);
                // The preview activity takes a list, so the single image is wrapped in one and
                // opened at index 0.
                final ArrayList<String> imageList = new ArrayList<>();
                imageList.add(img);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(PreviewImageActivity.createIntent(getContext(), imageList, 0, false));
                    }
                });

                //商品名称和编码
                if (orderConfig != null && StringUtil.isNotBlank(orderConfig.getShowConfig())) {
                    // With a config whose show settings are non-blank, the name line joins name
                    // and spec as the two show flags allow and is hidden when both flags are off.
                    // The code line shows only when its own flag is on.
                    if (orderConfig.isShowGoodsName() && orderConfig.isShowGoodsSpce()) {
                        goodName.setText(model.getGoodsName() + model.getGoodsSpec());
                        goodName.setVisibility(View.VISIBLE);
                    } else if (orderConfig.isShowGoodsName() && !orderConfig.isShowGoodsSpce()) {
                        goodName.setText(model.getGoodsName());
                        goodName.setVisibility(View.VISIBLE);
                    } else if (!orderConfig.isShowGoodsName() && orderConfig.isShowGoodsSpce()) {
                        goodName.setText(model.getGoodsSpec());
                        goodName.setVisibility(View.VISIBLE);
                    } else {
                        goodName.setVisibility(View.GONE);
                    }
                    if (orderConfig.isShowGoodsCode()) {
                        code.setText("编码：" + model.getGoodsCode());
                        code.setVisibility(View.VISIBLE);
                    } else {
                        code.setVisibility(View.GONE);
                    }
                } else {
                    //商品名称和编码
                    goodName.setText(model.getGoodsName() + model.getGoodsSpec());
                    // Without a usable config, name and spec are joined with no separator and the
                    // code line is hidden.
                    goodName.setVisibility(View.VISIBLE);
                    code.setVisibility(View.GONE);
                }

                TextView goodNum = (TextView) holder.itemView.findViewById(R.id.tv_good_product_num);
                goodNum.setText("×" + model.getGoodsNum());

                BigDecimal price;
                TextView goodPrice = (TextView) holder.itemView.findViewById(R.id.tv_good_product_price);
                if (model.getGoodsTotalPrice() != null) {
                    // Rounds half up to two places, so 12.345 becomes 12.35. When the total is
                    // null the price text is not set at all.
                    price = new BigDecimal(String.valueOf(model.getGoodsTotalPrice())).setScale(2, BigDecimal.ROUND_HALF_UP);
                    goodPrice.setText(model.getGoodsNum() + "件共计：￥" + price);
                }

                //展开折叠
                final TextView tv_unfold = (TextView) holder.itemView.findViewById(R.id.tv_unfold);
                final LinearLayout ll_unfold = (LinearLayout) holder.itemView.findViewById(R.id.linear_unfold);
                final ZRecyclerView linearLayout = (ZRecyclerView) holder.itemView.findViewById(R.id.ll_linear);
                final ImageView selectorButton = (ImageView) holder.itemView.findViewById(R.id.selector_button);
                final ImageView iv_icon = (ImageView) holder.itemView.findViewById(R.id.iv_icon);


                // isOpen is kept on the model, so the expanded state survives rebinding and view
                // recycling.
                if (model.isOpen()) {
                    tv_unfold.setText("收起");
                    linearLayout.setVisibility(View.VISIBLE);
                    iv_icon.setImageResource(R.mipmap.pack_up_icon);
                } else {
                    tv_unfold.setText("展开");
                    linearLayout.setVisibility(View.GONE);
                    iv_icon.setImageResource(R.mipmap.unfold_icon);
                }

                //商品选中
                if (model.isGoodCheck()) {
                    selectorButton.setImageResource(R.mipmap.pitch_on_icon);
                } else {
                    // An unchecked goods row clears the host's header check right away, since not
                    // every row is selected.
                    sendItemListener.onCheckChanged(false);
                    selectorButton.setImageResource(R.mipmap.unselected_icon);
                }
                // Runs on every row bind, so totals are worked out again each time any row is
                // shown.
                calculateTotal();
                selectorButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the goods item and pushes the same state to every loaded order
                        // and each of its unique codes. Goods whose orders were never loaded
                        // change only their own flag.
                        model.setGoodCheck(!model.isGoodCheck());

                        if (model.getOrderModels() != null) {
                            for (int i = 0; i < model.getOrderModels().size(); i++) {
                                model.getOrderModels().get(i).setOrderCheck(model.isGoodCheck());
                                for (int j = 0; j < model.getOrderModels().get(i).getUniqueCodeList().size(); j++) {
                                    model.getOrderModels().get(i).getUniqueCodeList().get(j).setSelectCode(model.getOrderModels().get(i).isOrderCheck());
                                }
                            }
                        }
                        // After the cascade, the header state and the totals are rebuilt from the
                        // whole list, then the list is rebound.
                        refreshCheckState(goodsList);
                        calculateTotal();
                        notifyDataSetChanged();

                    }
                });

                final TextView alter = (TextView) holder.itemView.findViewById(R.id.tv_alter_the_price);

                // Price change works on the orders checked under this goods item and opens the
                // price dialog with their joined ids.
                alter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Price change requires the orders to be expanded, because selection below
                        // goods level is visible only there.
                        if (!model.isOpen()) {
                            ToastUtil.show(getContext(), "请展开订单再进行改价");
                            return;
                        }
                        ArrayMap<String, Object> map = new ArrayMap<>();
                        //获取orderId
                        String orderId = "";
                        // Set when an unchecked order still has some selected codes. This blocks
                        // the change, because only whole orders can be repriced.
                        boolean hasCheckCode = false;
                        if (model != null && model.getOrderModels() != null) {
                            orderId = "";
                            String takeGoodsDetailsId = "", omsUuids = "";
                            // Collects checked orders into comma-joined strings. For example,
                            // checked orders with ids 7 and 9 give takeGoodsDetailsIds "7,9". The
                            // map entry is overwritten on each checked order, so after the loop it
                            // holds the full strings.
                            for (int i = 0; i < model.getOrderModels().size(); i++) {
                                OrderListModel orderListModel = model.getOrderModels().get(i);
                                if (orderListModel.isOrderCheck()) {
                                    orderId += StringUtil.isNotEmpty(orderId) ? ("," + orderListModel.getOrderId()) : orderListModel.getOrderId();
                                    takeGoodsDetailsId += StringUtil.isNotEmpty(takeGoodsDetailsId) ? ("," + orderListModel.getId()) : orderListModel.getId();
                                    if (orderListModel.getOmsUuid() != null) {
                                        // A uuid is added only if the joined string does not
                                        // already contain it, so orders that share a uuid add it
                                        // once. The check is a substring test on the joined text.
                                        if (!omsUuids.contains(orderListModel.getOmsUuid())) {
                                            omsUuids += StringUtil.isNotEmpty(omsUuids) ? ("," + orderListModel.getOmsUuid()) : orderListModel.getOmsUuid();
                                        }
                                    } else {
                                        // A checked order without a uuid only shows a toast. Its
                                        // detail id is still added, and the request can go ahead.
                                        ToastUtil.show(getContext(), "参数缺失");
                                    }
                                    map.put("takeGoodsDetailsIds", takeGoodsDetailsId);
                                    map.put("omsUuid", omsUuids);
                                    // diffPrice is taken from the goods item, not the order, so it
                                    // is the same for every checked order.
                                    map.put("diffPrice", model.getDiffPrice());
                                } else {
                                    //判断唯一码中是否存在勾选状态
                                    for (int j = 0; j < orderListModel.getUniqueCodeList().size(); j++) {
                                        if (orderListModel.getUniqueCodeList().get(j).isSelectCode()) {
                                            hasCheckCode = true;
                                        }
                                    }
                                }
                            }
                        }

                        // Partial code selection wins over checked orders: nothing is sent even if
                        // other orders are fully checked.
                        if (hasCheckCode) {
                            ToastUtil.show(getContext(), "请勾选全选按钮后操作改价");
                            return;
                        }

                        // An empty map means no order was checked. This includes the case where
                        // the orders were never loaded.
                        if (map.size() == 0) {
                            ToastUtil.show(getContext(), "请先选中订单");
                            return;
                        }
                        // orderId holds the comma-joined order ids and is passed on to
                        // applyAlterPriceResult, which uses it to match results to orders.
                        showAlterPriceDialog(map, model, orderId, linearLayout, alter);
                    }
                });
                // Prints labels for whatever is selected under this goods item.
                holder.itemView.findViewById(R.id.tv_prepare_goods).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Printing needs a connected printer, and nothing is built before this
                        // check.
                        if (!PrinterManager.getInstance().isPrinterConnected()) {
                            ToastUtil.show(getContext(), "请链接打印机");
                            return;
                        }

                        //判断是哪种打印机
                        if (PrinterManager.getInstance().getPrinterType() == 0) {
                            // Printer type 0 asks the server for barcode data and prints each
                            // label locally. Any other type asks for render data and prints it in
                            // one call.
                            requestPrintBarCodes(model);
                        } else {
                            printGoods(model);
                        }
                    }
                });

                // Cancels the exception pick for the selection under this goods item only.
                holder.itemView.findViewById(R.id.tv_goods_sold).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Holds at most one map for this row. cancelTakeGoods takes a list so that
                        // cancelSelectedGoods can send many.
                        ArrayList takeGoodsDetailsIdList = new ArrayList<>();
                        if (model != null) {
                            ArrayMap<String, Object> map = new ArrayMap<>();
                            String takeGoodsDetailsId;
                            // A fully checked goods item sends its own joined detail ids.
                            // Otherwise only checked orders count, and orders with only some codes
                            // selected are left out.
                            if (model.isGoodCheck()) {
                                takeGoodsDetailsId = model.getTakeGoodsDetailsIds();
                                map.put("takeGoodsDetailsIds", takeGoodsDetailsId);
                            } else if (model.getOrderModels() != null) {
                                takeGoodsDetailsId = "";
                                for (int i = 0; i < model.getOrderModels().size(); i++) {
                                    OrderListModel orderListModel = model.getOrderModels().get(i);
                                    if (orderListModel.isOrderCheck()) {
                                        takeGoodsDetailsId += StringUtil.isNotEmpty(takeGoodsDetailsId) ? ("," + orderListModel.getId()) : orderListModel.getId();
                                        map.put("takeGoodsDetailsIds", takeGoodsDetailsId);
                                    }
                                }
                            }
                            if (map.size() > 0)
                                takeGoodsDetailsIdList.add(map);
                        }
                        // Covers both a null model and a row with nothing checked.
                        if (takeGoodsDetailsIdList.size() == 0) {
                            ToastUtil.show(getContext(), "请选择要取消异常商品！");
                            return;
                        }
                        ArrayMap<String, Object> post = new ArrayMap<>();
                        post.put("data", takeGoodsDetailsIdList);

                        cancelTakeGoods(post);
                    }
                });

                //展开折叠监听
                ll_unfold.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is toggled before any fetch, so the row shows as expanded while
                        // its orders load. A failed fetch leaves the row expanded with no orders.
                        model.setOpen(!model.isOpen());

                        if (model.getOrderModels() == null) {
                            // Orders are fetched once, on the first toggle, using the goods item's
                            // joined detail ids and the current match filter; later toggles reuse
                            // the loaded orders.
                            ZData.create(StowageMiners.class).getOrderListV2(model.getTakeGoodsDetailsIds(), matchGoodsFlag, "", null, new DataMiner.DataMinerObserver() {
                                @Override
                                public void onDataSuccess(DataMiner miner) {
                                    // The result is applied on the UI thread, and the whole outer
                                    // list is rebound so the new orders appear under this row.
                                    TaskUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            StowageMiners.OrderListEntity orderListEntity = (StowageMiners.OrderListEntity) miner.getResponse();
                                            ArrayList<OrderListModel> orderListModels = orderListEntity.getData();
                                            model.setOrderModels(orderListModels);
                                            listAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }

                                @Override
                                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                    return false;
                                }
                            }).execute();
                        } else {
                            // With orders already loaded, every toggle, opening or closing, sets
                            // each order's code list to expanded.
                            for (int i = 0; i < model.getOrderModels().size(); i++) {
                                model.getOrderModels().get(i).setCodeOpen(true);
                            }
                        }
                        notifyDataSetChanged();
                        // On collapse the row is scrolled to the top of the list so the shorter
                        // row stays in view. The last row is left where it is, and any exception
                        // while scrolling is ignored.
                        if (!model.isOpen()) {
                            try {
                                if (position >= 0 && position < listAdapter.getItemCount() - 1) {
                                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
                                    linearLayoutManager.scrollToPositionWithOffset(position, 0);
                                }
                            } catch (Exception e) {

                            }

                        }
                    }
                });

                // Adapter for this goods row's orders. It closes over model, so order and code
                // clicks can update the parent goods item.
                orderAdapter = new RecyclerViewBaseAdapter<OrderListModel, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.stock_out_order_view, null));
                    }

                    @Override
                    protected void onBindItem(final SimpleViewHolder holder, final OrderListModel orderModel, int position) {
                        final ZRecyclerView codeRecycler = (ZRecyclerView) holder.itemView.findViewById(R.id.recycler_code_list);
                        final TextView goods_code_open = (TextView) holder.itemView.findViewById(R.id.goods_code_open);

                        //唯jit图标
                        final TextView tvWphIcon = (TextView) holder.itemView.findViewById(R.id.tv_wph_icon);
                        // vphFlag 1 and 2 each show the badge with their own text and background;
                        // any other value hides it.
                        if (orderModel.getVphFlag() == 1) {
                            tvWphIcon.setVisibility(View.VISIBLE);
                            tvWphIcon.setText("唯jit");
                            tvWphIcon.setBackgroundResource(R.drawable.bg_round_0000_5_solid_6c63ff);
                        } else if (orderModel.getVphFlag() == 2) {
                            tvWphIcon.setVisibility(View.VISIBLE);
                            tvWphIcon.setText("唯jitx");
                            tvWphIcon.setBackgroundResource(R.drawable.bg_round_0000_5_solid_1981fb);
                        } else {
                            tvWphIcon.setVisibility(View.GONE);
                        }
                        //用户名称
                        TextView userNama = (TextView) holder.itemView.findViewById(R.id.tv_sweep_user_name);
                        final String accountName = orderModel.getAccount();
                        // The short name is preferred, and the account name is shown only when the
                        // short name is empty.
                        userNama.setText(!StringUtil.isEmpty(orderModel.getShortName()) ? orderModel.getShortName() : accountName);

                        //用户电话
                        TextView userPhone = (TextView) holder.itemView.findViewById(R.id.tv_sweep_user_phone);
                        userPhone.setText(orderModel.getMobile());

                        //订单编号
                        TextView orderNumber = (TextView) holder.itemView.findViewById(R.id.tv_order_number);
                        // The order number slot shows a fixed label. The order's own number can
                        // only be copied through the long press set below.
                        orderNumber.setText("全选");

                        //订单总额
                        BigDecimal price;
                        TextView orderPrice = (TextView) holder.itemView.findViewById(R.id.tv_order_price);
                        ImageView audit = (ImageView) holder.itemView.findViewById(R.id.iv_audit_icon);

                        // alterPriceStatus sets the price color: only status 0 is red, and only
                        // status 2 shows the audit icon. applyAlterPriceResult writes this status
                        // after a price change.
                        switch (orderModel.getAlterPriceStatus()) {
                            case 0:
                                orderPrice.setTextColor(ColorUtil.parseColor("#FC4260"));
                                audit.setVisibility(View.GONE);
                                break;
                            case 1:
                                orderPrice.setTextColor(ColorUtil.parseColor("#999999"));
                                audit.setVisibility(View.GONE);
                                break;
                            case 2:
                                orderPrice.setTextColor(ColorUtil.parseColor("#999999"));
                                audit.setVisibility(View.VISIBLE);
                                break;
                            default:
                                orderPrice.setTextColor(ColorUtil.parseColor("#999999"));
                                audit.setVisibility(View.GONE);
                                break;
                        }

                        // Rounded half up to two places for display, so 9.5 shows as ¥9.50.
                        price = new BigDecimal(String.valueOf(orderModel.getGoodsPrice())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        orderPrice.setText("¥" + price);

                        //订单下商品个数
                        TextView orderNum = (TextView) holder.itemView.findViewById(R.id.tv_sweep_order_num);
                        orderNum.setText("×" + orderModel.getGoodsCount());

                        //订单备注
                        TextView orderRemark = (TextView) holder.itemView.findViewById(R.id.tv_order_remark);
                        orderRemark.setText(orderModel.getOrderRemark());

                        //卖家备注
                        TextView sellerRemark = (TextView) holder.itemView.findViewById(R.id.tv_seller_remark);
                        sellerRemark.setText(orderModel.getSellerRemark());

                        //选中按钮
                        final ImageView selectorSon = (ImageView) holder.itemView.findViewById(R.id.selector_son);
                        ImageView paymentIcon = (ImageView) holder.itemView.findViewById(R.id.image_payment);
                        TextView vipIcon = (TextView) holder.itemView.findViewById(R.id.tv_vip_icon);

                        //显示会员图标
                        if (orderModel.isVipPrice()) {
                            vipIcon.setVisibility(View.VISIBLE);
                        } else {
                            vipIcon.setVisibility(View.GONE);
                        }

                        //显示赊销图标
                        if (orderModel.getPayMeth() == 6) {
                            // payMeth 6 shows the payment icon. The same value sends the order
                            // into the credit total in applyAlterPriceResult.
                            paymentIcon.setVisibility(View.VISIBLE);
                        } else {
                            paymentIcon.setVisibility(View.GONE);
                        }

                        // A checked goods item forces each order it binds to checked, so selection
                        // flows down on every rebind. An unchecked goods item leaves the order
                        // flags as they are.
                        if (model.isGoodCheck()) {
                            orderModel.setOrderCheck(model.isGoodCheck());
                        }
                        if (orderModel.isOrderCheck()) {
                            selectorSon.setImageResource(R.mipmap.pitch_on_icon);
                        } else {
                            selectorSon.setImageResource(R.mipmap.unselected_icon);
                        }
                        selectorSon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Toggles the order and all of its codes, then rebuilds the goods
                                // flag from its orders before the header and the totals. The order
                                // of these calls matters, because each step reads the one before
                                // it.
                                orderModel.setOrderCheck(!orderModel.isOrderCheck());

                                if (orderModel.getUniqueCodeList() != null) {
                                    for (int i = 0; i < orderModel.getUniqueCodeList().size(); i++) {
                                        orderModel.getUniqueCodeList().get(i).setSelectCode(orderModel.isOrderCheck());
                                    }
                                }
                                updateGoodsCheck(model);
                                refreshCheckState(goodsList);
                                calculateTotal();
                                notifyDataSetChanged();
                            }
                        });

                        //电话监听
                        userPhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens a full-size bottom sheet with copy, call and cancel
                                // actions for the order's phone number.
                                final View popupView = View.inflate(getContext(), R.layout.bottom_select_popwindow, null);
                                LinearLayout copyLayout = (LinearLayout) popupView.findViewById(R.id.copy_layout);
                                LinearLayout phoneLayout = (LinearLayout) popupView.findViewById(R.id.phone_layout);
                                TextView phone = (TextView) popupView.findViewById(R.id.tv_user_phone);
                                LinearLayout cancelLayout = (LinearLayout) popupView.findViewById(R.id.cancel_layout);

                                phone.setText("呼叫 " + orderModel.getMobile());
                                // Width and height of -1 make the popup match its parent.
                                final PopupWindow popupWindow = new PopupWindow(popupView, -1, -1, true);
                                popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                                popupWindow.showAsDropDown(v, 100, 100);
                                popupWindow.setOutsideTouchable(false);
                                popupWindow.setFocusable(false);

                                copyLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // When the mobile is null, copy and call do nothing and
                                        // the popup stays open.
                                        if (orderModel.getMobile() != null) {
                                            //复制
                                            Utils.copyToClipboard(orderModel.getMobile(), getContext());
                                            ToastUtil.show(getContext(), "复制成功");
                                            popupWindow.dismiss();
                                        }

                                    }
                                });

                                phoneLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (orderModel.getMobile() != null) {
                                            //拨打电话
                                            Utils.dial(getContext(), orderModel.getMobile());
                                            popupWindow.dismiss();
                                        }
                                    }
                                });

                                cancelLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        popupWindow.dismiss();
                                    }
                                });
                            }
                        });

                        //买家备注
                        TextView buyer = (TextView) holder.itemView.findViewById(R.id.btn_buyer);
                        buyer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog starts with the current order remark, and only a
                                // non-blank value is sent.
                                ZDiscountEditDialog.create(getContext(), 100)
                                        .title("订单备注")
                                        .setContentText(orderModel.getOrderRemark())
                                        .setHintText("请输入原因")
                                        .setOnSureClickListener(new ZDiscountEditDialog.OnSureClickListener() {
                                            @Override
                                            public void onSureClick(View view, String value) {
                                                if (StringUtil.isNotBlank(value)) {
                                                    ZData.create(StowageMiners.class).
                                                            updateOrderRemark(orderModel.getOrderId(), value, new DataMiner.DataMinerObserver() {
                                                                @Override
                                                                public void onDataSuccess(DataMiner miner) {
                                                                    TaskUtil.runOnUiThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            ToastUtil.show(getContext(), "操作成功");
                                                                            // A saved remark reloads the config and the list
                                                                            // through refresh, which replaces the models and so
                                                                            // drops the current selection.
                                                                            refresh();
                                                                        }
                                                                    });
                                                                }

                                                                @Override
                                                                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                                                    return false;
                                                                }
                                                            }).execute();
                                                } else {
                                                    ToastUtil.show(getContext(), "不能为空");
                                                }
                                            }
                                        })
                                        .showDialog();
                            }
                        });

                        //卖家备注
                        TextView vendor = (TextView) holder.itemView.findViewById(R.id.btn_vendor);
                        vendor.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog opens only for a non-empty seller remark; otherwise
                                // the tap does nothing.
                                if (orderModel.getSellerRemark() != null && !orderModel.getSellerRemark().equals("")) {
                                    ZAlertDialog.create(holder.itemView.getContext())
                                            .setTitleText("卖家备注")
                                            .setMessageText(orderModel.getSellerRemark())
                                            .setPositiveText("关闭")
                                            .setSingleButton()
                                            .showDialog();
                                }
                            }
                        });

                        //唯一码
                        if (orderModel.isCodeOpen()) {
                            // codeOpen is stored per order, and it is also forced to true for
                            // every order when the goods row is toggled.
                            codeRecycler.setVisibility(View.VISIBLE);
                            goods_code_open.setText("收起");
                        } else {
                            codeRecycler.setVisibility(View.GONE);
                            goods_code_open.setText("展开");
                        }

                        //点击监听
                        goods_code_open.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Rebinds only this order list; the outer row is not rebound.
                                orderModel.setCodeOpen(!orderModel.isCodeOpen());
                                notifyDataSetChanged();
                            }
                        });

                        //长按复制 仓库单号
                        orderNumber.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                // A long press on the label copies orderSn, not the text shown,
                                // and always consumes the event.
                                if (!StringUtil.isEmpty(orderModel.getOrderSn())) {
                                    //复制
                                    Utils.copyToClipboard(orderModel.getOrderSn(), getContext());
                                    ToastUtil.show(getContext(), "复制成功");
                                } else {
                                    ToastUtil.show(getContext(), "仓库订单号为空");
                                }
                                return true;
                            }
                        });

                        // A new code adapter is built on each order bind. It holds this order and
                        // the goods model, so code clicks can update both.
                        RecyclerViewBaseAdapter<OrderListModel.UniqueCodeListModel, SimpleViewHolder> codeAdapter = new RecyclerViewBaseAdapter<OrderListModel.UniqueCodeListModel, SimpleViewHolder>() {
                            @Override
                            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.take_goods_code_view, null));
                            }

                            @Override
                            protected void onBindItem(SimpleViewHolder holder, final OrderListModel.UniqueCodeListModel codeModel, int position) {
                                final ImageView selectorCode = (ImageView) holder.itemView.findViewById(R.id.selector_code);
                                TextView code = (TextView) holder.itemView.findViewById(R.id.tv_goods_code);
                                code.setText("商品唯一码:" + codeModel.getUniqueCode());

                                //添加长按复制监听
                                code.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        //复制
                                        Utils.copyToClipboard(codeModel.getUniqueCode(), getContext());
                                        ToastUtil.show(getContext(), "复制成功");
                                        return true;
                                    }
                                });

                                // A checked order forces each code to selected on bind. An
                                // unchecked order leaves the codes' own flags.
                                if (orderModel.isOrderCheck()) {
                                    codeModel.setSelectCode(orderModel.isOrderCheck());
                                }

                                if (codeModel.isSelectCode()) {
                                    selectorCode.setImageResource(R.mipmap.pitch_on_icon);
                                } else {
                                    selectorCode.setImageResource(R.mipmap.unselected_icon);
                                }

                                selectorCode.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Code clicks rebuild from the bottom up: first the order
                                        // from its codes, then the goods item from its orders,
                                        // then the header, then the totals. The row is redrawn by
                                        // the outer notify inside updateGoodsCheck and
                                        // refreshCheckState.
                                        codeModel.setSelectCode(!codeModel.isSelectCode());

                                        updateOrderCheck(orderModel);
                                        updateGoodsCheck(model);
                                        refreshCheckState(goodsList);
                                        calculateTotal();
                                    }
                                });
                            }
                        };

                        // Adapter and setup are replaced on every order bind, so a recycled code
                        // list never keeps the codes of another order.
                        codeAdapter.setData(orderModel.getUniqueCodeList());
                        codeRecycler.setAdapter(codeAdapter);
                        RecyclerViewUtil.setup(codeRecycler, 0);
                    }
                };
                // model.getOrderModels() stays null until the first expand fetch completes.
                orderAdapter.setData(model.getOrderModels());
                linearLayout.setAdapter(orderAdapter);
                RecyclerViewUtil.setup(linearLayout, 0);
            }
        };
    }

    /**
     * 全选
     */
    public void checkAll(boolean isSelect) {
        // Applies one state to every goods item, every loaded order and all of their codes, then
        // works out the totals again. Goods whose orders were never loaded change only their own
        // flag. Nothing happens when no list has loaded.
        if (goodsList != null) {
            for (int i = 0; i < goodsList.size(); i++) {
                goodsList.get(i).setGoodCheck(isSelect);

                //子订单
                ArrayList<OrderListModel> orderList = goodsList.get(i).getOrderModels();
                if (orderList != null) {
                    for (int j = 0; j < orderList.size(); j++) {
                        OrderListModel orderListModel = orderList.get(j);
                        orderListModel.setOrderCheck(isSelect);
                        for(int k = 0 ; k < orderListModel.getUniqueCodeList().size() ; k++) {
                            orderListModel.getUniqueCodeList().get(k).setSelectCode(orderListModel.isOrderCheck());
                        }
                    }
                }
            }

            calculateTotal();
            listAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The header is reported as checked only when every goods item is checked, and an empty list
     * reports checked. For example, three items with one unchecked report false.
     */
    private void refreshCheckState(ArrayList<GoodsListModel> model) {
        boolean checkSign = true;
        for (int j = 0; j < model.size(); j++) {
            GoodsListModel goodsListModel = model.get(j);

            if (!goodsListModel.isGoodCheck()) {
                checkSign = goodsListModel.isGoodCheck();
            }
        }
        if (sendItemListener != null) {
            sendItemListener.onCheckChanged(checkSign);
        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * 更新商品选中状态
     */
    private void updateGoodsCheck(GoodsListModel goodsListModel) {
        // A goods item is checked only when all of its loaded orders are. An empty order list
        // counts as all checked, and a null list leaves the flag unchanged.
        if (goodsListModel.getOrderModels() != null) {
            boolean checkState = true;

            for (int i = 0; i < goodsListModel.getOrderModels().size(); i++) {
                if (!goodsListModel.getOrderModels().get(i).isOrderCheck()) {
                    checkState = false;
                }
            }

            goodsListModel.setGoodCheck(checkState);
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An order is checked only when all of its codes are selected; an empty code list makes it
     * checked.
     */
    private void updateOrderCheck(OrderListModel orderListModel) {
        boolean orderCheckState = true;

        for (int i = 0; i < orderListModel.getUniqueCodeList().size(); i++) {
            if (!orderListModel.getUniqueCodeList().get(i).isSelectCode()) {
                orderCheckState = false;
            }
        }

        orderListModel.setOrderCheck(orderCheckState);
    }


    /**
     * Callback to the host screen for its select-all box and its summary of the selection.
     */
    public interface OnSendItemData {
        /**
         * num counts pieces and price is the summed amount, both from calculateTotal. A reload or
         * a successful cancel sends 0 and zero.
         */
        void onTotalChanged(int num, BigDecimal price);

        /**
         * True only when every goods item is checked.
         */
        void onCheckChanged(boolean check);

    }

    /**
     * Sums the selection at the coarsest level that is fully selected, so nothing is counted
     * twice. Example: goods A is checked with total 30 and 3 pieces. Goods B is unchecked; its
     * order 1 is checked with amount 10 and count 2, and its order 2 is unchecked with one code
     * selected at price 5. The result is 6 pieces and 45.
     */
    private void calculateTotal() {
        int totalNum = 0;
        BigDecimal orderTotalPrice = new BigDecimal(0);

        for (int i = 0; i < goodsList.size(); i++) {
            GoodsListModel goodsListModel = goodsList.get(i);

            // A checked goods item adds its goods total and its goods number. A null total adds
            // nothing to the price, but the number still counts.
            if (goodsListModel.isGoodCheck()) {
                if (goodsListModel.getGoodsTotalPrice() != null) {
                    orderTotalPrice = orderTotalPrice.add(goodsListModel.getGoodsTotalPrice());
                }
                totalNum += goodsListModel.getGoodsNum();
            } else {
                if (goodsListModel.getOrderModels() != null) {
                    for (int j = 0; j < goodsListModel.getOrderModels().size(); j++) {
                        OrderListModel orderListModel = goodsListModel.getOrderModels().get(j);
                        // Inside an unchecked goods item, a checked order adds its goods amount
                        // and its goods count.
                        if (orderListModel.isOrderCheck()) {
                            orderTotalPrice = orderTotalPrice.add(orderListModel.getGoodsAmount());
                            totalNum += orderListModel.getGoodsCount();
                        } else {
                            // Each selected code in an unchecked order adds one piece at the
                            // order's unit price.
                            for (int k = 0; k < orderListModel.getUniqueCodeList().size(); k++) {
                                if (orderListModel.getUniqueCodeList().get(k).isSelectCode()) {

                                    if (orderListModel.getGoodsPrice_BigDecimal() != null) {
                                        orderTotalPrice = orderTotalPrice.add(orderListModel.getGoodsPrice_BigDecimal());
                                    }
                                    totalNum++;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports even when nothing is selected, in which case the host gets 0 and zero.
        sendItemListener.onTotalChanged(totalNum, orderTotalPrice);
    }

    private void cancelTakeGoods(ArrayMap<String, Object> post) {
        // Sends a cancel request built by a row or by cancelSelectedGoods. On success it reloads,
        // zeroes the host's totals and header, and posts TakeGoodsEvent. The error handler returns
        // false and shows no message of its own.
        ZData.create(StowageMiners.class).cancelExpPick(post, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                        if (sendItemListener != null) {
                            sendItemListener.onCheckChanged(false);
                            sendItemListener.onTotalChanged(0, BigDecimal.valueOf(0));
                        }

                        ToastUtil.show(getContext(), "取消成功");
                        EventBus.getDefault().post(new TakeGoodsEvent());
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
     * Must be called before the first load; see the notes on sendItemListener.
     */
    public void setOnSendItemData(OnSendItemData listener) {
        this.sendItemListener = listener;
    }


    /**
     * Offers three price change types, set to, raise by and lower by, on a wheel that shows all
     * three at once with the first one selected. map carries the detail ids, uuids and diffPrice
     * collected by the click.
     */
    private void showAlterPriceDialog(ArrayMap<String, Object> map, GoodsListModel goodsListModel, String orderId, final ZRecyclerView linearLayout, final TextView alter) {
        final List<AlterPriceTypeBean> list = new ArrayList<>();

        AlterPriceTypeBean alterPriceTypeBean1 = new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_TO_PRICE, "统一改为");
        list.add(alterPriceTypeBean1);

        AlterPriceTypeBean alterPriceTypeBean2 = new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_UP_PRICE, "统一上调");
        list.add(alterPriceTypeBean2);

        AlterPriceTypeBean alterPriceTypeBean3 = new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_DOWN_PRICE, "统一下调");
        list.add(alterPriceTypeBean3);

        AlterPriceDialog.create(getContext()).setParams(map)
                .setPriceTypes(list)
                .setCyclic2(false)
                .setCurrentItem2(0)
                .setItemsVisibleCount2(list.size())
                .setTextColorCenter2(ColorUtil.parseColor("#333333"))
                .setTextColorOut2(ColorUtil.parseColor("#999999"))
                .setSelectBgColor2(ColorUtil.parseColor("#ffffebef"))
                .setDividerColor2(ColorUtil.parseColor("#00ffffff"))
                .setTextSize2(16)
                .setDividerType2(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier2(2.5f)
                .setSuccessListener(new AlterPriceDialog.AlterPriceSuccessListener() {
                    @Override
                    public void onSuccess(List<AlterPriceResultModel> alterPriceList) {
                        // orderId, the nested list and the price button are passed on, so results
                        // can be matched to orders and the view scrolled to a failure.
                        applyAlterPriceResult(alterPriceList, goodsListModel, orderId, linearLayout, alter);
                    }
                })
                .showDialog();

    }

    /**
     * Writes each result back to its order, rebuilds the goods totals from all of its orders and
     * works out the selection totals again. It then scrolls to the first failure and reports it.
     */
    private void applyAlterPriceResult(List<AlterPriceResultModel> alterPriceResultList, GoodsListModel goodsListModel, String orderId, final ZRecyclerView linearLayout, final TextView alter) {
        //数据校验
        if (goodsListModel == null) return;

        // Null or empty results change nothing, not even the totals.
        if (alterPriceResultList == null || alterPriceResultList.size() <= 0) {
            return;
        }

        //更新外层商品数据
        boolean isPartFailure = false;
        // Index, in the goods item's order list, of the first order with a failed result; -1 means
        // none failed.
        int firstFailurePosition = -1;
        boolean isSuccess = false;
        BigDecimal orderTotalPrice = new BigDecimal(0);//订单累计总价
        BigDecimal creditTotalPrice = new BigDecimal(0);//订单赊销累计总价
        BigDecimal balanceTotalPrice = new BigDecimal(0);//订单余额累计总价

        ArrayList<OrderListModel> orderModelList = goodsListModel.getOrderModels();
        if (orderModelList != null && orderModelList.size() > 0) {
            for (int i = 0; i < orderModelList.size(); i++) {
                //遍历每一个订单

                OrderListModel orderListModel = orderModelList.get(i);
                if (orderListModel == null) continue;
                // A result applies to an order only when its takeGoodsDetailsId equals the order's
                // id and the order's id appears in the joined orderId from the click.
                for (AlterPriceResultModel alterPriceResult : alterPriceResultList) {
                    if (alterPriceResult == null || alterPriceResult.getTakeGoodsDetailsId() == null
                            || !StringUtil.isEqual(alterPriceResult.getTakeGoodsDetailsId(), orderListModel.getId())) {
                        continue;
                    }

                    // The check is a substring test on the comma-joined text.
                    if (!orderId.contains(orderListModel.getOrderId())) {
                        continue;
                    }


                    //更新当前订单

                    switch (alterPriceResult.getStatus()) {
                        //改价失败
                        case AlterPriceResultModel.UPDATE_PRICE_FAIL: {
                            // Only the first failure is remembered; later failures just get their
                            // status set.
                            if (!isPartFailure) {
                                isPartFailure = true;
                                firstFailurePosition = i;
                            }
                            break;
                        }
                        //改价成功
                        case AlterPriceResultModel.UPDATE_PRICE_SUCCESS: {
                            // Only a success writes a new price. A failure keeps the old price but
                            // still records its status.
                            isSuccess = true;
                            //设置新价格
                            orderListModel.setGoodsPrice(alterPriceResult.getNewPrice());
                            break;
                        }
                    }

                    // Every matched result's status is stored, including values outside the two
                    // handled cases, and the order row picks its color from it.
                    orderListModel.setAlterPriceStatus(alterPriceResult.getStatus());
                }
                // Every order adds its amount, changed or not, so the goods total is rebuilt from
                // all loaded orders. payMeth 6 goes into the credit total and every other value
                // into the balance total. For example, orders of 20 with payMeth 6 and 15
                // otherwise give total 35, credit 20 and balance 15.
                orderTotalPrice = orderTotalPrice.add(orderListModel.getGoodsAmount());
                //根据支付类型计算总价
                if (orderListModel.getPayMeth() == 6) {
                    creditTotalPrice = creditTotalPrice.add(orderListModel.getGoodsAmount());
                } else {
                    balanceTotalPrice = balanceTotalPrice.add(orderListModel.getGoodsAmount());
                }
            }
        }

        //更新商品总价
        goodsListModel.setGoodsTotalPrice(orderTotalPrice);
        goodsListModel.setCreditGoodsPrice(creditTotalPrice);
        goodsListModel.setBalanceGoodsPrice(balanceTotalPrice);

        listAdapter.notifyDataSetChanged();
        //重新计算总价
        calculateTotal();
        //定位到改价失败的item
        if (firstFailurePosition != -1) {
            // Scrolling uses the failure's order index as a child index in the nested list.
            scrollToItem(firstFailurePosition, linearLayout, alter);
        }

        // Some results failed and at least one succeeded, so it warns with the partial failure
        // message and its sound.
        if (firstFailurePosition != -1 && isSuccess) {
            ZWarnDialog  zWarnDialog = ZWarnDialog.create(getContext()).setMessage("部分改价失败");
            zWarnDialog.setCancelable(true);
            zWarnDialog.showDialog();
            ScanBeepManager.play(ScanBeepManager.partChangePriceFailureVoiceId);
        }

        // Every matched result failed, so it warns with the full failure message and its own
        // sound. With no failures neither dialog appears.
        if (firstFailurePosition != -1 && !isSuccess) {
            ZWarnDialog  zWarnDialog =ZWarnDialog.create(getContext()).setMessage("改价失败");
            zWarnDialog.setCancelable(true);
            zWarnDialog.showDialog();
            ScanBeepManager.play(ScanBeepManager.changePriceFailureVoiceId);
        }
    }

    /**
     * Scrolls the outer list by the vertical distance on screen between the price button and the
     * failed order row, which brings that row to where the button was.
     */
    private void scrollToItem(int firstFailurePosition, final ZRecyclerView linearLayout, TextView alter) {
        //定位item
        Point screenPoint = ViewUtil.getLocationOnScreen(alter);

        View itemView = null;
        // getChildAt counts laid-out children, so the index matches the order's position only
        // while all of the row's orders are laid out; otherwise itemView stays null.
        if (firstFailurePosition >= 0 && firstFailurePosition < linearLayout.getChildCount()) {
            itemView = linearLayout.getChildAt(firstFailurePosition);
        }
        Point itemPoint = ViewUtil.getLocationOnScreen(itemView);
        int firstFailureY = itemPoint.y;
        int scrollByDis = firstFailureY - screenPoint.y;
        try {
            // Scroll errors are swallowed, so a failed scroll never stops the warning dialogs that
            // follow.
            getRecyclerView().scrollBy(0, scrollByDis);
        } catch (Exception e) {

        }

    }

    //准备打印
    private List<PrintRequestItem> buildPrintItems(GoodsListModel goodsModel) {
        // Builds the print requests for one goods item. A null goods item gives an empty list,
        // which printGoods reports as nothing selected.
        List<PrintRequestItem> result = new ArrayList<>();
        if (goodsModel == null) {
            return result;
        }
        //全选
        if (goodsModel.isGoodCheck()) {
            //处理每一个
            String takeGoodsDetailsId = goodsModel.getTakeGoodsDetailsIds();
            // A checked goods item prints every detail id in its joined string. For example,
            // "12,34" gives two items that carry only an id.
            String[] takeGoodsDetailsIds = takeGoodsDetailsId.split(",");
            for (int i = 0; i < takeGoodsDetailsIds.length; i++) {
                PrintRequestItem printRequestItem = new PrintRequestItem();
                printRequestItem.setTakeGoodsDetailsId(takeGoodsDetailsIds[i]);
                result.add(printRequestItem);
            }
        }
        //非全选、
        //遍历子订单
        else {
            if (goodsModel.getOrderModels() != null) {
                for (int i = 0; i < goodsModel.getOrderModels().size(); i++) {
                    OrderListModel orderListModel = goodsModel.getOrderModels().get(i);
                    // A checked order sends only its id. An unchecked order sends its id with the
                    // selected codes, and it is skipped when no code is selected.
                    boolean allSiblingSelected = orderListModel.isOrderCheck();
                    //子订单选中
                    if (allSiblingSelected) {
                        //生成item
                        PrintRequestItem printRequestItem = new PrintRequestItem();
                        printRequestItem.setTakeGoodsDetailsId(orderListModel.getId());
                        result.add(printRequestItem);
                    }
                    //子订单未选中
                    //遍历唯一码
                    else {
                        List<String> uniqueCodes = new ArrayList<>();
                        if (orderListModel.getUniqueCodeList() != null) {
                            for (int j = 0; j < orderListModel.getUniqueCodeList().size(); j++) {
                                OrderListModel.UniqueCodeListModel uniqueCodeListModel = orderListModel.getUniqueCodeList().get(j);
                                if (uniqueCodeListModel.isSelectCode()) {
                                    uniqueCodes.add(uniqueCodeListModel.getUniqueCode());
                                }
                            }
                            //生成item
                            if (ListUtil.isNotEmpty(uniqueCodes)) {
                                PrintRequestItem printRequestItem = new PrintRequestItem();
                                printRequestItem.setUniqueCodes(uniqueCodes);
                                printRequestItem.setTakeGoodsDetailsId(orderListModel.getId());
                                result.add(printRequestItem);
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    //准备打印
    private void printGoods(GoodsListModel goodsListModel) {
        //构造数据
        List<PrintRequestItem> items = buildPrintItems(goodsListModel);
        if (ListUtil.isEmpty(items)) {
            ToastUtil.show(getContext(), "请选择打印商品");
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The item list goes under storeGoodsAdds, and isError is always "1" here.
        params.put("storeGoodsAdds", items);
        params.put("isError", "1");
        ZData.create(StowageMiners.class).getPrintData(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                StowageMiners.GetPrintDataEntity goodsPrintList = (StowageMiners.GetPrintDataEntity) miner.getResponse();
                String renderDataArray = goodsPrintList.getData();
                // When the server returns empty render data, nothing is printed and no message is
                // shown.
                if (StringUtil.isNotEmpty(renderDataArray)) {
                    //打印
                    PrintDataModel printDataModel = new PrintDataModel();
                    printDataModel.setRenderDataArray(renderDataArray);
                    // The view's context must be an Activity, since it is cast for the printer
                    // call.
                    PrinterManager.getInstance().print((Activity) getContext(), printDataModel);
                }
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                ToastUtil.show(getContext(), "打印请求失败，请重新打印");
                return false;
            }
        }).showLoading(getContext(), "正在请求打印请稍后").execute();
    }


    //准备打印
    private List<ArrayMap<String, Object>> buildPrintBarCodeMaps(GoodsListModel goodsListModel) {
        // Same selection rules as buildPrintItems, but shaped as maps for the barcode request.
        // Each map has takeGoodsDetailsId, an orders list and isError "1".
        List<ArrayMap<String, Object>> params = new ArrayList<>();
        if (goodsListModel == null) {
            return params;
        }
        //全选
        if (goodsListModel.isGoodCheck()) {
            //处理每一个
            String takeGoodsDetailsId = goodsListModel.getTakeGoodsDetailsIds();
            // For a checked goods item, each joined id gets a map with an empty orders list.
            String[] takeGoodsDetailsIds = takeGoodsDetailsId.split(",");
            for (int i = 0; i < takeGoodsDetailsIds.length; i++) {
                ArrayMap data = new ArrayMap<>();
                ArrayList detailsList = new ArrayList<>();
                data.put("takeGoodsDetailsId", takeGoodsDetailsIds[i]);
                data.put("orders", detailsList);
                data.put("isError", "1");
                params.add(data);
            }
        }
        //非全选、
        //遍历子订单
        else {
            if (goodsListModel.getOrderModels() != null) {
                for (int i = 0; i < goodsListModel.getOrderModels().size(); i++) {
                    OrderListModel orderListModel = goodsListModel.getOrderModels().get(i);
                    boolean allSiblingSelected = orderListModel.isOrderCheck();
                    //子订单选中
                    if (allSiblingSelected) {
                        // A checked order also gets an empty orders list; only partly selected
                        // orders fill it.
                        ArrayMap data = new ArrayMap<>();
                        ArrayList detailsList = new ArrayList<>();
                        data.put("orders", detailsList);
                        data.put("isError", "1");
                        data.put("takeGoodsDetailsId", orderListModel.getId());
                        params.add(data);
                    }
                    //子订单未选中
                    //遍历唯一码
                    else {
                        if (orderListModel.getUniqueCodeList() != null) {
                            ArrayList detailsList = new ArrayList<>();
                            ArrayMap detailsMap = new ArrayMap<>();
                            // Selected codes are comma-joined into one string inside a single
                            // orders entry, so codes A1 and B2 give "A1,B2". An order with no
                            // selected code adds no map.
                            String uniqueCodes = "";
                            for (int j = 0; j < orderListModel.getUniqueCodeList().size(); j++) {
                                OrderListModel.UniqueCodeListModel uniqueCodeListModel = orderListModel.getUniqueCodeList().get(j);
                                if (uniqueCodeListModel.isSelectCode()) {
                                    uniqueCodes += StringUtil.isNotEmpty(uniqueCodes) ? ("," + uniqueCodeListModel.getUniqueCode()) : uniqueCodeListModel.getUniqueCode();
                                }
                            }
                            //生成item
                            if (!StringUtil.isEmpty(uniqueCodes)) {
                                detailsMap.put("uniqueCodes", uniqueCodes);
                                detailsList.add(detailsMap);
                                ArrayMap data = new ArrayMap<>();
                                data.put("orders", detailsList);
                                data.put("isError", "1");
                                data.put("takeGoodsDetailsId", orderListModel.getId());
                                params.add(data);
                            }
                        }
                    }
                }
            }
        }
        return params;
    }

    private void requestPrintBarCodes(GoodsListModel goodsListModel) {
        //构造数据
        List<ArrayMap<String, Object>> params = buildPrintBarCodeMaps(goodsListModel);
        // An empty list means nothing is selected; a null goods item also ends up here.
        if (params.size() == 0) {
            ToastUtil.show(getContext(), "请选择打印商品");
            return;
        }
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("printBarCodeDtoList", params);

        // All maps go in one request under printBarCodeDtoList, and each returned model is printed
        // as one label.
        ZData.create(StowageMiners.class).printBarCodes(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                StowageMiners.PrintBarCodesEntity goodsPrintList = (StowageMiners.PrintBarCodesEntity) miner.getResponse();
                ArrayList<PrintBarCodesModel> list = goodsPrintList.getData();
                printBarCodeList(list);
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                ToastUtil.show(getContext(), "打印请求失败，请重新打印");
                return false;
            }
        }).showLoading(getContext(), "正在请求打印请稍后").execute();
    }

    /**
     * Chooses the label type for each returned model and prints one label per model, skipping null
     * models. An empty or null list only shows a toast.
     */
    private synchronized void printBarCodeList(ArrayList<PrintBarCodesModel> list) {
        if (ListUtil.isEmpty(list)) {
            ToastUtil.show(getContext(), "暂无打印数据");
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            PrintBarCodesModel model = list.get(i);

            String goodsName = "";
            String ecSkuCode = "";

            if (model != null) {
                // platType 1 uses the JST label classes. qmChannel JIT or JITX uses the Wph
                // variant, which also takes the channel; other channels use the plain one.
                if (model.getPlatType() == 1) {
                    if(model.getQmChannel() == BarPrinterBeanForJstWph.JIT || model.getQmChannel() == BarPrinterBeanForJstWph.JITX){
                        //qmChannel为5或16时单独处理
                        BarPrinterBeanForJstWph barPrinterBeanForJstWph = new BarPrinterBeanForJstWph(model.getQmChannel(), model.getGoodsUniqueCode(), model.getOutOrderSn(), model.getGoodsNum(),
                                model.getWaveName(), model.getWaveType(), model.getEcSpuId(), model.getDiffDateStr(),
                                model.getEcSkuId(), model.getGoodsSpce(), model.getPrintTime(), model.getPickLabel(), model.getPlatform());
                        PrinterManager.printJstWphLabel(getContext(), barPrinterBeanForJstWph);
                    }else {
                        BarPrinterBeanForJST barPrinterBeanForJST = new BarPrinterBeanForJST(model.getGoodsUniqueCode(), model.getOutOrderSn(), model.getGoodsNum(), model.getWaveName(),
                                model.getWaveType(), model.getEcSpuId(), model.getDiffDateStr(), model.getEcSkuId(),
                                model.getGoodsSpce(), model.getPlatform(), model.getPayTime(), model.getPrintTime(), model.getPickLabel());
                        PrinterManager.printJstLabel(getContext(), barPrinterBeanForJST);
                    }

                } else {
                    // Other platforms build the name line from the print config the same way rows
                    // use the show config, and goodsName stays empty when both name flags are off.
                    // ecSkuCode gets the goods code only when its print flag is on.
                    if (orderConfig != null && StringUtil.isNotBlank(orderConfig.getPrintConfig())) {
                        if (orderConfig.isPrintGoodsName() && orderConfig.isPrintGoodsSpce()) {
                            goodsName = model.getGoodsName() + model.getGoodsSpce();
                        } else if (orderConfig.isPrintGoodsName() && !orderConfig.isPrintGoodsSpce()) {
                            goodsName = model.getGoodsName();
                        } else if (!orderConfig.isPrintGoodsName() && orderConfig.isPrintGoodsSpce()) {
                            goodsName = model.getGoodsSpce();
                        }
                        if (orderConfig.isPrintGoodsCode()) {
                            ecSkuCode = model.getGoodsCode();
                        }
                    } else {
                        // With no usable print config, name and spec are joined with no separator
                        // and the code is left empty.
                        goodsName = model.getGoodsName() + model.getGoodsSpce();
                    }

                    // The order line is the fixed order label followed by the order sn.
                    BarPrinterBean barPrinterBean = new BarPrinterBean(model.getGoodsUniqueCode(), "订单号" + model.getOrderSn(), model.getBasketName(), model.getGoodsNum(),
                            model.getWaveName(), model.getWaveType(), goodsName, model.getDiffDateStr(), ecSkuCode,
                            model.getOrderChannel(), model.getEcStoreName());
                    PrinterManager.printBarLabel(getContext(), barPrinterBean);
                }
            }
        }
    }

    /**
     * Cancels the selection across all goods items at once, with one map for each item that is
     * checked or has checked orders; code-only selections are left out. Nothing happens if no list
     * has loaded.
     */
    public void cancelSelectedGoods() {
        if (goodsList != null) {
            ArrayList takeGoodsDetailsIdList = new ArrayList<>();


            for (int i = 0; i < goodsList.size(); i++) {
                GoodsListModel model = goodsList.get(i);
                ArrayMap<String, Object> map = new ArrayMap<>();

                String takeGoodsDetailsId;
                if (model.isGoodCheck()) {
                    String goodsTakeGoodsDetailsId = model.getTakeGoodsDetailsIds();

                    map.put("takeGoodsDetailsIds", goodsTakeGoodsDetailsId);
                } else if (model.getOrderModels() != null) {
                    // 每个商品单独拼接所选订单的id
                    takeGoodsDetailsId = "";
                    // Each goods item joins only its own checked order ids, so ids from different
                    // goods items never share a string.
                    for (int j = 0; j < model.getOrderModels().size(); j++) {
                        OrderListModel orderListModel = model.getOrderModels().get(j);
                        if (orderListModel.isOrderCheck()) {
                            takeGoodsDetailsId += StringUtil.isNotEmpty(takeGoodsDetailsId) ? ("," + orderListModel.getId()) : orderListModel.getId();
                            map.put("takeGoodsDetailsIds", takeGoodsDetailsId);
                        }
                    }
                }
                if (map.size() > 0)
                    takeGoodsDetailsIdList.add(map);
            }
            // When nothing qualifies, a toast is shown and no request is sent.
            if (takeGoodsDetailsIdList.size() == 0) {
                ToastUtil.show(getContext(), "请先选中取消异常商品！");
                return;
            }

            ArrayMap<String, Object> post = new ArrayMap<>();
            post.put("data", takeGoodsDetailsIdList);
            cancelTakeGoods(post);
        }
    }
}
