/*
 * Shows the goods already queued for a purchase refund for one store, in a pull-to-refresh list
 * with no paging. A refresh asks the after-sale service for that store's goods, so setStoreId has
 * to come first; the same storeId also builds image addresses from relative paths. Each row shows
 * the refund unit price, the quantity and a highlighted total, and opens a full-screen preview
 * when its image is tapped. Each row also has a cancel button that asks the service to cancel that
 * row's refund, then refreshes the list once the request succeeds.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.PurchasecheckGoodsListModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

public class PurchaseConfirmListView extends PTRListDataView<PurchasecheckGoodsListModel>{
    /**
     * A new miner is built on each refresh, so it picks up whatever storeId holds at that moment.
     */
    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(AfterSaleMiners.class)
                .fetchPurchaseCheckGoods(storeId,observer);
    }
    private String storeId;
    public void setStoreId(String storeId){
        this.storeId = storeId;
    }

    /**
     * Load-more is switched off in the constructor, so no miner is supplied for it.
     */
    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }


    public PurchaseConfirmListView(Context context) {
        this(context, null);
    }

    public PurchaseConfirmListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
    }

    @Override
    protected RecyclerViewBaseAdapter<PurchasecheckGoodsListModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PurchasecheckGoodsListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                // The item is inflated without a parent, so the root's layout parameters are not
                // resolved against the list here.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_purchase_confirm_list_item, null));
            }
            @Override
            protected void onBindItem(SimpleViewHolder holder, PurchasecheckGoodsListModel model, int position) {
                ZImageView goodsImg = ViewUtil.findView(holder.itemView, R.id.zimg_sweep_goods);
                TextView goodsName = ViewUtil.findView(holder.itemView, R.id.tv_good_product_name);
                TextView goodsSpec = ViewUtil.findView(holder.itemView, R.id.tv_good_spec);
                TextView goodsCode = ViewUtil.findView(holder.itemView, R.id.tv_goods_code);
                TextView price = ViewUtil.findView(holder.itemView, R.id.tv_good_product_price);
                TextView amount = ViewUtil.findView(holder.itemView, R.id.tv_good_num);
                TextView cancel = ViewUtil.findView(holder.itemView, R.id.tv_cancel);
                // The label appears in the default color, followed by the price in the highlight
                // color. The span covers the whole price string, including the currency sign.
                SpannableStringBuilder ssb0 = new SpannableStringBuilder();
                ssb0.append("退货单价：");
                SpannableStringBuilder tpriceSsb = new SpannableStringBuilder("¥" + model.getRefundPrice().toString());
                tpriceSsb.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FC4260")), 0, tpriceSsb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb0.append(tpriceSsb);
                price.setText(ssb0);
                SpannableStringBuilder ssb1 = new SpannableStringBuilder();
                // The quantity text is followed by the total in the same highlight color.
                ssb1.append(model.getRefundNum() + "件共计：");
                SpannableStringBuilder totalPriceSsb = new SpannableStringBuilder("¥" + model.getTotalRefundAmount().toString());
                totalPriceSsb.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FC4260")), 0, totalPriceSsb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb1.append(totalPriceSsb);
                amount.setText(ssb1);
                String imgUrl;
                // An image value containing "http" is used as a full address. Anything else is
                // treated as a file name under the store's image path, built with storeId.
                // getGoodsImage must not return null here.
                if (model.getGoodsImage().contains("http")) {
                    imgUrl = model.getGoodsImage();
                } else {
                    imgUrl = "http://images.example/store/goods/" + storeId + "/" + model.getGoodsImage();
                }
                goodsImg.loadUrl(imgUrl);
                // The preview takes a list; this one holds only the row's image and opens at index
                // 0.
                final ArrayList images = new ArrayList<>();
                images.add(imgUrl);
                goodsImg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PurchaseConfirmListView.this.getContext().startActivity(PreviewImageActivity.createIntent(PurchaseConfirmListView.this.getContext(), images, 0, false));
                    }
                });
                goodsName.setText(model.getGoodsName());
                goodsSpec.setText("规格：" + model.getGoodsSpec());
                goodsCode.setText("商品编码：" + model.getGoodsCode());
                // Cancels the refund for this row's goods ids. On success the whole list reloads
                // on the UI thread instead of the row being removed locally.
                cancel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZData.create(AfterSaleMiners.class)
                                .cancelPurchaseRefund(model.getRefundGoodsIds(), new DataMiner.DataMinerObserver() {
                                    @Override
                                    public void onDataSuccess(DataMiner dataMiner) {
                                        TaskUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                PurchaseConfirmListView.this.refresh();
                                            }
                                        });
                                    }

                                    @Override
                                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                        return false;
                                    }
                                }).execute();
                    }
                });
            }
        };
    }
}
