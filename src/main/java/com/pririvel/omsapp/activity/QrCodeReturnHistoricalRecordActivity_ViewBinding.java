/*
 * Binds QrCodeReturnHistoricalRecordActivity's one field, the history list view with id
 * tv_historical_record, and clears it on unbind; ButterKnife.bind(this) in the activity reaches
 * this class by its name.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.QrCodeReturnHistoricalRecordView;

public class QrCodeReturnHistoricalRecordActivity_ViewBinding implements Unbinder {
  private QrCodeReturnHistoricalRecordActivity target;

  public QrCodeReturnHistoricalRecordActivity_ViewBinding(
      QrCodeReturnHistoricalRecordActivity target, View source) {
    this.target = target;

    target.tvHistoricalRecord = Utils.findRequiredViewAsType(source, R.id.tv_historical_record, "field 'tvHistoricalRecord'", QrCodeReturnHistoricalRecordView.class);
  }

  @Override
  public void unbind() {
    QrCodeReturnHistoricalRecordActivity target = this.target;
    // A second call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHistoricalRecord = null;
  }
}
