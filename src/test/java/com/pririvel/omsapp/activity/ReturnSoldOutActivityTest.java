package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.AppTestSupport.scan;
import static com.pririvel.omsapp.activity.ReturnsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.baidu.tts.client.SpeechSynthesizer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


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

        // With no answer from the server, the network error is said and shown.
        server.stop();
        scan(activity, "U5001");
        waitFor(() -> findText(dialog(), "网络连接失败，请稍后重试") != null);
    }
}
