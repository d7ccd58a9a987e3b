/*
 * Connects QrCodeReturnListActivity to its layout by finding each view by id and writing it into
 * the matching activity field. It sends clicks from the select-all icon, the collection button,
 * the phone icon and the copy view to the activity's onViewClicked. It keeps each clickable view
 * so that unbind can remove its listener. unbind also clears the activity fields and can run only
 * once.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.QrCodeReturnListView;

public class QrCodeReturnListActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; unbind sets it to null, and a later unbind call sees that null.
     */
    private QrCodeReturnListActivity target;

    /**
     * Clickable views kept only so that unbind can detach their listeners.
     */
    private View checkboxSelectAllGoodsView;
    private View btnQrCodeCollectionView;
    private View ivPhoneView;
    private View copyView;

    public QrCodeReturnListActivity_ViewBinding(final QrCodeReturnListActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception when the id is absent or the view has the
        // wrong type, instead of leaving the field null.
        target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'tvStoreAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.checkbox_select_all_goods, "field 'checkboxSelectAllGoods' and method 'onViewClicked'");
        target.checkboxSelectAllGoods = Utils.castView(view, R.id.checkbox_select_all_goods, "field 'checkboxSelectAllGoods'", ImageView.class);
        checkboxSelectAllGoodsView = view;
        // A DebouncingOnClickListener drops fast repeat clicks, so a double tap is less likely to
        // send two requests through onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_qr_code_collection, "field 'btnQrCodeCollection' and method 'onViewClicked'");
        target.btnQrCodeCollection = Utils.castView(view, R.id.btn_qr_code_collection, "field 'btnQrCodeCollection'", Button.class);
        btnQrCodeCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.qrCodeReturnList = Utils.findRequiredViewAsType(source, R.id.qr_code_return_list, "field 'qrCodeReturnList'", QrCodeReturnListView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        // The phone and copy views have no activity field; they are bound only for their click
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onViewClicked'");
        ivPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy, "method 'onViewClicked'");
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        QrCodeReturnListActivity target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStoreAddress = null;
        target.checkboxSelectAllGoods = null;
        target.tvIsallCheck = null;
        target.tvTotalPrice = null;
        target.btnQrCodeCollection = null;
        target.qrCodeReturnList = null;
        target.tvShopName = null;

        // Listeners are removed so that the views no longer hold the inner classes, which refer to
        // the activity.
        checkboxSelectAllGoodsView.setOnClickListener(null);
        checkboxSelectAllGoodsView = null;
        btnQrCodeCollectionView.setOnClickListener(null);
        btnQrCodeCollectionView = null;
        ivPhoneView.setOnClickListener(null);
        ivPhoneView = null;
        copyView.setOnClickListener(null);
        copyView = null;
    }
}
