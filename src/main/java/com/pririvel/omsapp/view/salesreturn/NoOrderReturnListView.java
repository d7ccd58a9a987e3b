/*
 * Shows one store's no-order return items in a pull-to-refresh list and lets the user act on one
 * item or on all checked items: pay the refund by QR code, turn it into a deduction, or refuse the
 * return. Each refresh fetches the list and, separately, the refuse types that the refuse dialog
 * offers. Check boxes write into the item models, and updateStatistics sums the checked refund
 * amounts for the listener. The QR path requests a pre-refund, shows the code, then polls the pay
 * state on the shared Handler every delayMillis until a success state, until the dialog closes, or
 * until release is called.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.NoOrderReturnListModel;
import com.pririvel.omsapp.model.NoOrderReturnOfGoodsModel;
import com.pririvel.omsapp.model.PreRefundModel;
import com.pririvel.omsapp.model.RefuseTypeEnumsModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.pririvel.omsapp.util.EncodingUtils;
import com.pririvel.omsapp.util.SalesReturnDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.QrCodeReturnDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Check state lives on each NoOrderReturnListModel, so it survives rebinding and is what the bulk
 * actions and the totals read.
 */
public class NoOrderReturnListView extends PTRListDataView<NoOrderReturnListModel> {

    /**
     * Written only from the confirmed refuse dialog, just before the refuse request that sends it.
     */
    private String refuseReason;
    /**
     * A value of 1 shows the per-item deduction button and its divider, and any other value hides
     * them. It is read at bind time, so a change shows only on rows bound after it.
     */
    private int deductionSwitch;
    /**
     * Code of the refuse type picked in showRefuseTypePopup; the refuse request reads it when the
     * user confirms.
     */
    private int refuseType;
    /**
     * Set from the latest pre-refund response and used by every later pollPayState call, so a
     * newer QR dialog takes over the polling from an older one.
     */
    private String taskNo;
    private String storeId;
    private StatisticsListener statisticsListener;
    /**
     * Filled asynchronously by getRefuseType. It stays null until the first response arrives, and
     * a later refresh replaces it.
     */
    private ArrayList<RefuseTypeEnumsModel> refuseTypes;
    /**
     * Holds the dialog from the latest QR request. pollRunnable checks whether it is showing, and
     * pollPayState changes its texts on success.
     */
    private QrCodeReturnDialog qrCodeDialog;
    /**
     * Delay in milliseconds before the first poll and between each response and the next poll.
     */
    private int delayMillis = 1000;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this view, and every
     * poll tick runs there. release sets it to null, and then no callback schedules another tick.
     */
    Handler handler = new Handler();

    /**
     * One tick of the poll loop. Each tick starts at most one request, and that request's
     * callbacks post the next tick, so each chain has only one request in flight.
     */
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // A tick polls only when a dialog exists and it is showing. This also
                // covers a tick posted by a response that arrives after the dialog was closed.
                if (qrCodeDialog != null && qrCodeDialog.isShowing()) {
                    pollPayState();
                }
            } catch (Exception e) {
                // The exception is printed and swallowed. Because no next tick was posted, the
                // chain stops here.
                e.printStackTrace();
            }

        }
    };

    public NoOrderReturnListView(Context context) {
        this(context, null);
    }

    public NoOrderReturnListView(Context context, AttributeSet attrs) {
        // storeId and deductionSwitch are still unset at this point; the setters below must run
        // before they are read.
        super(context, attrs);
        // The whole list comes from a single fetch; createLoadMoreMiner below supplies no
        // next-page miner.
        setCanLoadMore(false);

        setInitialPage(0);
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setDeductionSwitch(int deductionSwitch) {
        this.deductionSwitch = deductionSwitch;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // The refuse types are fetched alongside each list refresh; the list request does not wait
        // for them.
        getRefuseType();
        // storeId is read when the refresh starts, so setStoreId must be called before the first
        // refresh.
        return ZData.create(AfterSaleMiners.class).fetchNoOrderReturnList(storeId, observer);
    }

    /**
     * Reads the list from the response. It also resets the listener to a zero amount, zero count
     * and not-all-selected, posted through TaskUtil.runOnUiThread so the listener runs on the UI
     * thread.
     */
    protected ArrayList<NoOrderReturnListModel> parseList(DataMiner dataMiner) {
        ArrayList<NoOrderReturnListModel> list =
                ((AfterSaleMiners.NoOrderReturnListEntity) dataMiner.getResponse()).getData();
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (statisticsListener != null) {
                    statisticsListener.onStatisticsChanged(new BigDecimal("0.00"), 0, false);
                }
            }
        });
        return list;
    }

    @Override
    protected Object parseData(DataMiner dataMiner) {
        return parseList(dataMiner);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Returning no miner matches setCanLoadMore(false) in the constructor: there is no second
        // page.
        return null;
    }

    @Override
    protected RecyclerViewBaseAdapter<NoOrderReturnListModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<NoOrderReturnListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
                return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.view_no_order_return_list_item, null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder viewHolder, final NoOrderReturnListModel model, int i) {

                // The holder is never reused for another item, so each click listener below stays
                // tied to the model it was bound with. The cost is one inflated row per item.
                viewHolder.setIsRecyclable(false);
                TextView tv_goods_price = ViewUtil.findView(viewHolder.itemView, R.id.tv_good_product_price);
                TextView tv_goods_code = ViewUtil.findView(viewHolder.itemView, R.id.tv_goods_code);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // An amount of 12.50 gives "¥12.50". The label text before it stays uncoloured,
                // and only this part gets the span.
                String price = "¥" + model.getRefundAmount();
                builder.append("退款价格：");
                SpannableStringBuilder builder1 = new SpannableStringBuilder(price);
                builder1.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FC4260")), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(builder1);
                tv_goods_price.setText(builder);

                final CheckedTextView checkView = ViewUtil.findView(viewHolder.itemView, R.id.ctv_check);
                checkView.setChecked(model.isCheck());
                checkView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A CheckedTextView does not toggle itself on click, so the state is
                        // flipped here. It is then copied into the model so that rebinding and the
                        // bulk actions see it, and the totals are recomputed.
                        boolean isChecked = !checkView.isChecked();
                        checkView.setChecked(isChecked);
                        model.setCheck(checkView.isChecked());
                        updateStatistics();
                    }
                });

                tv_goods_code.setText("无头件编码：" + model.getHeadCode());

                TextView qr_code_return = ViewUtil.findView(viewHolder.itemView, R.id.tv_qr_code_return);
                qr_code_return.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The single id goes into a list so the per-item action can reuse the same
                        // dialogs as the bulk actions.
                        ArrayList<Integer> ids = new ArrayList<>();
                        ids.add(model.getId());
                        showQrCodeDialog(ids, model.getRefundAmount());
                    }
                });

                TextView tv_refusal = ViewUtil.findView(viewHolder.itemView, R.id.tv_refusal);

                tv_refusal.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<Integer> ids = new ArrayList<>();
                        ids.add(model.getId());
                        showRefuseDialog(ids);
                    }
                });

                TextView tv_discount_return = ViewUtil.findView(viewHolder.itemView, R.id.tv_discount_return);
                View divider2 = ViewUtil.findView(viewHolder.itemView, R.id.divider2);
                // The button and its divider follow the same switch value, so the row layout stays
                // consistent either way.
                tv_discount_return.setVisibility(deductionSwitch == 1 ? View.VISIBLE : View.GONE);
                divider2.setVisibility(deductionSwitch == 1 ? View.VISIBLE : View.GONE);
                tv_discount_return.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<Integer> ids = new ArrayList<>();
                        ids.add(model.getId());
                        showDiscountDialog(ids, model.getRefundAmount());
                    }
                });
            }
        };
    }

    /**
     * Sends storeId, ids and payMeth 2 to request a pre-refund. On success it builds a 200 by 200
     * QR code with a logo from the returned code string, shows it with the amount, and starts
     * polling. A response with no data shows no dialog and starts no polling. Returning false from
     * onDataError leaves error handling to the framework.
     */
    private void showQrCodeDialog(final ArrayList<Integer> ids, final BigDecimal amount) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("storeId", storeId);
        param.put("ids", ids);
        param.put("payMeth", 2);
        ZData.create(AfterSaleMiners.class).preNoOrderRefund(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread because it decodes resources, creates the dialog
                        // and posts to the Handler.
                        PreRefundModel model = ((AfterSaleMiners.PreRefundEntity) dataMiner.getResponse()).getData();
                        if (model != null) {
                            taskNo = model.getTaskNo();
                            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_recharge_bankcard);
                            Bitmap bitmap = EncodingUtils.createQRCode(model.getDimensionalCode(), 200, 200, logoBitmap);
                            // Replaces any earlier dialog reference. Only this dialog is checked
                            // by later ticks and changed by later responses.
                            qrCodeDialog = QrCodeReturnDialog.create(getContext());
                            qrCodeDialog.setAmount(String.valueOf(amount))
                                    .setQrCode(bitmap)
                                    .setOnConfirmListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Removing the pending tick before refreshing stops
                                            // the loop even if a tick is already queued.
                                            handler.removeCallbacks(pollRunnable);
                                            refresh();
                                        }
                                    }).showDialog().setCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            handler.removeCallbacks(pollRunnable);
                                            refresh();
                                        }
                                    });
                            // The first poll runs one delay after the dialog appears, not at once.
                            handler.postDelayed(pollRunnable, delayMillis);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).showLoading(getContext(), "正在生成...").execute();
    }


    /**
     * Asks once for the state of taskNo. Both outcomes post the next tick unless release has set
     * handler to null. A state of 3 cancels that tick and changes the dialog texts, which ends the
     * loop. For example, states 1, 1 and 3 make three requests, each about delayMillis after the
     * previous response, and then the loop stops.
     */
    public void pollPayState() {
        ZData.create(AfterSaleMiners.class).fetchPayState(taskNo, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // A failed request retries after the same delay, so errors alone never end the
                // loop.
                if (handler != null) {
                    handler.postDelayed(pollRunnable, delayMillis);
                }
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (handler == null) {
                            return;
                        }
                        // The next tick is posted before the check so that any state other than 3
                        // keeps the loop going. The removeCallbacks below takes it back on a state
                        // of 3.
                        handler.postDelayed(pollRunnable, delayMillis);
                        if (((AfterSaleMiners.GetPayStateEntity) dataMiner.getResponse()).getData() == 3) {
                            handler.removeCallbacks(pollRunnable);
                            qrCodeDialog.setStatusText("支付成功");
                            qrCodeDialog.setButtonText("确定");
                        }
                    }
                });
            }
        }).execute();
    }


    /**
     * Confirming sends ids and storeId to refundByDeduction and dismisses the dialog at once,
     * without waiting for the response. A result code of 1 shows the storage-fee alert and leaves
     * the list as it is. Any other code shows a toast and refreshes. A response with no data does
     * nothing.
     */
    private void showDiscountDialog(final ArrayList<Integer> ids, final BigDecimal amount) {
        SalesReturnDialog.Builder builder = new SalesReturnDialog.Builder(getContext());
        // The amount prints through BigDecimal.toString, so 25.50 shows as 25.50 and a total built
        // from BigDecimal(0) keeps the scale of the amounts added to it.
        builder.setContent("退款金额：" + amount);
        builder.setTitle("退货");
        SpannableStringBuilder string = new SpannableStringBuilder("确认后这部分金额将成为");
        string.append(CharSequenceUtil.colorText("退货抵扣金额", ColorUtil.parseColor("#fc4260")));
        string.append("，下次备货时可以抵扣。提交后无需商户审核，所以请和商户确认金额无误");
        builder.setTip(string);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ArrayMap<String, Object> param = new ArrayMap<>();
                param.put("ids", ids);
                param.put("storeId", storeId);
                ZData.create(AfterSaleMiners.class).refundByDeduction(param, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                NoOrderReturnOfGoodsModel model = ((AfterSaleMiners.NoOrderReturnOfGoodsEntity) dataMiner.getResponse()).getData();
                                if (model != null) {
                                    // Code 1 is the only result that skips the refresh, so the
                                    // checked items stay as they are for the user to act on again.
                                    if (model.getCode() == 1) {
                                        showStorageFeeAlert();
                                    } else {
                                        ToastUtil.show(getContext(), "成功");
                                        refresh();
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                }).execute();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Informational only: a single button closes it, and nothing is sent or refreshed.
     */
    private void showStorageFeeAlert() {
        ZAlertDialog.create(getContext())
                .setTitleText("提示")
                .setMessageText((CharSequence) "商品的仓储服务费高于商品退货金额，请与用户确认后再重新发起退货！")
                .setSingleButton()
                .showDialog();
    }

    /**
     * Assigns refuseTypes on the UI thread when the response arrives. If refreshes overlap, the
     * last response wins. An error leaves the earlier list in place.
     */
    public void getRefuseType() {
        ZData.create(AfterSaleMiners.class).fetchRefuseTypes(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AfterSaleMiners.RefuseTypeEnumsEntity entity = (AfterSaleMiners.RefuseTypeEnumsEntity) dataMiner.getResponse();
                        refuseTypes = entity.getData();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).execute();
    }

    /**
     * Asks for a refuse reason and a refuse type. The type picker opens only when ListUtil.isNotEmpty
     * accepts refuseTypes.
     */
    private void showRefuseDialog(final ArrayList<Integer> ids) {
        View view = View.inflate(getContext(), R.layout.edittext_dialog_layout, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        LinearLayout layout = view.findViewById(R.id.layout);
        final TextView tv_name = view.findViewById(R.id.tv_name);
        final EditText editText = view.findViewById(R.id.editText);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_title.setText("拒退");
        refuseType = 0;
        // The last constructor argument makes the popup focusable, which the EditText needs in
        // order to take typed input.
        final PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAtLocation(this, Gravity.CENTER, 0, 0);
        popupWindow.showAsDropDown(view, 100, 100);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ListUtil.isNotEmpty(refuseTypes)) {
                    showRefuseTypePopup(tv_name);
                }
            }
        });

        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        tv_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reason is taken exactly as typed, with no check for length or content.
                refuseReason = editText.getText().toString();
                ArrayMap<String, Object> param = new ArrayMap<>();
                param.put("ids", ids);
                param.put("refuseReason", refuseReason);
                // refuseType is a field shared by all refuse dialogs. It is reset when a dialog
                // opens, so it stays 0 if no type was picked in this dialog.
                param.put("refuseType", refuseType);
                ZData.create(AfterSaleMiners.class).refuseNoOrderReturn(param, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // On success the list reloads, and parseList then also resets the totals.
                        refresh();
                        ToastUtil.show(getContext(), "拒退成功");
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                }).execute();
                // The popup closes as soon as the request starts, so a failed refusal leaves no
                // dialog open.
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Lists refuseTypes in a popup 200 pixels high. Tapping a row writes its description into the
     * given TextView and its code into refuseType, which the refuse dialog's confirm button reads.
     * Touching outside closes the popup without changing either.
     */
    public void showRefuseTypePopup(final TextView textView) {
        View view = View.inflate(getContext(), R.layout.deposit_bank_pop, null);
        final ZRecyclerView recyclerView = view.findViewById(R.id.zrecy_list);
        final PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, 200, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(this, Gravity.CENTER, 0, 50);
        popupWindow.showAsDropDown(view, 100, 150);
        RecyclerViewBaseAdapter<RefuseTypeEnumsModel, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<RefuseTypeEnumsModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
                return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.pop_type_list, null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder viewHolder, final RefuseTypeEnumsModel model, int i) {
                TextView pop_name = viewHolder.itemView.findViewById(R.id.pop_type_name);
                pop_name.setText(model.getDesc());
                viewHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        textView.setText(model.getDesc());
                        refuseType = model.getCode();
                        popupWindow.dismiss();
                    }
                });
            }
        };
        adapter.setData(refuseTypes);
        recyclerView.setAdapter(adapter);
        // RecyclerViewUtil.setup runs after the adapter is set and is given the line colour
        // resource.
        RecyclerViewUtil.setup(recyclerView, getResources().getColor(R.color.line_color));
    }

    /**
     * Sets every non-null item to the given state, redraws the list and recomputes the totals. An
     * empty list returns before the listener is called.
     */
    public void selectAll(boolean isCheck) {
        if (ListUtil.isEmpty(getData()))
            return;
        for (NoOrderReturnListModel model : getData()) {
            if (model == null) continue;
            model.setCheck(isCheck);
        }
        // The check views show model state only when they are bound, so the whole list must be
        // rebound.
        listAdapter.notifyDataSetChanged();

        updateStatistics();
    }

    /**
     * Sums the refund amounts of checked items and counts them. For example, items of 10.00 and
     * 5.50 that are checked and one unchecked item give 15.50, a count of 2 and not-all-selected.
     * Null items are skipped and do not affect the result.
     */
    private void updateStatistics() {
        BigDecimal amount = new BigDecimal("0.00");
        ArrayList<NoOrderReturnListModel> data = getData();
        if (ListUtil.isEmpty(data)) {
            if (statisticsListener != null) {
                statisticsListener.onStatisticsChanged(amount, 0, false);
                return;
            }
        }
        // Starts true and is cleared by the first unchecked item, so a list made only of null
        // items reports true with a count of 0.
        boolean isAllSelected = true;
        int selectCount = 0;
        for (NoOrderReturnListModel model : data) {
            if (model == null) continue;
            if (!model.isCheck()) {
                isAllSelected = false;
            } else {
                selectCount++;
                amount = amount.add(model.getRefundAmount());
            }
        }
        if (statisticsListener != null) {
            statisticsListener.onStatisticsChanged(amount, selectCount, isAllSelected);
        }
    }

    /**
     * Collects the ids and summed refund amount of the checked items for one QR refund. When
     * nothing is checked it shows a toast and sends no request. The amount only goes to the dialog
     * for display; the request sends the ids.
     */
    public void onQrCodeReturnClick() {
        BigDecimal amount = new BigDecimal("0.00");
        ArrayList<Integer> ids = new ArrayList<>();
        ArrayList<NoOrderReturnListModel> data = getData();
        if (ListUtil.isNotEmpty(data)) {
            for (NoOrderReturnListModel model : data) {
                if (model.isCheck()) {
                    amount = amount.add(model.getRefundAmount());
                    ids.add(model.getId());
                }
            }
        }
        if (ids.size() == 0) {
            ToastUtil.show(getContext(), "请选择商品！");
            return;
        }
        showQrCodeDialog(ids, amount);
    }

    /**
     * Collects the checked ids and their total for one deduction dialog. When nothing is checked
     * it shows a toast and opens no dialog.
     */
    public void onDiscountReturnClick() {
        ArrayList<Integer> ids = new ArrayList<>();
        BigDecimal total = new BigDecimal(0);
        ArrayList<NoOrderReturnListModel> data = getData();
        if (ListUtil.isNotEmpty(data)) {
            for (NoOrderReturnListModel model : data) {
                if (model.isCheck()) {
                    ids.add(model.getId());
                    total = total.add(model.getRefundAmount());
                }
            }
        }
        if (ids.size() == 0) {
            ToastUtil.show(getContext(), "请选择商品！");
            return;
        }

        showDiscountDialog(ids, total);
    }

    /**
     * Only ids are needed here; the reason and type come from the dialog that follows.
     */
    public void onRefuseClick() {
        ArrayList<Integer> ids = new ArrayList<>();
        ArrayList<NoOrderReturnListModel> data = getData();
        if (ListUtil.isNotEmpty(data)) {
            for (NoOrderReturnListModel model : data) {
                if (model.isCheck()) {
                    ids.add(model.getId());
                }
            }
        }
        if (ids.size() == 0) {
            ToastUtil.show(getContext(), "请选择商品！");
            return;
        }
        showRefuseDialog(ids);
    }

    /**
     * Receives the summed amount of checked items, how many are checked, and whether every
     * non-null item is checked.
     */
    public interface StatisticsListener {
        void onStatisticsChanged(BigDecimal amount, int selectCount, boolean isAllSelected);
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    /**
     * Removes any pending tick and clears handler. Poll responses that arrive afterwards find it
     * null and do not reschedule, so the loop ends for good.
     */
    public void release(){
        if (handler != null) {
            handler.removeCallbacks(pollRunnable);
            handler = null;
        }
    }

}
