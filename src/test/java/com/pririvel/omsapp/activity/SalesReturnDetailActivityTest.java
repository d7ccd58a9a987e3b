/*
 * Opens the return detail history from the dashboard's 退货明细 entry and checks the order-return tab,
 * then the purchase-return tab. It then recreates the screen and checks that the second tab is
 * still shown. The activity is built from the started intent through an ActivityController rather
 * than through next(), because recreate() needs the controller.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.activity.ReturnsScreens.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.fangzhibao.omsapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/**
 * Return detail history (dashboard → 退货明细): finished order returns and purchase returns, and the
 * tab kept when the screen is recreated.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesReturnDetailActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startSignedIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsBothHistoriesAndKeepsTheTabAcrossRecreation() {
        Activity dashboard = open("SalesReturnActivity");
        click(root(dashboard), "退货明细");
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        ActivityController<SalesReturnDetailActivity> controller = Robolectric.buildActivity(SalesReturnDetailActivity.class, intent).setup();
        View root = root(controller.get());
        waitForText(root, "东门女装店");
        assertNotNull(findText(root, "+59.0"));
        assertNotNull(findText(root, "退货1件"));

        ((ViewGroup) root.findViewById(R.id.main_nav_bar)).getChildAt(1).performClick();
        waitForText(root, "西湖男装店");
        assertNotNull(findText(root, "+120.0"));

        // recreate() replaces the activity with a new instance built from saved state. The root
        // must therefore be fetched again from controller.get().
        controller.recreate();
        View recreated = root(controller.get());
        waitForText(recreated, "西湖男装店");
        // If the first tab had come back, 东门女装店 would be shown again.
        assertNull(findText(recreated, "东门女装店"));
    }
}
