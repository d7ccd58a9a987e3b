/*
 * Shows two tabs, each backed by a Module whose page is built on first use; only one page is in
 * the content container at a time. onCreate adds a tab view per module to the nav bar, and a click
 * on it calls showTab with that tab's index. currentTab is saved and restored, so a recreated
 * screen can return to the same tab.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.module.salesreturnmodule.PurchaseReturnConfirmModule;
import com.pririvel.omsapp.module.salesreturnmodule.SalesReturnConfirmModule;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.module.Module;

/**
 * 商家确认：两个标签页，订单退货和采购退货各列出等待商家确认的门店
 */
public class SellerConfirmActivity extends TitleBarActivity {
    /**
     * Array order is tab order: index 0 is order returns and index 1 purchase returns.
     */
    private Module[] modules = new Module[]{
            new SalesReturnConfirmModule(),
            new PurchaseReturnConfirmModule()
    };
    /**
     * Sized for exactly two tabs; it must stay the same length as modules, because onCreate and
     * showTab index both arrays together.
     */
    private View[] tabViews = new View[2];
    private int currentTab = 0;
    private ViewGroup contentContainer;

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the index that saveState stored under "tab".
            currentTab = savedInstanceState.getInt("tab");
        }
    }

    @Override
    protected void saveState(Bundle outState) {
        outState.putInt("tab", currentTab);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_return_detail);
        setTitle("商家确认");
        contentContainer = ViewUtil.findView(this, R.id.main_content);
        LinearLayout navBar = ViewUtil.findView(this, R.id.main_nav_bar);
        for (int i = 0; i < modules.length; i++) {
            // Each module gets the application context, set before it can be initialised in
            // showTab.
            modules[i].context = getApplicationContext();
            final int index = i;
            tabViews[i] = View.inflate(this, R.layout.sales_return_list_tab_view, null);
            ((TextView) tabViews[i].findViewById(R.id.tab_tv)).setText(modules[i].getName());
            tabViews[i].setOnClickListener(v -> showTab(index));
            navBar.addView(tabViews[i]);
        }
        showTab(currentTab);
        showTitleLine(false);
    }

    /**
     * Builds a tab's page the first time it is shown; one page is attached at a time.
     */
    private void showTab(int index) {
        currentTab = index;
        // A view can belong to one parent only, so the old page is removed before a cached page is
        // added back.
        contentContainer.removeAllViews();
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == index);
        }
        Module module = modules[index];
        // Module.init runs only on a tab's first display; later clicks reuse the same view and its
        // state.
        if (!module.isInitialized()) {
            module.init(this);
            module.getView().setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        }
        contentContainer.addView(module.getView());
    }
}
