/*
 * Connects a StockListHomeView to its inflated layout by looking up each bound child by id and
 * storing it in the view's fields. It also attaches a debounced click handler to the stock-history
 * button that calls onViewClicked. unbind reverses this: it nulls every field, detaches the click
 * handler and drops the target, so a second call fails.
 */
package com.pririvel.omsapp.view.stocklist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;

public class StockListHomeView_ViewBinding implements Unbinder {
  private StockListHomeView target;

  private View stockHistoryView;

  public StockListHomeView_ViewBinding(final StockListHomeView target, View source) {
    this.target = target;

    View view;
    target.ivOut = Utils.findRequiredViewAsType(source, R.id.iv_out, "field 'ivOut'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", LinearLayout.class);
    target.stockListView = Utils.findRequiredViewAsType(source, R.id.stock_list_view, "field 'stockListView'", StockStoreListView.class);
    // The history button has no field on the target, so it is kept here only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_stock_history, "method 'onViewClicked'");
    stockHistoryView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens the record screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StockListHomeView target = this.target;
    // The target is cleared on the first call, so a second unbind throws here instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOut = null;
    target.etSearch = null;
    target.tvTitle = null;
    target.tvUserName = null;
    target.storeName = null;
    target.vgTitle = null;
    target.stockListView = null;

    stockHistoryView.setOnClickListener(null);
    stockHistoryView = null;
  }
}
