/*
 * Shows a pull-to-refresh, page-by-page list of stock-take records fetched from StockListMiners
 * ten at a time, filtered by the store name and date that callers set before refreshing. Each
 * response is parsed into recordsModel, whose total drives hasMore. pageNo moves forward on
 * load-more, resets on refresh and steps back on error. Each row shows the goods details, opens an
 * image preview and the record detail screen, and can print. The printer type decides whether
 * printing fetches bar-code data, with one label drawn per entry, or fetches template render data
 * that is handed to PrinterManager in one piece.
 */
package com.pririvel.omsapp.view.stocklist;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.activity.StockRecordDetailActivity;
import com.pririvel.omsapp.model.PrintBarCodesModel;
import com.pririvel.omsapp.model.StockRecordsModel;
import com.pririvel.omsapp.service.StockListMiners;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.BarPrinterBean;
import com.jalrator.textile.common.model.BarPrinterBeanForJST;
import com.jalrator.textile.common.model.BarPrinterBeanForJstWph;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

public class StockRecordView extends PTRListDataView<StockRecordsModel.RecordsBean> {


    /**
     * 店铺名
     */
    private String storeName;
    /**
     * 日期
     */
    private String date;
    /**
     * One-based index of the page last requested; it must stay in step with the 10 used both as
     * the request size and in hasMore.
     */
    private int pageNo = 1;
    /**
     * Envelope of the most recently parsed page; hasMore reads its total, so it always reflects
     * the latest successful response.
     */
    private StockRecordsModel recordsModel;


    @Override
    protected Object parseData(DataMiner data) {
        // Delegates to parseRecords, which also stores recordsModel as a side effect that hasMore
        // relies on.
        return parseRecords(data);
    }


    public StockRecordView(Context context) {
        super(context);
    }

    public StockRecordView(Context context, AttributeSet attrs) {
        // Only this constructor turns on load-more and adds the row spacing; the single-argument
        // constructor leaves both at the base class defaults.
        super(context, attrs);
        setCanLoadMore(true);
        // The divider is given 10dp converted to pixels for the device density and a fully
        // transparent ARGB colour.
        addItemDecoration(new ListDivider(context,
                1,
                DensityUtil.dip2px(context, 10f),
                ColorUtil.parseColor("#00000000")));
    }


    /**
     * Read only when a refresh or load-more miner is built, so a change takes effect on the next
     * fetch.
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Resetting before the params are built makes every refresh ask for the first page, even
        // after several load-mores.
        pageNo = 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("current", pageNo);
        // The date is always sent, even when null, while the store name is added only when
        // non-empty, so an empty search keyword sends no store filter.
        params.put("date", date);
        params.put("size", 10);
        if (StringUtil.isNotEmpty(storeName)) {
            params.put("storeName", storeName);
        }
        // The observer is passed through so that parseData, hasMore and onDataError run when the
        // response arrives.
        return ZData.create(StockListMiners.class).fetchStockRecords(params, observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Incremented before the request: after a refresh pageNo is 1, so the first load-more asks
        // for page 2, and a failure sends it back to 1 through onDataError.
        pageNo++;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("current", pageNo);
        params.put("date", date);
        params.put("size", 10);
        if (StringUtil.isNotEmpty(storeName)) {
            params.put("storeName", storeName);
        }
        return ZData.create(StockListMiners.class).fetchStockRecords(params, observer);
    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        // A failed load-more steps back, so the next load-more asks for the same page again.
        if (pageNo > 1) {
            pageNo--;
        }
        return super.onDataError(miner, error);
    }

    @Override
    protected boolean hasMore(ArrayList<StockRecordsModel.RecordsBean> newData) {
        // Example: with a total of 25, page 2 gives 20 < 25, so more remain; page 3 gives 30 < 25,
        // so loading stops.
        int total = recordsModel.getTotal();
        return pageNo * 10 < total;
    }


    protected ArrayList<StockRecordsModel.RecordsBean> parseRecords(DataMiner dataMiner) {
        // Assumes the response is a StockRecordsEntity; the envelope is kept so that hasMore can
        // read the total of this same response.
        recordsModel = ((StockListMiners.StockRecordsEntity) dataMiner.getResponse()).getData();
        return recordsModel.getRecords();
    }


    @Override
    protected RecyclerViewBaseAdapter<StockRecordsModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<StockRecordsModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                // Each row is inflated from view_stock_record_item without a parent.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_stock_record_item, null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, StockRecordsModel.RecordsBean bean, int position) {
                // Child views are looked up again on every bind, because SimpleViewHolder caches
                // none of them.
                ZImageView ivGoodPic = ViewUtil.findView(holder.itemView, R.id.zimg_sweep_goods);
                TextView tvGoodPrice = ViewUtil.findView(holder.itemView, R.id.tv_good_product_price);
                TextView tvShopName = ViewUtil.findView(holder.itemView, R.id.tv_store_name);
                TextView tvRecordsTime = ViewUtil.findView(holder.itemView, R.id.tv_create_time);
                TextView tvGoodName = ViewUtil.findView(holder.itemView, R.id.tv_good_product_name);
                TextView tvGoodNum = ViewUtil.findView(holder.itemView, R.id.tv_good_product_num);
                TextView tvGoodSize = ViewUtil.findView(holder.itemView, R.id.tv_good_spec);
                TextView tvGoodStyle = ViewUtil.findView(holder.itemView, R.id.tv_product_code);
                TextView tvGoodCode = ViewUtil.findView(holder.itemView, R.id.tv_goods_code);
                TextView tvGoStockHistory = ViewUtil.findView(holder.itemView, R.id.tv_go_stock_history_detail);
                TextView tvPrint = ViewUtil.findView(holder.itemView, R.id.tv_print);
                tvShopName.setText(bean.getStoreName());
                tvRecordsTime.setText(bean.getCreateTime());
                String goodPhoto = "";
                // An image value that contains "http" is used as a full URL; any other value is
                // treated as a file name and joined to a fixed base path with the store id.
                if (bean.getGoodsImage().contains("http")){
                    goodPhoto = bean.getGoodsImage();
                }else {
                    goodPhoto = "http://img.store.example/store/goods/" + bean.getStoreId() + "/" + bean.getGoodsImage();
                }
                ivGoodPic.loadUrl(goodPhoto);
                // The preview gets a one-item list opened at index 0; it is final so the click
                // listener can capture it.
                final ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.add(goodPhoto);
                ivGoodPic.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(PreviewImageActivity.createIntent(getContext(), imageUrls, 0, false));
                    }
                });

                // Builds "purchase price:" as a plain label, followed by the yen-sign price in a
                // colour span.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("采购价：");
                CharSequence price = CharSequenceUtil.colorText("¥"+bean.getGoodsPrice().toString(), ColorUtil.parseColor("#EE1B1B"));
                spannableStringBuilder.append(price);
                tvGoodPrice.setText(spannableStringBuilder);
                tvGoodName.setText("货品名称：" +bean.getGoodsName());
                tvGoodNum.setText("x" + bean.getGoodsNum());
                tvGoodSize.setText("规格：" +bean.getGoodsSpec());
                tvGoodStyle.setText("款式编码：" +bean.getStyleCode());
                tvGoodCode.setText("商品编码：" +bean.getGoodsCode());
                // The detail screen is keyed by the same group code and take-record id that the
                // print requests send.
                tvGoStockHistory.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(StockRecordDetailActivity.createStockRecordDetailIntent(getContext(),bean.getGroupCode(),bean.getTakeRecordId()));
                    }
                });
                tvPrint.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a connected printer the user only gets a toast asking them to
                        // connect one, and no request is sent.
                        if (!PrinterManager.getInstance().isPrinterConnected()) {
                            ToastUtil.show(getContext(), "请链接打印机");
                            return;
                        }
                        // 打印机类型 0 打印条码，其余打印模板数据
                        if (PrinterManager.getInstance().getPrinterType() == 0) {
                            printBarCodes(bean);
                        } else {
                            printRecord(bean);
                        }
                    }
                });

            }
        };
    }

    /**
     * Fetches template render data for this record and hands the returned string to PrinterManager
     * as a PrintDataModel. An empty string prints nothing and gives no message. The context must
     * be an Activity for the cast in the success callback.
     */
    public void printRecord(StockRecordsModel.RecordsBean bean) {
        ArrayMap<String, Object> params = buildParams(bean);
        DataMiner request = ZData.create(StockListMiners.class).printKuaimaiCodesRecord(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                StockListMiners.StockPrintEntity entity = (StockListMiners.StockPrintEntity) dataMiner.getResponse();
                String datas = entity.getData();
                //打印数据
                if (StringUtil.isNotEmpty(datas)) {
                    //打印数据包
                    PrintDataModel printDataModel = new PrintDataModel();
                    printDataModel.setRenderDataArray(datas);
                    PrinterManager.getInstance().print((Activity) getContext(), printDataModel);
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
                // Errors get no handling here beyond returning false to the miner.
                return false;
            }
        });
        // Nothing is sent until execute is called on the built request.
        request.execute();
    }

    /**
     * Sends the same record keys to the default-code endpoint and passes the returned list to
     * printBarCodeList.
     */
    public void printBarCodes(StockRecordsModel.RecordsBean bean) {
        ArrayMap<String, Object> params = buildParams(bean);
        DataMiner request = ZData.create(StockListMiners.class).printDefaultCodesRecord(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                StowageMiners.PrintBarCodesEntity entity = (StowageMiners.PrintBarCodesEntity) dataMiner.getResponse();
                ArrayList<PrintBarCodesModel> printBarCodesModels = entity.getData();
                printBarCodeList(printBarCodesModels);
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
                return false;
            }
        });
        request.execute();
    }

    /**
     * Locks on this view. A null or empty list only shows a "no print data" toast, null entries
     * are skipped, and every remaining entry triggers exactly one label print.
     */
    private synchronized void printBarCodeList(ArrayList<PrintBarCodesModel> list) {
        if (ListUtil.isEmpty(list)) {
            ToastUtil.show(getContext(), "暂无打印数据");
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            PrintBarCodesModel printSkuModel = list.get(i);
            if (printSkuModel != null) {
                // platType 1 picks one of the two JST label formats by channel; every other
                // platType falls through to the generic bar label.
                if (printSkuModel.getPlatType() == 1) {
                    // 渠道 5 和 16 使用 JstWph 条码格式
                    if (printSkuModel.getQmChannel() == BarPrinterBeanForJstWph.JIT || printSkuModel.getQmChannel() == BarPrinterBeanForJstWph.JITX) {
                        BarPrinterBeanForJstWph barData = new BarPrinterBeanForJstWph(printSkuModel.getQmChannel(),
                                printSkuModel.getGoodsUniqueCode(), printSkuModel.getOutOrderSn(),
                                printSkuModel.getGoodsNum(), printSkuModel.getWaveName(),
                                printSkuModel.getWaveType(), printSkuModel.getEcSpuId(),
                                printSkuModel.getDiffDateStr(), printSkuModel.getEcSkuId(),
                                printSkuModel.getGoodsSpce(), printSkuModel.getPrintTime(),
                                printSkuModel.getPickLabel(), printSkuModel.getPlatform()
                        );
                        PrinterManager.printJstWphLabel(getContext(), barData);
                    } else {
                        // Unlike the JstWph label, this one takes the pay time and does not take
                        // the channel.
                        BarPrinterBeanForJST barData = new BarPrinterBeanForJST(
                                printSkuModel.getGoodsUniqueCode(), printSkuModel.getOutOrderSn(),
                                printSkuModel.getGoodsNum(), printSkuModel.getWaveName(),
                                printSkuModel.getWaveType(), printSkuModel.getEcSpuId(),
                                printSkuModel.getDiffDateStr(), printSkuModel.getEcSkuId(),
                                printSkuModel.getGoodsSpce(), printSkuModel.getPlatform(),
                                printSkuModel.getPayTime(), printSkuModel.getPrintTime(),
                                printSkuModel.getPickLabel()
                        );
                        PrinterManager.printJstLabel(getContext(), barData);
                    }
                } else {
                    // Name and spec are joined with no separator, so "Shirt" and "XL" become
                    // "ShirtXL" on the label.
                    String g = printSkuModel.getGoodsName() + printSkuModel.getGoodsSpce();
                    BarPrinterBean barData = new BarPrinterBean(printSkuModel.getGoodsUniqueCode(),
                            "订单号" + printSkuModel.getOrderSn(), printSkuModel.getBasketName(),
                            printSkuModel.getGoodsNum(), printSkuModel.getWaveName(),
                            printSkuModel.getWaveType(), g, printSkuModel.getDiffDateStr(),
                            "", printSkuModel.getOrderChannel(), printSkuModel.getEcStoreName()
                    );
                    PrinterManager.printBarLabel(getContext(), barData);
                }
            }
        }

    }

    /**
     * Both print endpoints identify a record by its group code plus take-record id.
     */
    private ArrayMap<String, Object> buildParams(StockRecordsModel.RecordsBean bean) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("groupCode", bean.getGroupCode());
        params.put("takeRecordId", bean.getTakeRecordId());
        return params;
    }
}
