/*
 * Attaches a CompleteView to its inflated layout by assigning each of the eight bound widget
 * fields, and detaches it by nulling them. The search box, date row, navigation bar, content area
 * and filter controls are all expected in the layout.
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

public class CompleteView_ViewBinding implements Unbinder {
    private CompleteView target;

    /**
     * Every lookup uses findRequiredViewAsType, which throws if an id is missing or the view has
     * another type, so a layout lacking any of these ids fails during CompleteView construction.
     */
    public CompleteView_ViewBinding(CompleteView target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvTimeScreen = Utils.findRequiredViewAsType(source, R.id.tv_time_screen, "field 'tvTimeScreen'", TextView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
        target.mainNavBar = Utils.findRequiredViewAsType(source, R.id.main_nav_bar, "field 'mainNavBar'", LinearLayout.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
        target.llFilterType = Utils.findRequiredViewAsType(source, R.id.ll_filter_type, "field 'llFilterType'", LinearLayout.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    }

    @Override
    public void unbind() {
        CompleteView target = this.target;
        // Unbind works once; target is cleared first, so a repeated call throws instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the CompleteView's widget fields are null, and code that reads them without a
        // null check will throw.
        target.etSearch = null;
        target.tvTimeScreen = null;
        target.llLayout = null;
        target.mainNavBar = null;
        target.mainContent = null;
        target.llFilterType = null;
        target.tvFilter = null;
        target.ivFilter = null;
    }
}
