/*
 * Shows a paged, pull-to-refresh list of goods-taking records, and each row can expand into a
 * nested list of the individual pieces it covers. The base list view asks for a refresh or
 * load-more request, and both call StowageMiners.getGoodsRecordPage with currentPage, pageSize and
 * a filter derived from homeDeliveryServiceStock. parseData unwraps the response into the record
 * list and keeps the model, which hasMore reads afterwards. So hasMore always judges against the
 * most recently parsed page. Tapping a row's Alipay label fetches that task's bill and shows it in
 * a StockBillDialog.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.AliPayBillModel;
import com.pririvel.omsapp.model.GoodsRecordModel;
import com.pririvel.omsapp.model.RecordPagingModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 拿货记录
 */
public class TakeGoodSrecordView extends PTRListDataView {
    /**
     * Last parsed response. hasMore reads its total, so it must be filled by parseRecords before
     * hasMore runs.
     */
    private GoodsRecordModel goodsRecordModel;
    /**
     * 1-based number of the last requested page. Refresh resets it to 1, load-more advances it,
     * and a failed load-more steps it back.
     */
    private int currentPage = 1;
    /**
     * Used both as the request size and in the hasMore arithmetic, so both always agree.
     */
    private int pageSize = 10;
    /**
     * Picks the query filter: 1 sends type 3, any other value sends type 1, and only 2 sends 2 as
     * the fourth argument (otherwise 0). For example, 2 gives (type 1, 2) and 0 gives (type 1, 0).
     */
    private int homeDeliveryServiceStock = 0;

    @Override
    protected Object parseData(DataMiner dataMiner) {
        return parseRecords(dataMiner);
    }


    public TakeGoodSrecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(0);
    }

    /**
     * Only affects the next load-more, because a refresh resets the page to 1 before it builds its
     * request.
     */
    public void setCurrent(int current) {
        currentPage = current;
    }

    public void setSize(int size) {
        pageSize = size;
    }

    public void setHomeDeliveryServiceStock(int homeDeliveryServiceStock) {
        this.homeDeliveryServiceStock = homeDeliveryServiceStock;
    }

    public TakeGoodSrecordView(Context context) {
        this(context, null);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        currentPage = 1;
        // Same filter as in load-more. Changing homeDeliveryServiceStock between refresh and
        // load-more would mix filters within one list.
        int type = homeDeliveryServiceStock == 1 ? 3 : 1;
        return ZData.create(StowageMiners.class).getGoodsRecordPage
                (currentPage, pageSize, type, homeDeliveryServiceStock == 2 ? 2 : 0, observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Advanced before the request is built, so the miner asks for the following page.
        // onDataError undoes this if the request fails.
        currentPage++;
        int type = homeDeliveryServiceStock == 1 ? 3 : 1;
        return ZData.create(StowageMiners.class).getGoodsRecordPage
                (currentPage, pageSize, type, homeDeliveryServiceStock == 2 ? 2 : 0, observer);
    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        // A failed load-more steps back, so the next load-more asks for the same page again.
        if (currentPage > 1) {
            currentPage--;
        }
        return super.onDataError(miner, error);
    }

    /**
     * 解析
     */
    protected ArrayList<GoodsRecordModel.DataBaseX> parseRecords(DataMiner dataMiner) {
        // Casts the response to GoodsRecordEntity and keeps the unwrapped model, because hasMore
        // needs its total after this returns.
        goodsRecordModel = ((StowageMiners.GoodsRecordEntity) dataMiner.getResponse()).getData();

        return goodsRecordModel.getRecords();
    }

    @Override
    protected boolean hasMore(ArrayList records) {
        int total = NumberUtil.toInt(goodsRecordModel.getTotal());
        // With pageSize 10 and a total of 25, page 2 gives 20 < 25, so there is more. Page 3 gives
        // 30 < 25, so loading stops.
        return currentPage * pageSize < total;
    }


    @Override
    protected RecyclerViewBaseAdapter<GoodsRecordModel.DataBaseX, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<GoodsRecordModel.DataBaseX, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.account_stair_view, null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, GoodsRecordModel.DataBaseX item, int position) {
                TextView timeTv = ViewUtil.findView(holder.itemView, R.id.tv_account_time);
                TextView zfbTv = ViewUtil.findView(holder.itemView, R.id.tv_zfb_record);
                // The Alipay label appears only when getAlipay() is exactly 1.
                zfbTv.setVisibility(item.getAlipay() == 1 ? View.VISIBLE : View.GONE);
                timeTv.setText(item.getCreateTime());
                TextView moneyTv = ViewUtil.findView(holder.itemView, R.id.tv_account_price);
                // "0.00" always prints two decimals, e.g. 12.5 becomes 12.50 and 3 becomes 3.00.
                moneyTv.setText(new DecimalFormat("0.00").format(item.getGoodsPrice()));
                TextView takeNumTv = ViewUtil.findView(holder.itemView, R.id.tv_account_num);

                takeNumTv.setText("拿货" + item.getGoodsNum() + "件");
                TextView moreTv = ViewUtil.findView(holder.itemView, R.id.tv_more);
                View view = ViewUtil.findView(holder.itemView, R.id.view_bg);
                ZRecyclerView recyclerView = ViewUtil.findView(holder.itemView, com.jalrator.printer.R.id.list);
                recyclerView.setFocusableInTouchMode(false);
                // Rows are recycled, so each bind starts collapsed with the background shown.
                // Otherwise a reused row would keep the expanded state of an earlier item.
                recyclerView.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);

                // Toggles the sub-list and the background view, which are always kept in opposite
                // visibility.
                moreTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (recyclerView.getVisibility() == View.VISIBLE) {
                            recyclerView.setVisibility(View.GONE);
                            view.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            view.setVisibility(View.GONE);
                        }
                    }
                });


                zfbTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the task number of the item bound to this row at bind time.
                        showAliPayBill(item.getTaskNo());
                    }
                });

                // A fresh nested adapter is built on every bind and filled with this row's
                // takeGoodsRecords.
                RecyclerViewBaseAdapter<RecordPagingModel, SimpleViewHolder> adapter =
                        new RecyclerViewBaseAdapter<RecordPagingModel, SimpleViewHolder>() {
                            @Override
                            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.account_secondlevel_view, null));
                            }

                            @Override
                            protected void onBindItem(SimpleViewHolder holder, RecordPagingModel model, final int position) {
                                final TextView recordTv = ViewUtil.findView(holder.itemView, R.id.tv_goods_code);
                                final TextView price = ViewUtil.findView(holder.itemView, R.id.tv_product_price);
                                final TextView othersTv = ViewUtil.findView(holder.itemView, R.id.tv_product_stock);
                                TextView offlineTipTv = ViewUtil.findView(holder.itemView, R.id.tv_offline_tip);
                                final TextView wphIcon = ViewUtil.findView(holder.itemView, R.id.tv_wph_icon);
                                offlineTipTv.setVisibility(model.isNoPayTakeGoods() ? View.VISIBLE : View.GONE);
                                recordTv.setText("商品唯一码:" + model.getUniqueCode());
                                price.setText(new DecimalFormat("0.00").format(model.getGoodsPrice()));


                                // State "0" shows as stocked in the register color. Any other
                                // state shows as stock revoked in common_13.
                                if (model.getState().equals("0")) {
                                    othersTv.setText("已备货");
                                    othersTv.setTextColor(getResources().getColor(R.color.tv_register_color));
                                } else {
                                    othersTv.setText("撤销备货");
                                    othersTv.setTextColor(getResources().getColor(R.color.common_13));
                                }

                                // vphFlag 1 and 2 show differently labelled and coloured badges.
                                // Any other value hides the badge.
                                if (model.getVphFlag() == 1) {
                                    wphIcon.setVisibility(VISIBLE);
                                    wphIcon.setText("唯jit");
                                    wphIcon.setBackgroundResource(R.drawable.bg_round_0000_5_solid_6c63ff);
                                } else if (model.getVphFlag() == 2) {
                                    wphIcon.setVisibility(VISIBLE);
                                    wphIcon.setText("唯jitx");
                                    wphIcon.setBackgroundResource(R.drawable.bg_round_0000_5_solid_1981fb);
                                } else {
                                    wphIcon.setVisibility(GONE);
                                }
                                // A long press copies the unique code to the clipboard and
                                // confirms with a toast. Returning true consumes the event.
                                recordTv.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        Utils.copyToClipboard(model.getUniqueCode(), getContext());
                                        ToastUtil.show(getContext(), "复制成功");
                                        return true;
                                    }
                                });
                            }
                        };

                adapter.setData(item.getTakeGoodsRecords());
                recyclerView.setAdapter(adapter);
                RecyclerViewUtil.setup(recyclerView, 0);
            }
        };
    }

    //查看支付宝账单
    private void showAliPayBill(String taskNo) {
        // Fetches one task's bill without a loading indicator. On success the dialog is built
        // inside runOnUiThread and is skipped when the data is null.
        ZData.create(StowageMiners.class)
                .getAliPayRecord(taskNo, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AliPayBillModel aliPayBillModel = ((StowageMiners.AliPayRecordEntity) dataMiner.getResponse()).getData();
                                if (aliPayBillModel != null) {
                                    StockBillDialog.create(getContext(), aliPayBillModel).showDialog();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        // A failed fetch shows no dialog.
                        return false;
                    }
                }).setShowLoading(false).execute();
    }
}
