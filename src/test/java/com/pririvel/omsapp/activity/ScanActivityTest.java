/*
 * Tests the warehouse intake scan screen using the shared AppTestSupport helpers: a new server and
 * sign-in for each test, with waybill numbers entered into the position field. The first test
 * checks that the newest scan heads the list and that the server records the signed-in user as the
 * one who took it in. The second checks that a repeat scan shows the refusal toast and adds no
 * row.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.route;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.waitUntil;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.awaitText;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fangzhibao.omsapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * 扫描入仓: each waybill the warehouse takes in goes to the top of the list; one taken in already is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    private StandInServer server;
    private ScanActivity screen;

    @Before
    public void setUp() {
        server = startServer();
        signIn("admin", "123456");
        screen = route("ScanActivity");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Hands the screen's position field to AppTestSupport.enter. Callers wait with awaitText until
     * the number shows before checking the list.
     */
    private void scan(String code) {
        com.pririvel.omsapp.AppTestSupport.enter((EditText) root(screen).findViewById(R.id.et_position), code);
    }

    @Test
    public void scannedWaybillsAreTakenInNewestFirst() {
        scan("YT1000001");
        awaitText(root(screen), "YT1000001");
        scan("YT1000002");
        awaitText(root(screen), "YT1000002");
        // Child 0 of the list is the top row, so after two scans it must show the second number.
        TextView first = (TextView) ((android.view.ViewGroup) root(screen).findViewById(R.id.zRecy_scan)).getChildAt(0).findViewById(R.id.tv_scan_courier);
        assertEquals("YT1000002", first.getText().toString());
        assertEquals("admin", waybill("YT1000001").getString("warehousedBy"));
    }

    @Test
    public void aWaybillTakenInAlreadyIsRefused() {
        scan("YT1000001");
        awaitText(root(screen), "YT1000001");
        scan("YT1000001");
        // This refusal arrives as a toast, not a dialog, so the wait polls ShadowToast's latest
        // text.
        waitUntil("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "该运单已入仓".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The list still has one row, so the refused scan added nothing.
        assertEquals(1, ((android.view.ViewGroup) root(screen).findViewById(R.id.zRecy_scan)).getChildCount());
    }

    /**
     * Scans the server's waybills for the given number and returns null when none matches.
     */
    private JSONObject waybill(String ewbNo) {
        for (Object waybill : server.data("takegoods").getJSONArray("waybills")) {
            if (((JSONObject) waybill).getString("ewbNo").equals(ewbNo)) {
                return (JSONObject) waybill;
            }
        }
        return null;
    }
}
