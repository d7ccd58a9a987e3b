/*
 * Connects StatisticsActivity's detail view and four counter text views to the layout, and clears
 * them on unbind. Each lookup is required and type-checked, so a missing or mismatched view fails
 * when binding rather than leaving a null field. Only one unbind call is allowed, because the
 * target is cleared on the first one.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.StatisticalDetailView;

public class StatisticsActivity_ViewBinding implements Unbinder {
  private StatisticsActivity target;

  public StatisticsActivity_ViewBinding(StatisticsActivity target, View source) {
    this.target = target;

    target.statisticalDetail = Utils.findRequiredViewAsType(source, R.id.statisticalDetail, "field 'statisticalDetail'", StatisticalDetailView.class);
    target.tvTodayHandover = Utils.findRequiredViewAsType(source, R.id.tv_today_handover, "field 'tvTodayHandover'", TextView.class);
    target.tvHandover = Utils.findRequiredViewAsType(source, R.id.tv_handover, "field 'tvHandover'", TextView.class);
    target.tvTodaySendback = Utils.findRequiredViewAsType(source, R.id.tv_today_sendback, "field 'tvTodaySendback'", TextView.class);
    target.tvStayBack = Utils.findRequiredViewAsType(source, R.id.tv_stay_back, "field 'tvStayBack'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statisticalDetail = null;
    target.tvTodayHandover = null;
    target.tvHandover = null;
    target.tvTodaySendback = null;
    target.tvStayBack = null;
  }
}
