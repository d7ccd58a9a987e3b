/*
 * Shows one store's refund items awaiting seller confirmation as a pull-to-refresh list with
 * paging turned off. Each row is a goods group that holds a nested list of the orders refunded for
 * it. A refresh fetches the wait-check list for storeId, so setStoreId must run before the first
 * refresh, and parseData keeps the whole response in model and gives its item list to the adapter.
 * Selection lives on the beans: goodCheck on a group and orderCheck on each order. Clicks flip
 * these flags, reconcile group and order flags, then rebind rows, and the revoke button sends one
 * group's checked order numbers to revokeReturn.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.WaitCheckListModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SellerConfirmListView extends PTRListDataView {
    /**
     * Latest parsed response, null until the first parseData. refreshCheckedTotal,
     * updateGoodsChecks and the order click handlers all read it, so they need a load to have
     * completed.
     */
    private WaitCheckListModel model;
    /**
     * Receives the server total after each parse; may stay null if nobody registers.
     */
    private IsAllNum totalListener;
    /**
     * Read when the refresh miner is built and again on every bind for goods image paths, so a
     * change takes effect on the next refresh or rebind.
     */
    private String storeId;

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public SellerConfirmListView(Context context) {
        this(context, null);
    }

    public SellerConfirmListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Uses the storeId current at refresh time; if setStoreId was never called, null is passed
        // to fetchWaitCheckList.
        return ZData.create(AfterSaleMiners.class).fetchWaitCheckList(storeId,observer);
    }

    @Override
    protected ArrayList<WaitCheckListModel.AppRefundVOBean> parseData(DataMiner miner) {
        // The cast assumes the refresh miner produced a SellerConfirmListEmtity; any other
        // response type throws ClassCastException here.
        AfterSaleMiners.SellerConfirmListEmtity data = (AfterSaleMiners.SellerConfirmListEmtity) miner.getResponse();
        model = data.getData();
        // The total is posted through TaskUtil.runOnUiThread because the listener may touch views.
        // The runnable reads the model field when it runs, so if a later parse replaced it first,
        // the newer total is reported.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (totalListener != null) {
                  totalListener.onTotalChanged(model.getTotal());
                }
            }
        });
        // The returned list becomes the adapter's rows; its beans are the same objects the check
        // logic later mutates through model.
        ArrayList<WaitCheckListModel.AppRefundVOBean> appRefundVOBeanArrayList = model.getAppRefundVO();
        return appRefundVOBeanArrayList;
    }

    @Override
    protected RecyclerViewBaseAdapter<WaitCheckListModel.AppRefundVOBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<WaitCheckListModel.AppRefundVOBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.seller_commodity_list_view,null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, final WaitCheckListModel.AppRefundVOBean object, int position) {
                // Rows without a goods image hide their whole ll_gone section. The VISIBLE call is
                // needed because a recycled holder may still carry GONE from an earlier row.
                if (object.getGoodsImage() != null) {
                    holder.itemView.findViewById(R.id.ll_gone).setVisibility(View.VISIBLE);
                    ZImageView mZImageView = (ZImageView) holder.itemView.findViewById(R.id.zimg_sweep_goods);
                    // Image names without "http" are treated as relative and prefixed with a
                    // store-scoped path built from storeId; names already containing "http" are
                    // loaded unchanged.
                    String goodsImage = "http://images.example/store/goods/" + storeId + "/" + object.getGoodsImage();
                    if (object.getGoodsImage().contains("http")) {
                        mZImageView.loadUrl(object.getGoodsImage());
                    } else {
                        mZImageView.loadUrl(goodsImage);
                    }
                    Log.d("goodsISIIS", goodsImage);
                    TextView mTextView = (TextView) holder.itemView.findViewById(R.id.tv_good_product_name);
                    mTextView.setText(object.getGoodsName());
                    TextView tv_good_product_num = (TextView) holder.itemView.findViewById(R.id.tv_good_product_num);
                    // The group total appears twice. For example, a total of 3 shows "×3" beside
                    // the name and "3件共计：" before the amount.
                    tv_good_product_num.setText("×" + object.getTotal());
                    TextView tv_good_num = (TextView) holder.itemView.findViewById(R.id.tv_good_num);
                    tv_good_num.setText(object.getTotal() + "件共计：");
                    TextView tv_good_price = (TextView) holder.itemView.findViewById(R.id.tv_good_price);
                    tv_good_price.setText("¥" + object.getRefundAmount());
                    ZRecyclerView list = (ZRecyclerView) holder.itemView.findViewById(R.id.zRecy_list);
                    LinearLayout unfold = (LinearLayout) holder.itemView.findViewById(R.id.linear_unfold);
                    TextView tv_unfold = (TextView) holder.itemView.findViewById(R.id.tv_unfold);
                    final ImageView goodsCheck = (ImageView) holder.itemView.findViewById(R.id.selector_button);
                    // Expansion state is kept on the bean, not the holder, so it survives
                    // recycling. Both branches set text and visibility so a reused holder never
                    // keeps the previous row's state.
                    if (object.isOpen()){
                        tv_unfold.setText("收起");
                        list.setVisibility(View.VISIBLE);
                    }else {
                        tv_unfold.setText("展开");
                        list.setVisibility(View.GONE);
                    }
                    unfold.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flipping the flag and calling the outer adapter's
                            // notifyDataSetChanged rebinds this row with the new collapse or
                            // expand label.
                            object.setOpen(!object.isOpen());
                            notifyDataSetChanged();
                        }
                    });
                    if (object.isGoodCheck()) {
                        goodsCheck.setImageResource(R.mipmap.pitch_on_icon);
                    } else {
                        goodsCheck.setImageResource(R.mipmap.unselected_icon);
                    }
                    goodsCheck.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checking or unchecking a group pushes the same value onto every
                            // order in it, so group and order flags agree; a group with a null
                            // order list only flips its own flag.
                            object.setGoodCheck(!object.isGoodCheck());
                            ArrayList<WaitCheckListModel.AppRefundVOBean.ApprefundListGoodsVOSBean> appRefundList = object.getApprefundListGoodsVOS();
                            if (appRefundList != null) {
                                for (int i = 0; i < object.getApprefundListGoodsVOS().size(); i++) {
                                    object.getApprefundListGoodsVOS().get(i).setOrderCheck(object.isGoodCheck());
                                    notifyDataSetChanged();
                                }
                                notifyDataSetChanged();
                            }
                             // Rebinds the outer list so the group icon and its child rows show
                             // the new flags.
                             refreshCheckedTotal();
                            listAdapter.notifyDataSetChanged();
                        }
                    });
                    TextView tv_revocation = (TextView) holder.itemView.findViewById(R.id.tv_revocation);
                    tv_revocation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Builds {"list": [ {skuId, orderSn} ]} with a single entry for this
                            // group. orderSn joins the checked orders' numbers with commas; for
                            // example, checked orders A and C give "A,C".
                            List<ArrayMap<String,Object>> orderSnList = new ArrayList<ArrayMap<String,Object>>();
                            ArrayMap<String,Object> orderSnListItem = new ArrayMap<String,Object>();
                            if (object.getApprefundListGoodsVOS()!=null) {
                                String orderSn = "";
                                for (int j = 0; j < object.getApprefundListGoodsVOS().size(); j++) {
                                    WaitCheckListModel.AppRefundVOBean.ApprefundListGoodsVOSBean goodsVO = object.getApprefundListGoodsVOS().get(j);
                                    if (goodsVO.isOrderCheck()){
                                        orderSnListItem.put("skuId",object.getSkuId());
                                        // The first checked number is added bare and later ones
                                        // with a leading comma, so the joined string never starts
                                        // with a comma.
                                        orderSn = orderSn + (StringUtil.isNotEmpty(orderSn)?(","+goodsVO.getOrderSn()):goodsVO.getOrderSn());
                                        orderSnListItem.put("orderSn",orderSn);
                                    }
                                }
                            }
                            // The map gets keys only when some order is checked, so an empty map
                            // means nothing was selected: a toast asks for a selection and no
                            // request is sent.
                            if (orderSnListItem.size() == 0) {
                                ToastUtil.show(getContext(),"请选择商品！");
                                return;
                            }
                            orderSnList.add(orderSnListItem);
                            ArrayMap<String,Object> params = new ArrayMap<>();
                            params.put("list",orderSnList);
                            revokeRefund(params);
                        }
                    });

                    // A new nested adapter is created on every bind and given this group's order
                    // list, so the child rows always reflect the bean's current orderCheck flags.
                    RecyclerViewBaseAdapter<WaitCheckListModel.AppRefundVOBean.ApprefundListGoodsVOSBean, SimpleViewHolder> mRecyclerViewBaseAdapter =
                            new RecyclerViewBaseAdapter<WaitCheckListModel.AppRefundVOBean.ApprefundListGoodsVOSBean, SimpleViewHolder>() {
                        @Override
                        protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.store_order_view,null));
                        }

                        @Override
                        protected void onBindItem(SimpleViewHolder holder, final WaitCheckListModel.AppRefundVOBean.ApprefundListGoodsVOSBean object, int position) {

                            TextView tv_sweep_user_name = (TextView) holder.itemView.findViewById(R.id.tv_sweep_user_name);
                            tv_sweep_user_name.setText(object.getRefundAccount());
                            TextView tv_sweep_user_phone = (TextView) holder.itemView.findViewById(R.id.tv_sweep_user_phone);
                            tv_sweep_user_phone.setText(object.getRefundMobile());
                            TextView tv_order_number = (TextView) holder.itemView.findViewById(R.id.tv_order_number);
                            tv_order_number.setText("仓库订单号：" + object.getOrderSn());
                            TextView tv_order_price = (TextView) holder.itemView.findViewById(R.id.tv_order_price);
                            tv_order_price.setText(object.getRefundAmount());
                            TextView tv_sweep_order_num = (TextView) holder.itemView.findViewById(R.id.tv_sweep_order_num);
                            tv_sweep_order_num.setText("×" + object.getRefundCount());
                            final ImageView selector_son = (ImageView) holder.itemView.findViewById(R.id.selector_son);
                            if (object.isOrderCheck()) {
                                selector_son.setImageResource(R.mipmap.pitch_on_icon);
                            } else {
                                selector_son.setImageResource(R.mipmap.unselected_icon);
                            }
                            selector_son.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // After one order is toggled, updateGoodsChecks recomputes
                                    // every group's flag from its orders, so a group checkbox
                                    // turns on only when all its orders are checked.
                                    // refreshCheckedTotal then rebinds the outer rows so the group
                                    // icons follow.
                                    object.setOrderCheck(!object.isOrderCheck());
                                    int quantity = 0;
                                    updateGoodsChecks();
                                    refreshCheckedTotal();
                                    for (int i = 0; i < model.getAppRefundVO().size(); i++) {
                                        WaitCheckListModel.AppRefundVOBean refundVOBean = model.getAppRefundVO().get(i);
                                        if (refundVOBean.isGoodCheck()) {
                                            quantity += refundVOBean.getTotal();
                                        } else {
                                            ArrayList<WaitCheckListModel.AppRefundVOBean.ApprefundListGoodsVOSBean> appRefundList = refundVOBean.getApprefundListGoodsVOS();
                                            if (appRefundList != null) {
                                                for (int j = 0; j < appRefundList.size(); j++) {
                                                    WaitCheckListModel.AppRefundVOBean.ApprefundListGoodsVOSBean sson = appRefundList.get(j);
                                                    if (sson.isOrderCheck()) {
                                                        quantity += sson.getRefundCount();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Here notifyDataSetChanged resolves to the nested adapter, so
                                    // it redraws this group's order rows with the toggled icon.
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    };
                    mRecyclerViewBaseAdapter.setData(object.getApprefundListGoodsVOS());
                    list.setAdapter(mRecyclerViewBaseAdapter);
                    RecyclerViewUtil.setup(list,getResources().getColor(R.color.color_gray_d1));
                } else {
                    LinearLayout goodsHide = (LinearLayout) holder.itemView.findViewById(R.id.ll_gone);
                    goodsHide.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Walks the loaded groups and adds up the totals of checked ones, then notifies listAdapter so
     * every row rebinds from the current check flags. It needs model to be set by a finished
     * parse.
     */
    public void refreshCheckedTotal() {
        int quantity = 0;
        BigDecimal totalRevokeMoney = new BigDecimal(0);
        int lenStore = ListUtil.size(model.getAppRefundVO());
        for (int i = 0; i < lenStore; i++) {
            if (model.getAppRefundVO().get(i).isGoodCheck()) {
                quantity += model.getAppRefundVO().get(i).getTotal();
            }else if(model.getAppRefundVO().get(i).isGoodCheck()){
                quantity += model.getAppRefundVO().get(i).getTotal();
            }

        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * For each group with a non-null order list, sets goodCheck to true only when every order is
     * checked. For example, [checked, unchecked] gives false, [checked, checked] gives true and an
     * empty list gives true; groups with a null list keep their flag.
     */
    public void updateGoodsChecks() {
        int quantity = 0;
        int len = ListUtil.size(model.getAppRefundVO());
        for (int i = 0; i < len; i++) {
            ArrayList<WaitCheckListModel.AppRefundVOBean.ApprefundListGoodsVOSBean> appRefundList = model.getAppRefundVO().get(i).getApprefundListGoodsVOS();
            boolean isitemCheck = true;
            if (model.getAppRefundVO().get(i).isGoodCheck()){
                isitemCheck = model.getAppRefundVO().get(i).isGoodCheck();
            }
            if (appRefundList != null) {
                for (int j = 0; j < appRefundList.size(); j++) {
                    WaitCheckListModel.AppRefundVOBean.ApprefundListGoodsVOSBean sson = appRefundList.get(j);
                    // One unchecked order is enough to clear the group flag; later checked orders
                    // never set it back to true.
                    if (!sson.isOrderCheck()) {
                        isitemCheck = sson.isOrderCheck();
                    } else {
                        quantity += sson.getRefundCount();
                    }
                }
                model.getAppRefundVO().get(i).setGoodCheck(isitemCheck);
            }
        }
    }

    /**
     * params carries the list built by the revoke click. On success the list is reloaded from the
     * server and a revoke-success toast is shown.
     */
    private void revokeRefund(ArrayMap<String,Object> params){
        ZData.create(AfterSaleMiners.class).revokeReturn(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                refresh();
                ToastUtil.show(getContext(),"撤销成功");
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
    }

    public void setIsallnum(IsAllNum isallnum){
        this.totalListener = isallnum;
    }
    /**
     * Callback for the server total, posted to the UI thread from parseData after every successful
     * load.
     */
    public interface IsAllNum{
        void onTotalChanged(int num);
    }
}
