/*
 * Covers the store screen's other tabs and its home-delivery form, each test opening
 * TakeGoodsActivity on a chosen tab against a fresh server. Actions go through row buttons and tab
 * labels, and results are checked through counts on screen and code states on the server. One test
 * subscribes this class to EventBus to capture the status a tab click posts. Another keeps
 * Robolectric's controller so it can recreate the activity, and the printing test sets and
 * restores km.cpcl.PrinterHelper's static fields.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.findText;
import static com.pririvel.omsapp.AppTestSupport.open;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.text;
import static com.pririvel.omsapp.AppTestSupport.waitUntil;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.awaitState;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.awaitText;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.openStore;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.fangzhibao.omsapp.R;
import com.jalrator.textile.common.eventbus.StowageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * The other tabs of a store: 已配货, 拿货异常 with cancelling the exception, and the home-delivery
 * layout with its two tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TakeGoodsTabsTest {

    private StandInServer server;
    /**
     * Status of the last StowageEvent delivered to onStowage; it is set only while a test has this
     * object registered.
     */
    private String posted;

    @Before
    public void setUp() {
        server = startServer();
        signIn("admin", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Called by EventBus for each StowageEvent posted while this object is registered, and keeps
     * only the status.
     */
    @Subscribe
    public void onStowage(StowageEvent event) {
        posted = event.getStatus();
    }

    /**
     * With "1" the screen opens on 已配货, which holds one 59.00 cardigan piece and not the jeans
     * from the other tabs.
     */
    @Test
    public void theAllocatedTabOpensWhenTheCallerAsksForItAndListsTheMatchedGoods() {
        TakeGoodsActivity screen = open(openStore("S01", "1"));
        awaitText(root(screen), "1件共计：￥59.00");
        text(root(screen), "羊毛开衫");
        assertNull(findText(root(screen), "牛仔长裤蓝色/L"));
    }

    /**
     * Stocking up the matched piece is paid from the balance, 59.00, and leaves 已配货 at 0.
     */
    @Test
    public void stockingUpMatchedGoodsMovesThemToTheStockedList() {
        TakeGoodsActivity screen = open(openStore("S01", "1"));
        View row = row(awaitText(root(screen), "1件共计：￥59.00"), "1件共计：￥59.00");
        View confirm = TakeGoodsTestSupport.stockUp(row);
        TakeGoodsTestSupport.awaitShowing(confirm, "余额支付：59.00");
        click(confirm.findViewById(R.id.common_ui_confirm));
        awaitState(server, "U10050001", "stocked");
        awaitText(root(screen), "已配货(0)");
    }

    /**
     * On 拿货异常, opened with "2", tv_goods_sold on the jeans row cancels the exception. U10030008
     * goes back to waiting, 拿货异常 drops from 1 to 0 and 待拿货 rises from 5 to 6.
     */
    @Test
    public void cancellingAnExceptionPutsTheGoodsBackToTake() {
        final TakeGoodsActivity screen = open(openStore("S01", "2"));
        View row = row(awaitText(root(screen), "牛仔长裤蓝色/L"), "牛仔长裤蓝色/L");
        click(row.findViewById(R.id.selector_button));
        click(row.findViewById(R.id.tv_goods_sold));
        awaitState(server, "U10030008", "waiting");
        waitUntil("the counts", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(root(screen), "拿货异常 (0)") != null && findText(root(screen), "待拿货(6)") != null
                        && findText(root(screen), "牛仔长裤蓝色/L") == null;
            }
        });
    }

    @Test
    public void homeDeliveryHasTwoTabsAndItsExceptionTabPostsTheExceptionStatus() {
        // This intent opens the home-delivery form, titled 代拿货列表, which has no 已配货 tab.
        Intent intent = TakeGoodsActivity.createIntent(RuntimeEnvironment.getApplication(),
                TakeGoodsTestSupport.store("0", "2", "S04"), "0", 2);
        TakeGoodsActivity screen = open(intent);
        assertEquals("代拿货列表", screen.getTitle().toString());
        awaitText(root(screen), "羊绒围巾驼色/均码");
        text(root(screen), "待拿货(1)");
        assertNull(findText(root(screen), "已配货(0)"));

        // Registered only around the click and unregistered in finally, so this object never
        // receives another test's events.
        EventBus.getDefault().register(this);
        try {
            // The tab is clicked through the parent view of its label. A @Subscribe method without
            // a thread mode runs on the posting thread, so an event posted while the click is
            // handled sets posted before the assertion.
            click((View) text(root(screen), "拿货异常 (0)").getParent());
            assertEquals("2", posted);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * buildActivity().setup() keeps the controller so the activity can be recreated. After
     * recreation the exception tab with the jeans still shows and the 待拿货 cardigan does not.
     */
    @Test
    public void aRecreatedScreenGoesBackToTheTabItShowed() {
        org.robolectric.android.controller.ActivityController<TakeGoodsActivity> controller =
                org.robolectric.Robolectric.buildActivity(TakeGoodsActivity.class, openStore("S01", "0")).setup();
        com.pririvel.omsapp.AppTestSupport.idle();
        click((View) awaitText(root(controller.get()), "拿货异常 (1)").getParent());
        awaitText(root(controller.get()), "牛仔长裤蓝色/L");
        controller.recreate();
        com.pririvel.omsapp.AppTestSupport.idle();
        awaitText(root(controller.get()), "牛仔长裤蓝色/L");
        assertNull(findText(root(controller.get()), "羊毛开衫红色/M"));
    }

    /**
     * A broadcast scan counts as a purchase once 待采购 is showing and the screen is the top task.
     * The code lands in et_search and the count becomes 1.
     */
    @Test
    public void aScanCountsAPurchaseOnceThePurchaseTabIsShown() {
        TakeGoodsActivity screen = open(openStore("S01", "0"));
        click((View) awaitText(root(screen), "待采购(1)").getParent());
        awaitText(root(screen), "羊毛开衫");
        // The ActivityManager shadow is given a single running task whose top activity is this
        // screen, so a running-task lookup made during the scan finds it on top.
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.topActivity = screen.getComponentName();
        org.robolectric.Shadows.shadowOf((android.app.ActivityManager) screen.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(task));
        com.pririvel.omsapp.AppTestSupport.scan(screen, "GC101");
        TakeGoodsTestSupport.awaitShowing(root(screen), "本次采购数：1");
        assertEquals("GC101", ((android.widget.EditText) root(screen).findViewById(R.id.et_search)).getText().toString());
    }

    /**
     * On 已配货, printing the one selected row sends a single label carrying U10050001. The static
     * printer fields are reset in finally, as in the pending tab's print test.
     */
    @Test
    public void printingAnAllocatedRowPrintsItsPieces() {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        km.cpcl.PrinterHelper.printed.clear();
        km.cpcl.PrinterHelper.deviceAddress = "00:11:22:33:44:55";
        try {
            TakeGoodsActivity screen = open(openStore("S01", "1"));
            TakeGoodsTestSupport.connectPrinter(screen, "KM300", km.cpcl.PrinterHelper.deviceAddress);
            View row = row(awaitText(root(screen), "1件共计：￥59.00"), "1件共计：￥59.00");
            click(row.findViewById(R.id.selector_button));
            click(row.findViewById(R.id.tv_prepare_goods));
            waitUntil("the label", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return km.cpcl.PrinterHelper.printed.size() == 1;
                }
            });
            org.junit.Assert.assertTrue(String.valueOf(km.cpcl.PrinterHelper.printed).contains("U10050001"));
        } finally {
            km.cpcl.PrinterHelper.PortClose();
            km.cpcl.PrinterHelper.deviceAddress = null;
        }
    }
}
