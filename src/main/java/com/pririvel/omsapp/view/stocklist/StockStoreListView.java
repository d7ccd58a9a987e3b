/*
 * Renders stores grouped by area inside a pull-to-refresh data view, and separately fetches a
 * summary of totals. The base view drives loading: createDataMiner builds the store-list request
 * from storeName, parseData turns the response into a list of areas, and bindData hands that list
 * to showStores, which rebuilds the area rows and store entries. A refresh gesture triggers
 * getTotal, whose result is kept in totalModel and refreshTime and drawn by refreshTotalViews.
 * showStores redraws those same labels, so the labels show the latest totals whichever request
 * finishes first. The store count text is also pushed to an optional OnSendStoreSum listener.
 */
package com.pririvel.omsapp.view.stocklist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.activity.StockListActivity;
import com.pririvel.omsapp.model.StockListTotalModel;
import com.pririvel.omsapp.model.StoreListModel;
import com.pririvel.omsapp.service.StockListMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.RxTextTool;

import java.util.ArrayList;

/**
 * desc 待备货(门店列表)
 */

public class StockStoreListView extends PTRDataView {

    private TextView totalPriceView;
    private TextView refreshTimeView;

    /**
     * Latest totals from getTotal. It is null until the first successful fetch, and while it is
     * null refreshTotalViews leaves the price label unchanged.
     */
    private StockListTotalModel totalModel;


    /**
     * Formatted time of the last successful totals response. It is empty until then, so the note
     * label shows only its prefix.
     */
    private String refreshTime = "";
    /**
     * Read when createDataMiner builds the request, so setStoreName must be called before a load
     * for the name to reach that request.
     */
    private String storeName;

    private OnSendStoreSum storeSumListener;

    @Override
    protected void bindData(View view, Object data) {
        // The cast assumes data is what parseData returned, which is the list from parseStoreList.
        showStores(view, (ArrayList<StoreListModel>) data);
    }

    @Override
    protected Object parseData(DataMiner dataMiner) {
        return parseStoreList(dataMiner);
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public StockStoreListView(Context context) {
        this(context, null);
    }

    public StockStoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        // A pull to refresh fetches the totals. Load-more is left empty, so the list has no paging
        // here.
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(SimpleDataView dataView) {
                getTotal();
            }

            @Override
            public void onLoadMore(SimpleDataView dataView) {

            }
        });
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver callback) {
        return ZData.create(StockListMiners.class).fetchStoreList(storeName, callback);
    }

    /**
     * The response must be a StoreListEntity. Any other type fails here with a
     * ClassCastException.
     */
    protected ArrayList<StoreListModel> parseStoreList(DataMiner dataMiner) {
        StockListMiners.StoreListEntity entity = (StockListMiners.StoreListEntity) dataMiner.getResponse();
        return entity.getData();
    }


    @Override
    protected View createContentView(Context context) {
        View view = View.inflate(context, R.layout.stock_list_view, null);
        totalPriceView = (TextView) ViewUtil.findView(view, R.id.tv_total_price);
        refreshTimeView = (TextView) ViewUtil.findView(view, R.id.tv_total_refresh_time);
        return view;
    }

    protected void showStores(View view, ArrayList<StoreListModel> storeLists) {

        refreshTotalViews();

        // Three icons are sized to 15 dp squares once per bind and shared by every store entry
        // below. setBounds gives each one a size before it is attached to text.
        Drawable ditu = getContext().getResources().getDrawable(R.mipmap.di_icon);
        ditu.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15.0F), DensityUtil.dip2px(getContext(), 15.0F));

        Drawable dayin = getContext().getResources().getDrawable(R.mipmap.print_icon);
        dayin.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15.0F), DensityUtil.dip2px(getContext(), 15.0F));

        Drawable zhifubao = getContext().getResources().getDrawable(R.mipmap.alipay_icon);
        zhifubao.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15.0F), DensityUtil.dip2px(getContext(), 15.0F));

        LinearLayout llStore = (LinearLayout) ViewUtil.findView(view, R.id.lv_store);
        // Clears rows from any earlier bind, so a refresh replaces the list rather than appending
        // to it.
        llStore.removeAllViews();
        int areaCount = ListUtil.size(storeLists);
        int space = DensityUtil.dip2px(getContext(), 5.0F);

        for (int i = 0; i < areaCount; i++) {
            final StoreListModel storeList = storeLists.get(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ViewGroup itemView = (ViewGroup) View.inflate(getContext(), R.layout.item_area_store_nh, null);
            // Each area row gets a 5 dp gap on its right and bottom. space is converted to pixels
            // once and reused for the store entries.
            layoutParams.setMargins(0, 0, space, space);

            FlowLayout flStore = (FlowLayout) ViewUtil.findView(itemView, R.id.fl_store);
            TextView tvAreaName = (TextView) ViewUtil.findView(itemView, R.id.tv_area);
            TextView tvAreaStore = (TextView) ViewUtil.findView(itemView, R.id.tv_store_count);
            tvAreaName.setText(storeList.getShopArea() + "区");

            int storeCount = ListUtil.size(storeList.getStores());
            tvAreaStore.setText("共" + storeCount + "家店铺");


            flStore.removeAllViews();
            for (int j = 0; j < storeCount; j++) {
                final StoreListModel.DataBaseX store = storeList.getStores().get(j);
                FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                View flView = LayoutInflater.from(getContext()).inflate(R.layout.item_store_name, null);

                TextView tvStoreName = flView.findViewById(R.id.tv_store_name);
                // The goods count is parsed with 0 as the fallback and shown in brackets only when
                // positive. For example, "12" gives "[12]", while a value parsed as 0 or less adds
                // nothing.
                int totalGoodsNum = NumberUtil.parseInt(store.getTotalGoodsNums(), 0);
                String shopNumStr = totalGoodsNum > 0 ? "[" + totalGoodsNum + "]" : "";

                // The label is the shop name and count followed by optional markers. Coloured text
                // tags are added when isWph, isJit or delayFlag equals "1". Icon segments, carried
                // by placeholder text, are added when the deduction switch is 1, the print flag is
                // "1" or the account type is 3. Each false condition appends an empty segment
                // instead.
                RxTextTool.from(store.getShopName() + shopNumStr)
                        .append(StringUtil.isEqual(store.getIsWph(), "1") ? "[唯]" : "").setForegroundColor(Color.parseColor("#E50083"))
                        .append(StringUtil.isEqual(store.getIsJit(), "1") ? "[JIT]" : "").setForegroundColor(Color.parseColor("#E50083"))
                        .append(StringUtil.isEqual(store.getDelayFlag(), "1") ? "[延]" : "").setForegroundColor(Color.parseColor("#0FB983"))
                        .append(store.getDeductionSwitch() == 1 ? "图片" : "").setDrawable(ditu)
                        .append(StringUtil.isEqual(store.getPrintFlag(), "1") ? "图片" : "").setDrawable(dayin)
                        .append(store.getOpenAccountType() == 3 ? "图片" : "").setDrawable(zhifubao)
                        .applyTo(tvStoreName);

                // Tapping a store opens StockListActivity for that store, passing the id, name,
                // address and phone of the store captured in this iteration.
                ViewUtil.setOnClickListener(tvStoreName, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getContext().startActivity(StockListActivity.createStockListIntent(getContext(),
                                store.getStoreId(), store.getShopName(), store.getShopAddress(), store.getShopPhone()));
                    }
                });

                // Store entries get 5 dp side margins and a 10 dp top margin inside the flow
                // layout.
                params.setMargins(space, space * 2, space, 0);
                flStore.addView(flView, params);
            }
            llStore.addView(itemView, layoutParams);
        }

    }

    /**
     * Requests the totals independently of the list load. The result is applied inside a runnable
     * on the UI thread, because it updates views.
     */
    public void getTotal() {
        ZData.create(StockListMiners.class)
                .fetchStockListTotal(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {

                        final StockListMiners.StockListTotalEntity entity = (StockListMiners.StockListTotalEntity) dataMiner.getResponse();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                totalModel = entity.getData();
                                // refreshTime records when the response arrived, formatted to the
                                // minute with year, month, day, hour and minute.
                                long current = System.currentTimeMillis();
                                refreshTime = DateTimeUtils.format(current, "yyyy年MM月dd日 HH:mm");

                                // A null data payload still updates refreshTime. It leaves the
                                // labels and the listener untouched until the next bind calls
                                // refreshTotalViews.
                                if (totalModel != null) {
                                    // The listener receives this ready-made label text, for
                                    // example "备货门店：8", rather than the raw count.
                                    String total = "备货门店：" + totalModel.getStoreNum();
                                    if(storeSumListener != null){
                                        storeSumListener.onStoreSum(total);
                                    }
                                    refreshTotalViews();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).execute();
    }

    /**
     * 更新总价等显示
     */
    private void refreshTotalViews() {
        refreshTimeView.setText("注：汇总数据更新于" + refreshTime);

        // Without totals, the price label keeps whatever it showed before, while the time note is
        // always rewritten.
        if (totalModel != null) {
            totalPriceView.setText("待备货总价：¥"  + totalModel.getTotalAmountStr());
        }
    }

    @Override
    protected View findScrollableView(View rootView) {
        // Prefers the NestedScrollView in the content layout as the scrollable child. When the
        // lookup yields null, the base class makes the choice.
        View scrollView = (NestedScrollView) ViewUtil.findView(rootView, R.id.scroll_view);
        return scrollView != null ? scrollView : super.findScrollableView(rootView);
    }

    public interface OnSendStoreSum {
        void onStoreSum(String sum);
    }

    /**
     * Holds a single listener: a later call replaces it, and null stops notifications.
     */
    public void setOnSendStoreSum(OnSendStoreSum listener){
        this.storeSumListener = listener;
    }
}
