/*
 * Lists the stores open to QR-code returns, one row per area. A single refresh request fetches
 * every area with its stores, and paging is off. Each row shows the area name, the number of
 * stores in it, and a flow of store tags. Tapping a tag opens the QR-code return list for that
 * store.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.activity.QrCodeReturnListActivity;
import com.pririvel.omsapp.model.QrcodeReturnStoreModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;

/**
 * 二维码退货的门店：按区域一行，每家门店一个标签，点开该门店的二维码退货列表
 */
public class QrCodeReturnView extends PTRListDataView<QrcodeReturnStoreModel> {

    /**
     * This is 5dp converted to pixels, so it is 10px at a density of 2.0. It is used as the tag
     * padding, and doubled as the left and top margin of each tag.
     */
    int itemMargin = DensityUtil.dip2px(getContext(), 5);

    public QrCodeReturnView(Context context) {
        this(context, null);
    }

    public QrCodeReturnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list arrives whole in one refresh, which matches the null load-more miner below.
        setCanLoadMore(false);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Each pull-to-refresh fetches all areas together with their stores in one request.
        return ZData.create(AfterSaleMiners.class).fetchQrCodeReturnStores(observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected RecyclerViewBaseAdapter<QrcodeReturnStoreModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<QrcodeReturnStoreModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                // The row layout holds tv_area, tv_store_count and the fl_store flow layout that
                // onBindItem fills.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_area_sellerstore_nh, null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, QrcodeReturnStoreModel area, int position) {
                TextView tvArea = ViewUtil.findView(holder.itemView, R.id.tv_area);
                TextView tvStoreCount = ViewUtil.findView(holder.itemView, R.id.tv_store_count);
                // For example, an area named "A" shows as "A区".
                tvArea.setText(area.getShopArea() + "区");
                // len drives both the count text and the loop. With 3 stores the row reads "共3家店铺"
                // and gets three tags.
                int len = ListUtil.size(area.getDetail());
                tvStoreCount.setText("共" + len + "家店铺");
                FlowLayout flowLayout = ViewUtil.findView(holder.itemView, R.id.fl_store);
                // Holders are recycled, so the tags of the area bound earlier must be removed
                // first. Otherwise the tags of every area shown in this row would pile up.
                flowLayout.removeAllViews();
                for (int j = 0; j < len; j++) {
                    // The store is final so that each tag's click listener captures its own store.
                    final QrcodeReturnStoreModel.DetailBean store = area.getDetail().get(j);
                    TextView textView = new TextView(getContext());
                    textView.setTextColor(getResources().getColor(R.color.common_13));
                    textView.setTextSize(14);
                    textView.setBackgroundResource(R.drawable.bg_text_store_white);
                    textView.setPadding(itemMargin, itemMargin, itemMargin, itemMargin);
                    textView.setText(store.getStoreName());
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Builds the intent from the tapped store bean and opens that store's
                            // return list.
                            getContext().startActivity(QrCodeReturnListActivity.createIntent(getContext(), store));
                        }
                    });
                    FlowLayout.LayoutParams itemParams = new FlowLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // With itemMargin at 10px, each tag gets 20px left and top, 10px right and 0
                    // bottom, so most of the spacing comes from the left and top gaps.
                    itemParams.setMargins(itemMargin * 2, itemMargin * 2, itemMargin, 0);
                    flowLayout.addView(textView, itemParams);
                }
            }
        };
    }
}
