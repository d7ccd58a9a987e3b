/*
 * Hosts a five-tab screen where each tab is backed by a Module whose page view is built on first
 * display and then swapped in and out of one shared content container. Tab clicks, new intents and
 * SwitchPositionEvent all go through switchTab, which guards leaving the scan tab (index 2) with a
 * toast or a confirmation dialog before calling showTab. Scanner callbacks reach the PutInModule
 * only while tab 2 is selected. Resume, pause and destroy are passed on to modules that are
 * already initialized, and onResume also schedules a delayed login check guarded by
 * loginCheckPending.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.event.PutInRefreshEvent;
import com.pririvel.omsapp.event.SwitchPositionEvent;
import com.pririvel.omsapp.module.AccountModule;
import com.pririvel.omsapp.module.CompletedModule;
import com.pririvel.omsapp.module.HomeModule;
import com.pririvel.omsapp.module.PutInModule;
import com.pririvel.omsapp.module.SettingModule;
import com.pririvel.omsapp.util.ScannerHelper;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.module.Module;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StowageActivity extends BaseActivity {
    private ViewGroup contentContainer;

    /**
     * Array order is relied on elsewhere: index 0 is cast to HomeModule and index 2 to
     * PutInModule, and tabViews and pageViews are sized 5 to match this array.
     */
    private Module[] modules = new Module[]{new HomeModule(), new AccountModule(), new PutInModule(), new CompletedModule(), new SettingModule()};

    /**
     * Index of the current tab, taken from the intent or the saved state; switchTab reads it as
     * the tab being left, so it must hold the old value when a switch starts.
     */
    private int tabPosition = 0;
    /**
     * Handed to a module that implements IHomeDeliveryServiceStock, only when that module's page
     * is first created in showTab.
     */
    private int deliveryServiceStock = 0;

    @Override
    protected void handleIntent(Intent intent) {
        // The current field values are passed as the fallback arguments, so a missing extra leaves
        // the tab and stock as they were.
        tabPosition = NumberUtil.parseInt(intent.getStringExtra("INDEX"), this.tabPosition);
        deliveryServiceStock = NumberUtil.parseInt(intent.getStringExtra("homeDeliveryServiceStock"),deliveryServiceStock);
        Logger.debug("StowageActivity","homeDeliveryServiceStock: "+deliveryServiceStock);
    }

    /**
     * Builds one nav bar cell; zero width with weight 1 makes the five cells share the bar's width
     * equally.
     */
    private View createTabView(Module module) {
        View v = View.inflate(this, R.layout.home_tab_view, null);
        ImageView iv = (ImageView) v.findViewById(R.id.tab_iv);
        TextView tv = (TextView) v.findViewById(R.id.tab_tv);
        iv.setImageResource(module.getType());
        tv.setText(module.getName());
        v.setLayoutParams(new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return v;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stowage);
        // Registration is what lets the two @Subscribe methods below receive events.
        EventBusHelper.register(this, this);
        contentContainer = (ViewGroup) ViewUtil.findView(this, R.id.main_content);
        // Every module gets the application context before any of them is initialized in showTab.
        for (int i = 0; i < modules.length; i++) {
            modules[i].context = this.getApplicationContext();
        }

        View.OnClickListener tabListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked tab is found by comparing view identity against tabViews, so its
                // index is also the module index.
                for(int i=0;i< tabViews.length;i++){
                    if(v == tabViews[i]){
                        Logger.info("StowageActivity",Utils.identityHashString(StowageActivity.this)+" tabViews  showTab  position:  "+tabPosition);
                        switchTab(i);
                    }
                }
            }
        };

        LinearLayout navBar = (LinearLayout) ViewUtil.findView(this, R.id.main_nav_bar);
        // tabViews must be fully filled before switchTab runs, because updateTabSelection walks
        // every entry.
        for (int i = 0; i < modules.length; i++) {
            tabViews[i] = createTabView(this.modules[i]);
            tabViews[i].setOnClickListener(tabListener);
            navBar.addView(tabViews[i]);
        }
        Logger.info("StowageActivity",Utils.identityHashString(this)+" onCreate  showTab  position:  "+tabPosition);
        // Here the requested position equals tabPosition, so the leave-scan guard in switchTab
        // never triggers on startup.
        switchTab(tabPosition);
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanned(String scanCode) {
                // Scans arriving while another tab is shown are dropped.
                if (tabPosition == 2) {
                    ((PutInModule) modules[2]).onScan(scanCode);
                    // The beep is played only on device models whose name contains this string.
                    if (Build.MODEL.contains("5501")) {
                        ScanBeepManager.playScanBeep();
                    }
                }
            }
        });
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    private void updateTabSelection(int selected) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == selected);
        }
    }

    /**
     * Leaving tab 2 is blocked with a toast while PutInModule reports isReady; otherwise showTab
     * runs only after the dialog is confirmed, and cancelling keeps the current tab. Any other
     * switch, including 2 to 2, goes straight to showTab.
     */
    private void switchTab(final int position) {
        if (tabPosition == 2 && position != 2) {
            PutInModule putInModule = (PutInModule) modules[2];
            if (putInModule.isReady()) {
                ToastUtil.show(this, "您有商品正在备货中,请稍后操作!");
                return;
            } else {
                ZAlertDialog checkDialog = ZAlertDialog.create(this).setTitleText("提示").setMessageText("确定要退出当前页面么？退出将导致已扫描数据清空，可能造成拿货数据不准确！请谨慎选择！").setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.info("StowageActivity",Utils.identityHashString(StowageActivity.this)+" 切出扫码页面二次确认弹框,点击确认按钮");
                        showTab(position);
                    }
                }).setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.info("StowageActivity",Utils.identityHashString(StowageActivity.this)+" 切出扫码页面二次确认弹框,点击取消按钮");
                    }
                });
                // Not cancelable, so the dialog can only be closed with one of its two buttons.
                checkDialog.setCancelable(false);
                checkDialog.showDialog();
            }
        } else {
            showTab(position);
        }

    }

    /**
     * Views of the nav bar cells, indexed like modules.
     */
    private View[] tabViews = new View[5];
    /**
     * Caches each module's page after first creation; an entry stays null until that tab is first
     * shown.
     */
    private View[] pageViews = new View[5];

    private void showTab(int position) {
        Logger.info("StowageActivity",Utils.identityHashString(this)+"showTab  position:  "+position);
        // The tab index and highlight are updated before the page swap, even when the early return
        // below fires.
        tabPosition = position;
        updateTabSelection(position);

        for (int i = 0; i < modules.length; i++) {
            View v = pageViews[i];
            // If the requested page is already attached, nothing else is done, which keeps addView
            // from being called on a view that already has a parent.
            if(i == position && v!= null && v.getParent() != null){
                return;
            }
            // Any other attached page is detached and, if it is a Page, told it is hidden.
            if(i != position && v!= null && v.getParent() != null){
                ViewGroup parent = (ViewGroup)(v.getParent());
                parent.removeView(v);
                if(v instanceof Page){
                    Page p = (Page)v;
                    p.onPageHide();
                }
            }
        }

        View selView = pageViews[position];
        // First visit: the module is initialized and its view is cached, so onPageCreate runs once
        // per tab while onPageShow below runs on every display.
        if (selView == null) {
            Module module = modules[position];
            module.init(this);
            if(module instanceof IHomeDeliveryServiceStock){
                ((IHomeDeliveryServiceStock)module).setDeliveryServiceStock(deliveryServiceStock);
            }
            selView = module.getView();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Anchors the page above the nav divider so it does not cover the bar.
            params.addRule(RelativeLayout.ABOVE, R.id.nav_divider);
            selView.setLayoutParams(params);
            pageViews[position] = selView;
            if(selView instanceof Page){
                Page p = (Page)selView;
                p.onPageCreate();
            }
        }
        contentContainer.addView(selView);
        if(selView instanceof Page){
            Page p = (Page)selView;
            p.onPageShow();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.info("StowageActivity",Utils.identityHashString(StowageActivity.this)+" onNewIntent  showTab  position:  "+tabPosition);
        // handleIntent overwrites tabPosition, so the old value is put back before switchTab; for
        // example, on tab 2 with INDEX "0", newPosition is 0, tabPosition goes back to 2, and
        // switchTab(0) shows the leave-scan dialog.
        int oldPosition = tabPosition;
        handleIntent(intent);
        int newPosition = tabPosition;
        tabPosition = oldPosition;
        switchTab(newPosition);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-initialize the image loader on this specific device model
        if(StringUtil.isEqual(Build.BRAND,"HONOR") && StringUtil.isEqual(Build.MODEL,"OXF-AN10")){
            Logger.info("StowageActivity","ZImage.initialize");
            ZImage.release();
            ZImage.initialize(this.getApplicationContext());
        }
        Logger.info("StowageActivity",Utils.identityHashString(StowageActivity.this)+" onResume");
        // Modules whose tab was never opened are skipped.
        for (int i = 0; i < modules.length; i++) {
            Module module = modules[i];
            if (module.isInitialized()) {
                module.onShow();
            }
        }

        // Check the login state once, shortly after resuming
        if(!loginCheckPending){
            // Setting the flag before posting means resumes within the one-second delay do not
            // queue further checks.
            loginCheckPending = true;
            TaskUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The runnable reads the flag again, since it may have been cleared before the
                    // delay ended.
                    if(!loginCheckPending){
                        return;
                    }
                    checkLoginState();
                }
            },1000);
        }
    }

    /**
     * Does nothing if a LoginActivity is already open; otherwise it runs the update check and
     * starts login if the user is logged out. In both paths it clears loginCheckPending so the
     * next resume can schedule a new check.
     */
    private void checkLoginState(){
        if (ActivitiesManager.hasActivity(LoginActivity.class.getName())) {
            loginCheckPending = false;
            return;
        }
        AppStoreManager.checkUpdate();
        if(LoginManager.isLoggedOut()){
            LoginManager.login(this, new Runnable() {
                @Override
                public void run() {
                    // tabPosition is read when login completes, so the page shown at that moment
                    // is the one refreshed.
                    View selView = pageViews[tabPosition];
                    if (selView instanceof Page) {
                        Page p = (Page) selView;
                        p.onPageShow();
                    }
                }
            });
        }
        loginCheckPending = false;
    }

    @Override
    protected void onPause() {
        Logger.info("StowageActivity",Utils.identityHashString(StowageActivity.this)+" onPause");
        // Initialized modules are paused before the base class pause runs.
        for (int i = 0; i < modules.length; i++) {
            Module module = modules[i];
            if (module.isInitialized()) {
                module.onPause();
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Logger.info("StowageActivity",Utils.identityHashString(StowageActivity.this)+" onDestroy");
        // onHide is called only for modules that were initialized, before the base class teardown.
        for (int i = 0; i < modules.length; i++) {
            Module module = modules[i];
            if (module.isInitialized()) {
                module.onHide();
            }
        }
        super.onDestroy();
    }

    @Override
    protected boolean handleBackPressed() {
        // Back on the scan tab follows the same guard as switchTab, but a confirmed dialog
        // finishes the activity; both tab 2 branches return true so the back press is consumed.
        if (tabPosition == 2) {
            PutInModule putInModule = (PutInModule) modules[2];
            if (putInModule.isReady()) {
                ToastUtil.show(this, "您有商品正在备货中,请稍后操作!");
                return true;
            } else {
                ZAlertDialog checkDialog = ZAlertDialog.create(this).setTitleText("提示").setMessageText("确定要退出当前页面么？退出将导致已扫描数据清空，可能造成拿货数据不准确！请谨慎选择！").setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.info("StowageActivity","扫码页面退出二次确认弹框,点击确认按钮");
                        finish();
                    }
                }).setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.info("StowageActivity","扫码页面退出二次确认弹框,点击取消按钮");
                    }
                });
                checkDialog.setCancelable(false);
                checkDialog.showDialog();
            }
        } else {
            return super.handleBackPressed();
        }
        return true;
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Bundle.getInt yields 0 when the key is absent, so the first tab is the default.
            tabPosition = savedInstanceState.getInt("tab");
        }
    }

    @Override
    protected void saveState(Bundle outState) {
        if (outState != null) {
            // Saved under the same "tab" key that restoreState reads.
            outState.putInt("tab", tabPosition);
        }
    }

    /**
     * Runs on the main thread and goes through switchTab, so the leave-scan guard applies here
     * too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPositionEvent(SwitchPositionEvent event){
        Logger.info("StowageActivity",Utils.identityHashString(StowageActivity.this)+" onSwitchPositionEvent  showTab  position:  "+event.position);
        switchTab(event.position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPutInRefreshEvent(PutInRefreshEvent event){
        ((HomeModule)modules[0]).refresh();
    }

    /**
     * True from when onResume posts the delayed login check until checkLoginState finishes.
     */
    boolean loginCheckPending = false;

    /**
     * Lets showTab pass deliveryServiceStock to a module without knowing its concrete type.
     */
    public interface IHomeDeliveryServiceStock{
        void setDeliveryServiceStock(int stock);
    }
}
