/*
 * Main body of the no-order returns screen. It inflates its layout into itself, binds its child
 * views, and forwards the select-all, discount, reject and QR-code buttons to the embedded
 * NoOrderReturnListView. That list reports totals back through a statistics listener, which
 * rewrites the select-all label, the refund total and the check state. setStoreInfo must run to
 * give the list its store id and deduction switch before loading, and refresh reloads the list
 * later.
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
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;

import java.math.BigDecimal;

/**
 * 无需单退货中心主页面视图
 */

public class NoOrderReturnListParentView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.nameOfShop)
    TextView nameOfShop;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.no_order_return_list_view)
    NoOrderReturnListView noOrderReturnListView;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.but_purchase_return)
    Button butPurchaseReturn;
    @BindView(R.id.btn_reject_return)
    Button btnRejectReturn;
    @BindView(R.id.ct_all)
    CheckedTextView ctAll;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.but_qr_code_return)
    Button butQrCodeReturn;
    /**
     * Merchant phone number set by setStoreInfo and copied to the clipboard by the copy button;
     * null or empty means there is none.
     */
    String phone;

    public NoOrderReturnListParentView(Context context) {
        this(context, null);
    }

    public NoOrderReturnListParentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoOrderReturnListParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_no_order_return, this);
        ButterKnife.bind(this);
        ctAll.setOnClickListener(this);
        butPurchaseReturn.setOnClickListener(this);
        btnRejectReturn.setOnClickListener(this);
        butQrCodeReturn.setOnClickListener(this);
        copy.setOnClickListener(this);
        noOrderReturnListView.setStatisticsListener(new NoOrderReturnListView.StatisticsListener() {
            @Override
            public void onStatisticsChanged(BigDecimal totalAmount, int skuCount, boolean isAllCheck) {
                tvIsallCheck.setText("全选（" + skuCount + "）");
                CharSequence ssb = CharSequenceUtil.colorText("¥" + totalAmount, ColorUtil.parseColor("#FC4260"));
                tvTotalAmount.setText(android.text.TextUtils.concat("退款：", ssb));
                ctAll.setChecked(isAllCheck);
            }
        });
    }


    /**
     * Store id and deduction switch are set before loadData so that the load uses them. The
     * discount button shows only when deductionSwitch is 1.
     */
    public void setStoreInfo(String name, String address, String phone, String storeId, int deductionSwitch) {
        this.phone = phone;
        noOrderReturnListView.setStoreId(storeId);
        noOrderReturnListView.setDeductionSwitch(deductionSwitch);
        noOrderReturnListView.loadData();
        nameOfShop.setText(name);
        storeAddress.setText(address);
        butPurchaseReturn.setVisibility(deductionSwitch==1?VISIBLE:GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copy:
                if (phone != null && !phone.equals("")) {
                    Utils.copyToClipboard(phone, getContext());
                    ToastUtil.show(getContext(), "复制成功");
                } else {
                    ToastUtil.show(getContext(), "该商家尚未添加手机号");
                }
                break;
            case R.id.ct_all:
                // The checked state is flipped by hand here and the new value passed to the list;
                // the list's statistics callback may set it again.
                ctAll.setChecked(!ctAll.isChecked());
                noOrderReturnListView.selectAll(ctAll.isChecked());
                break;
            case R.id.but_purchase_return:
                noOrderReturnListView.onDiscountReturnClick();
                break;
            case R.id.btn_reject_return:
                noOrderReturnListView.onRefuseClick();
                break;
            case R.id.but_qr_code_return:
                noOrderReturnListView.onQrCodeReturnClick();
                break;
            default:
        }
    }

    /**
     * Does nothing when the list field is null, as it is after the binding is cleared.
     */
    public void refresh() {
        if (noOrderReturnListView != null) {
            noOrderReturnListView.refresh();
        }
    }
}
