/*
 * Links an AccountView to its inflated layout by filling its record-view field, and later clears
 * it. The constructor must run before the field is used, and unbind may run only once.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.TakeGoodSrecordView;

public class AccountView_ViewBinding implements Unbinder {
    private AccountView target;

    public AccountView_ViewBinding(AccountView target, View source) {
        this.target = target;

        target.takeGoodSrecord = Utils.findRequiredViewAsType(source, R.id.take_good_srecord, "field 'takeGoodSrecord'", TakeGoodSrecordView.class);
    }

    @Override
    public void unbind() {
        AccountView target = this.target;
        // A second unbind finds target null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.takeGoodSrecord = null;
    }
}
