/*
 * Tests the 待采购 tab of store S01, opened with "3", where system goods codes entered in the search
 * field are counted against the purchase order. Each test enters codes through the private scan
 * helper. It then checks the count shown, the refusal dialogs or, after the batch is confirmed,
 * the purchase take the server stored.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.open;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.awaitShowing;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.awaitState;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.awaitText;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.dialog;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.openStore;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.fangzhibao.omsapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;

/**
 * 待采购 of store S01: scanning or typing a system goods code counts the purchase, the count is
 * checked against what is to purchase, and confirming takes the pieces in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TakeGoodsPurchaseTest {

    private StandInServer server;
    private TakeGoodsActivity screen;

    @Before
    public void setUp() {
        server = startServer();
        signIn("admin", "123456");
        // The "3" argument opens the screen directly on 待采购.
        screen = open(openStore("S01", "3"));
        awaitText(root(screen), "羊毛开衫");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Enters the code into et_search, the field a broadcast scan also fills in the tabs test.
     */
    private void scan(String code) {
        com.pririvel.omsapp.AppTestSupport.enter((EditText) root(screen).findViewById(R.id.et_search), code);
    }

    /**
     * GC101 counts as 1 piece. Confirming the batch shows 1 piece to take in, stocks U10040001 and
     * records goodsNum 1 in the first detail of the newest purchase take.
     */
    @Test
    public void aTypedCodeIsCountedAndTheConfirmedPurchaseIsTakenIn() {
        scan("GC101");
        awaitShowing(root(screen), "本次采购数：1");
        click(root(screen).findViewById(R.id.btn_batch_assign));
        View confirm = dialog();
        awaitShowing(confirm, "入库商品总数：1");
        click(confirm.findViewById(R.id.common_ui_confirm));
        awaitState(server, "U10040001", "stocked");
        JSONArray takes = server.data("stowage").getJSONArray("purchaseTakes");
        assertEquals(1, takes.getJSONObject(takes.size() - 1).getJSONArray("details").getJSONObject(0).getIntValue("goodsNum"));
    }

    /**
     * GC999 is not on the order and is refused. GC101 is accepted once, and a second GC101 goes
     * over the purchase quantity of 1, so the count stays at 1.
     */
    @Test
    public void aCodeNotToPurchaseOrOverTheCountIsRefused() {
        scan("GC999");
        awaitShowing(dialog(), "提示：扫描的商品条码不是本采购单内的条码，请查证后重试。");
        scan("GC101");
        scan("GC101");
        awaitShowing(dialog(), "扫描商品数量已超过采购数，请查证后继续。");
        awaitShowing(root(screen), "本次采购数：1");
    }
}
