/*
 * Paged pull-to-refresh list of purchase take records, where each row shows store and order data
 * above a collapsible nested list of its detail lines. Refresh and load-more build a StowageMiners
 * request from the current page, the fixed page size and the two filters. parseRecords casts the
 * response and stores the model, and hasMore then reads that model's total. The page counter is
 * shared by both request builders and onDataError, which together keep it at the last page loaded.
 * The filter setters only store values, which the next request uses.
 */
package com.pririvel.omsapp.view.coverlet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.PurchaseEndModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

public class PurchaseEndListView extends PTRListDataView {

    /**
     * Holds the last parsed response. hasMore reads its total, so hasMore must run after
     * parseRecords has set it.
     */
    private PurchaseEndModel model;
    /**
     * One-based number of the page last requested.
     */
    private int page = 1;
    private int pageSize = 10;
    private String sysGoodsCode;
    private String takeDate;

    @Override
    protected Object parseData(DataMiner miner) {
        return parseRecords(miner);
    }

    public PurchaseEndListView(Context context) {
        super(context);
    }

    public PurchaseEndListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSysGoodsCode(String sysGoodsCode) {
        this.sysGoodsCode = sysGoodsCode;
    }

    public void setTakeDate(String takeDate) {
        this.takeDate = takeDate;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Reset to 1 first, so a refresh always asks for the first page, even after several
        // load-mores.
        page = 1;
        StowageMiners instance = ZData.create(StowageMiners.class);

        return instance.getPurchaseTakeList(page, pageSize,takeDate,sysGoodsCode,dataMinerObserver);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Advanced before the request is made, and onDataError steps it back if the request fails.
        page++;
        StowageMiners instance = ZData.create(StowageMiners.class);

        return instance.getPurchaseTakeList(page, pageSize,takeDate,sysGoodsCode,observer );
    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        // A failed load-more steps back, so the next load-more asks for the same page again.
        if (page > 1) {
            page--;
        }
        // Base handling still runs, and its result is returned unchanged.
        return super.onDataError(miner, error);
    }

    protected ArrayList<PurchaseEndModel.RecordsBean> parseRecords(DataMiner miner) {
        // The response must be a PurchaseEndEntity, otherwise the cast throws ClassCastException.
        StowageMiners.PurchaseEndEntity entity = (StowageMiners.PurchaseEndEntity) miner.getResponse();
        // Each parse replaces the stored model, so hasMore always sees the latest response's
        // total.
        model = entity.getData();
        return model.getRecords();
    }

    @Override
    protected boolean hasMore(ArrayList list) {
        // With pageSize 10 and total 25, page 2 gives 20 < 25, so there is more to load. Page 3
        // gives 30 < 25, which is false, so loading stops. The list argument is not used.
        int total = NumberUtil.toInt(model.getTotal());
        return (page * pageSize) < total;
    }

    @Override
    protected RecyclerViewBaseAdapter<PurchaseEndModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PurchaseEndModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_purchase_end_list_item, null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, final PurchaseEndModel.RecordsBean bean, int position) {
                ((ZImageView) ViewUtil.findView(holder.itemView, R.id.img_seller_head)).loadResource(R.mipmap.ic_buck);
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_seller_name)).setText(bean.getStoreName());
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_purchase_orderSn)).setText(bean.getPurchaseOrderSn());
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_time)).setText(bean.getTakeTime());

                // Declared final so the click listener below can reach this row's views.
                final TextView tvShow = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_show);
                final ZRecyclerView recyclerView = (ZRecyclerView) ViewUtil.findView(holder.itemView, R.id.list);

                // Toggles the detail list. A visible list becomes gone and the label switches to
                // the expand text, otherwise the list is shown with the collapse text. Each bind
                // installs a new listener, so a recycled row toggles its own views.
                tvShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (recyclerView.getVisibility() == View.VISIBLE) {
                            recyclerView.setVisibility(View.GONE);
                            tvShow.setText("展开");
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            tvShow.setText("收起");
                        }
                    }
                });

                // A new child adapter is built on every bind to hold this record's details. The
                // outer bean is captured for its store id.
                RecyclerViewBaseAdapter childAdapter = new RecyclerViewBaseAdapter<PurchaseEndModel.RecordsBean.DetailsBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_purchase_end_list_childitem, null));
                    }

                    @Override
                    protected void onBindItem(SimpleViewHolder holder, final PurchaseEndModel.RecordsBean.DetailsBean detail, int position) {
                        ZImageView zImageView = (ZImageView) holder.itemView.findViewById(R.id.zimg_picture);

                        //如果包含http则直接显示，如果不包含则拼接上图片地址前缀
                        String goodsImg;
                        // The check is a contains test, not a prefix test. For example, image
                        // a.jpg in store 7 becomes the fixed prefix followed by 7/a.jpg.
                        if (detail.getGoodsImg().contains("http")) {
                            goodsImg = detail.getGoodsImg();
                        } else {
                            goodsImg = "http://images.example/store/goods/" + bean.getStoreId() + "/" + detail.getGoodsImg();
                        }

                        zImageView.loadUrl(goodsImg);
                        // The preview receives a one-item list and opens at index 0, so it shows
                        // only this image.
                        final ArrayList<String> imageList = new ArrayList<>();
                        imageList.add(goodsImg);
                        zImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getContext().startActivity(PreviewImageActivity.createIntent(getContext(), imageList, 0, false));
                            }
                        });

                        ((TextView) holder.itemView.findViewById(R.id.tv_warehouse_entry_sn)).setText("入库单号：" + detail.getOrderSn());
                        ((TextView) holder.itemView.findViewById(R.id.tv_barcode_name)).setText(detail.getGoodsName());
                        ((TextView) holder.itemView.findViewById(R.id.tv_barcode_num)).setText("X" + detail.getGoodsNum());
                        ((TextView) holder.itemView.findViewById(R.id.tv_product_id)).setText("商品编码：" + detail.getSysGoodsCode());
                        ((TextView) holder.itemView.findViewById(R.id.tv_barcode_price)).setText("¥" + detail.getGoodsPrice());
                    }
                };
                // The adapter receives this record's details before it is attached, and the setup
                // call comes last.
                childAdapter.setData(bean.getDetails());
                recyclerView.setAdapter(childAdapter);
                RecyclerViewUtil.setup(recyclerView, 0);
            }
        };
    }
}
