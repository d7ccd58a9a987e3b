/*
 * Binds the single account-list view of SelectLoginAccountListActivity by id and clears it again
 * in unbind; the lookup throws if the layout lacks that id.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class SelectLoginAccountListActivity_ViewBinding implements Unbinder {
    private SelectLoginAccountListActivity target;

    public SelectLoginAccountListActivity_ViewBinding(SelectLoginAccountListActivity target, View source) {
        this.target = target;

        target.zRecyList = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyList'", ZRecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectLoginAccountListActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zRecyList = null;
    }
}
