/*
 * Shows one store's pending items: a header with name and address, a ToStockListView of goods, a
 * keyword search field with a selectable query type, and a footer with totals and batch actions.
 * init inflates the layout into this view and binds the fields, so every other method relies on
 * the constructor having run. ToStockListView reports selection and product counts through its
 * statistics listener, and this view turns them into footer text. In the other direction, clicks
 * and searches are forwarded to the list, either as setters followed by refresh or as batch calls.
 * setStoreInfo passes the store identity to the list and keeps the phone for the dial and copy
 * actions.
 */
package com.pririvel.omsapp.view.stocklist;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.pririvel.omsapp.view.OrderTypeFilterPopupView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ToStockView extends LinearLayout {
    @BindView(R.id.nameOfShop)
    TextView nameOfShop;
    @BindView(R.id.to_stock_list)
    ToStockListView toStockList;
    @BindView(R.id.store_address)
    TextView storeAddress;

    /**
     * Phone used by the dial and copy buttons. When it is null or empty, both buttons show a toast
     * instead.
     */
    private String storePhone;
    @BindView(R.id.tv_total_price)
    TextView tvCheckPrice;
    @BindView(R.id.ct_all)
    CheckedTextView ctAll;
    @BindView(R.id.tv_total_num)
    TextView tvCheckNum;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.ll_filter_type)
    LinearLayout llFilterType;
    @BindView(R.id.et_filter)
    EditText etFilter;

    /**
     * Built on the first call to showFilterPopup and reused on later calls.
     */
    private OrderTypeFilterPopupView filterPopup;

    /**
     * Only hands the id and name to the list and issues no refresh; reload does that.
     */
    public void setStoreInfo(String storeId,String storeName, String address,String storePhone) {
        this.storePhone = storePhone;
        nameOfShop.setText(storeName);
        storeAddress.setText(address);
        toStockList.setStoreId(storeId);
        toStockList.setStoreName(storeName);
    }

    public ToStockView(Context context) {
        this(context, null);
    }

    public ToStockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToStockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing attachToRoot as true makes this LinearLayout the parent of the inflated content.
        // Binding must follow inflation, because the bound ids live in that content.
        LayoutInflater.from(getContext()).inflate(R.layout.view_to_stock, this, true);
        ButterKnife.bind(this);
        toStockList.setStatisticsListener(new ToStockListView.StatisticsListener() {
            @Override
            public void onAmountChanged(BigDecimal totalPrice, int totalNum, boolean isAll) {
                // The colour span starts at index 3, the "¥" sign. For "合计：¥12.50" it covers
                // "¥12.50" and leaves the label prefix in the default colour.
                SpannableString spanString = new SpannableString("合计：¥" + totalPrice.toString());
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff2d51"));
                spanString.setSpan(span, 3, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvCheckPrice.setText(spanString);
                // isAll from the list sets the check box, so the box follows selection changes
                // made inside the list.
                tvCheckNum.setText("全选(" + totalNum + ")");
                ctAll.setChecked(isAll);
            }

            @Override
            public void onProductNumChanged(int productNum, int goodsNum) {
                tvProductNum.setText("货品种类：" + productNum);
                tvGoodsNum.setText("货品总数：" + goodsNum);
            }
        });
        etFilter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. The trimmed keyword, which may be empty,
                // becomes the list's text filter before a refresh. Other actions return false and
                // get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etFilter.getText().toString().trim();
                    toStockList.setText(keyword);
                    toStockList.refresh();
                    KeyboardUtil.hideKeyboard(etFilter);
                    return true;
                }
                return false;
            }
        });
    }

    public void reload(){
        toStockList.refresh();
    }

    private void showFilterPopup() {
        // The three query types, 1, 2 and 3, are fixed, and the popup is built only while
        // filterPopup is null.
        if (filterPopup == null) {
            ArrayList<FiltrateTypeModel> data = new ArrayList<>();
            FiltrateTypeModel filtrateTypeModel = new FiltrateTypeModel();
            filtrateTypeModel.setTypeStr("款式编码");
            filtrateTypeModel.setType(1);
            data.add(filtrateTypeModel);
            FiltrateTypeModel typeModel = new FiltrateTypeModel();
            typeModel.setTypeStr("商品编码");
            typeModel.setType(2);
            data.add(typeModel);
            FiltrateTypeModel typeModel3 = new FiltrateTypeModel();
            typeModel3.setTypeStr("规格名称");
            typeModel3.setType(3);
            data.add(typeModel3);
            filterPopup = OrderTypeFilterPopupView.create(getContext());
            filterPopup.setData(data);
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // On dismiss with a selected type, the search text is cleared, the filter is
                    // relabelled and the list's query type is set. The list is not refreshed until
                    // the next search or reload.
                    FiltrateTypeModel typeModel = filterPopup.getSelectedType();
                    if (typeModel != null) {
                        etFilter.setText("");
                        tvFilter.setText(typeModel.getTypeStr());
                        toStockList.setQueryType(typeModel.getType());
                    }
                }
            });
        }
        filterPopup.showAsDropDown(llFilterType, 0, 0);
    }

    @OnClick({R.id.dialing, R.id.copy, R.id.btn_batch_assign, R.id.btn_batch_print, R.id.btn_batch_change_price, R.id.ll_filter_type, R.id.ct_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialing:
                // Dial and copy both need a non-empty phone; otherwise the same toast is shown.
                if (storePhone == null || storePhone.equals("")) {
                    ToastUtil.show(getContext(), "该商家尚未添加手机号");
                } else {
                    Utils.dial(getContext(), storePhone);
                }
                break;
            case R.id.copy:
                if (storePhone == null || storePhone.equals("")) {
                    ToastUtil.show(getContext(), "该商家尚未添加手机号");
                } else {
                    Utils.copyToClipboard(storePhone, getContext());
                    ToastUtil.show(getContext(), "复制成功");
                }
                break;
            case R.id.ll_filter_type:
                showFilterPopup();
                break;
            case R.id.ct_all:
                // The check state is flipped here, and the new state is passed to selectAll, so
                // the list and the box agree.
                ctAll.setChecked(!ctAll.isChecked());
                toStockList.selectAll(ctAll.isChecked());
                break;
            case R.id.btn_batch_assign:
                toStockList.submitStock();
                break;
            case R.id.btn_batch_print:
                // Printing needs a connected printer; otherwise a toast is shown and the method
                // returns early. Printer type 0 prints barcodes, and any other type prints the
                // stock list.
                if (!PrinterManager.getInstance().isPrinterConnected()) {
                    ToastUtil.show(getContext(), "请链接打印机");
                    return;
                }
                if(PrinterManager.getInstance().getPrinterType() == 0){
                    toStockList.printBarCodes();
                }else{
                    toStockList.printStockList();
                }
                break;
            case R.id.btn_batch_change_price:
                toStockList.alterPrice();
                break;

        }
    }
}
