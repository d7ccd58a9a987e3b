/*
 * Shows a single-choice list of goods for a store change, loaded by one of two StowageMiners
 * queries chosen by the mode field. A caller sets a SelectGoodsListener, then calls
 * loadStockUpGoods or loadReplaceGoods, which store the query parameters and the mode before
 * calling loadData. createRefreshMiner then reads those fields to build the request, and parseData
 * reads mode again to unpack the matching response. After each load the first item is pre-checked
 * and reported, and a tap in the adapter moves the single check to the tapped item and reports it
 * too. Refresh and load-more are switched off, and the two load methods are the only places here
 * that start a load.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.ChangeStoreGoodsModel;
import com.pririvel.omsapp.model.GetCanReplaceGoodsListModel;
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
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.tools.ColorUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ChangeStoreGoodsListView  extends PTRListDataView<ChangeStoreGoodsModel> {

    /**
     * Callbacks for the current choice. onGoodsSelected fires after each non-empty load with the
     * first list entry, which is null if that entry is null, and again on each tap.
     * onBillSnChanged fires only for mode 2 loads, with the bill number read from the response.
     */
    public interface SelectGoodsListener {
        void onGoodsSelected(ChangeStoreGoodsModel goodsModel);

        void onBillSnChanged(String billSn);
    }

    /**
     * Holds at most one listener; every callback checks it for null, so leaving it unset just
     * drops the events.
     */
    private SelectGoodsListener selectGoodsListener;
    /**
     * 1 selects the getChangeSupplierGoodsList query and any other value selects
     * getCanReplaceGoodsList. It is set by loadStockUpGoods or loadReplaceGoods before each load.
     */
    int mode;
    // parameters of the mode 1 query
    String sourceBillSn;
    String storeId;
    String goodsId;

    // parameters of the mode 2 query
    String billSn;
    String storeName;
    String goodsName;
    String stockUpId;

    /**
     * Bill number taken from the latest mode 2 response; the runnable posted in parseData reads it
     * from this field.
     */
    String billSn2;

    public ChangeStoreGoodsListView(Context context) {
        this(context, null);
    }

    public ChangeStoreGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
        setCanRefresh(false);
        addItemDecoration(new ListDivider(getContext(), 1, DensityUtil.dip2px(getContext(), 10.0F),
                ColorUtil.parseColor("#00000000")));
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // mode and the query fields are read at request time, so they must be set before loadData
        // runs; storeId is shared by both queries and holds whichever load method set it last.
        if (mode == 1) {
            return ZData.create(StowageMiners.class).getChangeSupplierGoodsList(sourceBillSn, storeId, goodsId, dataMinerObserver);
        } else {
            return ZData.create(StowageMiners.class).getCanReplaceGoodsList(billSn, storeName, storeId, goodsName, stockUpId, dataMinerObserver);
        }
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Paging gets no miner, which matches setCanLoadMore(false) in the constructor.
        return null;
    }

    @Override
    protected ArrayList<ChangeStoreGoodsModel> parseData(DataMiner dataMiner) {
        if (mode == 1) {
            // The base parser returns the plain list for the mode 1 response.
            ArrayList<ChangeStoreGoodsModel> list = (ArrayList<ChangeStoreGoodsModel>) super.parseData(dataMiner);
            if (ListUtil.isNotEmpty(list)) {
                // The first row is pre-selected so a fresh list always starts with a choice, and
                // the listener is told even when that entry is null.
                ChangeStoreGoodsModel selectedModel = list.get(0);
                if (selectedModel != null) {
                    selectedModel.setCheck(true);
                }
                if (selectGoodsListener != null) {
                    selectGoodsListener.onGoodsSelected(selectedModel);
                }
            }
            return list;
        } else {
            // The mode 2 response wraps the list together with a bill number, so the entity is
            // read and cast here instead of calling super.parseData.
            GetCanReplaceGoodsListModel model
                    = ((StowageMiners.GetCanReplaceGoodsListEntity) dataMiner.getResponse()).getData();
            billSn2 = model.getBillSn();
            // Only the bill number callback is posted to the UI thread through TaskUtil;
            // onGoodsSelected below runs directly on the thread calling parseData, as in mode 1.
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (selectGoodsListener != null) {
                        selectGoodsListener.onBillSnChanged(billSn2);
                    }
                }
            });
            // Same first-row pre-selection as mode 1, applied to the list inside the wrapper.
            ArrayList<ChangeStoreGoodsModel> list = model.getList();
            if (ListUtil.isNotEmpty(list)) {
                ChangeStoreGoodsModel selectedModel = list.get(0);
                if (selectedModel != null) {
                    selectedModel.setCheck(true);
                }
                if (selectGoodsListener != null) {
                    selectGoodsListener.onGoodsSelected(selectedModel);
                }
            }
            return list;
        }
    }

    @Override
    protected RecyclerViewBaseAdapter<ChangeStoreGoodsModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<ChangeStoreGoodsModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup viewGroup, int viewType) {
                View view = View.inflate(viewGroup.getContext(), R.layout.item_change_store_list_view, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, final ChangeStoreGoodsModel goodsModel, int position) {
                ImageView iv_selector_button = (ImageView) holder.itemView.findViewById(R.id.selector_button);
                ZImageView iv_Goods = (ZImageView) holder.itemView.findViewById(R.id.iv_goods);
                TextView tv_store_name = (TextView) holder.itemView.findViewById(R.id.tv_store_name);
                TextView tv_goods_price = (TextView) holder.itemView.findViewById(R.id.tv_goods_price);
                TextView tv_vip_icon = (TextView) holder.itemView.findViewById(R.id.tv_vip_icon);

                // An image value containing "http" is used as a full URL; any other value is
                // treated as a file name in a per-store folder on a fixed image host, e.g. storeId
                // 12 and a.jpg end in /12/a.jpg.
                String link = goodsModel.getGoodsImage().contains("http") ? goodsModel.getGoodsImage() :
                        ("http://img.shop.example/store/goods/" + goodsModel.getStoreId() + "/" + goodsModel.getGoodsImage());
                iv_Goods.loadUrl(link);
                tv_store_name.setText("厂家：" + goodsModel.getStoreName());
                BigDecimal price;

                // The VIP price and its badge are shown only when that price is above zero and
                // below the regular price. With a regular price of 10.00, a VIP price of 8.00
                // shows 8.00 with the badge, while 0.00 or 12.00 shows 10.00 without it. compareTo
                // ignores scale, so 0 and 0.00 compare equal.
                if (goodsModel.getGoodsVipPrice().compareTo(new BigDecimal("0.00")) > 0
                        && goodsModel.getGoodsVipPrice().compareTo(goodsModel.getGoodsPrice()) < 0) {
                    tv_vip_icon.setVisibility(VISIBLE);
                    price = goodsModel.getGoodsVipPrice();
                } else {
                    tv_vip_icon.setVisibility(GONE);
                    price = goodsModel.getGoodsPrice();
                }
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("单价：");

                CharSequence pricestr = CharSequenceUtil.colorText("¥" + price.toString(),
                        ColorUtil.parseColor("#FC4064"));
                builder.append(pricestr);
                tv_goods_price.setText(builder);
                // Keeps one checked item: every model in the view's data is cleared, the tapped
                // one is set, and notifyDataSetChanged rebinds each row so the selector icons
                // follow the flags.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (ChangeStoreGoodsModel model : ChangeStoreGoodsListView.this.getData()) {
                            if (model != null) {
                                model.setCheck(false);
                            }
                        }
                        goodsModel.setCheck(true);
                        notifyDataSetChanged();
                        if (selectGoodsListener != null) {
                            selectGoodsListener.onGoodsSelected(goodsModel);
                        }
                    }
                });

                // The icon is set on every bind in both branches because a recycled row keeps the
                // previous item's image.
                if (goodsModel.isCheck()) {
                    iv_selector_button.setImageResource(R.mipmap.pitch_on_icon);
                } else {
                    iv_selector_button.setImageResource(R.mipmap.unselected_icon);
                }
            }
        };
    }

    /**
     * The query fields are stored before the reload so that createRefreshMiner reads the new values.
     */
    public void loadStockUpGoods(String sourceBillSn, String storeId, String goodsId) {
        this.mode = 1;
        this.sourceBillSn = sourceBillSn;
        this.storeId = storeId;
        this.goodsId = goodsId;
        loadData();
    }

    /**
     * Mode 2 counterpart of loadStockUpGoods; it also writes the shared storeId field, overwriting
     * any value from an earlier mode 1 load.
     */
    public void loadReplaceGoods(String billSn, String storeName, String storeId, String goodsName, String stockUpId) {
        this.mode = 2;
        this.billSn = billSn;
        this.storeName = storeName;
        this.storeId = storeId;
        this.goodsName = goodsName;
        this.stockUpId = stockUpId;
        loadData();
    }


    /**
     * Replaces any previous listener; passing null silences all callbacks.
     */
    public void setSelectGoodsListener(SelectGoodsListener selectGoodsListener) {
        this.selectGoodsListener = selectGoodsListener;
    }
}
