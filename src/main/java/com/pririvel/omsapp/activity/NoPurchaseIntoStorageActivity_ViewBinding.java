/*
 * Looks up the required NoPurchaseIntoStorageView by id and stores it in the activity's field;
 * unbind drops the activity reference and clears that field.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.nopurchaseintostorage.NoPurchaseIntoStorageView;

public class NoPurchaseIntoStorageActivity_ViewBinding implements Unbinder {
  private NoPurchaseIntoStorageActivity target;

  public NoPurchaseIntoStorageActivity_ViewBinding(NoPurchaseIntoStorageActivity target,
      View source) {
    this.target = target;

    // Fails if the layout has no view with this id or if that view is not a
    // NoPurchaseIntoStorageView.
    target.noPurchaseIntoStorageView = Utils.findRequiredViewAsType(source, R.id.no_purchase_into_storage_view, "field 'noPurchaseIntoStorageView'", NoPurchaseIntoStorageView.class);
  }

  @Override
  public void unbind() {
    NoPurchaseIntoStorageActivity target = this.target;
    // Unbinding twice throws, because the target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noPurchaseIntoStorageView = null;
  }
}
