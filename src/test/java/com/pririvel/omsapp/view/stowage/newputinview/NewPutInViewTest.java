/*
 * End-to-end tests of the scan tab (扫码) in its default mode. They scan codes, use the stock-up,
 * out-of-stock, other-exception, delete, displace, remark, price and history actions, then check
 * the UI, the toasts, the SpeechSynthesizer spoken list and the server's "stowage" data. setUp
 * clears the spoken list before the hub opens, so each test sees only its own speech. Dialogs are
 * reached through open, which compares against the latest dialog shown before the click. Some
 * tests switch tabs, and confirm the dialog that switch shows, before continuing.
 */
package com.pririvel.omsapp.view.stowage.newputinview;

import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.findText;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.text;
import static com.pririvel.omsapp.StowageTestSupport.awaitContaining;
import static com.pririvel.omsapp.StowageTestSupport.awaitDialog;
import static com.pririvel.omsapp.StowageTestSupport.awaitState;
import static com.pririvel.omsapp.StowageTestSupport.code;
import static com.pririvel.omsapp.StowageTestSupport.confirm;
import static com.pririvel.omsapp.StowageTestSupport.findContaining;
import static com.pririvel.omsapp.StowageTestSupport.openScanTab;
import static com.pririvel.omsapp.StowageTestSupport.press;
import static com.pririvel.omsapp.AppTestSupport.scan;
import static com.pririvel.omsapp.StowageTestSupport.settle;
import static com.pririvel.omsapp.StowageTestSupport.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.baidu.tts.client.SpeechSynthesizer;
import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.activity.StowageActivity;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.model.HistoryUniqueCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.StandInServer;

/**
 * The scan tab (扫码) of the stowage hub: scanning unique codes into the taking list and acting on
 * them against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class NewPutInViewTest {

    private StandInServer server;
    private StowageActivity hub;

    @Before
    public void setUp() {
        server = startServer();
        signIn("admin", "123456");
        // Cleared before openScanTab, so any speech from opening the hub is still recorded, but
        // nothing from earlier tests.
        SpeechSynthesizer.spoken.clear();
        hub = openScanTab(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The server's "stowage" data. Each call reads it fresh, so it shows the server's state at
     * that moment.
     */
    private JSONObject data() {
        return server.data("stowage");
    }

    /**
     * Taps the view and returns the dialog it opens.
     */
    private Dialog open(View view) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(view);
        return awaitDialog(before);
    }

    @Test
    public void scannedCodesGroupUnderTheirGoodsAndStockUpMovesThemToTheStockedList() {
        scan(hub, "U10010001");
        scan(hub, "U10010002");
        scan(hub, "U10020001");
        awaitContaining(root(hub), "商品唯一码:U10020001");
        // Three codes of one goods make one group whose total is "3件共计：¥177.00". Each scan speaks
        // the goods name and size once.
        assertNotNull(findText(root(hub), "3件共计：¥177.00"));
        assertNotNull(findText(root(hub), "全选(3)"));
        assertEquals(Arrays.asList("羊毛开衫红色/M", "羊毛开衫红色/M", "羊毛开衫红色/M"), SpeechSynthesizer.spoken);

        // Scanning an already listed code shows a "重复扫码" toast and leaves the count at 3.
        scan(hub, "U10010001");
        settle();
        assertEquals("重复扫码", ShadowToast.getTextOfLatestToast());
        assertNotNull(findText(root(hub), "全选(3)"));

        Dialog pay = open(text(root(hub), "批量备货"));
        assertNotNull(findText(root(pay), "备货"));
        confirm(pay);
        awaitState(server, "U10020001", "stocked");
        assertEquals("备货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("stocked", code(server, "U10010001").getString("state"));
        // The payment announcement is the fourth utterance, after the three names spoken while
        // scanning.
        assertEquals("纺支宝已支付177.00元", SpeechSynthesizer.spoken.get(3));
        // After the payment, the account balance is zero and the credit reads 923.
        assertEquals(0, data().getJSONObject("account").getBigDecimal("balance").signum());
        assertEquals(923, data().getJSONObject("account").getBigDecimal("credit").intValue());
        assertNull(findContaining(root(hub), "商品唯一码:U100"));

        tab(hub, "已备单");
        // Leaving the scan tab shows a dialog, which is confirmed before the stocked list loads.
        confirm(ShadowDialog.getLatestDialog());
        awaitContaining(root(hub), "商品唯一码:U10020001");
        assertNotNull(findText(root(hub), "四季青服装一号店"));
    }

    @Test
    public void anUnknownCodeIsSpokenAndAddsNothing() {
        // An unknown code only produces the spoken "唯一码不存在", and no row is added.
        scan(hub, "U99999999");
        settle();
        assertEquals(Arrays.asList("唯一码不存在"), SpeechSynthesizer.spoken);
        assertNull(findContaining(root(hub), "商品唯一码:"));
    }

    @Test
    public void outOfStockSendsTheChosenReason() {
        scan(hub, "U10030001");
        awaitContaining(root(hub), "商品唯一码:U10030001");

        Dialog reasons = open(text(root(hub), "缺货"));
        press(reasons, R.id.tv_ok);
        awaitState(server, "U10030001", "lack");
        assertEquals("明天有货", code(server, "U10030001").getString("errorMsg"));
        // Marking a code out of stock also removes it from the scanned list.
        assertEquals("状态更改为缺货", ShadowToast.getTextOfLatestToast());
        assertNull(findContaining(root(hub), "商品唯一码:U10030001"));
    }

    @Test
    public void otherExceptionMarksTheStoreClosedAndDeleteGivesTheCodeBack() {
        scan(hub, "U10030001");
        scan(hub, "U20010001");
        awaitContaining(root(hub), "商品唯一码:U20010001");

        // The latest group is listed first; the wheel starts at 门店未开门.
        Dialog kinds = open(text(root(hub), "其他"));
        // The wheel's OK opens a confirmation. Confirming it marks the latest code "closed" on the
        // server.
        confirm(open(kinds.findViewById(R.id.tv_ok)));
        awaitState(server, "U20010001", "closed");
        assertNull(findContaining(root(hub), "商品唯一码:U20010001"));

        // 删除 then gives the remaining code U10030001 back, so its state is "waiting" and the list
        // is empty.
        confirm(open(text(root(hub), "删除")));
        awaitState(server, "U10030001", "waiting");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(findContaining(root(hub), "商品唯一码:"));
    }

    @Test
    public void anOfflinePayStoreStocksUpOffline() {
        scan(hub, "U20010001");
        awaitContaining(root(hub), "商品唯一码:U20010001");
        settle();
        // For an offline-pay store, the batch stock-up and batch displace buttons are not shown;
        // "线下备货" is used instead.
        assertNull(findText(root(hub), "批量备货"));
        assertNull(findText(root(hub), "批量置换"));

        Dialog pay = open(text(root(hub), "线下备货"));
        assertNotNull(findContaining(root(pay), "线下支付：128.00"));
        confirm(pay);
        awaitState(server, "U20010001", "stocked");
        assertTrue(code(server, "U20010001").getBooleanValue("offlinePaid"));
        // The offline payment leaves the account balance at 100, and the server flags the code as
        // offlinePaid.
        assertEquals(100, data().getJSONObject("account").getBigDecimal("balance").intValue());
    }

    @Test
    public void displaceStockUpSendsTheRefundAmount() {
        scan(hub, "U10010001");
        awaitContaining(root(hub), "商品唯一码:U10010001");

        Dialog displace = open(text(root(hub), "批量置换"));
        ((EditText) displace.findViewById(R.id.et_input_displace_amount)).setText("20");
        confirm(displace);
        awaitState(server, "U10010001", "stocked");
        assertEquals(10, data().getJSONArray("stores").getJSONObject(0).getBigDecimal("refundable").intValue());
    }

    @Test
    public void goodsThatNeedANoteAskForItBeforeStockUp() {
        scan(hub, "U10030001");
        awaitContaining(root(hub), "商品唯一码:U10030001");

        Dialog remark = open(text(root(hub), "批量备货"));
        assertNotNull(findContaining(root(remark), "牛仔长裤"));
        // These goods need a note first: the remark dialog names the goods, its confirm opens the
        // note editor, and only the note's confirm leads to the payment dialog.
        Dialog note = open(remark.findViewById(R.id.common_ui_confirm));
        ((EditText) note.findViewById(R.id.common_ui_edit)).setText("要深色");
        Dialog pay = open(note.findViewById(R.id.common_ui_confirm));
        confirm(pay);
        awaitState(server, "U10030001", "stocked");
        assertEquals("要深色", code(server, "U10030001").getString("note"));
    }

    @Test
    public void storedHistoryCodesAreScannedAgainAndForgotten() {
        // A tab is switched away and back so the scan tab is shown again after the history row has
        // been inserted into the database.
        tab(hub, "拿货单");
        confirm(ShadowDialog.getLatestDialog());
        HistoryUniqueCode stored = new HistoryUniqueCode();
        stored.setUniqueCode("U10010002");
        GDaoManager.getInstance().getDaoSession().getHistoryUniqueCodeDao().insertInTx(Arrays.asList(stored));
        tab(hub, "扫码");
        settle();

        click(text(root(hub), "加载历史条码"));
        awaitContaining(root(hub), "商品唯一码:U10010002");
        settle();
        assertEquals("scanned", code(server, "U10010002").getString("state"));
        // Loading the history rescans the stored code, so the server says "scanned", and it
        // empties the history table.
        assertTrue(GDaoManager.getInstance().getDaoSession().getHistoryUniqueCodeDao().loadAll().isEmpty());
    }

    @Test
    public void theOrderRemarkIsSaved() {
        scan(hub, "U10010001");
        awaitContaining(root(hub), "商品唯一码:U10010001");

        // btn_buyer opens the order remark editor. The saved text lands on the first order on the
        // server.
        Dialog remark = open(hub.findViewById(R.id.btn_buyer));
        ((EditText) remark.findViewById(R.id.common_ui_edit)).setText("周五前发出");
        confirm(remark);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("周五前发出", data().getJSONArray("orders").getJSONObject(0).getString("orderRemark"));
    }

    @Test
    public void anAlipayStoreShowsTheBillAfterStockUp() {
        scan(hub, "U30010001");
        awaitContaining(root(hub), "商品唯一码:U30010001");

        Dialog pay = open(text(root(hub), "批量备货"));
        assertNotNull(findContaining(root(pay), "支付宝：75.00"));
        // The latest dialog is taken just before confirming, so the bill dialog that follows the
        // payment can be awaited as a newer one.
        Dialog before = ShadowDialog.getLatestDialog();
        confirm(pay);
        Dialog bill = awaitDialog(before);
        assertNotNull(findContaining(root(bill), "意法服饰三号店"));
        assertEquals("stocked", code(server, "U30010001").getString("state"));
    }

    @Test
    public void aPriceChangeOfTheCheckedOrdersShowsTheNewPrice() {
        scan(hub, "U10010001");
        awaitContaining(root(hub), "商品唯一码:U10010001");

        Dialog price = open(text(root(hub), "改价"));
        ((EditText) price.findViewById(R.id.edit_price)).setText("65");
        // The new price reaches both the server's order and the group total, which changes from
        // the scanned price to "¥65.00".
        press(price, R.id.confirm_pop);
        awaitContaining(root(hub), "¥65.00");
        assertEquals(65, data().getJSONArray("orders").getJSONObject(0).getBigDecimal("goodsPrice").intValue());
        assertNotNull(findText(root(hub), "1件共计：¥65.00"));
        // The order's price now differs from the goods' own price: the name turns red.
        assertEquals(Color.RED, findText(root(hub), "羊毛开衫红色/M").getCurrentTextColor());
    }

    @Test
    public void anUncheckedCodeStaysInTheListWhenItsGroupIsStockedUp() {
        scan(hub, "U10010001");
        scan(hub, "U10010002");
        awaitContaining(root(hub), "商品唯一码:U10010002");

        View codeRow = (View) findText(root(hub), "商品唯一码:U10010001").getParent();
        // Unticking one code drops the count to 全选(1) and unticks the goods' own box.
        click(codeRow.findViewById(R.id.ct_code));
        assertNotNull(findText(root(hub), "全选(1)"));
        assertTrue(!((android.widget.CheckedTextView) hub.findViewById(R.id.ct_goods)).isChecked());

        confirm(open(text(root(hub), "批量备货")));
        awaitState(server, "U10010002", "stocked");
        // Only the checked code is stocked. The unchecked one stays "scanned" on the server and
        // remains in the list.
        assertEquals("scanned", code(server, "U10010001").getString("state"));
        assertNotNull(awaitContaining(root(hub), "商品唯一码:U10010001"));
        assertNull(findContaining(root(hub), "商品唯一码:U10010002"));
    }
}
