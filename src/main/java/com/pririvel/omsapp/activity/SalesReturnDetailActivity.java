/*
 * Two-tab screen in which SalesreturnDetailModule and PurchaseSalesreturnDetailModule each supply
 * a nav tab and a content view shown in main_content. A module is initialised and its view created
 * the first time its tab is shown. The view is then cached in tabContents and only detached, not
 * rebuilt, when another tab is chosen. Page views get create, show and hide calls along the way.
 * The selected index is saved under "tab", and on resume or pause only initialised modules get
 * onShow or onPause.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.module.salesreturnmodule.PurchaseSalesreturnDetailModule;
import com.pririvel.omsapp.module.salesreturnmodule.SalesreturnDetailModule;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.module.Module;

public class SalesReturnDetailActivity extends TitleBarActivity {
    /**
     * modules, tabViews and tabContents are parallel arrays indexed by tab position; the two view
     * arrays are sized 2 to match the two modules.
     */
    private Module[] modules = new Module[]{
            new SalesreturnDetailModule(),
            new PurchaseSalesreturnDetailModule()
    };
    private int currentTab = 0;
    private View[] tabViews = new View[2];
    private View[] tabContents = new View[2];
    private ViewGroup contentContainer;

    private View createTabView(final Module module) {
        View view = View.inflate(this, R.layout.sales_return_list_tab_view, null);
        ImageView iv = (ImageView) view.findViewById(R.id.tab_iv);
        TextView tv = (TextView) view.findViewById(R.id.tab_tv);
        tv.setText(module.getName());
        // module.getType() is used as a drawable resource id for the tab icon.
        iv.setImageResource(module.getType());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return view;
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A bundle without the "tab" key yields 0, the first tab.
            currentTab = savedInstanceState.getInt("tab");
        }
    }

    @Override
    protected void saveState(Bundle outState) {
        if (outState != null) {
            outState.putInt("tab", currentTab);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sales_return_detail);
        ButterKnife.bind(this);
        setTitle("退货明细");

        contentContainer = ViewUtil.findView(this, R.id.main_content);

        for (int i = 0; i < modules.length; i++) {
            // Every module gets the application context before any of them is initialised in
            // showTab.
            modules[i].context = getApplicationContext();
        }

        final View.OnClickListener tabClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view is mapped back to its tab index by identity against the created
                // tab views.
                for (int i = 0; i < tabViews.length; i++) {
                    if (v == tabViews[i]) {
                        showTab(i);
                    }
                }
            }
        };

        LinearLayout rl = ViewUtil.findView(this, R.id.main_nav_bar);
        for (int i = 0; i < modules.length; i++) {
            tabViews[i] = createTabView(modules[i]);
            tabViews[i].setOnClickListener(tabClickListener);
            rl.addView(tabViews[i]);
        }
        // The saved or default tab is shown only after the loop above has filled tabViews, which
        // updateTabSelection walks over.
        showTab(currentTab);
        showTitleLine(false);
    }

    private void updateTabSelection(int index) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == index);
        }
    }

    private void showTab(int index) {
        currentTab = index;
        updateTabSelection(index);

        for (int i = 0; i < modules.length; i++) {
            View content = tabContents[i];
            // If the selected tab's content is already attached, showTab returns here, so the same
            // view is not added to the container a second time.
            if (i == index && content != null && content.getParent() != null) {
                return;
            }
            if (i != index && content != null && content.getParent() != null) {
                ((ViewGroup) content.getParent()).removeView(content);
                if (content instanceof Page) ((Page) content).onPageHide();
            }
        }

        View content = tabContents[index];
        // On the first show of a tab, its module is initialised with this activity and its view is
        // sized to fill the parent (-1 is MATCH_PARENT). The view is then cached, and onPageCreate
        // runs only this once.
        if (content == null) {
            Module module = modules[index];
            module.init(this);
            content = module.getView();
            content.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            tabContents[index] = content;
            if (content instanceof Page) ((Page) content).onPageCreate();
        }

        contentContainer.addView(content);
        if (content instanceof Page) ((Page) content).onPageShow();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        showTab(currentTab);
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (int i = 0; i < modules.length; i++) {
            // Modules whose tab was never opened are not initialised and are skipped.
            if (modules[i].isInitialized()) modules[i].onShow();
        }
    }

    @Override
    protected void onPause() {
        for (int i = 0; i < modules.length; i++) {
            // Pause calls onPause on initialised modules before super.onPause.
            if (modules[i].isInitialized()) modules[i].onPause();
        }
        super.onPause();
    }


}
