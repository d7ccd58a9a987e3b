/*
 * Shows a paged, pull-to-refresh list of stock-up records, one row per store, each with a nested
 * list of take-goods items, and drives the cancel, recall, check and print actions on them.
 * loadData first fetches the order config into orderConfig and then starts the base-class load.
 * That load uses createRefreshMiner or createLoadMoreMiner to query StowageMiners.getStoredPage
 * with the same filter fields. parseRecords keeps the whole response in forSingleModel so that
 * hasMore and the print methods can read it. Check marks are stored on the beans themselves, and
 * printSelected reads them back to choose between a unique-code barcode route and a
 * server-rendered print route.
 */
package com.pririvel.omsapp.view.coverlet;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.ForSingleModel;
import com.pririvel.omsapp.model.ForSingleModel.RecordsBean.TakeGoodssBean;
import com.pririvel.omsapp.model.OrderConfigModel;
import com.pririvel.omsapp.model.PrintBarCodesModel;
import com.pririvel.omsapp.model.PrintRequestItem;
import com.pririvel.omsapp.service.OMSMiners;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.BarPrinterBean;
import com.jalrator.textile.common.model.BarPrinterBeanForJST;
import com.jalrator.textile.common.model.BarPrinterBeanForJstWph;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZConfirmDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class ForSingleListView extends PTRListDataView {

    /**
     * Holds the last parsed page response and is replaced on every refresh or load-more, so
     * hasMore reads its total and printChecked and printCheckedCodes walk the records of the most
     * recent response.
     */
    private ForSingleModel forSingleModel;
    /**
     * One-based page index sent as current. createRefreshMiner resets it to 1, createLoadMoreMiner
     * increments it before each request, and onDataError steps it back after a failure.
     */
    private int currentPage = 1;
    /**
     * Sent as size on every request, and hasMore multiplies it by currentPage to decide whether
     * more pages exist.
     */
    private int pageSize = 10;
    private String storeDate;
    private String uniqueCode;
    /**
     * Optional state filter. It is added to the request only when non-null, so null means no state
     * filter is sent at all.
     */
    private Integer state;
    /**
     * Mode switch read by both request builders and by both binders. Value 1 sends goodsSrc 3
     * where every other value sends 1. Value 2 sends type 2 where every other value sends 0, and
     * it also hides all select buttons.
     */
    private int homeDeliveryServiceStock = 0;
    /**
     * Captured once when the view is constructed. In the item binder, a non-null user whose is_zjf
     * flag is true hides the in-storage badge.
     */
    User user = LoginManager.getUser();

    /**
     * Filled by loadData before the list loads. If that fetch fails on the first load it stays
     * null, and both binding and label printing then fall back to name plus spec.
     */
    private OrderConfigModel orderConfig;

    @Override
    protected Object parseData(DataMiner ddm) {
        return parseRecords(ddm);
    }

    public ForSingleListView(Context context) {
        this(context, null);
    }

    public ForSingleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults the date filter to today's date in DATE_PATTERN, so the first request carries a
        // storeDate even if setStoreDate is never called.
        storeDate = DateTimeUtils.formatNow(DateTimeUtils.DATE_PATTERN);

    }

    public void setStoreDate(String storeDate) {
        this.storeDate = storeDate;
    }

    /**
     * createRefreshMiner overwrites this with 1, so the value only matters for a following
     * load-more, which requests the value plus one.
     */
    public void setCurrent(int current) {
        currentPage = current;
    }

    /**
     * Changing the size affects both the next request and the hasMore calculation.
     */
    public void setSize(int size) {
        pageSize = size;
    }

    /**
     * Sent as uniqueCode with every request, including when it is null.
     */
    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    /**
     * Takes effect on the next request and the next bind; see the field for what each value
     * changes.
     */
    public void setHomeDeliveryServiceStock(int homeDeliveryServiceStock) {
        this.homeDeliveryServiceStock = homeDeliveryServiceStock;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // A refresh always restarts from page 1, replacing whatever setCurrent or earlier
        // load-mores left behind.
        currentPage = 1;
        int good;
        // goodsSrc is 3 only in mode 1. Modes 0 and 2 both send 1.
        if(homeDeliveryServiceStock == 1) {
            good = 3;
        } else {
            good = 1;
        }

        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("current", currentPage);
        arrayMap.put("size", pageSize);
        arrayMap.put("storeDate", storeDate);
        arrayMap.put("uniqueCode", uniqueCode);
        arrayMap.put("goodsSrc", good);
        // type is 2 only in mode 2; modes 0 and 1 both send 0. For example, mode 1 sends goodsSrc
        // 3 with type 0, and mode 2 sends goodsSrc 1 with type 2.
        arrayMap.put("type", homeDeliveryServiceStock == 2 ? 2 : 0);
        if(state != null) {
            arrayMap.put("state", state);
        }
        return ZData.create(StowageMiners.class).getStoredPage(arrayMap, observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Incremented before the request, so a refresh that loaded page 1 is followed by a request
        // for page 2. onDataError undoes the increment if the request fails.
        currentPage ++;
        int good;
        if(homeDeliveryServiceStock == 1) {
            good = 3;
        } else {
            good = 1;
        }
        // Builds the same parameters as createRefreshMiner apart from the page number, so the two
        // builders must be changed together to keep both kinds of page using the same filter.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("current", currentPage);
        arrayMap.put("size", pageSize);
        arrayMap.put("storeDate", storeDate);
        arrayMap.put("uniqueCode", uniqueCode);
        arrayMap.put("goodsSrc", good);
        arrayMap.put("type", homeDeliveryServiceStock == 2 ? 2 : 0);
        if(state != null) {
            arrayMap.put("state", state);
        }
        return ZData.create(StowageMiners.class).getStoredPage(arrayMap, observer);
    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        // A failed load-more steps back, so the next load-more asks for the same page again.
        if (currentPage > 1) {
            currentPage--;
        }
        return super.onDataError(miner, error);
    }

    @Override
    public void refresh() {
        // Routes pull-to-refresh through loadData, so the order config is fetched again before
        // every reload. It is also how the cancel and recall success handlers reload the list.
        loadData();
    }

    @Override
    public void loadData() {
        // Load the order display/print config first, then the list itself
        ZData.create(OMSMiners.class).fetchOrderConfig(new DataMiner.DataMinerObserver() {
            // A failed config fetch still continues to the base load. orderConfig then keeps its
            // previous value, which is null on the first load, and the list loads with the
            // fallback display.
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                ForSingleListView.super.loadData();
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Replaces orderConfig with the fresh config before the list load starts, so rows
                // bound from this load use it.
                OMSMiners.OrderConfigEntity entity = (OMSMiners.OrderConfigEntity) dataMiner.getResponse();
                orderConfig = entity.getData();
                ForSingleListView.super.loadData();
            }
        }).execute();
    }
    /**
     * Casts the response to ForSingleEntity and stores its payload in forSingleModel before
     * returning the records of this page. hasMore and the print walks then read from that same
     * stored model.
     */
    protected ArrayList<ForSingleModel.RecordsBean> parseRecords(DataMiner ddm) {
        StowageMiners.ForSingleEntity jcEntity = (StowageMiners.ForSingleEntity) ddm.getResponse();
        forSingleModel = jcEntity.getData();

        return forSingleModel.getRecords();
    }

    @Override
    protected boolean hasMore(ArrayList arrayList) {
        // The total comes from the stored model and is converted with NumberUtil.toInt before the
        // comparison below.
        int count = NumberUtil.toInt(forSingleModel.getTotal());
        // More pages exist while currentPage times pageSize is below the total. With a page size
        // of 10 and a total of 25, page 2 gives 20 < 25 so loading continues, and page 3 gives
        // 30 < 25 so it stops.
        return currentPage * pageSize < count;
    }

    @Override
    protected RecyclerViewBaseAdapter<ForSingleModel.RecordsBean, ?> createAdapter() {
        // Outer adapter with one row per store record. Each bind also builds a fresh inner adapter
        // for that record's items.
        return new RecyclerViewBaseAdapter<ForSingleModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                // base_head_view holds the store header, the expand toggle, the total amount and a
                // nested ZRecyclerView for the items.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.base_head_view, null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, final ForSingleModel.RecordsBean bean, int position) {
                ZImageView head = ViewUtil.findView(holder.itemView, R.id.img_seller_head);
                final ImageView selectButton = ViewUtil.findView(holder.itemView, R.id.selector_button);
                // In mode 2 the store-level selector is hidden, so rows cannot be checked from
                // here in that mode.
                selectButton.setVisibility(homeDeliveryServiceStock == 2 ? View.GONE : View.VISIBLE);
                // The icon follows the check flag stored on the bean rather than the view, so the
                // selection survives row recycling and redraws.
                if(bean.isCheck()) {
                    selectButton.setImageResource(R.mipmap.pitch_on_icon);
                } else {
                    selectButton.setImageResource(R.mipmap.unselected_icon);
                }
                head.loadResource(R.mipmap.ic_buck);
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_seller_name)).setText(bean.getStoreName());
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_time)).setText(bean.getStoreTime());
                final TextView show = ViewUtil.findView(holder.itemView, R.id.tv_show);
                TextView total = ViewUtil.findView(holder.itemView, R.id.tv_total_amount);
                // The store total is shown as a label followed by the record's goods price as
                // returned.
                total.setText("总: " + bean.getGoodsPrice());
                // The nested list is looked up with an id from the printer module's R class, not
                // the app's R.
                final ZRecyclerView list = ViewUtil.findView(holder.itemView, com.jalrator.printer.R.id.list);
                // The current visibility of the nested list is the toggle state. A click flips it
                // between visible and gone and swaps the label between the collapse and expand
                // texts.
                show.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(list.getVisibility() == View.VISIBLE) {
                            list.setVisibility(View.GONE);
                            show.setText("展开");
                        } else {
                            list.setVisibility(View.VISIBLE);
                            show.setText("收起");
                        }
                    }
                });
                selectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the store's check flag and copies the new value to every non-null
                        // item, so checking a store checks all its items for printing.
                        // notifyDataSetChanged then rebinds the outer rows, and the nested lists
                        // get their data again.
                        bean.setCheck(!bean.isCheck());
                        if(bean != null && ListUtil.isNotEmpty(bean.getTakeGoodss())) {
                            for(TakeGoodssBean take : bean.getTakeGoodss()) {
                                if(take != null) {
                                    take.setCheck(bean.isCheck());
                                }
                            }

                        }
                        notifyDataSetChanged();
                    }
                });
                // Created on each bind of a store row. It closes over that row's bean, which it
                // uses for the image path and for updateStoreCheck.
                final RecyclerViewBaseAdapter<ForSingleModel.RecordsBean.TakeGoodssBean, SimpleViewHolder> takeGoodsAdapter = new RecyclerViewBaseAdapter<ForSingleModel.RecordsBean.TakeGoodssBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.complete_item_view, null));
                    }

                    @Override
                    protected void onBindItem(SimpleViewHolder holder, final ForSingleModel.RecordsBean.TakeGoodssBean bean1, int position) {
                        ZImageView zImageView = holder.itemView.findViewById(R.id.zimg_picture);
                        // This selectButton shadows the store-level one. It is the item's own
                        // selector inside complete_item_view.
                        final ImageView selectButton = holder.itemView.findViewById(R.id.selector_button);
                        if(bean1.isCheck()) {
                            selectButton.setImageResource(R.mipmap.pitch_on_icon);
                        } else {
                            selectButton.setImageResource(R.mipmap.unselected_icon);
                        }
                        // Hidden in mode 2, the same as the store-level selector.
                        selectButton.setVisibility(homeDeliveryServiceStock == 2 ? View.GONE : View.VISIBLE);

                        String url;
                        // An image value containing http is used as it is. Any other value is
                        // joined to a fixed image host with the store id and the value, so store
                        // id 7 and a.jpg become host/store/goods/7/a.jpg.
                        if(bean1.getGoodsImg().contains("http")) {
                            url = bean1.getGoodsImg();
                        } else {
                            url = "http://images.example/store/goods/" + bean.getStoreId() + "/" + bean1.getGoodsImg();
                        }
                        zImageView.loadUrl(url);
                        // A one-element list is passed to PreviewImageActivity with index 0, so
                        // tapping the picture previews just this image.
                        final ArrayList<String> list = new ArrayList();
                        list.add(url);
                        zImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getContext().startActivity(PreviewImageActivity.createIntent(getContext(), list, 0, false));
                            }
                        });
                        TextView product_id = holder.itemView.findViewById(R.id.tv_product_id);
                        TextView tv_offline_tip = holder.itemView.findViewById(R.id.tv_offline_tip);
                        // The offline tip appears only for items flagged as no-pay take goods, the
                        // same flag that changes the cancel dialog below.
                        tv_offline_tip.setVisibility((bean1.isNoPayTakeGoods() ? View.VISIBLE : View.GONE));
                        product_id.setText("商品唯一码:" + bean1.getUniqueCode());
                        // A long press copies the item's unique code to the clipboard, then shows
                        // a toast confirming the copy.
                        product_id.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                Utils.copyToClipboard(bean1.getUniqueCode(), getContext());
                                ToastUtil.show(getContext(), "复制成功");
                                return true;
                            }
                        });
                        TextView productName = holder.itemView.findViewById(R.id.tv_barcode_name);
                        TextView productNo = holder.itemView.findViewById(R.id.tv_goods_no);
                        TextView wphIcon = holder.itemView.findViewById(R.id.tv_wph_icon);
                        TextView into_storage_icon = holder.itemView.findViewById(R.id.tv_into_storage_icon);
                        TextView sorting_icon = holder.itemView.findViewById(R.id.tv_sorting_icon);

                        // vphFlag 1 and 2 show the badge with different text and background
                        // colours; any other value hides it.
                        if (bean1.getVphFlag() == 1) {
                            wphIcon.setVisibility(View.VISIBLE);
                            wphIcon.setText("唯jit");
                            wphIcon.setBackgroundResource(R.drawable.bg_round_0000_5_solid_6c63ff);
                        } else if (bean1.getVphFlag() == 2) {
                            wphIcon.setVisibility(View.VISIBLE);
                            wphIcon.setText("唯jitx");
                            wphIcon.setBackgroundResource(R.drawable.bg_round_0000_5_solid_1981fb);
                        } else {
                            wphIcon.setVisibility(View.GONE);
                        }

                        // Only the badge's visibility depends on the user. Its text and background
                        // are still set below from instockState.
                        if ( user != null && user.getIs_zjf()) {
                            into_storage_icon.setVisibility(View.GONE);
                        } else {
                            into_storage_icon.setVisibility(View.VISIBLE);
                        }

                        //2:已入库，其他为未入库
                        if (bean1.getInstockState() == 2) {
                            into_storage_icon.setText("已入库");
                            into_storage_icon.setBackgroundResource(R.drawable.shape_rectangle_0000_5_solid_36bc9b);
                        } else {
                            into_storage_icon.setText("未入库");
                            into_storage_icon.setBackgroundResource(R.drawable.bg_rect_gary2);
                        }
                        // Sorting badge: goodsUniqueCodeState 1 shows the sorted text in green,
                        // and any other value shows the unsorted text in grey.
                        if (bean1.getGoodsUniqueCodeState() == 1) {
                            sorting_icon.setText("已分拣");
                            sorting_icon.setBackgroundResource(R.drawable.shape_rectangle_0000_5_solid_36bc9b);
                        } else {
                            sorting_icon.setText("未分拣");
                            sorting_icon.setBackgroundResource(R.drawable.bg_rect_gary2);
                        }


                        // Default text, which the config branches below may overwrite or hide.
                        productName.setText(bean1.getGoodsName());
                        // The display follows the config only when showConfig is non-blank. The
                        // four combinations of the name and spec flags give name plus spec, name
                        // only, spec only, or a hidden line. Without a usable config, name plus
                        // spec is shown and the code line is hidden.
                        if(orderConfig != null && StringUtil.isNotBlank(orderConfig.getShowConfig())) {
                            if(orderConfig.isShowGoodsName() && orderConfig.isShowGoodsSpce()) {
                                productName.setText(bean1.getGoodsName() + bean1.getGoodsSpce());
                                productName.setVisibility(View.VISIBLE);
                            } else if(orderConfig.isShowGoodsName() && !orderConfig.isShowGoodsSpce()) {
                                productName.setText(bean1.getGoodsName());
                                productName.setVisibility(View.VISIBLE);
                            } else if(!orderConfig.isShowGoodsName() && orderConfig.isShowGoodsSpce()) {
                                productName.setText(bean1.getGoodsSpce());
                                productName.setVisibility(View.VISIBLE);
                            } else {
                                productName.setVisibility(View.GONE);
                            }
                            // The goods code line is shown, with its label prefix, only when the
                            // config asks for it.
                            if(orderConfig.isShowGoodsCode()) {
                                productNo.setText("编码：" + bean1.getGoodsCode());
                                productNo.setVisibility(View.VISIBLE);
                            } else {
                                productNo.setVisibility(View.GONE);
                            }
                        } else {
                            productName.setText(bean1.getGoodsName() + bean1.getGoodsSpce());
                            productName.setVisibility(View.VISIBLE);
                            productNo.setVisibility(View.GONE);
                        }
                        ((TextView) holder.itemView.findViewById(R.id.tv_barcode_price)).setText("￥" + bean1.getGoodsPrice().toString());
                        final TextView stockView = holder.itemView.findViewById(R.id.tv_stock);
                        TextView print = holder.itemView.findViewById(R.id.tv_print);
                        final TextView recall = holder.itemView.findViewById(R.id.tv_recall);
                        // uniqueCodeState 0 means the item can still be cancelled. Any other value
                        // shows the merchant-processing label and the recall button. The click
                        // handler below decides what to do from this label text.
                        if(bean1.getUniqueCodeState() == 0) {
                            stockView.setText("取消备货");
                            recall.setVisibility(View.GONE);
                        } else {
                            stockView.setText("商家处理中");
                            recall.setVisibility(View.VISIBLE);
                        }

                        ImageView image_payment = holder.itemView.findViewById(R.id.image_payment);
                        // Only payMeth 6 shows the payment image.
                        if (bean1.getPayMeth() == 6) {
                            image_payment.setVisibility(View.VISIBLE);
                        } else {
                            image_payment.setVisibility(View.GONE);
                        }

                        stockView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The label text, not the bean, decides the action. Once a paid
                                // item's cancel succeeds the label becomes the processing text,
                                // and further taps only show a toast.
                                if(StringUtil.isEqual(stockView.getText().toString(), "取消备货")) {
                                    SpannableStringBuilder contentMsg = new SpannableStringBuilder();
                                    // No-pay items get a longer message: the offline amount in
                                    // red, the question, and a note whose characters 16 to 22 are
                                    // coloured red by colorRange. Paid items get only the
                                    // question.
                                    if (bean1.isNoPayTakeGoods()) {
                                        contentMsg.append("线下金额：");
                                        contentMsg.append(CharSequenceUtil.colorText(bean1.getGoodsPrice().toString() + "元\n", ColorUtil.parseColor("#FC4260")));
                                        contentMsg.append("是否确定取消备货\n");
                                        contentMsg.append(CharSequenceUtil.colorRange("注意：线下支付的商品，取消备货后无需商户同意，记得和商户退还商品和退回金额", ColorUtil.parseColor("#FC4260"), 16, 22));
                                    } else {
                                        contentMsg.append("是否确定取消备货");
                                    }
                                    ZConfirmDialog.create(getContext()).setTitle("取消备货").setMessage(contentMsg).setConfirmListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Cancels by the item's takeGoodsUniqueCodeId. On an
                                            // error the observer only returns false, and the
                                            // dialog has already closed.
                                            ZData.create(StowageMiners.class).cancelStore(bean1.getTakeGoodsUniqueCodeId(), new DataMiner.DataMinerObserver() {
                                                @Override
                                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                                    return false;
                                                }

                                                @Override
                                                public void onDataSuccess(DataMiner dataMiner) {
                                                    // Success is posted to the UI thread before any view
                                                    // is touched. refresh reloads the whole list. Paid
                                                    // items also get a toast and an immediate label
                                                    // change, while no-pay items rely on the reload
                                                    // alone.
                                                    TaskUtil.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            refresh();
                                                            if (!bean1.isNoPayTakeGoods()) {
                                                                ToastUtil.show(getContext(), "取消备货成功");
                                                                stockView.setText("商家处理中");
                                                            }
                                                        }
                                                    });
                                                }
                                            }).execute();
                                        }
                                    }).showDialog();
                                } else {
                                    // Reached when the label already shows the processing text, so
                                    // the item is left unchanged.
                                    ToastUtil.show(getContext(), "商家处理中...");
                                }
                            }
                        });
                        print.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Printer type 0 takes the barcode route through printOneCode, and
                                // any other type takes the server-render route through
                                // printSingle. This is the same split printSelected makes for
                                // checked items.
                                if (PrinterManager.getInstance().isPrinterConnected()) {
                                    if (PrinterManager.getInstance().getPrinterType() == 0) {
                                        printOneCode(bean1);
                                    } else {
                                        printSingle(bean1);
                                    }
                                } else {
                                    ToastUtil.show(getContext(), "请链接打印机");
                                }
                            }
                        });
                        selectButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Flips this item's flag, then updateStoreCheck recomputes the
                                // store's flag from all its items and redraws the list.
                                bean1.setCheck(!bean1.isCheck());
                                updateStoreCheck(bean);
                            }
                        });
                        recall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Asks for confirmation before rolling back this item's cancel
                                // request by takeGoodsUniqueCodeId. On success the list reloads on
                                // the UI thread to show the restored state.
                                ZAlertDialog.create(getContext()).setTitleText("撤回申请").setMessageText("撤回取消备货申请").setPositiveListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       ZData.create(StowageMiners.class).rollBackCancelStore(bean1.getTakeGoodsUniqueCodeId(), new DataMiner.DataMinerObserver() {
                                           @Override
                                           public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                               return false;
                                           }

                                           @Override
                                           public void onDataSuccess(DataMiner dataMiner) {
                                               TaskUtil.runOnUiThread(new Runnable() {
                                                   @Override
                                                   public void run() {
                                                       refresh();
                                                   }
                                               });
                                           }
                                       }).execute();
                                   }
                                }).showDialog();
                            }
                        });
                    }

                };

                // The items are set and the adapter attached on every bind, so a recycled row
                // never keeps another store's items. The nested list is then configured through
                // RecyclerViewUtil.setup.
                takeGoodsAdapter.setData(bean.getTakeGoodss());
                list.setAdapter(takeGoodsAdapter);
                RecyclerViewUtil.setup(list, 0);

            }
        };
    }

    /**
     * Sets the store's flag to true only when every non-null item is checked, and null items are
     * ignored. For example, checked plus unchecked gives false, and checked plus null gives true.
     * A null bean or an empty item list leaves the flag unchanged and skips the redraw.
     */
    private void updateStoreCheck(ForSingleModel.RecordsBean bean) {
        if(bean != null && ListUtil.isNotEmpty(bean.getTakeGoodss())) {
            boolean isAllCheck = true;
            for(TakeGoodssBean take : bean.getTakeGoodss()) {
                if(take != null && !take.isCheck()) {
                    isAllCheck = false;
                }
            }
            bean.setCheck(isAllCheck);
            // Redraws the outer list so the store selector and the nested item icons reflect the
            // new flags.
            listAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Wraps one item as a one-element storeGoodsAdds list holding its unique code and
     * wavesTakeDetailId, with isError set to "0". It is sent straight to submitPrint without a
     * confirmation dialog.
     */
    private void printSingle(TakeGoodssBean take) {
        ArrayMap<String, Object> arrayMapPrints = new ArrayMap<>();
        List<PrintRequestItem> items = new ArrayList<>();
        PrintRequestItem item = new PrintRequestItem();
        items.add(item);
        List<String> strings = new ArrayList<>();
        strings.add(take.getUniqueCode());
        item.setUniqueCodes(strings);
        item.setTakeGoodsDetailsId(take.getWavesTakeDetailId());
        arrayMapPrints.put("storeGoodsAdds", items);
        arrayMapPrints.put("isError", "0");
        Log.d("arrayMapPrints", ZJson.toJson(arrayMapPrints));
        submitPrint(arrayMapPrints);
    }

    /**
     * Builds one PrintRequestItem per checked item across the stored records, in the same shape
     * printSingle uses. It then shows the count in a confirmation dialog before submitting. With
     * no loaded records it does nothing; with no checked items it shows a toast and returns.
     */
    private void printChecked() {
        if(forSingleModel != null && !ListUtil.isEmpty(forSingleModel.getRecords())) {
            // Declared final because the dialog's confirm listener captures it and sends it later.
            final List<PrintRequestItem> items = new ArrayList<>();
            for(ForSingleModel.RecordsBean bean : forSingleModel.getRecords()) {
                if(bean != null && ListUtil.isNotEmpty(bean.getTakeGoodss())) {
                    for(TakeGoodssBean take : bean.getTakeGoodss()) {
                        if(take != null && take.isCheck()) {
                            PrintRequestItem item = new PrintRequestItem();
                            items.add(item);
                            List<String> strings = new ArrayList<>();
                            strings.add(take.getUniqueCode());
                            item.setUniqueCodes(strings);
                            item.setTakeGoodsDetailsId(take.getWavesTakeDetailId());
                        }
                    }
                }
            }
            // Records exist but none of their items is checked, so the user is prompted to select
            // goods and no dialog opens.
            if(ListUtil.isEmpty(items)) {
                ToastUtil.show(getContext(), "请勾选商品");
                return;
            }

            ZAlertDialog.create(getContext()).setMessageText("数量：" + items.size()).setTitleText("打印确认").setPositiveText("确定打印").setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayMap<String, Object> arrayMapPrints = new ArrayMap<>();
                    arrayMapPrints.put("storeGoodsAdds", items);
                    arrayMapPrints.put("isError", "0");
                    Log.d("arrayMapPrints", ZJson.toJson(arrayMapPrints));

                    submitPrint(arrayMapPrints);
                }
            }).showDialog();
        }
    }

    /**
     * Posts the payload to getPrintData while a loading indicator shows. A non-empty data string
     * is wrapped as render data and passed to PrinterManager, and an empty one is ignored without
     * a message. getContext is cast to Activity, so the view must be created with an Activity
     * context or this cast throws.
     */
    private void submitPrint(ArrayMap<String, Object> params) {
        ZData.create(StowageMiners.class).getPrintData(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                ToastUtil.show(getContext(), "打印请求失败，请重新打印");
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The response is cast to GetPrintDataEntity, whose data string is the render
                // payload itself.
                StowageMiners.GetPrintDataEntity entity = (StowageMiners.GetPrintDataEntity) dataMiner.getResponse();
                String data = entity.getData();
                if(StringUtil.isNotEmpty(data)) {
                    PrintDataModel printDataModel = new PrintDataModel();
                    printDataModel.setRenderDataArray(data);
                    PrinterManager.getInstance().print((Activity) getContext(), printDataModel);

                }

            }
        }).showLoading(getContext(), "正在请求打印请稍后").execute();

    }


    /**
     * Walks the records the same way as printChecked but collects bare unique codes. After
     * confirmation it sends them as uniqueCodes to the barcode endpoint.
     */
    private void printCheckedCodes() {
        if(forSingleModel != null && !ListUtil.isEmpty(forSingleModel.getRecords())) {
            final List<String> uniqueCodes = new ArrayList<>();
            for(ForSingleModel.RecordsBean bean : forSingleModel.getRecords()) {
                if(bean != null && ListUtil.isNotEmpty(bean.getTakeGoodss())) {
                    for(TakeGoodssBean take : bean.getTakeGoodss()) {
                        if(take != null && take.isCheck()) {
                            uniqueCodes.add(take.getUniqueCode());
                        }
                    }
                }
            }
            // With nothing checked, the user is prompted to select goods and no request is made.
            if(ListUtil.isEmpty(uniqueCodes)) {
                ToastUtil.show(getContext(), "请勾选商品");
                return;
            }

            ZAlertDialog.create(getContext()).setMessageText("数量：" + uniqueCodes.size()).setTitleText("打印确认").setPositiveText("确定打印").setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayMap<String, Object> arrayMapPrints = new ArrayMap<>();
                    arrayMapPrints.put("uniqueCodes", uniqueCodes);
                    submitBarCodePrint(arrayMapPrints);
                }
            }).showDialog();
        }
    }

    /**
     * Single-item form of printCheckedCodes: it sends a one-code uniqueCodes list straight to the
     * barcode endpoint without a dialog.
     */
    private void printOneCode(ForSingleModel.RecordsBean.TakeGoodssBean takeGoodssBean) {
        List<String> strings = new ArrayList<>();
        strings.add(takeGoodssBean.getUniqueCode());
        ArrayMap<String, Object> arrayMapPrints = new ArrayMap<>();
        arrayMapPrints.put("uniqueCodes", strings);
        submitBarCodePrint(arrayMapPrints);
    }

    /**
     * Fetches label data for the given codes with a loading indicator, then passes the returned
     * list to printBarCodes. A failure shows a toast asking the user to print again.
     */
    private void submitBarCodePrint(ArrayMap<String, Object> params) {
        ZData.create(StowageMiners.class).printBarCodesByStockUpList(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                ToastUtil.show(getContext(), "打印请求失败，请重新打印");
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                StowageMiners.PrintBarCodesEntity entity = (StowageMiners.PrintBarCodesEntity) dataMiner.getResponse();
                ArrayList<PrintBarCodesModel> data = entity.getData();
                printBarCodes(data);
            }
        }).showLoading(getContext(), "正在请求打印请稍后").execute();
    }

    /**
     * synchronized on this view, so overlapping calls run one after another. An empty or null
     * result only shows a toast. Each non-null model sends one label to the printer, and null
     * entries are skipped.
     */
    private synchronized void printBarCodes(ArrayList<PrintBarCodesModel> data) {
        if(ListUtil.isEmpty(data)) {
            ToastUtil.show(getContext(), "暂无打印数据");
            return;
        }
        BarPrinterBean barPrinterBean;
        String goodsName = "";
        String goodsCode = "";
        for(int i = 0; i < data.size(); i++) {
            PrintBarCodesModel model = data.get(i);
            if(model != null) {
                // platType 1 uses the JST label formats. The Wph variant is chosen when qmChannel
                // equals JIT or JITX, and the plain JST bean is used otherwise.
                if (model.getPlatType() == 1) {
                    if (model.getQmChannel() == BarPrinterBeanForJstWph.JIT || model.getQmChannel() == BarPrinterBeanForJstWph.JITX) {
                        BarPrinterBeanForJstWph barPrinterBeanForJstWph = new BarPrinterBeanForJstWph(model.getQmChannel(), model.getGoodsUniqueCode(), model.getOutOrderSn(), model.getGoodsNum(), model.getWaveName(), model.getWaveType(), model.getEcSpuId(), model.getDiffDateStr(), model.getEcSkuId(), model.getGoodsSpce(), model.getPrintTime(), model.getPickLabel(), model.getPlatform());
                        PrinterManager.printJstWphLabel(getContext(), barPrinterBeanForJstWph);
                    } else {
                        BarPrinterBeanForJST barPrinterBeanForJST = new BarPrinterBeanForJST(model.getGoodsUniqueCode(), model.getOutOrderSn(), model.getGoodsNum(), model.getWaveName(), model.getWaveType(), model.getEcSpuId(), model.getDiffDateStr(), model.getEcSkuId(), model.getGoodsSpce(), model.getPlatform(), model.getPayTime(), model.getPrintTime(), model.getPickLabel());
                        PrinterManager.printJstLabel(getContext(), barPrinterBeanForJST);
                    }
                } else {
                    // Label text follows printConfig in the same way the row display follows
                    // showConfig. The name and spec flags pick name plus spec, name only or spec
                    // only. goodsCode is assigned only when printGoodsCode is on, and without a
                    // usable config name plus spec is used.
                    if (orderConfig != null && StringUtil.isNotBlank(orderConfig.getPrintConfig())) {
                        if (orderConfig.isPrintGoodsName() && orderConfig.isPrintGoodsSpce()) {
                            goodsName = model.getGoodsName() + model.getGoodsSpce();
                        } else if (orderConfig.isPrintGoodsName() && !orderConfig.isPrintGoodsSpce()) {
                            goodsName = model.getGoodsName();
                        } else if (!orderConfig.isPrintGoodsName() && orderConfig.isPrintGoodsSpce()) {
                            goodsName = model.getGoodsSpce();
                        }

                        if (orderConfig.isPrintGoodsCode()) {
                            goodsCode = model.getGoodsCode();
                        }
                    } else {
                        goodsName = model.getGoodsName() + model.getGoodsSpce();
                    }
                    // The order number is prefixed with its label text before it goes into the
                    // generic label bean, together with the basket, wave, channel and store
                    // fields.
                    barPrinterBean = new BarPrinterBean(model.getGoodsUniqueCode(),
                            "订单号" + model.getOrderSn(),
                            model.getBasketName(),
                            model.getGoodsNum(),
                            model.getWaveName(), model.getWaveType(),
                            goodsName, model.getDiffDateStr(),
                            goodsCode,
                            model.getOrderChannel(),
                            model.getEcStoreName());

                    PrinterManager.printBarLabel(getContext(), barPrinterBean);
                }
            }
        }

    }

    /**
     * Public entry point for printing every checked item. Printer type 0 uses the unique-code
     * barcode route, other types use the server-rendered route, and a disconnected printer only
     * shows a toast.
     */
    public void printSelected() {
        if (PrinterManager.getInstance().isPrinterConnected()) {
            if (PrinterManager.getInstance().getPrinterType() == 0) {
                printCheckedCodes();
            } else {
                printChecked();
            }
        } else {
            ToastUtil.show(getContext(), "请链接打印机");
        }
    }
    /**
     * Takes effect on the next refresh or load-more; null removes the state filter from the
     * request.
     */
    public void setState (Integer state){
        this.state = state;
    }
}
