/*
 * Shows two modules, pending and executed, as tabs in a bottom bar, and keeps one module's view at
 * a time in the main content container. The starting tab comes from the "INDEX" extra or from
 * saved state; onCreate builds the tabs and calls switchToModule, which creates module views when
 * they are first needed and swaps them in and out. onResume and onPause pass show and hide to
 * modules that are already initialized. onResume also schedules a login check one second later,
 * which can open login and show the current page again afterwards.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.module.ExecutedModule;
import com.pririvel.omsapp.module.PendingModule;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.module.Module;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.user.LoginManager;

/**
 * 交接取件
 */
public class PickUpOuterActivity extends TitleBarActivity{

    /**
     * Array position is the tab index and lines up with navTabViews and moduleViews, which are
     * both sized 2.
     */
    private Module[] modules = {new PendingModule(), new ExecutedModule()};

    private int currentTab = 0;



    @Override
    protected void handleIntent(Intent newIntent) {
        // NumberUtil falls back to the current value, so a missing or non-numeric "INDEX" keeps
        // the tab; "1" selects the executed module.
        currentTab = NumberUtil.parseInt(newIntent.getStringExtra("INDEX"), currentTab);
    }

    /**
     * Width and height are -1 (MATCH_PARENT) with weight 1.0, so the tabs share the bar's width
     * equally.
     */
    private View createTabView(Module module) {
        final View view = View.inflate(this, R.layout.executed_tab_view,null);
        TextView tab_tv = view.findViewById(R.id.tab_tv);
        tab_tv.setText(module.getName());
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1.0f));
        return view;
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        if(savedInstanceState != null) {
            // The tab index is saved under the "tab" key in saveState.
            currentTab = savedInstanceState.getInt("tab");
        }
    }

    @Override
    protected void saveState(Bundle outState) {
        if(outState != null) {
            outState.putInt("tab", currentTab);
        }
    }



    private View[] navTabViews = new View[2];

    /**
     * Each module's view is built once and kept, so switching back to a tab reuses the same view.
     */
    private View[] moduleViews = new View[2];

    private ViewGroup contentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_outer);
        ButterKnife.bind(this);
        setTitle("交接取件");

        // When logged out, onCreate stops after the toast, so no tabs or module views are built.
        if (LoginManager.isLoggedOut()) {
            ToastUtil.show(this, "请先登录");
            return;
        }
        setDisplayHomeAsUpEnabled(false);
        contentContainer = (ViewGroup)ViewUtil.findView(this, R.id.main_content);

        for(int i = 0; i < modules.length; i++) {
            // Each module gets the application context before its init runs in switchToModule.
            modules[i].context = getApplicationContext();
        }

        // Finds the clicked tab by comparing the view's identity with each entry of navTabViews.
        View.OnClickListener tabListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for(int i = 0; i < navTabViews.length; i++) {
                    if(v == navTabViews[i]) {
                        switchToModule(i);
                    }
                }
            }
        };

        LinearLayout bar = (LinearLayout)ViewUtil.findView(this, R.id.main_nav_bar);

        for(int i = 0; i < modules.length; i++) {
            final View tabView = navTabViews[i] = createTabView(modules[i]);
            tabView.setOnClickListener(tabListener);
            bar.addView(tabView);
        }

        switchToModule(currentTab);
    }

    @Override
    protected void initStatusBar() {

        super.initStatusBar();
    }



    /**
     * Marks only the tab at newSelectTab as selected; every other tab is cleared.
     */
    private void updateTabSelection(int newSelectTab) {
        for(int i = 0;  i < navTabViews.length; i++) {
            navTabViews[i].setSelected(i == newSelectTab);
        }
    }

    /**
     * The tab state and currentTab are updated before the loop. In the loop, if the target view is
     * already attached the method returns; otherwise every other attached view is removed and
     * hidden. Example: switching to 1 while view 0 is shown removes view 0, calls its onPageHide,
     * then adds view 1.
     */
    private void switchToModule(final int index) {
        currentTab = index;
        updateTabSelection(index);

        for(int i = 0; i < modules.length; i++) {
            final View moduleView = moduleViews[i];
            if(i == index && moduleView != null && moduleView.getParent() != null) {
                return;
            }
            if(i != index && moduleView != null && moduleView.getParent() != null) {
                ((ViewGroup)moduleView.getParent()).removeView(moduleView);
                if(moduleView instanceof Page) {
                    ((Page)moduleView).onPageHide();
                }
            }
        }

        View moduleView = moduleViews[index];

        if(moduleView == null) {
            final Module module = modules[index];

            // init runs before getView so that the module can build its view.
            module.init(this);
            moduleView = module.getView();

            final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -1);
            // The module view is placed above the nav divider so it does not cover the tab bar.
            lp.addRule(RelativeLayout.ABOVE, R.id.nav_divider);

            moduleView.setLayoutParams(lp);

            moduleViews[index] = moduleView;

            if(moduleView instanceof Page) {
                ((Page)moduleView).onPageCreate();
            }
        }

        // The view is attached first and then told it is shown, both for a new view and for a
        // reused one.
        contentContainer.addView(moduleView);
        if(moduleView instanceof Page) {
            ((Page)moduleView).onPageShow();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        // Same-tab intents end early in switchToModule because that view is already attached.
        switchToModule(currentTab);
    }

    /**
     * Set while a delayed login check is pending, so repeated resumes do not queue more than one;
     * checkLoginState clears it.
     */
    boolean checkScheduled = false;

    @Override
    protected void onResume() {
        super.onResume();

        for(int i = 0; i < modules.length; i++) {
            if(modules[i].isInitialized()) {
                modules[i].onShow();
            }
        }

        if(!checkScheduled) {
            checkScheduled = true;
            TaskUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!checkScheduled) {
                        return;
                    }
                    checkLoginState();
                }
            }, 1000);
        }
    }

    private void checkLoginState() {
        // If the login screen is already open, the check is skipped and the flag is cleared so the
        // next resume can schedule again.
        if(ActivitiesManager.hasActivity(LoginActivity.class.getName())) {
            checkScheduled = false;
            return;
        }
        AppStoreManager.checkUpdate();
        if(LoginManager.isLoggedOut()) {
            // After login finishes, onPageShow is called again on the current tab's view when that
            // view is a Page.
            LoginManager.login(this, new Runnable() {
                @Override
                public void run() {
                    View moduleView = moduleViews[currentTab];
                    if(moduleView instanceof Page) {
                        ((Page)moduleView).onPageShow();
                    }
                }
            });
        }
        checkScheduled = false;
    }

    @Override
    protected void onPause() {
        // Modules are hidden before super.onPause runs.
        for(int i = 0; i < modules.length; i++) {
            if(modules[i].isInitialized()) {
                modules[i].onHide();
            }
        }

        super.onPause();
    }
}
