/*
 * A page that inflates the account layout and forwards the page lifecycle and the home-delivery
 * stock setting to the embedded take-goods record view. Binding fills takeGoodSrecord during
 * construction, so onPageShow refreshes that view each time the page appears. The setter only
 * reaches the child while it is bound.
 */
package com.pririvel.omsapp.view.stowage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.TakeGoodSrecordView;
import com.jalrator.android.framework.ui.viewpager.Page;

public class AccountView extends LinearLayout implements Page {

    @BindView(R.id.take_good_srecord)
    TakeGoodSrecordView takeGoodSrecord;

    /**
     * The null check lets callers push the value before the child is bound or after unbind without
     * a crash; in that case the value is dropped, not stored.
     */
    public void setHomeDeliveryServiceStock(int homeDeliveryServiceStock) {
        if (takeGoodSrecord != null) takeGoodSrecord.setHomeDeliveryServiceStock(homeDeliveryServiceStock);
    }

    public AccountView(Context context) {
        this(context, null);
    }

    public AccountView(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr instead of 0.
        this(context, attrs, -1);
    }

    public AccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes this LinearLayout the parent of the layout's
        // root, so the bind call below can find child ids in it.
        LayoutInflater.from(context).inflate(R.layout.account_view, this, true);

        ButterKnife.bind(this);
    }

    @Override
    public void onPageShow() {
        takeGoodSrecord.refresh();
    }

    @Override
    public void onPageCreate() {

    }

    @Override
    public void onPageHide() {

    }
}
