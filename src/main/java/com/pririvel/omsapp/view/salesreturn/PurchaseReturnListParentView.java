/*
 * Hosts the purchase-return list for one store together with the shop header and an action bar,
 * and forwards taps to the list. setShopInfo passes the store id and deduction setting to the list
 * and then starts loading, so it must run after construction before the list shows anything. The
 * list reports selection changes through a statistics listener, which rewrites the select-all
 * count and the refund total. The copy action puts the stored phone number on the clipboard.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;

public class PurchaseReturnListParentView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.nameOfShop)
    TextView nameOfShop;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.purchase_return_list_view)
    PurchaseReturnListView purchaseReturnListView;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.but_qr_refund)
    Button butQrRefund;
    @BindView(R.id.but_purchase_return)
    Button butPurchaseReturn;
    @BindView(R.id.btn_reject_return)
    Button btnRejectReturn;
    @BindView(R.id.ct_all)
    CheckedTextView ctAll;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;

    String phone;

    /**
     * The store id and deduction switch are set before loadData, so the first request already uses
     * them.
     */
    public void setShopInfo(String shopName, String address, String phone, String storeId, int deductionSwitch) {
        this.phone = phone;
        purchaseReturnListView.setStoreId(storeId);
        purchaseReturnListView.setDeductionSwitch(deductionSwitch);
        purchaseReturnListView.loadData();
        nameOfShop.setText(shopName);
        storeAddress.setText(address);

    }

    public PurchaseReturnListParentView(Context context) {
        this(context, null);
    }

    public PurchaseReturnListParentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PurchaseReturnListParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout into this view itself, then binds the annotated fields. The fields are
     * null until bind runs, so listeners are attached after it.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_purchase_return, this);
        ButterKnife.bind(this);
        ctAll.setOnClickListener(this);
        butQrRefund.setOnClickListener(this);
        butPurchaseReturn.setOnClickListener(this);
        btnRejectReturn.setOnClickListener(this);
        copy.setOnClickListener(this);
        purchaseReturnListView.setStatisticsListener(new PurchaseReturnListView.StatisticsListener() {
            @Override
            public void onStatisticsChanged(BigDecimal totalAmount, int count, boolean isAll) {

                tvIsallCheck.setText("全选（" + count + "）");
                CharSequence priceCs = CharSequenceUtil.colorText("¥" + totalAmount, ColorUtil.parseColor("#FC4260"));
                tvTotalAmount.setText(android.text.TextUtils.concat("退款：", priceCs));
            }
        });
        // The QR refund button is made visible only for a logged-in user whose getIs_zjf is false.
        // Otherwise it keeps the visibility set in the layout.
        User user = LoginManager.getUser();
        if(user!=null && !user.getIs_zjf()){
            butQrRefund.setVisibility(VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The handler flips the check itself, then tells the list to select or clear every
            // item to match the new state.
            case R.id.ct_all:
                ctAll.setChecked(!ctAll.isChecked());
                purchaseReturnListView.checkAll(ctAll.isChecked());
                break;
            case R.id.but_qr_refund:
                purchaseReturnListView.submitQrCodeRefund();
                break;
            case R.id.but_purchase_return:
                purchaseReturnListView.submitSelectedReturn();
                break;
            case R.id.btn_reject_return:
                purchaseReturnListView.submitSelectedRefuse();
                break;
            case R.id.copy:
                // A missing or empty phone number shows a notice instead of copying.
                if (phone!=null && !phone.equals("")) {
                    Utils.copyToClipboard(phone, getContext());
                    ToastUtil.show(getContext(), "复制成功");
                }else {
                    ToastUtil.show(getContext(), "该商家尚未添加手机号");
                }
                break;
            default:
                break;
        }
    }

}
