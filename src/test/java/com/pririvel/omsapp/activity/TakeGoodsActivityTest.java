/*
 * Opens TakeGoodsActivity for store S01 on its first tab, against a fresh StandInServer signed in
 * as admin, and checks what it shows once the store's data has loaded. One test waits for a tab
 * count and a goods row, then reads the other counts and the row's total. The other test copies
 * the store phone and opens a goods image's preview.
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
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.openStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * A store opened from the stowage hub's 拿货单 list: the tabs with their counts, the goods to take.
 */
@RunWith(RobolectricTestRunner.class)
public class TakeGoodsActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = startServer();
        signIn("admin", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aStoreOpensOnItsTabsWithTheCountsAndGoods() {
        // The second argument of openStore picks the starting tab: "0" is 待拿货, while the other
        // tests use "1", "2" and "3" to open 已配货, 拿货异常 and 待采购.
        final TakeGoodsActivity screen = open(openStore("S01", "0"));
        // A count and a goods row are both awaited because labels and list fill in from server
        // responses, and checking only one could pass before the other arrives.
        waitUntil("the counts", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(root(screen), "待拿货(5)") != null && findText(root(screen), "羊毛开衫红色/M") != null;
            }
        });
        // text is called only for its lookup, so each line passes only if that label is on screen.
        text(root(screen), "已配货(1)");
        text(root(screen), "拿货异常 (1)");
        text(root(screen), "待采购(1)");
        // The row's 3 pieces total 177.00, the same amount the 待拿货 stock-up tests pay.
        text(root(screen), "3件共计：￥177.00");
    }

    @Test
    public void theStorePhoneIsCopiedAndAGoodsImageOpensItsPreview() {
        final TakeGoodsActivity screen = open(openStore("S01", "0"));
        TakeGoodsTestSupport.awaitText(root(screen), "羊毛开衫红色/M");
        click(text(root(screen), "复制"));
        // 复制 puts the store phone on the system clipboard, and the test reads it back as the first
        // item of the primary clip.
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) screen.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        org.junit.Assert.assertEquals("0571-88000100", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(TakeGoodsTestSupport.row(root(screen), "羊毛开衫红色/M").findViewById(com.fangzhibao.omsapp.R.id.zimg_sweep_goods));
        // The intent started by clicking the goods image must name the preview screen as its
        // component.
        org.junit.Assert.assertEquals("com.jalrator.textile.common.ui.image.PreviewImageActivity",
                com.pririvel.omsapp.AppTestSupport.awaitStarted().getComponent().getClassName());
    }
}
