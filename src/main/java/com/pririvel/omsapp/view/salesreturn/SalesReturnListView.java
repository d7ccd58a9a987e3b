/*
 * Shows a pull-to-refresh list of return requests for one store, where each goods row expands into
 * its orders and their unique codes, and runs the approve, reject, offline-return and
 * discounted-return actions through AfterSaleMiners. The list is fetched with storeId and parsed
 * into salesReturnList, and the nested adapters read and flip check flags on those shared models.
 * Every check change re-sums the refund amount and piece count and reports them through the
 * IsAllCheck listener. syncGoodCheckState and refreshAllCheckState keep goods-level flags,
 * order-level flags and the select-all flag in step. storeId and the listener must be set before
 * the first refresh, because fetching and parsing use them, and each successful submission calls
 * refresh() to reload the list.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.ReturnOfGoodsModel;
import com.pririvel.omsapp.model.SalesReturnListModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.pririvel.omsapp.util.SalesReturnDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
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
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Refresh-only list: load-more is switched off in the constructor and createLoadMoreMiner returns
 * null, so one fetch returns the whole list for the store.
 */
public class SalesReturnListView extends PTRListDataView {
    /**
     * Replaced on every parse, so check flags set on its models last only until the next refresh;
     * the adapters, the total sums and the submit helpers all read this same list. It stays null
     * until the first parse, so the sum methods need a loaded list.
     */
    private ArrayList<SalesReturnListModel> salesReturnList;
    private String storeId;
    /**
     * Select-all flag. setAll writes it, binding an unchecked goods row clears it, and
     * refreshAllCheckState recomputes it; checkAllGoods copies its value onto every goods and
     * every order.
     */
    private boolean allChecked = false;
    /**
     * Reject payload supplied by the host through setList; rejectSelected passes it to the reject
     * dialog unchanged.
     */
    public ArrayList<Map<String, Object>> selectedItems;
    /**
     * Position of the picked reason in showReasonPicker's list. It is reset to 0 each time the
     * reject dialog opens, so a submit without picking sends 0, the same value as the first entry.
     */
    private int returnType;
    private String returnReason;
    /**
     * Approve payload supplied by the host through setMap and used as is by showRefundConfirm.
     */
    public ArrayMap<String, Object> refundParams;
    private IsAllCheck checkListener;
    /**
     * When the value is 1, the refund and discount dialogs show the deduction tip; any other value
     * hides it.
     */
    private int deductionSwitch;
    /**
     * Written by the price watcher in bindDiscountInputs and cleared when the discount dialog
     * closes, so one dialog's input never carries into the next.
     */
    private String refundAmountInput;
    /**
     * Written by the reason watcher in bindDiscountInputs and cleared together with
     * refundAmountInput when the discount dialog closes.
     */
    private String tradeInReason;

    @Override
    protected Object parseData(DataMiner dataMiner) {
        // Parsing also stores the list and notifies the listener; see parseListData.
        return parseListData(dataMiner);
    }

    public SalesReturnListView(Context context) {
        this(context, null);
    }

    public SalesReturnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Load-more is disabled here to match createLoadMoreMiner, which returns no miner.
        setCanLoadMore(false);
    }

    public void setDeductionSwitch(int deductionSwitch) {
        this.deductionSwitch = deductionSwitch;
    }

    //是否全选
    public void setAll(boolean all) {
        allChecked = all;
    }

    //店铺id
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    //选中的数据
    public void setMap(ArrayMap<String, Object> map) {
        refundParams = map;
    }

    public void setList(ArrayList<Map<String, Object>> selectedItems) {
        this.selectedItems = selectedItems;
    }

    //同意
    public void showRefundConfirm() {
        // Sums the refund shown in the approve dialog. A checked goods adds its own refund amount
        // and its orders are skipped; for an unchecked goods, each checked order adds its amount.
        // For example, goods A checked at 30 plus one checked order of 10 under unchecked goods B
        // gives 40. The submitted payload is refundParams from setMap, not a list rebuilt from the
        // checks.
        BigDecimal amount = new BigDecimal(0);
        for (int i = 0; i < salesReturnList.size(); i++) {
            SalesReturnListModel model = salesReturnList.get(i);
            if (model.isGoodCheck()) {
                //选中的商品，要计算总价
                amount = amount.add(model.getRefundAmount());
            } else {
                if (model.getApprefundListGoodsVOS() != null) {
                    for (int j = 0; j < model.getApprefundListGoodsVOS().size(); j++) {
                        SalesReturnListModel.ApprefundListGoodsVOSBean bean = model.getApprefundListGoodsVOS().get(j);
                        if (bean.isOrderCheck()) {
                            amount = amount.add(bean.getRefundAmount());
                        }
                    }
                }
            }
        }
        //点开确认同意后的弹框
        showRefundDialog(refundParams, amount);
    }

    //拒退
    public void rejectSelected() {
        // Opens the reject dialog with selectedItems from setList. The checks on the list do not
        // change what is sent.
        BigDecimal amount = new BigDecimal(0);
        for (int i = 0; i < salesReturnList.size(); i++) {
            SalesReturnListModel model = salesReturnList.get(i);
            if (model.isGoodCheck()) {
                amount = amount.add(model.getRefundAmount());
            } else {
                if (model.getApprefundListGoodsVOS() != null) {
                    for (int j = 0; j < model.getApprefundListGoodsVOS().size(); j++) {
                        SalesReturnListModel.ApprefundListGoodsVOSBean bean = model.getApprefundListGoodsVOS().get(j);
                        if (bean.isOrderCheck()) {
                            amount = amount.add(bean.getRefundAmount());
                        }
                    }
                }
            }
        }
        showRejectDialog(selectedItems);
    }

    //默认列表
    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // storeId is read at call time, so setStoreId must run before refresh; a new id takes
        // effect on the next refresh.
        return ZData.create(AfterSaleMiners.class).fetchSalesReturnList(storeId, dataMinerObserver);
    }

    /**
     * The miner result must be a SalesReturnListEntity, because the cast relies on it.
     */
    protected ArrayList<SalesReturnListModel> parseListData(DataMiner dataMiner) {
        //获取数据列表
        salesReturnList = ((AfterSaleMiners.SalesReturnListEntity) dataMiner.getResponse()).getData();
        // checkListener is used without a null check, so setIsAllCheck must be called before data
        // arrives.
        checkListener.onListLoaded(salesReturnList);
        return salesReturnList;
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // No miner means no next page, consistent with setCanLoadMore(false).
        return null;
    }

    @Override
    protected RecyclerViewBaseAdapter<SalesReturnListModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<SalesReturnListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
                // Each goods row inflates sales_return_list_view; the nested adapters created in
                // onBindItem fill its order list and tag list.
                return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.sales_return_list_view, null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder simpleViewHolder, SalesReturnListModel model, int i) {
                // Rows whose goods image is null hide their whole content block and get no
                // listeners (see the else branch).
                if (model.getGoodsImage() != null) {
                    simpleViewHolder.itemView.findViewById(R.id.ll_gone).setVisibility(View.VISIBLE);
                    //处理列表显示
                    BigDecimal amount = new BigDecimal(0);
                    int num = 0;
                    for (int j = 0; j < salesReturnList.size(); j++) {
                        SalesReturnListModel salesReturnListModel = salesReturnList.get(j);
                        if (salesReturnListModel.isGoodCheck()) {
                            //选中的商品，要计算总价
                            amount = amount.add(salesReturnListModel.getRefundAmount());
                            num += salesReturnListModel.getTotal();
                        } else if (salesReturnListModel.getApprefundListGoodsVOS() != null) {
                            for (int k = 0; k < salesReturnListModel.getApprefundListGoodsVOS().size(); k++) {
                                SalesReturnListModel.ApprefundListGoodsVOSBean bean = salesReturnListModel.getApprefundListGoodsVOS().get(k);
                                if (bean.isOrderCheck()) {
                                    amount = amount.add(bean.getRefundAmount());
                                    num += bean.getRefundCount();
                                }
                            }
                        }
                    }
                    // Called once per bound row, so the listener receives the same totals several
                    // times during one layout pass.
                    checkListener.onTotalChanged(amount, num);

                    ZImageView zimgGoodsPic = simpleViewHolder.itemView.findViewById(R.id.zimg_sweep_goods);
                    // Images whose name contains "http" are loaded as given; other names are
                    // joined onto a store-specific path built from storeId.
                    if (model.getGoodsImage().contains("http")) {
                        zimgGoodsPic.loadUrl(model.getGoodsImage());
                    } else {
                        zimgGoodsPic.loadUrl("http://img.example/store/goods/" + storeId + "/" + model.getGoodsImage());
                    }
                    ((TextView) simpleViewHolder.itemView.findViewById(R.id.tv_good_product_name)).setText(model.getGoodsName());
                    ((TextView) simpleViewHolder.itemView.findViewById(R.id.tv_good_product_num)).setText("×" + model.getTotal());
                    ((TextView) simpleViewHolder.itemView.findViewById(R.id.tv_good_product_price)).setText(model.getTotal() + "件共计：￥" + model.getRefundAmount());
                    TextView unfoldText = simpleViewHolder.itemView.findViewById(R.id.tv_unfold);
                    LinearLayout unfoldLayout = simpleViewHolder.itemView.findViewById(R.id.linear_unfold);
                    ZRecyclerView zRecyclerViewList = simpleViewHolder.itemView.findViewById(R.id.zRecy_list);
                    ImageView checkbox = simpleViewHolder.itemView.findViewById(R.id.selector_button);
                    TextView discountReturn = simpleViewHolder.itemView.findViewById(R.id.tv_discount_return);
                    //商品标签
                    ZRecyclerView rcvGoodsType = simpleViewHolder.itemView.findViewById(R.id.rcv_goods_type);
                    // Goods tags run in a horizontal list; each row gets a new tag adapter on
                    // every bind.
                    RecyclerViewUtil.initHorizontal(rcvGoodsType, 0);
                    ArrayList<Integer> goodsFlags = model.getGoodsFlags();
                    // Each tag view gets a 5dp left margin, set through RecyclerView.LayoutParams
                    // so the horizontal list keeps the gap.
                    final RecyclerViewBaseAdapter<Integer, SimpleViewHolder> goodsTypeAdapter = new RecyclerViewBaseAdapter<Integer, SimpleViewHolder>() {
                        @Override
                        protected SimpleViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
                            View view = View.inflate(viewGroup.getContext(), R.layout.item_goods_type, null);
                            int margin = DensityUtil.dip2px(viewGroup.getContext(), 5.0F);
                            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(margin, 0, 0, 0);
                            view.setLayoutParams(params);
                            return new SimpleViewHolder(view);
                        }

                        @Override
                        protected void onBindItem(SimpleViewHolder simpleViewHolder, Integer integer, int i) {
                            TextView textView = simpleViewHolder.itemView.findViewById(R.id.tv_goods_type);
                            // Flag 1 and flag 2 each get their own label and background colour;
                            // other values and null set nothing on the view.
                            if (integer != null && integer == 1) {
                                textView.setText("拿货");
                                textView.setBackgroundColor(ColorUtil.parseColor("#1100E2"));
                            } else if (integer != null && integer == 2) {
                                textView.setText("档口");
                                textView.setBackgroundColor(ColorUtil.parseColor("#ff2d51"));
                            }
                        }
                    };
                    rcvGoodsType.setAdapter(goodsTypeAdapter);
                    goodsTypeAdapter.setData(goodsFlags);

                    // Shows the goods' check state. An unchecked goods also clears allChecked, so
                    // the select-all flag drops as soon as such a row binds.
                    if (model.isGoodCheck()) {
                        checkbox.setImageResource(R.mipmap.pitch_on_icon);
                    } else {
                        setAll(false);
                        checkbox.setImageResource(R.mipmap.unselected_icon);
                    }
                    //点击展开，收起
                    if (model.isOpen()) {
                        //展开
                        unfoldText.setText("收起");
                        zRecyclerViewList.setVisibility(View.VISIBLE);
                    } else {
                        //收起
                        unfoldText.setText("展开");
                        zRecyclerViewList.setVisibility(View.GONE);
                    }
                    // Tapping the fold bar flips isOpen on the model and rebinds the list, which
                    // shows or hides the order list according to the branch above.
                    unfoldLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            model.setOpen(!model.isOpen());
                            notifyDataSetChanged();
                        }
                    });
                    //第一个选择框
                    checkbox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Flipping the goods flag copies the new value onto every order under
                            // it, so a goods check selects or clears all its orders at once.
                            model.setGoodCheck(!model.isGoodCheck());
                            if (model.getApprefundListGoodsVOS() != null) {
                                for (int j = 0; j < model.getApprefundListGoodsVOS().size(); j++) {
                                    model.getApprefundListGoodsVOS().get(j).setOrderCheck(model.isGoodCheck());
                                    notifyDataSetChanged();
                                }
                                notifyDataSetChanged();
                            }
                            // refreshAllCheckState recomputes allChecked and reports a total that
                            // counts whole checked goods only.
                            refreshAllCheckState();
                            SalesReturnListView.this.listAdapter.notifyDataSetChanged();
                        }
                    });
                    // Reports the select-all flag and this row's model on every bind.
                    checkListener.onItemCheckChanged(allChecked, model);
                    //线下回货
                    TextView offline = simpleViewHolder.itemView.findViewById(R.id.tv_offline_return);
                    offline.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Offline return needs exactly one checked order under this goods. The
                            // loop keeps the last checked order's number, refund amount and
                            // unique-code count, and counts how many orders are checked.
                            BigDecimal money = new BigDecimal("0.00");
                            String modelId = "";
                            String sn = "";
                            int num = 0;
                            int count = 0;
                            if (model.getApprefundListGoodsVOS() != null) {
                                for (int j = 0; j < model.getApprefundListGoodsVOS().size(); j++) {
                                    SalesReturnListModel.ApprefundListGoodsVOSBean bean = model.getApprefundListGoodsVOS().get(j);
                                    if (bean.isOrderCheck()) {
                                        ++num;
                                        modelId = model.getSkuId() + "";
                                        count = ListUtil.size(bean.getUniqueCodes());
                                        sn = bean.getOrderSn();
                                        money = bean.getRefundAmount();
                                    }
                                }
                            }
                            // Two or more checked orders stop with a toast, so the offline dialog
                            // never gets more than one order.
                            if (num > 1) {
                                ToastUtil.show(getContext(), "该操作只适用单笔订单操作！");
                                return;
                            }

                            // With no checked order, modelId and sn stay empty and a toast asks
                            // the user to choose one.
                            if (StringUtil.isEmpty(modelId) || StringUtil.isEmpty(sn)) {
                                ToastUtil.show(getContext(), "请选择订单！");
                                return;
                            }
                            //线下回货
                            showOfflineReturnDialog(modelId, sn, count, money);
                        }
                    });
                    //拒退
                    TextView refusal = simpleViewHolder.itemView.findViewById(R.id.tv_refusal);
                    TextView returnOfGoods = simpleViewHolder.itemView.findViewById(R.id.tv_return_of_goods);
                    refusal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reject builds one map for this goods: its skuId and a comma-joined
                            // list of checked order numbers, e.g. orders A and B give "A,B".
                            ArrayList<Map<String, Object>> list = new ArrayList<>();
                            Map<String, Object> details = new ArrayMap<>();
                            if (model.getApprefundListGoodsVOS() != null) {
                                String str1 = "";
                                for (int j = 0; j < model.getApprefundListGoodsVOS().size(); j++) {
                                    SalesReturnListModel.ApprefundListGoodsVOSBean bean = model.getApprefundListGoodsVOS().get(j);
                                    if (bean.isOrderCheck()) {
                                        details.put("skuId", model.getSkuId());
                                        str1 = str1 + (StringUtil.isNotEmpty(str1) ? "," + bean.getOrderSn() : bean.getOrderSn());
                                        details.put("orderSn", str1);
                                    }
                                }
                            }
                            // The map stays empty when no order is checked, because both keys are
                            // only put inside the checked branch.
                            if (details.size() == 0) {
                                ToastUtil.show(getContext(), "请选择商品！");
                                return;
                            }
                            list.add(details);
                            showRejectDialog(list);
                        }
                    });
                    //退货
                    returnOfGoods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Return builds one map per checked order, with skuId, orderSn and
                            // refundAmount, and sums the amounts for the confirm text. For
                            // example, checked orders of 10 and 5 give two maps and 15.
                            ArrayList<Map<String, Object>> list = new ArrayList<>();
                            BigDecimal amount = new BigDecimal(0);
                            if (model.getApprefundListGoodsVOS() != null) {
                                String str = "";
                                for (int j = 0; j < model.getApprefundListGoodsVOS().size(); j++) {
                                    SalesReturnListModel.ApprefundListGoodsVOSBean bean = model.getApprefundListGoodsVOS().get(j);
                                    if (bean.isOrderCheck()) {
                                        Map<String, Object> details = new ArrayMap<>();
                                        list.add(details);
                                        details.put("skuId", model.getSkuId());
                                        str = str + (StringUtil.isNotEmpty(str) ? "," + bean.getOrderSn() : bean.getOrderSn());
                                        details.put("orderSn", bean.getOrderSn());
                                        details.put("refundAmount", bean.getRefundAmount());

                                        amount = amount.add(bean.getRefundAmount());
                                    }
                                }
                            }
                            // No checked order means an empty list and only a toast; nothing is
                            // submitted.
                            if (list.isEmpty()) {
                                ToastUtil.show(getContext(), "请选择商品！");
                                return;
                            }
                            // The per-order maps go under the "appReturnGoodss" key, the same
                            // shape showRefundDialog submits for approval.
                            ArrayMap<String, Object> params = new ArrayMap<>();
                            params.put("appReturnGoodss", list);
                            showRefundDialog(params, amount);
                        }
                    });
                    //折价退货
                    discountReturn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Discounted return also allows a single checked order;
                            // currentPosition takes that goods' skuId and str the order number.
                            ArrayList<String> list = new ArrayList<>();
                            int num = 0;
                            int currentPosition = 0;
                            String str = "";
                            if (model.getApprefundListGoodsVOS() != null) {
                                for (int j = 0; j < model.getApprefundListGoodsVOS().size(); j++) {
                                    SalesReturnListModel.ApprefundListGoodsVOSBean bean = model.getApprefundListGoodsVOS().get(j);
                                    if (bean.isOrderCheck()) {
                                        //选中的条数
                                        ++num;
                                        currentPosition = model.getSkuId();
                                        str = str + (StringUtil.isNotEmpty(str) ? "," + bean.getOrderSn() : bean.getOrderSn());
                                    }
                                }
                            }
                            // More than one checked order stops with a toast, like offline return.
                            if(num>1){
                                ToastUtil.show(getContext(), "该操作只适用单笔订单操作！");
                                return;
                            }
                            list.add(str);
                            // list always holds the joined string here, so the check that applies
                            // in practice is currentPosition, which stays 0 when no order is
                            // checked.
                            if (currentPosition == 0 || list.size() == 0) {
                                ToastUtil.show(getContext(), "请选择商品！");
                                return;
                            }
                            //折价退货
                            showDiscountDialog(currentPosition, list);
                        }
                    });

                    //列表数据
                    final RecyclerViewBaseAdapter<SalesReturnListModel.ApprefundListGoodsVOSBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<SalesReturnListModel.ApprefundListGoodsVOSBean, SimpleViewHolder>() {
                        @Override
                        protected SimpleViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
                            return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.sales_return_order_view, null));
                        }

                        @Override
                        protected void onBindItem(SimpleViewHolder simpleViewHolder, SalesReturnListModel.ApprefundListGoodsVOSBean bean, int i) {
                            // Binds one order row: recipient name and phone, order number, refund
                            // amount and piece count, plus its own checkbox and unique-code list.
                            RecyclerView recyclerView = simpleViewHolder.itemView.findViewById(R.id.recycler_code_list);
                            TextView tvSweepName = simpleViewHolder.itemView.findViewById(R.id.tv_sweep_user_name);
                            TextView uniqueCode = simpleViewHolder.itemView.findViewById(R.id.tv_code_title);
                            TextView tvSeller = simpleViewHolder.itemView.findViewById(R.id.tv_seller_refuse_icon);

                            //退货收货人
                            tvSweepName.setText(bean.getRefundAccount());
                            //退货收货人手机号
                            ((TextView) simpleViewHolder.itemView.findViewById(R.id.tv_sweep_user_phone)).setText(bean.getRefundMobile());
                            //仓库订单号
                            ((TextView) simpleViewHolder.itemView.findViewById(R.id.tv_order_number)).setText("仓库订单号：" + bean.getOrderSn());
                            //价格
                            ((TextView) simpleViewHolder.itemView.findViewById(R.id.tv_order_price)).setText("价格：" + bean.getRefundAmount());
                            //件数
                            ((TextView) simpleViewHolder.itemView.findViewById(R.id.tv_sweep_order_num)).setText("×" + bean.getRefundCount());

                            ImageView subCheckbox = simpleViewHolder.itemView.findViewById(R.id.selector_son);
                            // Shows the seller marker only for orders whose isReturnStatus is
                            // true.
                            if (bean.isReturnStatus()) {
                                tvSeller.setVisibility(View.VISIBLE);
                            } else {
                                tvSeller.setVisibility(View.GONE);
                            }

                            if (bean.isOrderCheck()) {
                                subCheckbox.setImageResource(R.mipmap.pitch_on_icon);
                            } else {
                                subCheckbox.setImageResource(R.mipmap.unselected_icon);
                            }

                            subCheckbox.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Flips only this order; the goods flag, the select-all flag
                                    // and the totals are then derived from all the order flags.
                                    bean.setOrderCheck(!bean.isOrderCheck());

                                    // Must run before refreshAllCheckState: that method reads
                                    // goods flags, which this call has just derived from the
                                    // orders.
                                    syncGoodCheckState();
                                    refreshAllCheckState();

                                    BigDecimal amount = new BigDecimal(0);
                                    int num = 0;
                                    // Recomputes the full total, counting partly checked goods
                                    // order by order, since refreshAllCheckState above counted
                                    // whole goods only.
                                    for (int j = 0; j < salesReturnList.size(); j++) {
                                        SalesReturnListModel salesReturnListModel = salesReturnList.get(j);
                                        if (salesReturnListModel.isGoodCheck()) {
                                            //选中的商品，要计算总价
                                            amount = amount.add(salesReturnListModel.getRefundAmount());
                                            num += salesReturnListModel.getTotal();
                                        } else if (salesReturnListModel.getApprefundListGoodsVOS() != null) {
                                            for (int k = 0; k < salesReturnListModel.getApprefundListGoodsVOS().size(); k++) {
                                                SalesReturnListModel.ApprefundListGoodsVOSBean bean = salesReturnListModel.getApprefundListGoodsVOS().get(k);
                                                if (bean.isOrderCheck()) {
                                                    amount = amount.add(bean.getRefundAmount());
                                                    num += bean.getRefundCount();
                                                }
                                            }
                                        } else {
                                            // A goods that is unchecked and has no order list
                                            // reports zero here, but the call after the loop
                                            // always sends the full sum last.
                                            checkListener.onTotalChanged(BigDecimal.valueOf(0), 0);
                                        }
                                    }
                                    checkListener.onTotalChanged(amount, num);


                                    // Inside this listener the call resolves to the enclosing
                                    // order adapter, so it redraws this row's order list.
                                    notifyDataSetChanged();
                                }
                            });
                            //商品码列表
                            final RecyclerViewBaseAdapter<String, SimpleViewHolder> itemAdapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
                                @Override
                                protected SimpleViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
                                    return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.sales_return_code_view, null));
                                }

                                @Override
                                protected void onBindItem(SimpleViewHolder holder, String item, int i) {
                                    TextView goodsCode = holder.itemView.findViewById(R.id.tv_goods_code);
                                    goodsCode.setText(item);
                                    // A long press copies the unique code to the clipboard and
                                    // confirms with a toast.
                                    goodsCode.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            Utils.copyToClipboard(item, getContext());
                                            ToastUtil.show(getContext(), "复制成功");
                                            return true;
                                        }
                                    });
                                }
                            };
                            // The code-list title shows only when the order has at least one
                            // unique code.
                            if (ListUtil.isNotEmpty(bean.getUniqueCodes())) {
                                uniqueCode.setVisibility(View.VISIBLE);
                            } else {
                                uniqueCode.setVisibility(View.GONE);
                            }
                            itemAdapter.setData(bean.getUniqueCodes());
                            recyclerView.setAdapter(itemAdapter);
                            // The code list is set up with 0 as its colour argument, while the
                            // order list below passes a gray resource colour.
                            RecyclerViewUtil.setup(recyclerView, 0);
                        }
                    };
                    // The cast assumes getApprefundListGoodsVOS returns an ArrayList; a different
                    // List type would fail here at runtime.
                    adapter.setData((ArrayList<SalesReturnListModel.ApprefundListGoodsVOSBean>) model.getApprefundListGoodsVOS());
                    zRecyclerViewList.setAdapter(adapter);
                    // Divider colour for the order list comes from R.color.color_gray_d1.
                    RecyclerViewUtil.setup(zRecyclerViewList, getResources().getColor(R.color.color_gray_d1));
                } else {
                    // Rows without an image only hide their content block; no totals are reported
                    // for them.
                    LinearLayout llGone = simpleViewHolder.itemView.findViewById(R.id.ll_gone);
                    llGone.setVisibility(View.GONE);
                }
            }
        };
    }

    //全选状态
    public void checkAllGoods() {
        // Applies allChecked to every goods and every order under it. The caller sets the flag
        // with setAll first. When it is true, the total is the sum of all goods' refund amounts
        // and piece totals; when it is false, the method reports 0 and 0.
        int num = 0;
        BigDecimal price = new BigDecimal("0.00");
        int size = ListUtil.size(salesReturnList);
        for (int i = 0; i < size; i++) {
            // Sums are taken from the goods-level fields, so selecting all counts each goods once,
            // not its orders.
            if (allChecked) {
                price = price.add(salesReturnList.get(i).getRefundAmount());
                num += salesReturnList.get(i).getTotal();
            }

            salesReturnList.get(i).setGoodCheck(allChecked);
            List<SalesReturnListModel.ApprefundListGoodsVOSBean> apprefundListGoodsVOS = salesReturnList.get(i).getApprefundListGoodsVOS();
            if (apprefundListGoodsVOS != null) {
                for (int j = 0; j < apprefundListGoodsVOS.size(); j++) {
                    apprefundListGoodsVOS.get(j).setOrderCheck(allChecked);
                }
            }
        }
        // Reports the total before redrawing, so the listener's figures match the checks shown
        // after the refresh.
        checkListener.onTotalChanged(price, num);
        listAdapter.notifyDataSetChanged();
    }

    //刷新全选状态，商品的选择状态
    public void refreshAllCheckState() {
        // Sums refund amount and piece total over checked goods only and derives the select-all
        // flag. An empty or null list gives 0, 0 and allChecked true, because the loop never runs.
        int size = ListUtil.size(salesReturnList);
        BigDecimal price = new BigDecimal(0);
        boolean _allCheck = true;
        int num = 0;
        for (int i = 0; i < size; i++) {
            if (true == salesReturnList.get(i).isGoodCheck()) {
                price = price.add(salesReturnList.get(i).getRefundAmount());
                num += salesReturnList.get(i).getTotal();
            } else {
                // isGoodCheck is false in this branch, so any single unchecked goods leaves the
                // select-all flag false.
                _allCheck = salesReturnList.get(i).isGoodCheck();
            }
        }
        checkListener.onTotalChanged(price, num);
        // setAll only stores the flag; listAdapter.notifyDataSetChanged then redraws the rows.
        setAll(_allCheck);
        listAdapter.notifyDataSetChanged();
    }


    //刷新商品的选择状态，通过单个订单的选择状态来确定
    public void syncGoodCheckState() {
        // Derives each goods flag from its orders: the goods becomes checked only when every order
        // is checked. A goods with an empty order list becomes checked; a goods with a null list
        // keeps its current flag.
        int size = ListUtil.size(salesReturnList);
        BigDecimal price = new BigDecimal(0);

        for (int i = 0; i < size; i++) {
            List<SalesReturnListModel.ApprefundListGoodsVOSBean> data = salesReturnList.get(i).getApprefundListGoodsVOS();
            // Starts true so an empty order list counts as fully checked; any unchecked order then
            // sets it to false.
            boolean checkState = true; // 该子集是否是全选状态
            if (salesReturnList.get(i).isGoodCheck()) {
                checkState = salesReturnList.get(i).isGoodCheck();
            }
            if (data != null) {
                for (int j = 0; j < data.size(); j++) {
                    SalesReturnListModel.ApprefundListGoodsVOSBean bean = data.get(j);
                    if (!bean.isOrderCheck()) {
                        checkState = bean.isOrderCheck();
                    } else {
                        price = price.add(bean.getRefundAmount());
                        bean.getRefundCount();
                    }
                }
                // Only written inside the null check, so goods without an order list keep the flag
                // the user set.
                salesReturnList.get(i).setGoodCheck(checkState);
            }
        }
    }

    //拒退原因弹窗
    private void showRejectDialog(ArrayList<Map<String, Object>> list) {
        // Reject dialog: a reason-type row that opens showReasonPicker, a free-text field, and
        // cancel and OK buttons.
        View view = View.inflate(getContext(), R.layout.edittext_dialog_layout, null);
        TextView title = view.findViewById(R.id.tv_title);
        LinearLayout layout = view.findViewById(R.id.layout);
        TextView name = view.findViewById(R.id.tv_name);
        EditText editText = view.findViewById(R.id.editText);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView ok = view.findViewById(R.id.tv_ok);

        title.setText("拒退");
        // Clears the reason type from any earlier dialog, so only a pick made in this dialog is
        // sent.
        returnType = 0;
        // The true argument makes the popup focusable so the EditText can take input.
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.showAtLocation(this, Gravity.CENTER, 0, 0);
        window.showAsDropDown(view, 100, 100);
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReasonPicker(name);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reason text is read at OK time, and the request carries the list, the text
                // and the picked type.
                returnReason = editText.getText().toString();
                ArrayMap<String, Object> paramsMap = new ArrayMap<>();
                paramsMap.put("list", list);
                paramsMap.put("returnReason", returnReason);
                paramsMap.put("type", returnType);
                // The popup is dismissed right after the request starts, without waiting for the
                // result; a success then reloads the list.
                ZData.create(AfterSaleMiners.class).refuseReturn(paramsMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        refresh();
                        ToastUtil.show(getContext(), "拒退成功");
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                }).execute();
                window.dismiss();
            }
        });
    }

    //拒退类型选择
    public void showReasonPicker(TextView name) {
        // Six fixed reasons; the request sends the position of the picked one, not its text.
        ArrayList<String> list = new ArrayList<>();
        list.add("未收到");
        list.add("实物不符");
        list.add("外观不良");
        list.add("水洗过");
        list.add("其他");
        list.add("拆包审核异常");

        View view = View.inflate(getContext(), R.layout.deposit_bank_pop, null);
        ZRecyclerView zRecyclerView = view.findViewById(R.id.zrecy_list);

        // The height argument is 200 in pixels, so the list scrolls inside a fixed-height popup.
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, 200, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.showAtLocation(this, Gravity.CENTER, 0, 50);
        window.showAsDropDown(view, 100, 150);

        RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
                return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.pop_type_list, null));
            }

            @Override
            protected void onBindItem(SimpleViewHolder simpleViewHolder, String item, int i) {
                TextView popName = simpleViewHolder.itemView.findViewById(R.id.pop_type_name);
                popName.setText(item);
                simpleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Shows the picked text in the reject dialog and stores its list position
                        // as returnType, e.g. the third entry gives 2.
                        name.setText(item);
                        //拒退类型取列表中的位置
                        returnType = i;
                        window.dismiss();
                    }
                });
            }
        };
        adapter.setData(list);
        zRecyclerView.setAdapter(adapter);
        RecyclerViewUtil.setup(zRecyclerView, getResources().getColor(R.color.line_color));
    }

    //退货弹出弹框
    private void showRefundDialog(final ArrayMap<String, Object> params, BigDecimal amount) {
        // Confirm dialog for approving a return, showing the summed amount; OK submits params as
        // given through submitReturnOfGoods.
        SalesReturnDialog.Builder builder = new SalesReturnDialog.Builder(getContext());
        builder.setContent("退款金额：" + amount);
        builder.setTitle("退货");
        // The deduction tip appears only when deductionSwitch is 1.
        if (deductionSwitch == 1) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("确认后这部分金额将成为");
            spannableStringBuilder.append(CharSequenceUtil.colorText("退货抵扣金额", ColorUtil.parseColor("#fc4260")));
            spannableStringBuilder.append("，下次备货时可以抵扣。提交后无需商户审核，所以请和商户确认金额无误");
            builder.setTip(spannableStringBuilder);
        }
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, int i) {
                // The dialog is dismissed right after the miner starts; the result is handled
                // later in onDataSuccess.
                DataMiner miner = ZData.create(AfterSaleMiners.class).submitReturnOfGoods(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The UI work runs through TaskUtil.runOnUiThread before any view
                                // or dialog is touched. The response is cast to
                                // ReturnOfGoodsEntity, and a null data field leads to no action.
                                AfterSaleMiners.ReturnOfGoodsEntity model = (AfterSaleMiners.ReturnOfGoodsEntity) dataMiner.getResponse();
                                ReturnOfGoodsModel data = model.getData();
                                if (data != null) {
                                    // Code 1 shows a warning and leaves the list as is; any other
                                    // code is treated as success and reloads the list.
                                    if (data.getCode() == 1) {
                                        showStorageFeeWarning();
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
                });
                miner.execute();
                dialogInterface.dismiss();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    //需要弹框提示
    private void showStorageFeeWarning() {
        // Single-button alert about the storage service fee exceeding the return amount; the user
        // must confirm with the buyer and submit again.
        ZAlertDialog.create(getContext()).setTitleText("提示").setMessageText("商品的仓储服务费高于商品退货金额，请与用户确认后再重新发起退货！").setSingleButton().showDialog();
    }

    //折价退货提示
    private void showDiscountDialog(final int skuId, final ArrayList<String> orderSns) {
        // Full-screen discounted-return dialog for one goods: a price field and a reason field
        // feed refundAmountInput and tradeInReason through bindDiscountInputs.
        View view = View.inflate(getContext(), R.layout.discount_dialog_layout, null);
        TextView deductionTip = view.findViewById(R.id.tv_deduction_tip);
        TextView title = view.findViewById(R.id.tv_title);
        LinearLayout layout = view.findViewById(R.id.layout);
        final EditText price = view.findViewById(R.id.edit_price);
        final EditText editText = view.findViewById(R.id.editText);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView ok = view.findViewById(R.id.tv_ok);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("确认后这部分金额将成为");
        spannableStringBuilder.append(CharSequenceUtil.colorText("退货抵扣金额", ColorUtil.parseColor("#fc4260")));
        spannableStringBuilder.append("，下次备货时可以抵扣。提交后无需商户审核，所以请和商户确认金额无误");
        deductionTip.setText(spannableStringBuilder);
        // The tip text is always built, but it is only visible when deductionSwitch is 1.
        deductionTip.setVisibility(deductionSwitch == 1 ? View.VISIBLE : View.GONE);

        title.setText("折价退货");
        // The 0x7F000000 background is half-transparent black, which dims the screen behind the
        // dialog.
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0x7F000000));
        window.showAtLocation(this, Gravity.CENTER, 0, 0);
        window.showAsDropDown(view, 100, 100);
        window.setOutsideTouchable(false);
        window.setFocusable(true);

        /*点击关闭的时候，刷新退货原因和折价退货的为空*/
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing both inputs on any dismiss (cancel, success, or back) keeps the OK
                // check from seeing values typed in an earlier dialog.
                refundAmountInput = "";
                tradeInReason = "";
            }
        });

        // The watchers must be attached before OK can work, because OK reads the fields they write
        // and not the EditTexts.
        bindDiscountInputs(price, editText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //确认退货
                if (StringUtil.isEmpty(refundAmountInput) || StringUtil.isEmpty(tradeInReason)) {
                    // Both the amount and the reason are required; an empty value after trimming
                    // fails this check.
                    ToastUtil.show(getContext(), "折价金额和退款原因不能为空");
                    return;
                }
                // Input such as "0." parses to 0.0 and is then rejected by the minimum check
                // below.
                double doubleInput = new Double(refundAmountInput);
                // Amounts below 0.01 are rejected, so 0 and 0.00 never reach the request.
                if (!(doubleInput >= 0.01)) {
                    ToastUtil.show(getContext(), "输入金额不能为0");
                    return;
                }
                // The amount is sent as the trimmed string the user typed, not as the parsed
                // double.
                ArrayMap<String, Object> paramsMap = new ArrayMap<>();
                paramsMap.put("orderSns", orderSns);
                paramsMap.put("refundAmount", refundAmountInput);
                paramsMap.put("skuId", skuId);
                paramsMap.put("tradeInReason", tradeInReason);
                DataMiner miner = ZData.create(AfterSaleMiners.class).submitTradeInReturn(paramsMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refresh();
                                ToastUtil.show(getContext(), "成功");
                                // Unlike the reject dialog, this dialog stays open until the
                                // request succeeds.
                                window.dismiss();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                });
                miner.execute();
            }
        });
    }

    private void bindDiscountInputs(EditText price, EditText reason) {
        // The price watcher keeps refundAmountInput in sync, adds a leading zero and limits
        // decimals on every change.
        price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.i("Rowan", "内容改变之前调用:" + charSequence);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.i("Rowan", "内容改变之后调用:" + editable);
                // Nothing is stored when the editable is null.
                if (null == editable)
                    return;
                if (null != editable.toString())
                    refundAmountInput = editable.toString().trim();

                //以小数点开头时补0
                if (editable.toString().startsWith(".")) {
                    // setText runs this watcher again with the padded text, e.g. ".5" becomes
                    // "0.5", and the cursor is moved to the end.
                    price.setText("0" + refundAmountInput);
                    price.setSelection(price.getText().length());
                }
                // Trims input that has too many decimal places or integer digits; see
                // limitDecimalInput.
                limitDecimalInput(editable);
            }
        });

        reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the trimmed reason on every change so the OK check sees the latest text.
                if (null != editable.toString()) {
                    tradeInReason = editable.toString().trim();
                }
            }
        });
    }

    /**
     * Allows at most two decimal places, and at most seven digits when there is no decimal point.
     * Each pass deletes one character: "12.345" has its point at 2 and three decimals, so index 5
     * is removed, giving "12.34"; "12345678" has no point and is longer than 7, so index 7 is
     * removed, giving "1234567".
     */
    private void limitDecimalInput(Editable editable) {
        String str = editable.toString();
        int i = str.indexOf(".");
        // A point at index 0 fails this test and falls to the length check; the price watcher pads
        // such input with a leading zero.
        if (i > 0) {
            // j counts the characters after the point, e.g. 3 for "12.345".
            int j = str.length() - i - 1;
            //只能输入到百分位
            if (j > 2) {
                //删除多余输入的字
                editable.delete(i + 3, i + 4);
            }
        } else if (str.length() <= 7) {
            //整数最多七位
        } else {
            //删除多余输入的字
            editable.delete(7, 8);
        }
    }

    /**
     * Hands the single order's sku id, order number, unique-code count, refund amount and storeId
     * to OfflineReturnDialog; success reloads the list.
     */
    private void showOfflineReturnDialog(String modelId, String sn, int count, BigDecimal money) {
        OfflineReturnDialog dialog = OfflineReturnDialog.create(getContext());
        dialog.setSingleRefund(modelId, sn, count, money, storeId).setSuccessListener(new OfflineReturnDialog.OfflineReturnSuccessListener() {
            @Override
            public void onSuccess() {
                refresh();
                ToastUtil.show(getContext(), "成功");
            }
        }).showDialog();
    }


    /**
     * Host callbacks: running totals of amount and pieces, the freshly loaded list, and the
     * select-all flag on each row bind.
     */
    public interface IsAllCheck {
        public void onTotalChanged(BigDecimal amount, int num);

        public void onListLoaded(ArrayList<SalesReturnListModel> list);

        public void onItemCheckChanged(boolean check, SalesReturnListModel item);
    }


    /**
     * Must be set before the first load, because parsing and binding call the listener without a
     * null check.
     */
    public void setIsAllCheck(IsAllCheck isAllCheck) {
        this.checkListener = isAllCheck;
    }
}
