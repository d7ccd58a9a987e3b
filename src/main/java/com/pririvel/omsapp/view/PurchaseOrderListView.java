/*
 * Shows one store's purchase orders that are waiting for warehouse entry, as a list under one
 * sticky header. createListMiner fetches with the current warehouse id, store id and keyword.
 * parseData turns that response's purchases into rows, and bindHeaderView reads the group's second
 * miner as the same entity type to fill in the store name and totals and to keep storeInfo. Row
 * clicks use storeInfo to open the check screen, and both header buttons use it to copy the store
 * phone. setIds or setQuery must run before a refresh for the request to target the intended
 * store.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.activity.WaitCheckActivity;
import com.pririvel.omsapp.model.Purchase;
import com.pririvel.omsapp.model.PurchaseTakeAndStoreInfoVO;
import com.pririvel.omsapp.model.WaitCheckExBean;
import com.pririvel.omsapp.service.OMSMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.AdapterDataView;
import com.jalrator.android.framework.ui.data.PTRHeaderListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.Utils;

import java.util.ArrayList;

/**
 * 待入库的采购单
 */
public class PurchaseOrderListView extends PTRHeaderListDataView<Purchase> implements View.OnClickListener {

    private  TextView noInWarehouseMoneyText;
    private  TextView storeNameText;
    private  TextView purchaseCountText;
    private  TextView noInWarehouseCountText;
    private EditText searchEdit;
    /**
     * Header data from the last bindHeaderView. While it is null, row clicks do nothing and the
     * header buttons show the no-phone toast.
     */
    private PurchaseTakeAndStoreInfoVO storeInfo;
    private ImageView phoneButton;
    private TextView copyButton;
    /**
     * Request parameters read by createListMiner. parseData also overwrites storeId with the id
     * that the response carries.
     */
    private long warehouseId;
    private long storeId;
    private String keyword="";

    public PurchaseOrderListView(Context context) {
        this(context, null);
    }

    /**
     * Load-more is turned off and the first page is set to 0; createLoadMoreMiner returns null to
     * match.
     */
    public PurchaseOrderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
        ((AdapterDataView) this).setInitialPage(0);
    }
    @Override
    protected View createHeaderView(int headerIndex) {
        // Both header buttons are wired to this view's onClick.
        final View contentView = View.inflate(getContext(), R.layout.header_purchase_order_list_view, null);
        storeNameText = (TextView) contentView.findViewById(R.id.tv_store_name);
        purchaseCountText = (TextView) contentView.findViewById(R.id.tv_purchase_count);
        noInWarehouseCountText = (TextView) contentView.findViewById(R.id.tv_no_in_warehouse_count);
        copyButton = (TextView) contentView.findViewById(R.id.tv_copy);
        noInWarehouseMoneyText = (TextView) contentView.findViewById(R.id.tv_no_in_warehouse_money);
        phoneButton = (ImageView) contentView.findViewById(R.id.iv_phone);
        phoneButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        return contentView;
    }

    @Override
    protected void bindHeaderView(int headerIndex, View headerView, DataMinerGroup miner) {
        // Expects a GetStorePurchaseTakeEntity from the group's miner at index 1. If its data is
        // null, the header texts and storeInfo stay as they were.
        DataMiner dataMiner = miner.getMiner(1);
        OMSMiners.GetStorePurchaseTakeEntity storePurchaseTakeEntity = (OMSMiners.GetStorePurchaseTakeEntity) dataMiner.getResponse();
        storeInfo = storePurchaseTakeEntity.getData();
        if (storeInfo != null) {
            // A store A in warehouse B is shown as A(B).
            storeNameText.setText(storeInfo.getStoreName() + "(" + storeInfo.getWarehouseName() + ")");
            purchaseCountText.setText("采购单数量：" + storeInfo.getNum());
            noInWarehouseCountText.setText("未入库总数：" + storeInfo.getUnReceiveNum());
            noInWarehouseMoneyText.setText("未入库总额：" + storeInfo.getUnReceiveAmount());
        }
    }

    /**
     * parseData and onDataError both give this field focus again.
     */
    public void setEditText(EditText searchEdit){
        this.searchEdit = searchEdit;
    }

    /**
     * Keeps the current keyword, while setQuery replaces all three values. Neither method reloads,
     * so refresh must be called afterwards.
     */
    public void setIds(long  warehouseId, long storeId){
        this.warehouseId=warehouseId;
        this.storeId=storeId;
    }

    public  void  setQuery(long  warehouseId, long storeId,String keyword){
        this.storeId=storeId;
        this.warehouseId=warehouseId;
        this.keyword=keyword;
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    protected RecyclerViewBaseAdapter<Purchase, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<Purchase, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                View contentView = View.inflate(parent.getContext(), R.layout.item_purchase_order_list_view, null);
                return new SimpleViewHolder(contentView);
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, final Purchase data, int position) {
                TextView orderSn = ViewUtil.findView(holder.itemView, R.id.tv_purchase_orderSn);
                TextView purchaseTotalNum = ViewUtil.findView(holder.itemView, R.id.tv_purchase_count);
                TextView unReceiveNum = ViewUtil.findView(holder.itemView, R.id.tv_no_in_warehouse_count);
                TextView unReceiveAmount = ViewUtil.findView(holder.itemView, R.id.tv_in_warehouse_money);
                orderSn.setText(data.getOrderSn());
                purchaseTotalNum.setText("" + data.getPurchaseTotalNum());
                unReceiveNum.setText("" + data.getUnReceiveNum());
                unReceiveAmount.setText("" + data.getUnReceiveAmount());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows do nothing until header data has arrived. The detail combines the
                        // store's phone, id and names with this row's order number and id.
                        if (storeInfo != null && data != null) {
                            WaitCheckExBean waitCheckDetail = new WaitCheckExBean();
                            waitCheckDetail.setPhone(storeInfo.getPhone());
                            waitCheckDetail.setStoreId(storeInfo.getStoreId());
                            waitCheckDetail.setStoreName(storeInfo.getStoreName());
                            waitCheckDetail.setWarehouseName(storeInfo.getWarehouseName());
                            waitCheckDetail.setOrderSn(data.getOrderSn());
                            waitCheckDetail.setPurchaseId(data.getId());
                            getContext().startActivity(WaitCheckActivity.createIntent(getContext(), waitCheckDetail));
                        }
                    }
                });
            }
        };
    }

    @Override
    protected ArrayList<Purchase> parseData(DataMiner miner) {
        if (searchEdit!=null) searchEdit.requestFocus();
        OMSMiners.GetStorePurchaseTakeEntity goodsNumberEntity = (OMSMiners.GetStorePurchaseTakeEntity) miner.getResponse();
        PurchaseTakeAndStoreInfoVO data = goodsNumberEntity.getData();//  采购单详情
        ArrayList<Purchase> purchaseArrayList = new ArrayList<>();
        if (data != null) {
            try {
                ArrayList<Purchase> list2 = (ArrayList<Purchase>) JSON.parseArray(data.getPurchases().toString(), Purchase.class);
                if (list2 != null && list2.size() > 0) purchaseArrayList.addAll(list2);
            } catch (Exception e) {
            }
            // Stores the store id from the server so that later requests use it.
            storeId = data.getStoreId();
        }
        return purchaseArrayList;
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
        // Focus is set on the UI thread, and the base class still handles the error and decides
        // the return value.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (searchEdit!=null) searchEdit.requestFocus();
            }
        });
        return super.onDataError(dataMiner, error);
    }

    /**
     * Returns null, so no load-more request is made; this matches setCanLoadMore(false) in the
     * constructor.
     */
    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    /**
     * No separate header request is created; bindHeaderView reads its data from the miner group
     * instead.
     */
    @Override
    protected DataMiner createHeaderMiner(int index, DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected DataMiner createListMiner(DataMiner mainMiner, DataMiner.DataMinerObserver observer) {
        //返回仓库和商家信息
        return ZData.create(OMSMiners.class).fetchStorePurchaseTake(warehouseId,storeId,keyword, observer);

    }

    /**
     * A single header at position 0, which getStickHeaderPosition also makes the sticky one.
     */
    @Override
    protected int getHeaderCount() {
        return 1;
    }
    @Override
    protected int getStickHeaderPosition() {
        return 0;
    }

    /**
     * Either header button copies the store phone to the clipboard and confirms with a toast. With
     * no header data or an empty phone, it only shows a toast saying that no phone number has been
     * added.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_phone || id == R.id.tv_copy) {
            if (storeInfo==null||StringUtil.isEmpty(storeInfo.getPhone())){
                ToastUtil.show(getContext(), "该商家尚未添加手机号");
            }else {
                Utils.copyToClipboard(storeInfo.getPhone(),getContext());
                ToastUtil.show(getContext(), "复制成功");
            }
        }

    }
}
