/*
 * Loads the stores for one order and query, and shows each store as a tappable label in a flow
 * layout inside a scroll view. createDataMiner reads orderId and query when a load starts, so
 * setOrderAndQuery or setQuery must run before it. After every load, success or error, query is
 * reset to empty and focus goes back to the attached EditText. Taps on a store, and responses with
 * no stores but some purchases, are passed to the GoPurchaseOrderListListener rather than handled
 * here.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.InWarehouseCheckStoreListModel;
import com.pririvel.omsapp.model.InWarehouseStoreBean;
import com.pririvel.omsapp.service.OMSMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.DataView;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class InWarehouseCheckStoreListView extends PTRDataView<InWarehouseCheckStoreListModel> {

    private EditText editText;
    private String query = "";
    private long orderId;
    private GoPurchaseOrderListListener goPurchaseOrderListListener;

    public InWarehouseCheckStoreListView(Context context) {
        this(context, null);
    }

    public InWarehouseCheckStoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnDataListener(new DataView.OnDataListener<InWarehouseCheckStoreListModel>() {
            @Override
            public void onDataLoaded(InWarehouseCheckStoreListModel data) {
                // The empty state shows for a null model or an empty store list. The focus request
                // and query reset still follow either way.
                if (data == null || data.getStores() == null || data.getStores().size() <= 0) {
                    showEmpty();
                }
                if (editText != null) {
                    editText.requestFocus();
                }
                // Because the query is cleared, a later pull-to-refresh fetches with an empty
                // query unless a new one is set first.
                query = "";
            }

            @Override
            public void onDataError() {
                if (editText != null) {
                    editText.requestFocus();
                }
                query = "";
            }
        });
    }

    /**
     * Set in createContentView and used by renderStores, so the content view must exist before
     * data is bound.
     */
    FlowLayout flowLayout;


    @Override
    protected View createContentView(Context context) {
        View view = View.inflate(context, R.layout.in_warehouse_check_store_list_view, null);
        flowLayout = (FlowLayout) view.findViewById(R.id.flowlayout);
        return view;
    }

    @Override
    protected View findScrollableView(View root) {
        // Uses the layout's NestedScrollView as the scrollable view when it is present, and falls
        // back to the parent's lookup otherwise.
        NestedScrollView scrollView = ViewUtil.findView(root, R.id.scroll_view);
        if (scrollView != null) {
            return scrollView;
        }
        return super.findScrollableView(root);
    }

    @Override
    protected void bindData(View view, InWarehouseCheckStoreListModel model) {
        renderStores(view, model);
    }

    protected void renderStores(final View view, final InWarehouseCheckStoreListModel data) {
        // With no model or no store list, this returns before clearing, so the labels from the
        // previous load stay visible.
        if (data == null || data.getStores() == null) {
            return;
        }
        // Old labels are removed first, so each load replaces the whole set instead of appending
        // to it.
        flowLayout.removeAllViews();
        ArrayList<InWarehouseStoreBean> stores = data.getStores();
        // Base spacing is 5dp in pixels. If that converts to 10 px, each label gets 20 px
        // horizontal and 10 px vertical padding, plus 10 px side margins and a 20 px top margin.
        int padding = DensityUtil.dip2px(getContext(), 5);
        for (int i = 0; i < stores.size(); i++) {
            final InWarehouseStoreBean store = stores.get(i);
            if (store == null) {
                continue;
            }
            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);

            TextView storeView = new TextView(getContext());
            storeView.setTextColor(getResources().getColor(R.color.common_6));
            storeView.setTextSize(15);
            storeView.setMinWidth(DensityUtil.dip2px(getContext(), 40));
            storeView.setBackgroundResource(R.drawable.bg_rect_white_small);

            int num = store.getNum();
            String str = "";
            // The count is appended only when positive: name "A" with num 3 shows "A[3]", and with
            // num 0 shows just "A".
            if(num>0){
                str = "["+num+"]";
            }
            storeView.setText(store.getStoreName() +str);
            ViewUtil.setOnClickListener(storeView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            storeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goPurchaseOrderListListener != null) {
                        // orderId is read from the field when the label is tapped, while the store
                        // id comes from the store captured for this label.
                        goPurchaseOrderListListener.onStoreClick(orderId,store.getStoreId());
                    }
                }
            });
            storeView.setPadding(padding * 2, padding, padding * 2, padding);
            layoutParams.setMargins(padding, padding * 2, padding, 0);
            flowLayout.addView(storeView, layoutParams);
        }
    }


    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(OMSMiners.class).fetchStoreOrPurchaseTake(orderId, query, observer);
    }

    @Override
    protected InWarehouseCheckStoreListModel parseData(DataMiner dataMiner) {
        return parseModel(dataMiner);
    }

    protected InWarehouseCheckStoreListModel parseModel(DataMiner dataMiner) {
        // The response must be a GetStoreOrPurchaseTakeEntity whose data is not null, because data
        // is dereferenced below without a check.
        OMSMiners.GetStoreOrPurchaseTakeEntity entity = (OMSMiners.GetStoreOrPurchaseTakeEntity) dataMiner.getResponse();
        InWarehouseCheckStoreListModel data = entity.getData();
        // no stores but purchase orders: jump straight to the purchase list
        if ((data.getStores() == null || data.getStores().size() <= 0)
                && data.getPurchaseTakeAndStoreInfoVO() != null
                && data.getPurchaseTakeAndStoreInfoVO().getPurchases() != null
                && data.getPurchaseTakeAndStoreInfoVO().getPurchases().size() > 0) {
            if(goPurchaseOrderListListener!=null){
                goPurchaseOrderListListener.onPurchaseClick(orderId,query,data.getPurchaseTakeAndStoreInfoVO().getStoreId());
            }
        }
        // The model is returned whether or not the purchase callback ran.
        return data;
    }


    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    /**
     * Sets both values used by the next fetch. The query is cleared again once that fetch ends.
     */
    public void setOrderAndQuery(long orderId, String query) {
        this.query = query;
        this.orderId = orderId;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setGoPurchaseOrderListListener(GoPurchaseOrderListListener goPurchaseOrderListListener) {
        this.goPurchaseOrderListListener = goPurchaseOrderListListener;
    }

    /**
     * Receives store taps, plus the jump to the purchase list when a response has purchases but no
     * stores.
     */
    public interface GoPurchaseOrderListListener {
        void onStoreClick(long orderId, long storeId);
        void onPurchaseClick(long orderId, String query, long storeId);
    }
}
