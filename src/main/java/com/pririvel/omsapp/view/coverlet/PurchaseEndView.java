package com.pririvel.omsapp.view.coverlet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.ui.viewpager.Page;

/**
 * Page that hosts PurchaseEndListView. The filters set here are passed through and take effect on
 * the next refresh, which onPageCreate starts.
 */
public class PurchaseEndView extends LinearLayout implements Page {

    @BindView(R.id.purchase_end_list)
    PurchaseEndListView purchaseEndList;

    /**
     * The setters rely on the binding done in the constructor.
     */
    public void setSysGoodsCode(String sysGoodsCode) {
        purchaseEndList.setSysGoodsCode(sysGoodsCode);
    }

    public void setTakeDate(String takeDate) {
        purchaseEndList.setTakeDate(takeDate);
    }

    public PurchaseEndView(Context context) {
        this(context, null);
    }

    public PurchaseEndView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PurchaseEndView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflate first so purchase_end_list exists when ButterKnife binds it.
        inflate(context, R.layout.view_purchase_end, this);

        ButterKnife.bind(this);
    }

    @Override
    public void onPageCreate() {
        purchaseEndList.refresh();
    }

    /**
     * Empties the list and loads it again with the filters set.
     */
    public void clear() {
        purchaseEndList.getAdapter().setData(null);
        purchaseEndList.refresh();
    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }


}
