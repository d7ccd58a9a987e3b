package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.activity.ReturnsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.baidu.tts.client.SpeechSynthesizer;
import com.pririvel.omsapp.util.ReceivedCodeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import server.StandInServer;

/**
 * Return off-shelf (home menu "退货下架"): the count of goods on the shelves, and scanned codes taken
 * off.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnSoldOutActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startSignedIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * What the device's scanner does: its broadcast, received (as on a device) with the screen on
     * top that registered for it.
     */
    private static void scan(Activity activity, String code) {
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = activity.getComponentName();
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        Intent broadcast = new Intent(ReceivedCodeUtil.getScanAction()).putExtra(ReceivedCodeUtil.getDataExtraKey(), code);
        for (BroadcastReceiver receiver : shadowOf(activity.getApplication()).getReceiversForIntent(broadcast)) {
            receiver.onReceive(activity, broadcast);
        }
        idle();
    }

    @Test
    public void takesScannedCodesOffTheShelf() {
        Activity activity = open("ReturnSoldOutActivity");
        View root = root(activity);
        waitForText(root, "需取件商品数：2");

        scan(activity, "U5002");
        waitForText(root, "下架成功");
        assertTrue(findText(root, "U5002") != null);
        assertEquals(1, server.data("returns").getJSONArray("shelf").size());

        // The same code again: not on a shelf any more, said and shown.
        scan(activity, "U5002");
        waitFor(() -> findText(dialog(), "该商品不在货架上") != null);
        assertEquals("该商品不在货架上", SpeechSynthesizer.spoken.get(SpeechSynthesizer.spoken.size() - 1));
    }
}
