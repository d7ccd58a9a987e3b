/*
 * Binds QrCodeReturnActivity's content view, back icon and history link, and sends taps on the
 * last two through debouncing listeners to onViewClicked. The two clickable views are also kept in
 * this class's own fields, so unbind can detach their listeners after clearing the activity's
 * fields. ButterKnife.bind(this) in the activity reaches this class by its name, and unbind may
 * run only once.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.QrCodeReturnView;

public class QrCodeReturnActivity_ViewBinding implements Unbinder {
  private QrCodeReturnActivity target;

  private View viewIvOut;

  private View viewTvHistoricalRecord;

  public QrCodeReturnActivity_ViewBinding(final QrCodeReturnActivity target, View source) {
    this.target = target;

    View view;
    target.viewQrCodeReturn = Utils.findRequiredViewAsType(source, R.id.view_qr_code_return, "field 'viewQrCodeReturn'", QrCodeReturnView.class);
    // Throws IllegalStateException naming the field and method if iv_out is missing; castView then
    // checks that the same view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_out, "field 'ivOut' and method 'onViewClicked'");
    target.ivOut = Utils.castView(view, R.id.iv_out, "field 'ivOut'", ImageView.class);
    viewIvOut = view;
    // Rapid repeat taps on either debounced view are dropped until the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_historical_record, "field 'tvHistoricalRecord' and method 'onViewClicked'");
    target.tvHistoricalRecord = Utils.castView(view, R.id.tv_historical_record, "field 'tvHistoricalRecord'", TextView.class);
    viewTvHistoricalRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    QrCodeReturnActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewQrCodeReturn = null;
    target.ivOut = null;
    target.tvHistoricalRecord = null;

    viewIvOut.setOnClickListener(null);
    viewIvOut = null;
    viewTvHistoricalRecord.setOnClickListener(null);
    viewTvHistoricalRecord = null;
  }
}
