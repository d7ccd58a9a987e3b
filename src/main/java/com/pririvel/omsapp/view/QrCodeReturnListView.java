/*
 * Loads a store's QR-return goods through AfterSaleMiners in one refresh with no paging, and shows
 * each goods row with a nested list of its return entries that opens in place. Check flags live on
 * the models, goodCheck on each goods and orderCheck on each entry, and every bind reads them
 * back. A load, a goods toggle, an entry toggle and refreshCheckState each end in notifyChecks,
 * which walks all entries and reports to IsAllCheck. setStoreId and setIsAllCheck must both come
 * before the first refresh, since the miner reads storeId when it is created and notifyChecks
 * calls isAllCheck without a null check.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.QrCodeReturnListModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ViewUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 一家门店可二维码退货的商品：每个商品一行，展开后是它的退货单。勾选落在退货单上（已退完的退货单
 * 不可勾），商品行的勾表示它的退货单全勾上；每次勾选变化都把勾中的商品、金额合计和单数报给 IsAllCheck。
 */
public class QrCodeReturnListView extends PTRListDataView<QrCodeReturnListModel> {

    private String storeId;
    private IsAllCheck isAllCheck;

    public QrCodeReturnListView(Context context) {
        this(context, null);
    }

    public QrCodeReturnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Paging is off, which matches the null from createLoadMoreMiner; one refresh brings the
        // whole list.
        setCanLoadMore(false);
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setIsAllCheck(IsAllCheck isAllCheck) {
        this.isAllCheck = isAllCheck;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(AfterSaleMiners.class).fetchQrReturnList(storeId, observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected ArrayList<QrCodeReturnListModel> parseData(DataMiner miner) {
        // The cast expects the refresh miner to answer with an AfterSaleMiners.QrReturnListEntity;
        // any other response type throws ClassCastException.
        ArrayList<QrCodeReturnListModel> models = ((AfterSaleMiners.QrReturnListEntity) miner.getResponse()).getData();
        // A fresh list has nothing checked; the screen's totals start again from zero.
        notifyChecks(models, null);
        return models;
    }

    /**
     * Checks or unchecks every return entry that can still be returned, and every goods row.
     */
    public void setAll(boolean checked) {
        // Neither redraws nor reports, so refreshCheckState is needed afterwards. goodCheck is set
        // even on goods whose entries are all returned, though none of their entries gets checked.
        for (QrCodeReturnListModel model : getData()) {
            model.setGoodCheck(checked);
            for (QrCodeReturnListModel.ApprefundListGoodsVOSBean order : model.getApprefundListGoodsVOS()) {
                order.setOrderCheck(checked && !order.isReturnStatus());
            }
        }
    }

    /**
     * Redraws the rows and reports the current checks.
     */
    public void refreshCheckState() {
        listAdapter.notifyDataSetChanged();
        notifyChecks(getData(), null);
    }

    /**
     * Example: goods A has a 10.00 entry that is checked and a 5.50 entry that is unchecked, and
     * goods B has one returned entry. The result is [A], 10.00, 1 and allChecked false because of
     * the 5.50 entry. Checking that entry gives 15.50, 2 and true, since B's returned entry is
     * skipped. An empty list reports false, and a list whose entries are all returned reports true
     * with count 0.
     */
    private void notifyChecks(ArrayList<QrCodeReturnListModel> models, QrCodeReturnListModel changed) {
        ArrayList<QrCodeReturnListModel> checkedModels = new ArrayList<>();
        // Starting at scale 2 keeps the sum at two or more decimals: adding 10.5 gives 10.50,
        // because add keeps the larger scale.
        BigDecimal total = new BigDecimal("0.00");
        int count = 0;
        boolean allChecked = !models.isEmpty();
        for (QrCodeReturnListModel model : models) {
            boolean any = false;
            for (QrCodeReturnListModel.ApprefundListGoodsVOSBean order : model.getApprefundListGoodsVOS()) {
                if (order.isOrderCheck()) {
                    any = true;
                    count++;
                    total = total.add(order.getRefundAmount());
                } else if (!order.isReturnStatus()) {
                    allChecked = false;
                }
            }
            // A goods counts as checked when any of its entries is, not only when goodCheck is
            // set, so a goods with some entries checked appears in the list.
            if (any) {
                checkedModels.add(model);
            }
        }
        // changed reaches only onAllCheckChanged; it is null after a load or a refreshCheckState
        // call, and the toggled goods otherwise.
        isAllCheck.onAllCheckChanged(allChecked, changed);
        isAllCheck.onCheckedListChanged(checkedModels);
        isAllCheck.onTotalChanged(total, count);
    }

    @Override
    protected RecyclerViewBaseAdapter<QrCodeReturnListModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<QrCodeReturnListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.qr_code_return_list_item, null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, final QrCodeReturnListModel model, int position) {
                ((ZImageView) ViewUtil.findView(holder.itemView, R.id.zimg_sweep_goods)).loadUrl(model.getGoodsImage());
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_good_product_name)).setText(model.getGoodsName());
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_good_product_num)).setText("×" + model.getTotal());
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_good_price)).setText("¥" + model.getRefundAmount());

                // The icon is read from the model on each bind, so the rebind after any toggle
                // draws the right state.
                ImageView goodsCheck = ViewUtil.findView(holder.itemView, R.id.selector_button);
                goodsCheck.setImageResource(model.isGoodCheck() ? R.mipmap.pitch_on_icon : R.mipmap.unselected_icon);
                goodsCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggling a goods sets or clears all of its entries that are not
                        // returned: with three entries, one of them returned, checking the goods
                        // gives two checked entries, and the returned one stays unchecked.
                        model.setGoodCheck(!model.isGoodCheck());
                        for (QrCodeReturnListModel.ApprefundListGoodsVOSBean order : model.getApprefundListGoodsVOS()) {
                            order.setOrderCheck(model.isGoodCheck() && !order.isReturnStatus());
                        }
                        // The whole list is rebound so the nested entry lists pick up the new
                        // flags before the totals are reported.
                        listAdapter.notifyDataSetChanged();
                        notifyChecks(getData(), model);
                    }
                });

                TextView tvUnfold = ViewUtil.findView(holder.itemView, R.id.tv_unfold);
                ZRecyclerView orderList = ViewUtil.findView(holder.itemView, R.id.zRecy_list);
                tvUnfold.setText(model.isOpen() ? "收起" : "展开");
                orderList.setVisibility(model.isOpen() ? View.VISIBLE : View.GONE);
                ViewUtil.findView(holder.itemView, R.id.linear_unfold).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Open state lives on the model, so it survives row recycling and the
                        // rebind that follows.
                        model.setOpen(!model.isOpen());
                        listAdapter.notifyDataSetChanged();
                    }
                });

                // A new entry adapter is built on every bind, so a recycled row always lists the
                // entries of the goods now bound to it.
                RecyclerViewBaseAdapter<QrCodeReturnListModel.ApprefundListGoodsVOSBean, SimpleViewHolder> orderAdapter =
                        new RecyclerViewBaseAdapter<QrCodeReturnListModel.ApprefundListGoodsVOSBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.store_order_view, null));
                    }

                    @Override
                    protected void onBindItem(SimpleViewHolder orderHolder, final QrCodeReturnListModel.ApprefundListGoodsVOSBean order, int i) {
                        ((TextView) ViewUtil.findView(orderHolder.itemView, R.id.tv_sweep_user_name)).setText(order.getRefundAccount());
                        ((TextView) ViewUtil.findView(orderHolder.itemView, R.id.tv_sweep_user_phone)).setText(order.getRefundMobile());
                        ((TextView) ViewUtil.findView(orderHolder.itemView, R.id.tv_order_number)).setText("仓库订单号：" + order.getOrderSn());
                        ((TextView) ViewUtil.findView(orderHolder.itemView, R.id.tv_order_price)).setText("¥" + order.getRefundAmount());
                        ((TextView) ViewUtil.findView(orderHolder.itemView, R.id.tv_sweep_order_num)).setText(order.isReturnStatus() ? "已退货" : "×" + order.getRefundCount());
                        ImageView orderCheck = ViewUtil.findView(orderHolder.itemView, R.id.selector_son);
                        // INVISIBLE rather than GONE keeps the icon's space, so returned entries
                        // line up with the others.
                        orderCheck.setVisibility(order.isReturnStatus() ? View.INVISIBLE : View.VISIBLE);
                        orderCheck.setImageResource(order.isOrderCheck() ? R.mipmap.pitch_on_icon : R.mipmap.unselected_icon);
                        orderCheck.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                order.setOrderCheck(!order.isOrderCheck());
                                // goodCheck is recomputed as every entry being checked or
                                // returned: with entries that are checked, returned and unchecked,
                                // it is false, and checking the last one makes it true.
                                boolean all = true;
                                for (QrCodeReturnListModel.ApprefundListGoodsVOSBean o : model.getApprefundListGoodsVOS()) {
                                    all &= o.isOrderCheck() || o.isReturnStatus();
                                }
                                model.setGoodCheck(all);
                                listAdapter.notifyDataSetChanged();
                                notifyChecks(getData(), model);
                            }
                        });
                    }
                };
                orderAdapter.setData(model.getApprefundListGoodsVOS());
                orderList.setAdapter(orderAdapter);
                RecyclerViewUtil.setup(orderList, getResources().getColor(R.color.color_gray_d1));
            }
        };
    }

    /**
     * Receives the results of notifyChecks; the three calls always come together and in
     * declaration order.
     */
    public interface IsAllCheck {
        void onAllCheckChanged(boolean isAllCheck, QrCodeReturnListModel checkOrder);

        void onCheckedListChanged(ArrayList<QrCodeReturnListModel> checkedOrders);

        void onTotalChanged(BigDecimal totalPrice, int totalInvoiceCount);
    }
}
