/*
 * Shows one store's to-purchase screen: a store header with phone actions, a search box, a goods
 * list, and a footer with the count, the total and a batch purchase button. The constructor
 * inflates and binds the layout, registers the clicks and subscribes to the list's totals. Those
 * totals refresh the footer and the cached goodsCount. Search text goes from the editor action
 * through keyUtil into search(), which passes it to the list. The store setters must run before
 * onPageShow(), which hands the id and name to the list and then loads it.
 */
package com.pririvel.omsapp.view.takeview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.util.KeyUtil;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

import java.math.BigDecimal;

public class ToPurchaseView extends LinearLayout implements View.OnClickListener, Page {

    @BindView(R.id.nameOfShop)
    TextView nameOfShop;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.dialing)
    ImageView dialing;
    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.btn_batch_assign)
    Button btnBatchAssign;
    @BindView(R.id.take_goods_list)
    ToPurchaseListView takeGoodsList;

    private String address;
    private String storeId;
    private String storeName;
    private String shopPhone;

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public ToPurchaseView(Context context) {
        this(context, null);
    }

    public ToPurchaseView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ToPurchaseView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes this layout the parent, so bind(this) finds the
        // ids among its children. Binding must come before the listener setup below, which reads
        // the bound fields.
        LayoutInflater.from(context).inflate(R.layout.view_to_purchase, this, true);
        ButterKnife.bind(this);
        btnBatchAssign.setOnClickListener(this);
        dialing.setOnClickListener(this);
        copy.setOnClickListener(this);
        // editorActionListener is already set here because instance field initializers run right
        // after super().
        etSearch.setOnEditorActionListener(editorActionListener);
        etSearch.requestFocus();
        takeGoodsList.setStatistics(new ToPurchaseListView.Statistics() {
            @Override
            public void onTotalsChanged(Double totalPrice, int goodsCount) {
                // The total is rounded half-up to two places, so 12.345 becomes 12.35 and the text
                // reads 合计：¥12.35. The span starts at index 3, the ¥ sign, so the sign and amount
                // take the colour while the label does not. A whole sum prints as 12.0 because the
                // rounded double is concatenated.
                double totalPrice2 = BigDecimal.valueOf(totalPrice.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                SpannableString spannableString = new SpannableString("合计：¥" + totalPrice2);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2d51")), 3, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Cached for the batch button, which refuses to submit while the last reported
                // count is 0.
                ToPurchaseView.this.goodsCount = goodsCount;
                tvAmount.setText(goodsCount + "件");
                tvTotalPrice.setText(spannableString);
            }
        });
    }
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        return onEditorAction(v, actionId, event);
    };
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return keyUtil.onKey(actionId, event);
    }
    /**
     * The callback reads the search box at the moment the key fires and runs search() with that
     * text.
     */
    private KeyUtil keyUtil = new KeyUtil(new KeyUtil.OnCallBack() {
        @Override
        public void onSingleClick(int keycode) {
            if (etSearch != null) {
                search(etSearch.getText().toString());
            }
        }
    });
    private String keyword;

    /**
     * Puts the keyword into the search box, keeps it, and hands it to the list's
     * handleScannedCode.
     */
    public void search(String keyword) {
        if (etSearch != null) {
            etSearch.setText(keyword);
        } else {
            etSearch.setText("");
        }
        this.keyword = keyword;
        takeGoodsList.handleScannedCode(keyword);
    }

    private int goodsCount = 0;

    /**
     * 设置门店信息
     */
    @Override
    public void onPageShow() {
        // The id and name are set on the list before loadData() so the load runs for the current
        // store.
        takeGoodsList.setStoreId(storeId);
        takeGoodsList.setStoreName(storeName);
        nameOfShop.setText(storeName);
        storeAddress.setText(address);
        takeGoodsList.loadData();
    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void onPageCreate() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_batch_assign:
                // goodsCount is 0 until the first onTotalsChanged call. At 0 a warning dialog says
                // the purchase count cannot be 0.
                if (goodsCount>0){
                    takeGoodsList.confirmPurchase(); }
                else {   ZWarnDialog.create(getContext()).setMessage((CharSequence) "本次采购数不能为0!").showDialog(); }
                break;
            case R.id.dialing://打电话给商家
                // A null or empty phone shows a toast instead of opening the dialer.
                if(shopPhone!=null&&!shopPhone.equals("")){
                    Utils.dial(getContext(),shopPhone);
                }else {
                    ToastUtil.show(getContext(),"该商家尚未添加手机号");
                }
                break;
            case R.id.copy://复制商家电话号码
                // Same phone check as dialing. On success the number is copied and a toast
                // confirms it.
                if(shopPhone!=null&&!shopPhone.equals("")){
                    Utils.copyToClipboard(shopPhone, getContext());
                    ToastUtil.show(getContext(),"复制成功");
                }else {
                    ToastUtil.show(getContext(),"该商家尚未添加手机号");
                }
                break;
        }
    }


}
