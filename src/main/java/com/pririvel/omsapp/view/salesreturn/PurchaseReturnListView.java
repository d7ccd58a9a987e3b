/*
 * Shows one store's purchase-return goods in a pull-to-refresh list where the user sets a quantity
 * per row, checks rows, and starts a return, rejection, offline return, discount return or QR-code
 * refund. A refresh fetches the list through AfterSaleMiners for storeId, and parseList seeds each
 * row's working quantity (curNum) from its refund quantity. Row edits write into the model objects
 * and then call notifyStatistics, which sums the checked rows and reports the totals to the
 * StatisticsListener. The bulk submit methods turn the checked rows into PurchaseGoodsRequest
 * lists for a dialog or a request. The QR-code refund then polls the pay state through handler and
 * payCheckTask until state 3 or until the dialog is closed.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.PreRefundModel;
import com.pririvel.omsapp.model.PurchaseGoodsRequest;
import com.pririvel.omsapp.model.PurchaseReturnListModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.pririvel.omsapp.util.EncodingUtils;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.CountView;
import com.jalrator.textile.common.ui.CountView3;
import com.jalrator.textile.common.ui.dialog.QrCodeReturnDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The model objects in getData() are the single source of row state: check flag and curNum live
 * there, so rebinding, checkAll and the submit methods all read the same values.
 */
public class PurchaseReturnListView extends PTRListDataView<PurchaseReturnListModel> {
    /**
     * May stay null; every place that reports totals checks it first.
     */
    private StatisticsListener statisticsListener;

    /**
     * Read at call time by the refresh miner, every dialog and request, and the image URL builder,
     * so it has to be set before refresh or any submit.
     */
    private String storeId;

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Only the value 1 selects the deduction wording in showReturnOfGoodsDialog; any other value,
     * including the default 0, selects the merchant-approval wording. It is also passed through to
     * DiscountReturnDialog.
     */
    private int deductionSwitch;

    public void setDeductionSwitch(int deductionSwitch) {
        this.deductionSwitch = deductionSwitch;
    }

    public PurchaseReturnListView(Context context) {
        this(context, null);
    }

    public PurchaseReturnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The whole list comes from one request. Load-more is disabled here, which is why
        // createLoadMoreMiner can return null.
        setCanLoadMore(false);
        setInitialPage(0);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // storeId is captured when the miner is built, so a later setStoreId only takes effect on
        // the next refresh.
        return ZData.create(AfterSaleMiners.class)
                .fetchPurchaseReturnList(storeId, observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Not reached while load-more stays disabled by the constructor.
        return null;
    }

    @Override
    protected Object parseData(DataMiner dataMiner) {
        return parseList(dataMiner);
    }

    /**
     * Returns the response's own list after editing it in place. A null or empty list is returned
     * as is, and null entries are skipped, not removed.
     */
    protected ArrayList<PurchaseReturnListModel> parseList(DataMiner dataMiner) {
        AfterSaleMiners.PurchaseReturnListEntity returnListEntity = (AfterSaleMiners.PurchaseReturnListEntity) dataMiner.getResponse();
        ArrayList<PurchaseReturnListModel> returnListModels = returnListEntity.getData();
        // Totals are reset to zero, zero items and not-all-checked through TaskUtil's UI-thread
        // hop. They stay that way until a row change or checkAll calls notifyStatistics.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (statisticsListener != null) {
                    statisticsListener.onStatisticsChanged(new BigDecimal("0.00"), 0, false);
                }
            }
        });
        if (ListUtil.isNotEmpty(returnListModels)) {
            for (PurchaseReturnListModel model : returnListModels) {
                if (model == null) continue;
                // By default the whole refundable quantity is returned. For example, refundNum 5
                // starts the row's counter and curNum at 5.
                model.setCurNum(model.getRefundNum());
            }
        }
        return returnListModels;
    }

    @Override
    protected RecyclerViewBaseAdapter<PurchaseReturnListModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PurchaseReturnListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_purchase_return_list_item, null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, final PurchaseReturnListModel model, int position) {
                // Keeps RecyclerView from handing this holder's views to another position. That
                // matters because the listeners set below capture this row's model and views.
                holder.setIsRecyclable(false);
                ZImageView zImageView = ViewUtil.findView(holder.itemView, R.id.zimg_sweep_goods);
                final CountView3 countView = ViewUtil.findView(holder.itemView, R.id.count_view);
                TextView tvPriceUnit = ViewUtil.findView(holder.itemView, R.id.tv_good_product_price);
                TextView tvGoodsName = ViewUtil.findView(holder.itemView, R.id.tv_good_product_name);
                TextView tvGoodsNum = ViewUtil.findView(holder.itemView, R.id.tv_good_product_num);
                TextView tvGoodsSpec = ViewUtil.findView(holder.itemView, R.id.tv_good_spec);
                TextView tvGoodsCode = ViewUtil.findView(holder.itemView, R.id.tv_goods_code);
                final TextView tvTotalRefundAmount = ViewUtil.findView(holder.itemView, R.id.tv_total_refund_amount);

                // Matches the counter's minimum of 1, so curNum and the displayed total never
                // start from 0 or a negative value.
                if (model.getCurNum() < 1) {
                    model.setCurNum(1);
                }

                SpannableStringBuilder priceSpannable = new SpannableStringBuilder();
                priceSpannable.append("退货单价：");
                // getRefundPrice() is dereferenced directly here and in every total, so each model
                // needs a non-null refund price.
                SpannableStringBuilder mPrice = new SpannableStringBuilder("¥" + model.getRefundPrice().toString());
                mPrice.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FC4260")), 0, mPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceSpannable.append(mPrice);
                tvPriceUnit.setText(priceSpannable);

                SpannableStringBuilder totalPriceSpannable = new SpannableStringBuilder();
                totalPriceSpannable.append("本次退货总额：");
                // Line total is unit price times curNum, rounded away from zero to 2 decimals. For
                // example, 3.333 × 3 = 9.999 shows 10.00, and 12.345 × 2 = 24.690 shows 24.69.
                SpannableStringBuilder mTotalPrice = new SpannableStringBuilder("¥" + model.getRefundPrice().multiply(new BigDecimal(model.getCurNum())).setScale(2, RoundingMode.UP));
                mTotalPrice.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FC4260")), 0, mTotalPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                totalPriceSpannable.append(mTotalPrice);
                tvTotalRefundAmount.setText(totalPriceSpannable);
                final CheckedTextView checkedTextView = ViewUtil.findView(holder.itemView, R.id.ctv_check);
                // The counter runs from 1 to the row's refund quantity, so curNum cannot exceed
                // what is refundable.
                countView.setCount(model.getCurNum());
                countView.setMin(1);
                countView.setMax(model.getRefundNum());
                // Each count change is written back to the model before the total label is rebuilt
                // with the same rounding as above. The footer totals are then recomputed so they
                // follow the counter.
                countView.setOnCountChangedListener(new CountView.OnCountChangedListener() {
                    @Override
                    public void onCountChanged(final int count) {
                        model.setCurNum(count);

                        SpannableStringBuilder totalPriceSpannable = new SpannableStringBuilder();
                        totalPriceSpannable.append("本次退货总额：");
                        SpannableStringBuilder mTotalPrice = new SpannableStringBuilder("¥" + model.getRefundPrice().multiply(new BigDecimal(model.getCurNum())).setScale(2, RoundingMode.UP));
                        mTotalPrice.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FC4260")), 0, mTotalPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        totalPriceSpannable.append(mTotalPrice);
                        tvTotalRefundAmount.setText(totalPriceSpannable);

                        notifyStatistics();
                    }
                });

                // The check state is restored from the model, which keeps checkAll and rebinding
                // in step with the checkbox.
                checkedTextView.setChecked(model.isCheck());
                checkedTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view is toggled first, and the model copies the view's new state, so
                        // both always agree after a click.
                        checkedTextView.setChecked(!checkedTextView.isChecked());
                        model.setCheck(checkedTextView.isChecked());
                        notifyStatistics();
                    }
                });

                String photoUrl;
                // An image value containing "http" is taken as a full URL. Anything else is
                // treated as a file name and joined to a fixed base path with storeId.
                if (model.getGoodsImage().contains("http")) {
                    photoUrl = model.getGoodsImage();
                } else {
                    photoUrl = "http://img.shop.example/store/goods/" + storeId + "/" + model.getGoodsImage();
                }
                zImageView.loadUrl(photoUrl);
                // Single-item list so the preview opens on this image at index 0.
                final ArrayList<String> list = new ArrayList<String>();
                list.add(photoUrl);
                zImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PurchaseReturnListView.this.getContext().startActivity(PreviewImageActivity.createIntent(PurchaseReturnListView.this.getContext(), list, 0, false));
                    }
                });
                tvGoodsName.setText(model.getGoodsName());
                // Shows the full refundable quantity, while the counter shows curNum, the part
                // being returned now.
                tvGoodsNum.setText("x" + model.getRefundNum());
                tvGoodsSpec.setText("规格：" + model.getGoodsSpec());
                tvGoodsCode.setText("商品编码：" + model.getGoodsCode());

                TextView tvOfflineReturn = ViewUtil.findView(holder.itemView, R.id.tv_offline_return);
                // Offline return sends one request for this row with curNum, and passes the unit
                // price, not the line total, as the dialog's price.
                tvOfflineReturn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int curNum = model.getCurNum();
                        List<PurchaseGoodsRequest> purchaseGoodsList = new ArrayList<>();
                        PurchaseGoodsRequest purchaseGood = new PurchaseGoodsRequest(model.getGoodsName(), curNum, model.getRefundGoodsIds());
                        purchaseGoodsList.add(purchaseGood);
                        showOfflineReturnDialog(curNum, model.getRefundPrice(), purchaseGoodsList);
                    }
                });

                TextView tvRefusal = ViewUtil.findView(holder.itemView, R.id.tv_refusal);
                // Rejection only needs the goods list, so no quantity or amount is passed
                // separately.
                tvRefusal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int curNum = model.getCurNum();
                        List<PurchaseGoodsRequest> purchaseGoodsList = new ArrayList<>();
                        PurchaseGoodsRequest purchaseGood = new PurchaseGoodsRequest(model.getGoodsName(), curNum, model.getRefundGoodsIds());
                        purchaseGoodsList.add(purchaseGood);
                        showRejectDialog(purchaseGoodsList);
                    }
                });

                TextView tvReturnOfGoods = ViewUtil.findView(holder.itemView, R.id.tv_return_of_goods);
                // Unlike the offline and discount buttons, this one passes the rounded line total
                // as the price, the same figure the row label shows.
                tvReturnOfGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int curNum = model.getCurNum();
                        List<PurchaseGoodsRequest> purchaseGoodsList = new ArrayList<>();
                        PurchaseGoodsRequest purchaseGood = new PurchaseGoodsRequest(model.getGoodsName(), curNum, model.getRefundGoodsIds());
                        purchaseGoodsList.add(purchaseGood);
                        BigDecimal totalRefundAmount = model.getRefundPrice().multiply(new BigDecimal(curNum)).setScale(2, RoundingMode.UP);
                        showReturnOfGoodsDialog(curNum, totalRefundAmount, purchaseGoodsList);
                    }
                });

                TextView tvDiscountReturn = ViewUtil.findView(holder.itemView, R.id.tv_discount_return);
                // Discount return, like offline return, passes curNum with the unit price for this
                // single row.
                tvDiscountReturn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int curNum = model.getCurNum();
                        List<PurchaseGoodsRequest> purchaseGoodsList = new ArrayList<>();
                        PurchaseGoodsRequest purchaseGood = new PurchaseGoodsRequest(model.getGoodsName(), curNum, model.getRefundGoodsIds());
                        purchaseGoodsList.add(purchaseGood);
                        showDiscountReturnDialog(curNum, model.getRefundPrice(), purchaseGoodsList);
                    }
                });


            }
        };
    }

    /**
     * The totalPrice parameter receives the unit price when called from a row click. On success,
     * refresh reloads the list, which resets curNum and the totals.
     */
    private void showDiscountReturnDialog(int totalNum, BigDecimal totalPrice, List<PurchaseGoodsRequest> goodsDetails) {
        DiscountReturnDialog.create(getContext())
                .setReturnInfo(totalNum, totalPrice, storeId, goodsDetails, deductionSwitch)
                .setSuccessListener(new DiscountReturnDialog.DiscountReturnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        refresh();
                        ToastUtil.show(getContext(), "成功");
                    }
                }).showDialog();
    }

    /**
     * Builds a summary view with count, amount and a tip whose wording depends on deductionSwitch.
     * Confirming sends storeId and the goods list to submitPurchaseRefund; on success the list is
     * refreshed. The count and amount are only displayed and are not part of the request.
     */
    private void showReturnOfGoodsDialog(int totalNum, BigDecimal totalPrice, final List<PurchaseGoodsRequest> goodsDetails) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.purchase_return_layout, null);
        TextView tvNum = view.findViewById(R.id.tv_num);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvTip = view.findViewById(R.id.tv_tip);
        tvNum.setText("退货数量：" + totalNum);
        tvPrice.setText("退货金额：" + totalPrice.toString());
        String confirmText;
        // Both branches differ only in the tip text and the confirm label; the request sent on
        // confirm is the same.
        if (deductionSwitch == 1) {
            SpannableStringBuilder sb = new SpannableStringBuilder("确认后这部分金额将成为");
            sb.append(CharSequenceUtil.colorText("采购抵扣金额", ColorUtil.parseColor("#fc4260")));
            sb.append("，下次采购可以抵扣。提交后无需商户审核，所以请和商户确认金额无误！");
            tvTip.setText(sb);
            confirmText = "退货生成抵扣";
        } else {
            SpannableStringBuilder sb = new SpannableStringBuilder("确定并");
            sb.append(CharSequenceUtil.colorText("等待商户同意", ColorUtil.parseColor("#fc4260")));
            sb.append("后，系统将自动从商家余额中扣款！");
            tvTip.setText(sb);
            confirmText = "退货";
        }
        ZAlertDialog.create(getContext())
                .setPositiveText(confirmText)
                .contentView(view)
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the two keys storeId and goodsDetails are sent; the server gets
                        // quantities through each PurchaseGoodsRequest.
                        ArrayMap arrayMap = new ArrayMap();
                        arrayMap.put("storeId", storeId);
                        arrayMap.put("goodsDetails", goodsDetails);
                        ZData.create(AfterSaleMiners.class).submitPurchaseRefund(arrayMap, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                // The observer callback is not assumed to be on the UI thread, so
                                // refresh and the toast are posted there.
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        refresh();
                                        ToastUtil.show(getContext(), "成功");
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                // Returning false gives the error back to the data framework's
                                // default handling, and the dialog's action ends without a
                                // refresh.
                                return false;
                            }
                        }).execute();
                    }
                }).showDialog();
    }

    /**
     * Dialog-driven rejection; the dialog performs the request, and its success callback refreshes
     * the list and shows a toast.
     */
    private void showRejectDialog(List<PurchaseGoodsRequest> goodsDetails) {
        RejectReturnDialog.create(getContext())
                .setStoreAndGoods(storeId, goodsDetails)
                .setSuccessListener(new RejectReturnDialog.RejectReturnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        refresh();
                        ToastUtil.show(getContext(), "成功");
                    }
                }).showDialog();
    }

    /**
     * The dialog receives count, price, store and goods. On success, the same refresh-and-toast as
     * the other dialogs runs.
     */
    private void showOfflineReturnDialog(int totalNum, BigDecimal totalPrice, List<PurchaseGoodsRequest> goodsDetails) {
        OfflineReturnDialog.create(getContext())
                .setGoodsRefund(totalNum, totalPrice, storeId, goodsDetails)
                .setSuccessListener(new OfflineReturnDialog.OfflineReturnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        refresh();
                        ToastUtil.show(getContext(), "成功");
                    }
                }).showDialog();
    }

    /**
     * Recomputes footer totals from the checked rows, using the same per-line rounding as the row
     * labels. For example, a checked row at 2.50 × 3 and an unchecked row give amount 7.50, count
     * 3 and isCheckedAll false.
     */
    private void notifyStatistics() {
        BigDecimal totalAmount = new BigDecimal("0.00");
        int totalNum = 0;
        boolean isCheckedAll = true;

        // An empty or null list reports not-all-checked, so an empty screen never shows as fully
        // selected.
        if (ListUtil.isEmpty(getData())) {
            if (statisticsListener != null) {
                statisticsListener.onStatisticsChanged(totalAmount, totalNum, false);
            }
            return;
        }

        for (PurchaseReturnListModel model : getData()) {
            // Null rows are ignored entirely and do not clear isCheckedAll.
            if (model == null) continue;

            if (!model.isCheck()) {
                isCheckedAll = false;
                continue;
            }

            totalNum += model.getCurNum();
            // Each line amount is rounded away from zero to 2 decimals before it is added, matching
            // the row total and the return dialog.
            totalAmount = totalAmount.add(model.getRefundPrice().multiply(new BigDecimal(model.getCurNum())).setScale(2, RoundingMode.UP));
        }

        if (statisticsListener != null) {
            statisticsListener.onStatisticsChanged(totalAmount, totalNum, isCheckedAll);
        }
    }

    /**
     * Sets every non-null row's check flag, redraws all rows so the checkboxes follow the models,
     * then reports new totals. With no data it returns without notifying.
     */
    public void checkAll(boolean isChecked) {
        if (ListUtil.isEmpty(getData())) {
            return;
        }

        for (PurchaseReturnListModel model : getData()) {
            if (model == null) continue;
            model.setCheck(isChecked);
        }
        listAdapter.notifyDataSetChanged();

        notifyStatistics();
    }

    /**
     * Collects every checked row into one request list and one amount, rounding each line as the
     * row labels do, so the dialog amount equals the footer total.
     */
    public void submitSelectedReturn() {
        List<PurchaseGoodsRequest> purchaseGoodsList = new ArrayList<>();
        int totalNum = 0;
        BigDecimal totalPrice = new BigDecimal("0.00");

        ArrayList<PurchaseReturnListModel> models = getData();
        if (ListUtil.isEmpty(models)) {
            return;
        }

        for (PurchaseReturnListModel model : models) {
            if (model == null) continue;
            if (model.isCheck()) {
                int curNum = model.getCurNum();
                totalPrice = totalPrice.add(model.getRefundPrice().multiply(new BigDecimal(curNum)).setScale(2, RoundingMode.UP));
                totalNum += curNum;
                PurchaseGoodsRequest good = new PurchaseGoodsRequest(model.getGoodsName(), curNum, model.getRefundGoodsIds());
                purchaseGoodsList.add(good);
            }
        }

        // A zero count means nothing usable was checked, so a prompt toast stops the flow before
        // any dialog opens.
        if (totalNum == 0) {
            ToastUtil.show(getContext(), "请选择商品！");
            return;
        }
        showReturnOfGoodsDialog(totalNum, totalPrice, purchaseGoodsList);
    }

    /**
     * Like submitSelectedReturn but without amounts. An empty selection is detected from the list
     * size, not from a quantity sum.
     */
    public void submitSelectedRefuse() {
        List<PurchaseGoodsRequest> purchaseGoodsList = new ArrayList<>();
        ArrayList<PurchaseReturnListModel> models = getData();

        if (ListUtil.isEmpty(models)) {
            return;
        }

        for (PurchaseReturnListModel model : models) {
            if (model == null) continue;
            if (model.isCheck()) {
                int curNum = model.getCurNum();
                PurchaseGoodsRequest good = new PurchaseGoodsRequest(model.getGoodsName(), curNum, model.getRefundGoodsIds());
                purchaseGoodsList.add(good);
            }
        }
        if (ListUtil.isEmpty(purchaseGoodsList)) {
            ToastUtil.show(getContext(), "请选择商品！");
            return;
        }
        showRejectDialog(purchaseGoodsList);
    }

    /**
     * Set when a QR response arrives; pollPayState updates its status and button text once payment
     * reaches state 3.
     */
    private QrCodeReturnDialog qrCodeDialog;

    /**
     * Sends the checked rows with payMeth 2 to qrCodeRefund behind a loading indicator. On success
     * it draws the returned code as a 200×200 QR bitmap with a logo and shows it. Polling through
     * payCheckTask starts at the same time.
     */
    public void submitQrCodeRefund() {
        List<PurchaseGoodsRequest> purchaseGoodsList = new ArrayList<>();
        BigDecimal totalPrice = new BigDecimal("0.00");

        ArrayList<PurchaseReturnListModel> models = getData();
        if (ListUtil.isEmpty(models)) {
            return;
        }

        for (PurchaseReturnListModel model : models) {
            if (model == null) continue;
            if (model.isCheck()) {
                int curNum = model.getCurNum();
                totalPrice = totalPrice.add(model.getRefundPrice().multiply(new BigDecimal(curNum)).setScale(2, RoundingMode.UP));
                PurchaseGoodsRequest good = new PurchaseGoodsRequest(model.getGoodsName(), curNum, model.getRefundGoodsIds());
                purchaseGoodsList.add(good);
            }
        }
        if (ListUtil.isEmpty(purchaseGoodsList)) {
            ToastUtil.show(getContext(), "请选择商品！");
            return;
        }

        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("storeId", storeId);
        arrayMap.put("payMeth", 2);
        arrayMap.put("goodsDetails", purchaseGoodsList);

        ZData.create(AfterSaleMiners.class).qrCodeRefund(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AfterSaleMiners.PreRefundEntity entity = ((AfterSaleMiners.PreRefundEntity) dataMiner.getResponse());
                        PreRefundModel preRefundModel = entity.getData();
                        if (preRefundModel != null) {
                            // Stored before the first poll is scheduled, because pollPayState
                            // reads taskNo.
                            taskNo = preRefundModel.getTaskNo();
                            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_recharge_bankcard);
                            Bitmap qrBitmap = EncodingUtils.createQRCode(preRefundModel.getDimensionalCode(), 200, 200, logo);
                            qrCodeDialog = QrCodeReturnDialog.create(getContext());
                            // Confirming or cancelling the dialog removes any pending poll before
                            // refreshing, so polling stops with the dialog.
                            qrCodeDialog.setQrCode(qrBitmap).setOnConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    handler.removeCallbacks(payCheckTask);
                                    refresh();
                                }
                            }).showDialog()
                                    .setCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            handler.removeCallbacks(payCheckTask);
                                            refresh();
                                        }
                                    });
                            // The first poll runs payCheckDelay milliseconds after the dialog is
                            // shown.
                            handler.postDelayed(payCheckTask, payCheckDelay);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).showLoading(getContext(), "正在生成...").execute();
    }

    /**
     * Delay in milliseconds between polls, giving about one pay-state request per second.
     */
    private int payCheckDelay = 1000;

    /**
     * Every response, success or error, schedules the next poll on the UI thread, so polling keeps
     * going until a callback is removed by state 3 or the dialog listeners.
     */
    public void pollPayState() {
        ZData.create(AfterSaleMiners.class).fetchPayState(taskNo, new DataMiner.DataMinerObserver() {

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handler.postDelayed(payCheckTask, payCheckDelay);
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The next poll is posted before the state is checked; on state 3, the
                        // removeCallbacks below cancels that just-posted run.
                        handler.postDelayed(payCheckTask, payCheckDelay);
                        AfterSaleMiners.GetPayStateEntity entity = ((AfterSaleMiners.GetPayStateEntity) dataMiner.getResponse());
                        // state 3: payment done, stop polling
                        if (entity.getData().intValue() == 3) {
                            handler.removeCallbacks(payCheckTask);
                            qrCodeDialog.setStatusText("支付成功");
                            qrCodeDialog.setButtonText("确定");
                            refresh();
                        }
                    }
                });
            }
        }).execute();
    }

    /**
     * Created with no Looper argument, so it uses the Looper of the thread that builds this view;
     * polls run on that thread.
     */
    Handler handler = new Handler();
    /**
     * Identifies the refund task whose pay state is polled; replaced by each new QR-code response.
     */
    private String taskNo;
    // Polls the pay state while the QR code dialog is shown
    Runnable payCheckTask = new Runnable() {

        @Override
        public void run() {
            // An exception thrown while starting a poll is only printed. Rescheduling happens only
            // in the poll callbacks, so such a failure ends the polling.
            try {
                pollPayState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The listener is held by this view and replaced by each call; passing null stops reporting.
     */
    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    /**
     * totalAmount is the sum of rounded line amounts of checked rows, totalNum the sum of their
     * curNum, and isCheckedAll whether every non-null row is checked.
     */
    public interface StatisticsListener {
        void onStatisticsChanged(BigDecimal totalAmount, int totalNum, boolean isCheckedAll);
    }

}
