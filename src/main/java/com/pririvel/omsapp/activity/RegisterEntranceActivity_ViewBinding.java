/*
 * Binds the statistics text view and the RegisterEntranceView into the activity's fields by id.
 * Both lookups are required, so a missing id or a view of the wrong type fails at bind time.
 * unbind clears both fields.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.RegisterEntranceView;

public class RegisterEntranceActivity_ViewBinding implements Unbinder {
    private RegisterEntranceActivity target;

    public RegisterEntranceActivity_ViewBinding(RegisterEntranceActivity target, View source) {
        this.target = target;

        target.tvStatisticsNum = Utils.findRequiredViewAsType(source, R.id.tv_statistics_num, "field 'tvStatisticsNum'", TextView.class);
        target.registerEntrance = Utils.findRequiredViewAsType(source, R.id.register_entrance, "field 'registerEntrance'", RegisterEntranceView.class);
    }

    @Override
    public void unbind() {
        RegisterEntranceActivity target = this.target;
        // A second unbind throws because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStatisticsNum = null;
        target.registerEntrance = null;
    }
}
