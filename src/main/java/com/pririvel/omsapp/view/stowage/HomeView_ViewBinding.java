/*
 * Attaches a HomeView to its inflated layout by assigning its seven bound widget fields, including
 * the picking list, and detaches it by nulling them. HomeView's setter checks the picking list for
 * null, so it stays harmless after unbind, while onPageShow does not check it.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.PickingListView;

public class HomeView_ViewBinding implements Unbinder {
    private HomeView target;

    /**
     * Each lookup throws if the id is missing or has another type, so HomeView construction fails
     * fast on a mismatched layout.
     */
    public HomeView_ViewBinding(HomeView target, View source) {
        this.target = target;

        target.ivOut = Utils.findRequiredViewAsType(source, R.id.iv_out, "field 'ivOut'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", LinearLayout.class);
        target.pickListView = Utils.findRequiredViewAsType(source, R.id.pick_list_view, "field 'pickListView'", PickingListView.class);
        target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeView target = this.target;
        // Unbind may run once; a second call finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivOut = null;
        target.etSearch = null;
        target.tvTitle = null;
        target.tvUserName = null;
        target.vgTitle = null;
        target.pickListView = null;
        target.storeName = null;
    }
}
