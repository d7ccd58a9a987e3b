/*
 * Lists areas, each with a wrapping set of store chips that show the store name and SKU count, in
 * a single-request pull-to-refresh list. type picks the request: 0 fetches wait-check stores and
 * any other value fetches purchase-check stores, so setType must be called before a refresh for it
 * to apply. Tapping a chip opens SellerConfirmListActivity with that store's detail and the same
 * type.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.activity.SellerConfirmListActivity;
import com.pririvel.omsapp.model.WaitCheckStoreModel;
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

public class SellerConfirmView extends PTRListDataView<WaitCheckStoreModel> {
    /**
     * 0 selects the wait-check request and any other value the purchase-check one; the value is
     * also forwarded to the opened activity.
     */
    int type = 0;
    /**
     * 5dp converted to pixels once. Field initializers run after the superclass constructor, so
     * getContext() already returns the context here.
     */
    int itemMargin = DensityUtil.dip2px(getContext(), 5);
    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // A null load-more miner together with setCanLoadMore(false) means the refresh returns
        // every area at once.
        return null;
    }

    public SellerConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
    }
    public SellerConfirmView(Context context) {
        this(context, null);
    }

    public void  setType(int type){
        this.type = type;
    }
    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        if (type == 0) {
            return ZData.create(AfterSaleMiners.class).fetchWaitCheckStores(observer);
        }else {
            return ZData.create(AfterSaleMiners.class).fetchPurchaseCheckStores(observer);
        }
    }

    @Override
    protected RecyclerViewBaseAdapter<WaitCheckStoreModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<WaitCheckStoreModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_area_sellerstore_nh, null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, final WaitCheckStoreModel object, int position) {
                TextView tv_area = ViewUtil.findView(holder.itemView, R.id.tv_area);
                TextView tv_store_count  = ViewUtil.findView(holder.itemView, R.id.tv_store_count);
                tv_area.setText(object.getShopArea()+"区");
                // The same size drives the count label and the chip loop; for example, 4 stores
                // show "共4家店铺" and four chips.
                int len =  ListUtil.size(object.getDetail());
                tv_store_count.setText("共"+len+"家店铺");

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, itemMargin);
                FlowLayout flowLayout = ViewUtil.findView(holder.itemView, R.id.fl_store);
                // Holders are recycled, so the previous area's chips are removed before this
                // area's are added; otherwise chips would pile up across binds.
                flowLayout.removeAllViews();
                for (int j = 0; j < len; j++) {
                    final WaitCheckStoreModel.DetailBean item = object.getDetail().get(j);
                    TextView textView;
                    FlowLayout.LayoutParams itemParams = new FlowLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textView = new TextView(getContext());
                    textView.setTextColor(getResources().getColor(R.color.common_13));
                    textView.setTextSize(14);
                    textView.setMinWidth(DensityUtil.dip2px(getContext(), 40));
                    textView.setBackgroundResource(R.drawable.bg_text_store_white);
                    textView.setText(item.getStoreName()+"["+item.getSkuCount()+"]");
                    ViewUtil.setOnClickListener(textView, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // item is final, so each listener captures its own store. type is read
                            // when the chip is tapped, so a setType after binding changes what is
                            // sent.
                            getContext().startActivity(SellerConfirmListActivity.newIntent(getContext(),
                                    item, type));
                        }
                    }
                    );

                    // Each chip gets itemMargin padding on all sides, margins of twice itemMargin
                    // on the left and top, itemMargin on the right and none below. At 5dp that
                    // gives margins of 10, 10, 5 and 0 dp.
                    int padding = itemMargin * 2;
                    textView.setPadding(itemMargin, itemMargin, itemMargin, itemMargin);
                    itemParams.setMargins(padding, padding, itemMargin, 0);
                    flowLayout.addView(textView, itemParams);
                }
            }
        };
    }

}
