/*
 * Page view that inflates its layout, binds a ForSingleListView and a print TextView, and forwards
 * filters, state and print clicks to that list. The forwarding methods that check for null do
 * nothing once the fields are unbound. setUniqueCode and setStoreDate have no such check, so they
 * need the fields bound, as the constructor leaves them.
 */
package com.pririvel.omsapp.view.coverlet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.ui.viewpager.Page;

/**
 * Page that wraps a ForSingleListView and forwards its setters to it; the list first loads when
 * onPageCreate starts a refresh.
 */
public class ForSingleView extends LinearLayout implements Page {

    @BindView(R.id.for_single_list)
    ForSingleListView forSingleList;

    @BindView(R.id.tv_print)
    TextView tvPrint;

    public void setUniqueCode(String uniqueCode) {
        forSingleList.setUniqueCode(uniqueCode);
    }

    public void setStoreDate(String storeDate) {
        forSingleList.setStoreDate(storeDate);
    }

    public ForSingleView(Context context) {
        this(context, null);
    }

    public ForSingleView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ForSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before ButterKnife.bind, because bind looks up both ids among the
        // inflated children. Binding earlier fails on the missing views.
        inflate(context, R.layout.for_single_view, this);
        ButterKnife.bind(this);
    }

    @Override
    public void onPageCreate() {
        forSingleList.refresh();
    }

    /**
     * Empties the list and loads it again with the filters set.
     */
    public void clear() {
        forSingleList.getAdapter().setData(null);
        forSingleList.refresh();
    }

    public void setHomeDeliveryServiceStock(int homeDeliveryServiceStock) {
        if (null != forSingleList){
            forSingleList.setHomeDeliveryServiceStock(homeDeliveryServiceStock);
        }

        if (null!=tvPrint){
            // A value of 2 hides the print button, and any other value, for example 0 or 1, shows
            // it.
            tvPrint.setVisibility(2 == homeDeliveryServiceStock ? GONE : VISIBLE);
        }
    }

    @OnClick(R.id.tv_print)
    public void onViewClicked() {
        if (null != forSingleList){
            forSingleList.printSelected();
        }
    }

    public void setState(Integer state) {
        if (null != forSingleList){
            forSingleList.setState(state);
        }
    }

    /**
     * Showing and hiding need no work here, since loading happens in onPageCreate and clear.
     */
    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }
}
