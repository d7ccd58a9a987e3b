/*
 * Page for one store's allocated goods. The setters only store the store's data, and onPageShow
 * pushes it into the header and the FulfilledListView, then loads the list. The list reports back
 * through IsAllCheck: the summary updates the select-all label with a count and a total price, and
 * the goods update sets the select-all icon. allSelected is shared by that callback and by the
 * checkbox click, so both sides stay in step. Dialing and copying both need a non-empty phone
 * number.
 */
package com.pririvel.omsapp.view.takeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.GoodsListModel;
import com.pririvel.omsapp.model.OrderListModel;
import com.pririvel.omsapp.view.FulfilledListView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Page of the allocated goods (已配货) of one store: the store header, the allocated list and
 * select-all with the running count and total.
 */
public class GargoListView extends LinearLayout implements View.OnClickListener, Page {

    private TextView nameOfShop;
    private TextView storeAddress;
    private ImageView checkboxSelectAllGoods;
    private TextView tvIsallCheck;
    private TextView tvNum;
    private FulfilledListView fulfilledList;

    private String storeId;
    private String storeName;
    private String address;
    private String shopPhone;
    /**
     * Mirrors the list's all-selected state. It is written both by updateGoodsList and by a tap on
     * the checkbox.
     */
    private boolean allSelected = false;

    public GargoListView(Context context) {
        this(context, null);
    }

    public GargoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.gargo_list_view, this, true);
        nameOfShop = ViewUtil.findView(this, R.id.nameOfShop);
        storeAddress = ViewUtil.findView(this, R.id.store_address);
        checkboxSelectAllGoods = ViewUtil.findView(this, R.id.checkbox_select_all_goods);
        tvIsallCheck = ViewUtil.findView(this, R.id.tv_isall_check);
        tvNum = ViewUtil.findView(this, R.id.tv_boci_type);
        fulfilledList = ViewUtil.findView(this, R.id.fulfilled_list);
        ViewUtil.findView(this, R.id.dialing).setOnClickListener(this);
        ViewUtil.findView(this, R.id.copy).setOnClickListener(this);
        checkboxSelectAllGoods.setOnClickListener(this);
        // Both list flags are set once here, before the first load in onPageShow.
        fulfilledList.setIsMatchGoods(1);
        fulfilledList.setDelayFlay(0);
        fulfilledList.setIsAllCheck(new FulfilledListView.IsAllCheck() {
            @Override
            public void updateSummary(BigDecimal price, int num) {
                tvIsallCheck.setText("全选 (" + num + ")");
                // The price is rounded half-up to two places. 12.345 shows as ¥12.35, and 3 shows
                // as ¥3.00.
                tvNum.setText("¥" + price.setScale(2, RoundingMode.HALF_UP));
            }

            @Override
            public void updateOrders(ArrayList<OrderListModel> orderListModels) {
            }

            @Override
            public void updateGoodsList(boolean all, ArrayList<GoodsListModel> goodsListModels) {
                // The list's state is adopted here, so the next tap toggles from what the list
                // actually holds.
                allSelected = all;
                checkboxSelectAllGoods.setImageResource(all ? R.mipmap.pitch_on_icon : R.mipmap.unselected_icon);
            }
        });
    }

    /**
     * These four setters only store values. They reach the header and the list at the next
     * onPageShow, so they must be called before the page shows.
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setName(String name) {
        this.storeName = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    /**
     * The store is handed to the list before each load, so every show reloads it.
     */
    @Override
    public void onPageShow() {
        fulfilledList.setStoreId(storeId);
        fulfilledList.setStoreName(storeName);
        nameOfShop.setText(storeName);
        storeAddress.setText(address);
        fulfilledList.loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialing:
                // A null or empty number shows the toast "该商家尚未添加手机号" instead of dialing.
                if (shopPhone != null && !shopPhone.equals("")) {
                    Utils.dial(getContext(), shopPhone);
                } else {
                    ToastUtil.show(getContext(), "该商家尚未添加手机号");
                }
                break;
            case R.id.copy:
                // The same non-empty check guards copying. A successful copy toasts "复制成功".
                if (shopPhone != null && !shopPhone.equals("")) {
                    Utils.copyToClipboard(shopPhone, getContext());
                    ToastUtil.show(getContext(), "复制成功");
                } else {
                    ToastUtil.show(getContext(), "该商家尚未添加手机号");
                }
                break;
            case R.id.checkbox_select_all_goods:
                // The local flag and the icon are flipped first. The new state is then handed to
                // the list with setAll before toggleAllGoods is called.
                allSelected = !allSelected;
                checkboxSelectAllGoods.setImageResource(allSelected ? R.mipmap.pitch_on_icon : R.mipmap.unselected_icon);
                fulfilledList.setAll(allSelected);
                fulfilledList.toggleAllGoods();
                break;
        }
    }
}
