/*
 * Shows a pull-to-refresh list of goods waiting to be purchased for one store. The user records
 * received quantities by scanning barcodes or typing counts, prints labels for each goods row, and
 * submits the purchase. Counts live in purchaseCache, keyed by goodsId, order number and system
 * goods code joined with underscores. Scanning, the per-detail text fields, the row and overall
 * totals, the confirm check and the reset after a successful submit all read or write that same
 * map. setStoreId and setStatistics must run before rows load and bind, because the list request,
 * image paths and totals callback depend on them.
 */
package com.pririvel.omsapp.view.takeview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.LocalGoodsPriceBean;
import com.pririvel.omsapp.model.LocalPurchaseBean;
import com.pririvel.omsapp.model.PostPurchaseStoreModel;
import com.pririvel.omsapp.model.ToPurchaseModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.view.DeductionView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.Validator;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.eventbus.TakeGoodsEvent;
import com.jalrator.textile.common.model.BarPrinterBeanForPurchase;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.model.PrinterPurchaseDataStr;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Loading more is turned off, so the whole list comes from a single refresh request. Selection,
 * fold state and counts are view-level state shared by all rows rather than stored per row.
 */
public class ToPurchaseListView extends PTRListDataView {

    /**
     * Holds the list from the latest parsed response. postPurchase reads it after a submit to
     * choose between closing the screen and zeroing the counts.
     */
    private ArrayList<ToPurchaseModel> purchaseModels;
    private String storeId;
    private String storeName;
    /**
     * Index of the highlighted row, or -1 until a scan, a focused count field or the over-purchase
     * check picks one. Each bind paints the highlight on the row whose position equals this value.
     */
    private int selectedPosition = -1;
    /**
     * View currently painted with the highlight background. It is kept so its background can be
     * reset to plain when another row takes the selection.
     */
    private View selectedItemView;
    /**
     * One flag shared by every row. Toggling any row's fold button sets it, and the next rebind
     * applies it to all rows.
     */
    private boolean unfolded = false;
    /**
     * Receives the overall totals. It must be set before any row binds, because refreshStatistics
     * calls it on every bind.
     */
    private Statistics statistics;
    /**
     * Written by the print button handler with the detail where its code check stopped.
     */
    private ToPurchaseModel.DetailsBean selectedDetail;

    public ToPurchaseListView(Context context) {
        super(context);
    }

    /**
     * Must be called before a refresh, since createRefreshMiner and the relative image paths both
     * read storeId.
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }


    /**
     * Only this constructor creates purchaseCache and adds the divider. The transparent 15dp
     * divider acts as a gap between cards.
     */
    public ToPurchaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setCanLoadMore(false);
        purchaseCache = new HashMap<>();
        addItemDecoration(new ListDivider(context, DividerItemDecoration.VERTICAL, DensityUtil.dip2px(context, 15.0F), ColorUtil.parseColor("#00000000")));
    }

    /**
     * Builds the request for this store's purchase goods list using whatever storeId is set at
     * refresh time.
     */
    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(StowageMiners.class).getPurchaseGoodsList(this.storeId, observer);
    }

    /**
     * Returns no miner, because setCanLoadMore(false) in the constructor turns paging off.
     */
    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    /**
     * Delegates to b, which also keeps the parsed list in purchaseModels.
     */
    @Override
    protected Object parseData(DataMiner dataMiner) {
        return b(dataMiner);
    }

    /**
     * Casts the response to the purchase-list entity and stores its data list in purchaseModels
     * before returning the same list to the list view.
     */
    protected ArrayList<ToPurchaseModel> b(DataMiner dataMiner) {
        StowageMiners.ToPurchaseEntity entity = (StowageMiners.ToPurchaseEntity) dataMiner.getResponse();
        purchaseModels = entity.getData();
        return purchaseModels;
    }

    /**
     * Sent later with the submit request under the storeName key.
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * 处理扫码结果
     */
    public void handleScannedCode(String code) {
        // The match runs first so that selectedPosition is updated before the list rebinds and
        // scrolls. A failed scan leaves selectedPosition at its earlier value, so the list scrolls
        // back to the previous selection.
        processScannedCode(code);
        getAdapter().notifyDataSetChanged();
        //定位到指定的 item 上去
        try {
            // The cast sits inside try, so a missing or different layout manager only logs a stack
            // trace instead of breaking the scan.
            LinearLayoutManager layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
            layoutManager.scrollToPositionWithOffset(selectedPosition, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理扫码结果，更新已采数量
     */
    private void processScannedCode(String code) {
        // Walks every row and each of its details in order. The first detail whose sysGoodsCode
        // equals the scanned code and still has room takes the scan, and the method returns at
        // once.
        ArrayList<ToPurchaseModel> data = getData();
        if (data != null) {
            boolean isOverPurchase = false;
            boolean isNotInPurchaseList = false;
            for (int i = 0; i < data.size(); i++) {
                ToPurchaseModel purchaseModel = data.get(i);
                if (purchaseModel != null) {
                    for (int j = 0; j < purchaseModel.getDetails().size(); j++) {
                        ToPurchaseModel.DetailsBean detailsBean = purchaseModel.getDetails().get(j);
                        if (code.equals(detailsBean.getSysGoodsCode())) {
                            // Uses the same key format as setPurchaseCount, calculatePrice and
                            // confirmPurchase. For example, goodsId 12, orderSn A1 and code X9
                            // give the key 12_A1_X9.
                            String cacheKey = purchaseModel.getGoodsId() + "_" + detailsBean.getOrderSn() + "_" + detailsBean.getSysGoodsCode();
                            LocalPurchaseBean tempBean = purchaseCache.get(cacheKey);
                            // The first scan for this detail creates an entry with count 1 and
                            // copies both prices from the detail. This path does not compare the
                            // count against goodsNum.
                            if (tempBean == null) {
                                LocalPurchaseBean purchaseBean = new LocalPurchaseBean();
                                purchaseBean.setCount(1);
                                purchaseBean.setGoodsVipPrice(detailsBean.getGoodsVipPrice());
                                purchaseBean.setPrice(detailsBean.getGoodsPrice());
                                selectedPosition = i;
                                purchaseCache.put(cacheKey, purchaseBean);
                                return;
                            } else {
                                // Later scans add one only while the count is below goodsNum. With
                                // goodsNum 2, scans bring the count to 1 and then 2. A third scan
                                // is refused here and the search continues, so another detail
                                // sharing the code can still take it.
                                if (tempBean.getCount() < detailsBean.getGoodsNum()) {
                                    tempBean.setCount(tempBean.getCount() + 1);
                                    selectedPosition = i;
                                    return;
                                } else {
                                    // Records that the code matched but this detail is full. The
                                    // loop keeps looking for another matching detail with room.
                                    isOverPurchase = true;
                                }
                            }
                        }
                    }
                }
            }
            // Reaching here means no detail took the scan. If nothing matched, the code is outside
            // this list; otherwise every matching detail was already full.
            if (!isOverPurchase) {
                isNotInPurchaseList = true;
            }
            if (isNotInPurchaseList) {
                // For an unmatched code, shows a warning dialog and plays the failure beep,
                // leaving the cache untouched.
                ZWarnDialog.create(getContext()).setMessage((CharSequence) "提示：扫描的商品条码不是本采购单内的条码，请查证后重试。").showDialog();
                ScanBeepManager.play(ScanBeepManager.failureVoiceId);
                return;
            } else if (isOverPurchase) {
                // For a matched but full code, the warning message starts with the scanned code
                // itself.
                ZWarnDialog.create(getContext()).setMessage((CharSequence) (code + "\n扫描商品数量已超过采购数，请查证后继续。")).showDialog();
                ScanBeepManager.play(ScanBeepManager.failureVoiceId);
                return;
            }
        } else {
            // With no data loaded yet, any scan is reported as not belonging to the list.
            ZWarnDialog.create(getContext()).setMessage((CharSequence) "提示：扫描的商品条码不是本采购单内的条码，请查证后重试。").showDialog();
            ScanBeepManager.play(ScanBeepManager.failureVoiceId);
        }
    }

    @Override
    protected RecyclerViewBaseAdapter<ToPurchaseModel, ?> createAdapter() {
        // The outer adapter shows one card per goods row, and each card holds a nested list of
        // that row's details.
        return new RecyclerViewBaseAdapter<ToPurchaseModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_purchase_list_item, null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, final ToPurchaseModel model, final int position) {
                ZImageView goodsImage = ViewUtil.findView(holder.itemView, R.id.zimg_sweep_goods);
                String imageUrl;
                // Values containing http are used as given. Any other value is treated as a path
                // under a fixed image base joined with storeId.
                if (model.getGoodsImage().contains("http")) {
                    imageUrl = model.getGoodsImage();
                } else {
                    imageUrl = "http://images.example/store/goods/" + storeId + "/" + model
                            .getGoodsImage();
                }
                goodsImage.loadUrl(imageUrl);
                // The preview opens with this single URL at index 0.
                final ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.add(imageUrl);
                goodsImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(PreviewImageActivity.createIntent(getContext(), imageUrls, 0, false));
                    }
                });
                // Every bind reports the overall totals again through statistics, so the callback
                // fires once for each bound row.
                refreshStatistics();
                // Row totals come from the cache, not from the ordered quantity shown beside the
                // goods name.
                LocalGoodsPriceBean priceBean = calculatePrice(model.getGoodsId(), model.getDetails());
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_good_product_name)).setText(model.getGoodsName());
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_good_product_num)).setText("X" + model.getGoodsNum());
                TextView puchasePrice = ViewUtil.findView(holder.itemView, R.id.tv_good_product_price);
                SpannableString spannableString = new SpannableString("本次采购总额：¥" + priceBean.getAloneTotalAmountBig().toString());
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff2d51"));
                // The span starts at index 7, where the currency sign follows the seven-character
                // label. Only the sign and the amount are colored.
                spannableString.setSpan(colorSpan, 7, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                puchasePrice.setText(spannableString);
                TextView purchaseNum = ViewUtil.findView(holder.itemView, R.id.tv_purchase_num);
                SpannableString spannableString1 = new SpannableString("本次采购数：" + (priceBean.getAloneTotalNum()));
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff2d51"));
                // Index 6 is the end of the six-character label, so only the count is colored.
                spannableString1.setSpan(colorSpan1, 6, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                purchaseNum.setText(spannableString1);

                final LinearLayout unfold = ViewUtil.findView(holder.itemView, R.id.linear_unfold);
                final ZRecyclerView listChild = ViewUtil.findView(holder.itemView, R.id.ll_linear);
                final ImageView iv_icon = ViewUtil.findView(holder.itemView, R.id.iv_icon);
                final TextView tv_unfold = ViewUtil.findView(holder.itemView, R.id.tv_unfold);
                final TextView tv_print = ViewUtil.findView(holder.itemView, R.id.tv_print);
                listChild.setFocusableInTouchMode(false);
                listChild.setVisibility(View.GONE);
                tv_unfold.setText("展开");
                iv_icon.setImageResource(R.mipmap.unfold_icon);
                // Toggling changes this row at once and also sets the shared unfolded flag. Other
                // rows follow that flag only when they are next bound.
                unfold.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The direction of the toggle depends on this row's child list visibility,
                        // not on the shared flag.
                        if (listChild.getVisibility() == View.VISIBLE) {
                            unfolded = false;
                            listChild.setVisibility(View.GONE);
                            tv_unfold.setText("展开");
                            iv_icon.setImageResource(R.mipmap.unfold_icon);
                        } else {
                            listChild.setVisibility(View.VISIBLE);
                            iv_icon.setImageResource(R.mipmap.pack_up_icon);
                            tv_unfold.setText("收起");
                            unfolded = true;
                        }
                    }
                });

                // This block overrides the collapsed state set just above. After
                // notifyDataSetChanged, every row therefore shows the same fold state.
                if (unfolded) {
                    listChild.setVisibility(View.VISIBLE);
                    tv_unfold.setText("收起");
                    iv_icon.setImageResource(R.mipmap.pack_up_icon);
                } else {
                    listChild.setVisibility(View.GONE);
                    tv_unfold.setText("展开");
                    iv_icon.setImageResource(R.mipmap.unfold_icon);
                }

                //记录选中的位置
                if (selectedPosition == position) {
                    // Resets the previously highlighted view before this one takes over. Recycled
                    // views that are not selected get the plain background in the else branch.
                    if (selectedItemView != null) {
                        selectedItemView.setBackgroundResource(R.drawable.bg_rect_half_white);
                    }
                    selectedItemView = holder.itemView;
                    holder.itemView.setBackgroundResource(R.drawable.bg_rect_half_e4eff3);
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.bg_rect_half_white);
                }

                //打印商品名称和采购单号的标签
                tv_print.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // selectedDetail ends on the first detail whose code is not alphanumeric,
                        // or on the last detail if none does. If any code passes, the user must
                        // confirm before printing.
                        boolean isChineseCharators = false;
                        for (int i = 0; i < model.getDetails().size(); i++) {
                            selectedDetail = model.getDetails().get(i);
                            if (!Validator.isAlphanumeric(selectedDetail.getSysGoodsCode())) {
                                isChineseCharators = true;
                                break;
                            }
                        }
                        // Printing needs a connected printer; otherwise a toast asks the user to
                        // connect one. The confirmation dialog appears only when the loop found a
                        // code that is not alphanumeric.
                        if (PrinterManager.getInstance().isPrinterConnected()) {
                            if (isChineseCharators) {
                                ZAlertDialog.create(getContext()).setMessageText((CharSequence) "您打印的系统商品条码非英文和数字组合，无法显示条码，是否仍要打印？").setCancelText("不打印").setPositiveText("打印").setPositiveListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Print work runs off the UI thread. Printer type 0 prints
                                        // one barcode label per detail, and any other type sends
                                        // every detail in a single templated job.
                                        TaskUtil.runInBackground(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (PrinterManager.getInstance().getPrinterType() == 0) {
                                                    printBarcodes(model);
                                                } else {
                                                    printLabels(model);
                                                }
                                            }
                                        });
                                    }
                                }).showDialog();
                            } else {
                                TaskUtil.runInBackground(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (PrinterManager.getInstance().getPrinterType() == 0) {
                                            printBarcodes(model);
                                        } else {
                                            printLabels(model);
                                        }
                                    }
                                });
                            }
                        } else {
                            ToastUtil.show(getContext(), "请链接打印机");
                        }
                    }
                });
                // A new inner adapter is built on every outer bind and given the row's details
                // list. The child rows are therefore redrawn from the current cache each time the
                // card rebinds.
                RecyclerViewBaseAdapter<ToPurchaseModel.DetailsBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<ToPurchaseModel.DetailsBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_purchase_list_childitem, null));
                    }

                    @Override
                    protected void onBindItem(SimpleViewHolder childHolder, final ToPurchaseModel.DetailsBean detailsBean, int childPosition) {
                        // This key must match the one used by scans and setPurchaseCount;
                        // otherwise the field shows 0.
                        String cacheKey = model.getGoodsId() + "_" + detailsBean.getOrderSn() + "_" + detailsBean.getSysGoodsCode();
                        int purchasedCount = getPurchasedCount(cacheKey);
                        ((TextView) ViewUtil.findView(childHolder.itemView, R.id.tv_purchase_orderSn)).setText("采购单号：" + detailsBean.getOrderSn());
                        ((TextView) ViewUtil.findView(childHolder.itemView, R.id.tv_sysgoods_code)).setText("系统商品编码：" + detailsBean.getSysGoodsCode());
                        ((TextView) ViewUtil.findView(childHolder.itemView, R.id.tv_should_num)).setText("X" + detailsBean.getGoodsNum());
                        TextView tv_vip_icon = ViewUtil.findView(childHolder.itemView, R.id.tv_vip_icon);
                        TextView tv_purchase_price = ViewUtil.findView(childHolder.itemView, R.id.tv_purchase_price);
                        // A VIP price above zero is shown together with the VIP badge. Zero or
                        // less falls back to the regular price with the badge hidden.
                        if (detailsBean.getGoodsVipPrice() > 0) {
                            tv_purchase_price.setText("采购价格：¥" + detailsBean.getGoodsVipPrice());
                            tv_vip_icon.setVisibility(View.VISIBLE);
                        } else {
                            tv_purchase_price.setText("采购价格：¥" + detailsBean.getGoodsPrice());
                            tv_vip_icon.setVisibility(View.GONE);
                        }
                        //已采数量
                        EditText et_search = ViewUtil.findView(childHolder.itemView, R.id.et_search);
                        TextView tv_bg_name = ViewUtil.findView(childHolder.itemView, R.id.tv_bg_name);
                        // Shows the cached count, or 0 when nothing has been recorded for this
                        // detail.
                        et_search.setText(String.valueOf(purchasedCount));
                        TextView tv_hint = ViewUtil.findView(childHolder.itemView, R.id.tv_hint);
                        // Only counts strictly above goodsNum are flagged. With goodsNum 5, a
                        // count of 5 stays gray, while 6 turns red and shows the hint.
                        final boolean isOverPurchased = purchasedCount > detailsBean.getGoodsNum();
                        if (isOverPurchased) {
                            tv_hint.setVisibility(View.VISIBLE);
                            et_search.setTextColor(getResources().getColor(R.color.common_10));
                            et_search.setBackground(getResources().getDrawable(R.drawable.bg_red_border_edittext));
                        } else {
                            tv_hint.setVisibility(View.GONE);
                            et_search.setTextColor(getResources().getColor(R.color.color_666666));
                            et_search.setBackground(getResources().getDrawable(R.drawable.bg_gray_edittext));
                        }
                        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                // The Done action saves the typed count, treating empty text as 0.
                                // It then rebinds the whole outer list, which recomputes totals,
                                // styling and statistics. Returning true consumes the action.
                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                    String input = v.getText().toString();
                                    if (!StringUtil.isEqual(input, "")) {
                                        setPurchaseCount(Integer.parseInt(input), model.getGoodsId(), detailsBean.getSysGoodsCode(), detailsBean.getOrderSn(), model.getDetails());
                                    } else {//如果为空值，则置为0
                                        setPurchaseCount(0, model.getGoodsId(), detailsBean.getSysGoodsCode(), detailsBean.getOrderSn(), model.getDetails());
                                    }
                                    // Uses the outer view's listAdapter so that every card,
                                    // including its header totals, rebinds.
                                    ToPurchaseListView.this.listAdapter.notifyDataSetChanged();
                                    return true;
                                }
                                return false;
                            }
                        });
                        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                // Gaining focus moves the highlight to this row directly, without
                                // rebinding the list.
                                if (hasFocus) {
                                    Log.e("EditText", "获取焦点" + v.hashCode());
                                    if (selectedItemView != null && selectedPosition != position) {
                                        selectedItemView.setBackgroundResource(R.drawable.bg_rect_half_white);
                                    }
                                    selectedPosition = position;
                                    selectedItemView = holder.itemView;
                                    holder.itemView.setBackgroundResource(R.drawable.bg_rect_half_e4eff3);
                                } else {
                                    Log.e("EditText", "失去焦点" + v.hashCode());
                                    // Losing focus commits the trimmed text. Because
                                    // NumberUtil.parseInt falls back to -1, text that does not
                                    // parse leaves the cache and the field unchanged, although
                                    // statistics are still refreshed.
                                    String input = StringUtil.trim(et_search.getText().toString());
                                    if (!StringUtil.isEqual(input, "")) {
                                        int count = NumberUtil.parseInt(input, -1);
                                        if (-1 != count) {
                                            // Here the row header is updated through updateTotals
                                            // and the field is restyled in place, instead of
                                            // rebinding the list.
                                            setPurchaseCount(count, model.getGoodsId(), detailsBean.getSysGoodsCode(), detailsBean.getOrderSn(), model.getDetails());

                                            // Applies the same strict comparison used on bind, but
                                            // to the count just parsed.
                                            boolean isOverPurchasedCurrent = count > detailsBean.getGoodsNum();
                                            et_search.setText(String.valueOf(count));
                                            updateTotals(puchasePrice, purchaseNum, model);
                                            if (isOverPurchasedCurrent) {
                                                tv_hint.setVisibility(View.VISIBLE);
                                                et_search.setTextColor(getResources().getColor(R.color.common_10));
                                                et_search.setBackground(getResources().getDrawable(R.drawable.bg_red_border_edittext));
                                            } else {
                                                tv_hint.setVisibility(View.GONE);
                                                et_search.setTextColor(getResources().getColor(R.color.color_666666));
                                                et_search.setBackground(getResources().getDrawable(R.drawable.bg_gray_edittext));
                                            }
                                        }
                                        refreshStatistics();
                                    } else {//如果为空值，则置为0
                                        // Empty text counts as zero: the field is reset to 0, the
                                        // normal styling is restored and the totals are
                                        // recomputed.
                                        setPurchaseCount(0, model.getGoodsId(), detailsBean.getSysGoodsCode(), detailsBean.getOrderSn(), model.getDetails());
                                        et_search.setText(String.valueOf(0));
                                        et_search.setTextColor(getResources().getColor(R.color.color_666666));
                                        tv_hint.setVisibility(View.GONE);
                                        et_search.setBackground(getResources().getDrawable(R.drawable.bg_gray_edittext));
                                        updateTotals(puchasePrice, purchaseNum, model);
                                        refreshStatistics();
                                    }
                                }
                            }
                        });
                    }
                };
                adapter.setData(model.getDetails());
                listChild.setAdapter(adapter);
                RecyclerViewUtil.setup(listChild, 0);
            }
        };
    }

    /**
     * Recomputes one row's totals from the cache and writes them into that row's header views,
     * using the same colored layout as onBindItem. It is used when a detail field loses focus.
     */
    private void updateTotals(TextView puchasePrice, TextView purchaseNum, ToPurchaseModel model) {
        LocalGoodsPriceBean priceBean = calculatePrice(model.getGoodsId(), model.getDetails());
        SpannableString spannableString = new SpannableString("本次采购总额：¥" + priceBean.getAloneTotalAmountBig().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff2d51"));
        spannableString.setSpan(colorSpan, 7, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        puchasePrice.setText(spannableString);
        SpannableString spannableString1 = new SpannableString("本次采购数：" + (priceBean.getAloneTotalNum()));
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff2d51"));
        spannableString1.setSpan(colorSpan1, 6, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        purchaseNum.setText(spannableString1);
    }


    /**
     * Reuses one bean for all details, overwriting the code and order number on each pass, and
     * sends one label per detail. The goods name and spec repeat on every label. Null details
     * print nothing.
     */
    private void printBarcodes(ToPurchaseModel model) {
        BarPrinterBeanForPurchase printerBean = new BarPrinterBeanForPurchase();
        if (model.getDetails() != null) {
            for (int j = 0; j < model.getDetails().size(); j++) {
                printerBean.setSysGoodsCode(model.getDetails().get(j).getSysGoodsCode());
                printerBean.setGoodsName(model.getGoodsName());
                printerBean.setGoodsSpce(model.getGoodsSpce());
                printerBean.setOrderSn(model.getDetails().get(j).getOrderSn());
                PrinterManager.printPurchaseLabel(getContext(), printerBean);
            }
        }
    }

    private void printLabels(ToPurchaseModel model) {
        // Each detail becomes its own JSON string wrapping a one-element list. All those strings
        // are then serialized again as one JSON array for the render data.
        List<String> strList = new ArrayList<>();
        if (model.getDetails() != null) {
            for (int j = 0; j < model.getDetails().size(); j++) {
                PrinterPurchaseDataStr printerPurchaseDataStr = new PrinterPurchaseDataStr();
                List<PrinterPurchaseDataStr.PrinterData> printerDatas = new ArrayList<>();
                PrinterPurchaseDataStr.PrinterData printerData = new PrinterPurchaseDataStr.PrinterData();
                ToPurchaseModel.DetailsBean detailsBean = model.getDetails().get(j);
                printerData.setOrderSn(detailsBean.getOrderSn());
                printerData.setSysGoodsCode(detailsBean.getSysGoodsCode());
                // The name and spec are joined with no separator between them.
                printerData.setGoodsName(model.getGoodsName() + model.getGoodsSpce());
                printerDatas.add(printerData);
                printerPurchaseDataStr.setZjf_purchase_label(printerDatas);
                strList.add(ZJson.toJson(printerPurchaseDataStr));
            }
        }
        // Empty or null details send no job. The context is cast to Activity, so this view has to
        // be hosted in one.
        if (ListUtil.isNotEmpty(strList)) {
            PrintDataModel printDataModel = new PrintDataModel();
            printDataModel.setRenderDataArray(ZJson.toJson(strList));
            printDataModel.setTemplateId(1634957293L);
            PrinterManager.getInstance().print((Activity) getContext(), printDataModel);
        }

    }

    /**
     * Updates the count of an existing entry. With no entry, it takes prices from the first detail
     * whose orderSn matches, without comparing sysGoodsCode, and stores a new entry. If no orderSn
     * matches, nothing is stored. Example: no entry, count 4, and a matching detail with VIP price
     * 0 and price 12 give an entry with count 4 and price 12.
     */
    private void setPurchaseCount(int count, int goodsId, String sysGoodsCode, String orderSn, ArrayList<ToPurchaseModel.DetailsBean> detailsBeans) {
        String cacheKey = goodsId + "_" + orderSn + "_" + sysGoodsCode;
        LocalPurchaseBean tempBean = purchaseCache.get(cacheKey);
        if (tempBean == null) {
            for (int i = 0; i < detailsBeans.size(); i++) {
                if (StringUtil.isEqual(detailsBeans.get(i).getOrderSn(), orderSn)) {
                    LocalPurchaseBean purchaseBean = new LocalPurchaseBean();
                    purchaseBean.setCount(count);
                    purchaseBean.setGoodsVipPrice(detailsBeans.get(i).getGoodsVipPrice());
                    purchaseBean.setPrice(detailsBeans.get(i).getGoodsPrice());
                    purchaseCache.put(cacheKey, purchaseBean);
                    return;
                }
            }
            return;
        }
        tempBean.setCount(count);
    }

    /**
     * A missing entry reads as 0.
     */
    private int getPurchasedCount(String cacheKey) {
        LocalPurchaseBean tempBean = purchaseCache.get(cacheKey);
        return tempBean != null ? tempBean.getCount() : 0;
    }

    /**
     * Sums every row's cached amount and count and reports them; with no data it reports 0 and 0.
     * Example: rows totaling 45.5 for 5 pieces and 20 for 2 pieces give 65.5 and 7.
     */
    private void refreshStatistics() {
        ArrayList<ToPurchaseModel> data = getData();
        double totalAmount = 0;
        int totalNum = 0;
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                ToPurchaseModel purchaseModel = data.get(i);
                if (purchaseModel != null) {
                    LocalGoodsPriceBean priceBean = calculatePrice(purchaseModel.getGoodsId(), purchaseModel.getDetails());
                    double aloneTotalAmount = priceBean.getAloneTotalAmount();
                    int aloneTotalNum = priceBean.getAloneTotalNum();
                    totalAmount += aloneTotalAmount;
                    totalNum += aloneTotalNum;
                }
            }
        }
        // Called on every bind and every focus loss, so statistics must already be set.
        statistics.onTotalsChanged(totalAmount, totalNum);
    }

    /**
     * Callback that receives the overall totals across all rows.
     */
    public interface Statistics {
        void onTotalsChanged(Double totalAmount, int totalNum);
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    /**
     * Created only in the two-argument constructor. Nothing here clears the map; after a
     * successful submit the counts are set to 0 instead of removed.
     */
    HashMap<String, LocalPurchaseBean> purchaseCache = null;

    /**
     * Computes a row total. For each non-null detail with a cache entry, it adds the count and the
     * count times the price. The cached VIP price only decides which price applies; the amount
     * uses the detail's own VIP or regular price. Example: VIP 8.5 with 3 counted gives 25.5, plus
     * regular 10 with 2 counted gives 20, for 45.5 and 5.
     */
    private LocalGoodsPriceBean calculatePrice(int goodsId, ArrayList<ToPurchaseModel.DetailsBean> details) {
        LocalGoodsPriceBean priceBean = new LocalGoodsPriceBean();
        double aloneTotalAmount = 0;
        int aloneTotalNum = 0;
        for (int i = 0; i < details.size(); i++) {
            ToPurchaseModel.DetailsBean detail = details.get(i);
            if (detail != null) {
                String cacheKey = goodsId + "_" + detail.getOrderSn() + "_" + detail.getSysGoodsCode();
                LocalPurchaseBean tempBean = purchaseCache.get(cacheKey);
                if (tempBean != null) {
                    aloneTotalNum += tempBean.getCount();
                    if (tempBean.getGoodsVipPrice() > 0) {
                        aloneTotalAmount += detail.getGoodsVipPrice() * tempBean.getCount();
                    } else {
                        aloneTotalAmount += detail.getGoodsPrice() * tempBean.getCount();
                    }
                }
            }
        }
        priceBean.setAloneTotalAmount(aloneTotalAmount);
        priceBean.setAloneTotalNum(aloneTotalNum);
        return priceBean;
    }


    /**
     * 确认采购
     */
    public void confirmPurchase() {
        // params stays empty here and is filled in showConfirmDialog once the deduction balance
        // arrives.
        final ArrayMap<String, Object> params = new ArrayMap<>();
        final ArrayList<Map<String, Object>> details = new ArrayList<>();
        ArrayList<ToPurchaseModel> data = getData();

        if (data != null) {
            // Starts at the last index and drops to the smallest row index that has an
            // over-purchased detail.
            int firstOverPurchasedPos = data.size() - 1;
            boolean isOverPurchased = false;
            double accountTotal = 0;//账期金额总计
            double otherTotal = 0;//其它金额总计
            int totalNum = 0;
            for (int i = 0; i < data.size(); i++) {
                ToPurchaseModel purchaseModel = data.get(i);
                if (purchaseModel != null) {
                    for (int j = 0; j < purchaseModel.getDetails().size(); j++) {
                        ArrayMap<String, Object> detailsMap = new ArrayMap<>();
                        ToPurchaseModel.DetailsBean detail = purchaseModel.getDetails().get(j);
                        String cacheKey = purchaseModel.getGoodsId() + "_" + detail.getOrderSn() + "_" + detail.getSysGoodsCode();
                        LocalPurchaseBean tempBean = purchaseCache.get(cacheKey);
                        // A count above goodsNum blocks submission. unfolded is forced on so that
                        // the red fields inside the details are visible after the rebind.
                        if (tempBean != null && tempBean.getCount() > detail.getGoodsNum()) {
                            if (i < firstOverPurchasedPos) {
                                firstOverPurchasedPos = i;
                            }
                            unfolded = true;
                            isOverPurchased = true;
                        }
                        // Only positive counts are sent, each as id, orderSn and receiveNum.
                        if (tempBean != null && tempBean.getCount() > 0) {
                            detailsMap.put("id", detail.getId());
                            detailsMap.put("orderSn", detail.getOrderSn());
                            detailsMap.put("receiveNum", tempBean.getCount());
                            details.add(detailsMap);
                        }
                        if (tempBean != null) {
                            totalNum += tempBean.getCount();
                            // Amounts for payMeth 6 go to the account-period total, as the inline
                            // note says, and all others go to the payable total. These sums use
                            // the prices stored in the cache. For example, no VIP price, price 10
                            // and count 3 add 30.
                            if (detail.getPayMeth() == 6) {//账期
                                if (tempBean.getGoodsVipPrice() > 0) {
                                    accountTotal = accountTotal + tempBean.getGoodsVipPrice() * tempBean.getCount();
                                } else {
                                    accountTotal = accountTotal + tempBean.getPrice() * tempBean.getCount();
                                }
                            } else {
                                if (tempBean.getGoodsVipPrice() > 0) {
                                    otherTotal = otherTotal + tempBean.getGoodsVipPrice() * tempBean.getCount();
                                } else {
                                    otherTotal = otherTotal + tempBean.getPrice() * tempBean.getCount();
                                }
                            }
                        }
                    }
                }
            }
            double totalAmount = 0 + accountTotal;
            double otherAmount = 0 + otherTotal;
            // On over-purchase, highlights and scrolls to the first offending row and returns
            // without showing the dialog, so nothing is submitted.
            if (isOverPurchased) {
                selectedPosition = firstOverPurchasedPos;
                // The rebind makes onBindItem paint the highlight at selectedPosition and expand
                // every row. The scroll is wrapped in try, as in handleScannedCode.
                getRecyclerView().getAdapter().notifyDataSetChanged();
                try {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(selectedPosition, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            showConfirmDialog(params, details, totalAmount, otherAmount, totalNum);
        }
    }

    /**
     * Fetches the deductible balance for storeId first. The dialog is built on the UI thread from
     * that result.
     */
    private void showConfirmDialog(final ArrayMap<String, Object> params, final ArrayList<Map<String, Object>> details, final double totalAmount, final double otherAmount, final int totalNum) {
        ZData.create(StowageMiners.class).getCanDeductionAmount(storeId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null balance is handled by the checks below as no deduction available.
                        StowageMiners.CanDedutionEntity entity = (StowageMiners.CanDedutionEntity) dataMiner.getResponse();
                        BigDecimal deductionBalance = entity.getData();
                        // params is filled only at this point, so confirmPurchase hands over an
                        // empty map.
                        params.put("details", details);
                        params.put("storeId", storeId);
                        params.put("storeName", storeName);
                        // The message lists the total count, then the account-period amount and
                        // the payable amount, followed by a colored payment note.
                        SpannableStringBuilder sb = new SpannableStringBuilder("入库商品总数：" + totalNum + "\n\n" + "账期金额：");
                        // BigDecimal.valueOf takes the double's shortest decimal form, for example
                        // 0.1 + 0.2 gives 0.30000000000000004 and 1.005 stays 1.005. Rounding
                        // half-up to two places shows them as "0.30" and "1.01".
                        sb.append(CharSequenceUtil.colorText(BigDecimal.valueOf(totalAmount).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "元\n\n", ColorUtil.parseColor("#FC4260")));
                        sb.append("应付金额：");
                        sb.append(CharSequenceUtil.colorText(BigDecimal.valueOf(otherAmount).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "元\n\n", ColorUtil.parseColor("#FC4260")));
                        sb.append(CharSequenceUtil.colorText("优先账期支付，账期金额不足时使用余额支付", ColorUtil.parseColor("#FC4260")));
                        final DeductionView deductionView = new DeductionView(getContext());
                        // The positive listener reads the deduction view at click time, so the
                        // choice the user makes in the dialog is what gets submitted.
                        ZAlertDialog alertDialog = ZAlertDialog.create(getContext()).setTitleText("采购确定").setPositiveListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // deductionAmount is sent only when the deduction view reports checked
                                // and the amount is above zero. Otherwise the request carries no
                                // deduction field.
                                if (deductionView.isDeductionChecked() && deductionView.getDeductionAmount().compareTo(new BigDecimal("0.00")) > 0) {
                                    params.put("deductionAmount", deductionView.getDeductionAmount());
                                }
                                postPurchase(params);
                            }
                        });

                        // Deduction is offered only when the balance is non-null and above zero
                        // and otherAmount is above zero; compareTo returning below 1 means zero or
                        // less. Example: a balance of 50 with otherAmount 0 falls back to the
                        // plain message.
                        boolean canDeduction = false;
                        if (deductionBalance != null) {
                            canDeduction = true;
                        }
                        if (deductionBalance != null && deductionBalance.compareTo(new BigDecimal("0.00")) < 1) {
                            canDeduction = false;
                        }
                        // new BigDecimal(double) keeps the exact binary value, which does not
                        // matter here because only the sign is tested.
                        if (new BigDecimal(otherAmount).compareTo(new BigDecimal(0)) < 1) {
                            canDeduction = false;
                        }
                        if (canDeduction) {
                            // The deduction view receives the message, the balance and the payable
                            // amount rounded half-up to two places.
                            deductionView.setDeductionInfo(sb, deductionBalance, BigDecimal.valueOf(otherAmount).setScale(2, BigDecimal.ROUND_HALF_UP), true);
                            alertDialog.contentView(deductionView);
                        } else {
                            alertDialog.setMessageText(sb);
                        }
                        alertDialog.showDialog();
                    }
                });
            }

            // When the balance request fails, this returns false and shows nothing here, so no
            // confirmation dialog appears.
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
    }

    /**
     * Submits the filled params. Errors whose code is not 200 show their message on the UI thread,
     * and returning true marks the error as handled here.
     */
    private void postPurchase(ArrayMap<String, Object> params) {
        ZData.create(StowageMiners.class).submitPurchaseStore(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                final DataMiner.DataMinerError finalError = error;
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (finalError.getCode() != 200) {
                            ZWarnDialog.create(getContext()).setMessage((CharSequence) finalError.getMessage()).showDialog();
                        }
                    }
                });
                return true;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The response is cast before switching threads; all view work happens inside the
                // UI-thread runnable.
                StowageMiners.PostPurchaseStoreEntity entity = (StowageMiners.PostPurchaseStoreEntity) dataMiner.getResponse();
                final StowageMiners.PostPurchaseStoreEntity finalEntity = entity;
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a response code of 200 triggers the reset and the events; any other
                        // code is ignored here.
                        if (finalEntity.getCode() == 200) {
                            PostPurchaseStoreModel postPurchaseStoreModel = finalEntity.getData();
                            // purchaseModels is read right after refresh(), so the branch depends
                            // on what that list holds at this moment.
                            refresh();
                            // An empty list closes the hosting screen when the context is an
                            // Activity.
                            if (purchaseModels.size() == 0) {
                                if (getContext() instanceof Activity) {
                                    ((Activity) getContext()).finish();
                                }
                            } else {
                                // Otherwise, zeroes every cached count for the listed rows,
                                // refreshes again and resets the totals to 0. TakeGoodsEvent is
                                // posted here and again after the deduction toast.
                                EventBus.getDefault().post(new TakeGoodsEvent());
                                for (int i = 0; i < purchaseModels.size(); i++) {
                                    ToPurchaseModel purchaseModel = purchaseModels.get(i);
                                    for (int j = 0; j < purchaseModel.getDetails().size(); j++) {
                                        ToPurchaseModel.DetailsBean detail = purchaseModel.getDetails().get(j);
                                        // Passing 0 keeps existing cache entries but zeroes their
                                        // counts. Where no entry exists and an orderSn matches, a
                                        // zero-count entry is created.
                                        setPurchaseCount(0, purchaseModel.getGoodsId(), detail.getSysGoodsCode(), detail.getOrderSn(), purchaseModel.getDetails());
                                    }

                                }
                                refresh();
                                statistics.onTotalsChanged(0D, 0);
                            }
                            // A positive deduction amount from the response is shown in a toast.
                            BigDecimal deduction = postPurchaseStoreModel.getDeductionAmount();
                            if (deduction != null && deduction.compareTo(new BigDecimal(0)) > 0) {
                                ToastUtil.show(getContext(), "操作成功，实际抵扣金额为" + deduction.toString() + "元");
                            }
                            EventBus.getDefault().post(new TakeGoodsEvent());
                        }
                    }
                });
            }
        }).execute();
    }
}
