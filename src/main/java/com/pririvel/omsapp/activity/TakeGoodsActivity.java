/*
 * Hosts a tabbed screen of goods lists for one store, each tab backed by a Module whose page view
 * is built on first use. The launch extras pick the layout: fromPage 2 gives two tabs (goods list
 * and sold), and any other value gives four (goods list, cargo, sold and to-purchase). The
 * modules, navViews and pageViews arrays share those indices. switchTab attaches one page at a
 * time and then requests per-tab counts, which refreshGoodsTotals writes into the modules and the
 * tab labels. Resume and pause pass onShow and onHide to initialized modules, and resume also
 * schedules a delayed login check.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.event.CloseSelfEvent;
import com.pririvel.omsapp.model.GoodsListTotalModel;
import com.pririvel.omsapp.model.StoreListModel;
import com.pririvel.omsapp.module.takemodule.CargoListModule;
import com.pririvel.omsapp.module.takemodule.GoodsListModule;
import com.pririvel.omsapp.module.takemodule.SoldModule;
import com.pririvel.omsapp.module.takemodule.ToPurchaseModule;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.util.ScannerHelper;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.StowageEvent;
import com.jalrator.textile.common.eventbus.TakeGoodsEvent;
import com.jalrator.textile.common.module.Module;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TakeGoodsActivity extends TitleBarActivity {

    /**
     * Index of the shown tab into modules, navViews and pageViews. It is saved under "tab" across
     * recreation.
     */
    private int currentTab = 0;
    private ViewGroup mainContent;
    private View[] navViews;
    /**
     * Page view per tab, null until switchTab first builds it from its module. It is kept after
     * the tab is hidden, so returning to the tab reuses the same view.
     */
    private View[] pageViews;
    /**
     * Overwritten by each createTabView call, so after onCreate it points only at the last tab's
     * text view.
     */
    private TextView tabTextView;
    /**
     * Built once in onCreate; its length sets the tab count and the valid range for every tab
     * index.
     */
    private Module[] modules;
    private String storeId;
    private String shopName;
    private String shopAddress;
    private String shopPhone;
    private String orderType;
    private String printFlag;
    private String isWph;
    private String isJit;
    private int fromPage;

    /**
     * Packs the store fields, the initial tab ("type", later parsed as the tab index) and fromPage
     * into extras that handleIntent reads back under the same keys.
     */
    public static Intent createIntent(Context context, StoreListModel.DataBaseX shopListModel, String type, int fromPage){
        Intent intent = new Intent(context,TakeGoodsActivity.class);
        intent.putExtra("storeId", shopListModel.getStoreId());
        intent.putExtra("nameOfShop", shopListModel.getShopName());
        intent.putExtra("store_address", shopListModel.getShopAddress());
        intent.putExtra("ShopPhone", shopListModel.getShopPhone());
        intent.putExtra("type", type);
        intent.putExtra("printFlag", shopListModel.getPrintFlag());
        intent.putExtra("isWph", shopListModel.getIsWph());
        intent.putExtra("isJit", shopListModel.getIsJit());
        intent.putExtra("fromPage", fromPage);
        return intent;
    }

    @Override
    protected void handleIntent(Intent intent) {
        NumberUtil.parseInt(intent.getStringExtra("INDEX"),currentTab);
        storeId = intent.getStringExtra("storeId");
        shopName = intent.getStringExtra("nameOfShop");
        shopAddress = intent.getStringExtra("store_address");
        shopPhone = intent.getStringExtra("ShopPhone");
        orderType = intent.getStringExtra("type");
        printFlag = intent.getStringExtra("printFlag");
        isWph = intent.getStringExtra("isWph");
        isJit = intent.getStringExtra("isJit");
        fromPage = intent.getIntExtra("fromPage",0);
    }


    private View createTabView(Module module) {
        // Each call inflates a fresh tab view. Its width wraps the label with zero weight, and its
        // height fills the nav bar.
        View tabView = View.inflate(TakeGoodsActivity.this, R.layout.take_goods_tab_view, null);
        tabTextView = tabView.findViewById(R.id.tab_tv);
        tabTextView.setText(module.getName());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.0F);
        tabView.setLayoutParams(layoutParams);
        return tabView;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public String getPrintFlag() {
        return printFlag;
    }

    public String getIsWph() {
        return isWph;
    }

    public String getIsJit() {
        return isJit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_take_goods);
        // Registers this activity so the @Subscribe methods below receive their events.
        EventBusHelper.register(this,this);

        // fromPage 2 selects one title and every other value selects the other.
        setTitle(fromPage == 2 ? "代拿货列表" : "待拿货列表");
        setDisplayHomeAsUpEnabled(false);

        mainContent = (ViewGroup) ViewUtil.findView(this,R.id.main_content);

        // This order fixes every position-based cast later on. The two-tab layout has GoodsList at
        // 0 and Sold at 1. The four-tab layout has GoodsList at 0, Cargo at 1, Sold at 2 and
        // ToPurchase at 3. refreshGoodsTotals and the scan callback cast by these indices, so any
        // change here must be matched there.
        if (fromPage == 2) {
            navViews = new View[2];
            pageViews = new View[2];
            modules = new Module[]{new GoodsListModule(), new SoldModule()};
        } else {
            navViews = new View[4];
            pageViews = new View[4];
            modules = new Module[]{new GoodsListModule(), new CargoListModule(), new SoldModule(), new ToPurchaseModule()};
        }

        // Each module gets the application context before switchTab calls init on it.
        for (int i = 0; i < modules.length; i++) {
            modules[i].context = getApplicationContext();
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab's position in navViews is its module index. The new tab's order status is
                // posted after the switch (tab 1 of the two-tab layout is status "2").
                for (int i = 0; i < navViews.length; i++) {
                    if (v == navViews[i]) {
                        switchTab(i);
                        EventBus.getDefault().post(new StowageEvent(fromPage == 2 && currentTab == 1 ? "2" : String.valueOf(currentTab)));
                    }
                }
            }
        };

        LinearLayout ll_main_nav = (LinearLayout) ViewUtil.findView(this,R.id.main_nav_bar);
        // Tabs are added in module order, so a tab's index in navViews equals its module's index,
        // which the click listener relies on.
        for (int i = 0; i < modules.length; i++) {
            navViews[i] = createTabView(modules[i]);
            navViews[i].setOnClickListener(onClickListener);
            ll_main_nav.addView(navViews[i]);
        }
        // orderType must parse as an int in [0, modules.length). Otherwise Integer.valueOf or the
        // array lookups throw. A recreated screen goes back to the tab it showed.
        switchTab(savedInstanceState == null ? Integer.valueOf(orderType) : currentTab);

        // Counts are requested here and again at the end of switchTab, so opening the screen sends
        // this request twice.
        refreshGoodsTotals();

        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanned(String code) {
                // Scans only filter the to-purchase tab, while it is shown.
                if (currentTab == 3) {
                    ToPurchaseModule purchaseModule = ((ToPurchaseModule) modules[3]);
                    purchaseModule.setFilter(code);
                }
            }
        });
    }

    /**
     * Requests counts for storeId, passing 2 when fromPage is 2 and 0 otherwise. On success it
     * switches to the UI thread and puts each count into the module at its fixed position. It then
     * reads the module names back in tab order and writes them to the tab labels. names.get(i)
     * needs as many names as there are navViews, and both branches add exactly one per module. A
     * null data model leaves the counts and labels unchanged.
     */
    private void refreshGoodsTotals() {
        ZData.create(StowageMiners.class).getGoodsListTotal(storeId,fromPage !=2 ? 0 : 2,new DataMiner.DataMinerObserver(){
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        StowageMiners.GoodsListTotalEntity entity =  ((StowageMiners.GoodsListTotalEntity) dataMiner.getResponse());
                        GoodsListTotalModel model = entity.getData();
                        if (model == null)
                            return;
                        List<CharSequence> names = new ArrayList<>();

                        if (fromPage == 2) {
                            GoodsListModule goodsListModule = ((GoodsListModule) modules[0]);
                            goodsListModule.setCount(model.getTakeGoodsNums());

                            SoldModule soldModule = ((SoldModule) modules[1]);
                            soldModule.setCount(model.getExpGoodsNums());

                            names.add(goodsListModule.getName());
                            names.add(soldModule.getName());

                        } else {

                            GoodsListModule goodsListModule = ((GoodsListModule) modules[0]);
                            goodsListModule.setCount(model.getTakeGoodsNums());

                            CargoListModule cargoListModule = ((CargoListModule) modules[1]);
                            cargoListModule.setCount(model.getMatchGoodsNums());

                            SoldModule soldModule = ((SoldModule) modules[2]);
                            soldModule.setCount(model.getExpGoodsNums());

                            ToPurchaseModule toPurchaseModule = ((ToPurchaseModule) modules[3]);
                            toPurchaseModule.setCount(model.getPurchaseNums());

                            names.add(goodsListModule.getName());
                            names.add(cargoListModule.getName());
                            names.add(soldModule.getName());
                            names.add(toPurchaseModule.getName());

                        }

                        for (int i = 0; i < navViews.length; i++) {
                            TextView textView = navViews[i].findViewById(R.id.tab_tv);
                            textView.setText(names.get(i));
                        }

                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color),0);
    }

    /**
     * Marks only the tab at pos as selected and clears every other tab; a pos outside the range
     * selects none.
     */
    private void updateTabSelection(int pos) {
        for (int i = 0; i < navViews.length; i++) {
            navViews[i].setSelected(i == pos);
        }
    }

    /**
     * Shows the page for tab seq. It first detaches any other attached page and calls onPageHide
     * on it. It then builds the page if needed, adds it to mainContent, calls onPageShow and
     * refreshes the counts. seq must be within the modules range, or the array lookups throw.
     */
    private void switchTab(int seq) {

        currentTab = seq;
        updateTabSelection(currentTab);
        for(int i=0; i<modules.length; ++i)
        {
            View v = pageViews[i];
            // This return stops addView below from being called on a view that already has a
            // parent, which Android rejects with an exception. It also skips onPageShow and the
            // count refresh when the current tab is tapped again.
            if(i == seq && v != null && v.getParent() != null)
                return;

            if(i != seq)
            {
                if(v != null && v.getParent() != null)
                {
                    ViewGroup parent = (ViewGroup) v.getParent();
                    parent.removeView(v);

                    if(v instanceof Page)
                    {
                        Page p = ((Page) v);
                        p.onPageHide();
                    }
                }
            }
        }

        // First visit: init runs, FromTypeInterface modules receive fromPage before getView is
        // called, and the view is cached. onPageCreate then runs once, before the first
        // onPageShow.
        View v = pageViews[seq];
        if(v == null)
        {
            Module module = modules[seq];
            module.init(this);
            if (module instanceof FromTypeInterface) {
                FromTypeInterface fromPageModule = (FromTypeInterface) module;
                fromPageModule.setFromPage(fromPage);
            }
            v = module.getView();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            // These rules take effect only if mainContent is a RelativeLayout that also holds
            // nav_divider. The page then ends at the divider's top edge.
            params.addRule(RelativeLayout.ABOVE,R.id.nav_divider);
            v.setLayoutParams(params);
            pageViews[seq] = v;

            if(v instanceof Page)
            {
                Page p = ((Page) v);
                p.onPageCreate();
            }
        }

        mainContent.addView(v);
        if(v instanceof Page)
        {
            Page p = ((Page) v);
            p.onPageShow();
        }

        // 刷新数量
        refreshGoodsTotals();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        switchTab(Integer.valueOf(orderType));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On this one device brand and model only, the image library is released and
        // re-initialised with the application context on every resume.
        if (StringUtil.isEqual(Build.BRAND,"HONOR") && StringUtil.isEqual(Build.MODEL,"OXF-AN10")) {
            Logger.debug("TakeGoodsActivity","ZImage.initialize");
            ZImage.release();
            ZImage.initialize(getApplicationContext());
        }
        Logger.debug("TakeGoodsActivity", Utils.identityHashString(this) + " onResume");
        // Modules whose tab was never opened are not initialized and are skipped.
        for(int i=0; i< modules.length; ++i)
        {
            if(modules[i].isInitialized())
                modules[i].onShow();
        }

        // The flag allows only one scheduled check at a time, so further resumes within the second
        // add none. The runnable checks the flag again and does nothing if it has already been
        // cleared.
        if(!loginCheckPending)
        {
            loginCheckPending = true;
            TaskUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!loginCheckPending)
                        return;
                    checkLoginState();
                }
            },1000);
        }


    }

    /**
     * Runs the update check, then starts a login if the user is logged out. The login callback
     * calls onPageShow again on the current tab's page. The flag is cleared on both exits.
     */
    private void checkLoginState()
    {
        // No new login is started while a LoginActivity is already open. The flag is cleared,
        // so a later resume schedules a new check.
        if(ActivitiesManager.hasActivity(LoginActivity.class.getName()))
        {
            loginCheckPending = false;
            return;
        }
        AppStoreManager.checkUpdate();
        if(LoginManager.isLoggedOut())
        {
            LoginManager.login(this, new Runnable() {
                @Override
                public void run() {
                    View v = pageViews[currentTab];
                    if (v instanceof Page) {
                        Page p = ((Page) v);
                        p.onPageShow();
                    }
                }
            });
        }

        loginCheckPending = false;
    }

    @Override
    protected void onPause() {
        // Hides initialized modules before the base class pauses, matching the onShow calls in
        // onResume.
        for(int i=0; i< modules.length; ++i)
        {
            if(modules[i].isInitialized())
                modules[i].onHide();
        }

        super.onPause();
    }

    @Override
    protected void restoreState(Bundle bundle) {
        if(bundle != null)
        {
            currentTab = bundle.getInt("tab");
        }
    }

    @Override
    protected void saveState(Bundle bundle) {
        if(bundle != null)
        {
            bundle.putInt("tab",currentTab);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TakeGoods(TakeGoodsEvent event){
        refreshGoodsTotals();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseSelfEvent(CloseSelfEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Set while a delayed login check is scheduled or running, and cleared only by
     * checkLoginState.
     */
    boolean loginCheckPending = false;

    /**
     * Modules that implement this receive fromPage in switchTab, after init and before their view
     * is fetched.
     */
    public interface FromTypeInterface {
        void setFromPage(int fromPage);
    }
}
