/*
 * Connects ToStockView to its inflated layout. The constructor looks up each view by id, casts it
 * to the field's type and assigns it, then attaches click listeners for the seven ids that
 * ToStockView routes to onViewClicked. Clickable views are kept in their own fields so unbind can
 * detach their listeners later. unbind clears the target reference, every bound field and every
 * listener, and works only once.
 */
package com.pririvel.omsapp.view.stocklist;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;

public class ToStockView_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private ToStockView target;

    /**
     * These view fields are kept only so unbind can remove the listeners from them.
     */
    private View viewCtAll;
    private View viewFilterType;
    private View viewDialing;
    private View viewCopy;
    private View viewBatchAssign;
    private View viewBatchPrint;
    private View viewBatchChangePrice;

    public ToStockView_ViewBinding(final ToStockView target, View source) {
        this.target = target;

        View view;
        // A missing view, or one of the wrong type, raises an exception whose message includes the
        // quoted description.
        target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
        target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
        target.toStockList = Utils.findRequiredViewAsType(source, R.id.to_stock_list, "field 'toStockList'", ToStockListView.class);
        target.tvCheckPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvCheckPrice'", TextView.class);
        // ct_all is both a field and a click source, so it is found once, cast for the field, and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.ct_all, "field 'ctAll' and method 'onViewClicked'");
        target.ctAll = Utils.castView(view, R.id.ct_all, "field 'ctAll'", CheckedTextView.class);
        viewCtAll = view;
        // Each listener forwards the tapped view to onViewClicked, which switches on its id. The
        // debouncing base drops a repeat click that arrives before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvCheckNum'", TextView.class);
        target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_filter_type, "field 'llFilterType' and method 'onViewClicked'");
        target.llFilterType = Utils.castView(view, R.id.ll_filter_type, "field 'llFilterType'", LinearLayout.class);
        viewFilterType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etFilter = Utils.findRequiredViewAsType(source, R.id.et_filter, "field 'etFilter'", EditText.class);
        // dialing, copy and the three batch buttons get only listeners, with no fields on the
        // target.
        view = Utils.findRequiredView(source, R.id.dialing, "method 'onViewClicked'");
        viewDialing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy, "method 'onViewClicked'");
        viewCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_batch_assign, "method 'onViewClicked'");
        viewBatchAssign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_batch_print, "method 'onViewClicked'");
        viewBatchPrint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_batch_change_price, "method 'onViewClicked'");
        viewBatchChangePrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ToStockView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw.
        this.target = null;

        // Nulling the fields drops the target's references to the layout's views.
        target.nameOfShop = null;
        target.storeAddress = null;
        target.toStockList = null;
        target.tvCheckPrice = null;
        target.ctAll = null;
        target.tvCheckNum = null;
        target.tvProductNum = null;
        target.tvGoodsNum = null;
        target.tvFilter = null;
        target.ivFilter = null;
        target.llFilterType = null;
        target.etFilter = null;

        // Listeners are removed before the view references are dropped, since each anonymous
        // listener holds the target.
        viewCtAll.setOnClickListener(null);
        viewCtAll = null;
        viewFilterType.setOnClickListener(null);
        viewFilterType = null;
        viewDialing.setOnClickListener(null);
        viewDialing = null;
        viewCopy.setOnClickListener(null);
        viewCopy = null;
        viewBatchAssign.setOnClickListener(null);
        viewBatchAssign = null;
        viewBatchPrint.setOnClickListener(null);
        viewBatchPrint = null;
        viewBatchChangePrice.setOnClickListener(null);
        viewBatchChangePrice = null;
    }
}
