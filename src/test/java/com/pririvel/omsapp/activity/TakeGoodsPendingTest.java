/*
 * Exercises the 待拿货 tab of store S01. Every test starts from a fresh server and a screen whose
 * cardigan row has loaded, then acts on rows found by their goods name. Results are checked on
 * screen through counts, totals, toasts and dialogs, and in the server's stowage data through the
 * code, order and store helpers at the end. Amounts are compared with compareTo, so 50 and 50.00
 * count as equal. The printer test sets the static fields of km.cpcl.PrinterHelper and resets them
 * afterwards.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.findText;
import static com.pririvel.omsapp.AppTestSupport.open;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.text;
import static com.pririvel.omsapp.AppTestSupport.type;
import static com.pririvel.omsapp.AppTestSupport.waitUntil;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.await;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.awaitState;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.awaitText;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.dialog;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.openStore;
import static com.pririvel.omsapp.activity.TakeGoodsTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.fangzhibao.omsapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * 待拿货 of store S01: goods rows, expanding a row to its orders, the selection's count and total,
 * the search, and the actions on the selection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TakeGoodsPendingTest {

    private StandInServer server;
    /**
     * Opened in setUp on tab "0" and used by every test and by goodsRow.
     */
    private TakeGoodsActivity screen;

    @Before
    public void setUp() {
        server = startServer();
        signIn("admin", "123456");
        screen = open(openStore("S01", "0"));
        // Waiting for this row makes every test start on a loaded list; most tests act on this
        // row.
        awaitText(root(screen), "羊毛开衫红色/M");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Looks the row up on each call instead of keeping a view, so a test gets the current row view
     * after the list changes.
     */
    private View goodsRow(String name) {
        return row(root(screen), name);
    }

    /**
     * Expanding the cardigan and ticking 小王's order selects 2 pieces at ¥118.00. Select-all then
     * takes all 5 pieces at ¥305.00.
     */
    @Test
    public void expandingARowShowsItsOrdersAndTheSelectionIsSummed() {
        click(goodsRow("羊毛开衫红色/M").findViewById(R.id.linear_unfold));
        // The order rows are searched from the root of the window that holds 小王's text, not from
        // the screen root.
        View order = row(awaitText(root(screen), "小王").getRootView(), "小王");
        click(order.findViewById(R.id.selector_son));
        text(root(screen), "全选 (2)");
        text(root(screen), "¥118.00");

        click(root(screen).findViewById(R.id.checkbox_select_all_goods));
        text(root(screen), "全选 (5)");
        text(root(screen), "¥305.00");
    }

    /**
     * Searching 牛仔 leaves only the jeans row. Clearing the search and then picking 唯品会jit from the
     * order-type popup leaves a single 59.00 piece and shows the chosen type on the filter.
     */
    @Test
    public void theSearchAndTheOrderTypeFilterNarrowTheList() {
        type((EditText) root(screen).findViewById(R.id.et_goods_info), "牛仔");
        click(root(screen).findViewById(R.id.iv_goods_info_search));
        waitUntil("the search", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(root(screen), "羊毛开衫红色/M") == null && findText(root(screen), "牛仔长裤蓝色/L") != null;
            }
        });

        type((EditText) root(screen).findViewById(R.id.et_goods_info), "");
        click(root(screen).findViewById(R.id.ll_filter_type));
        // The order-type list sits in its own window, which TakeGoodsTestSupport.window finds by
        // one of its labels.
        View type = row(TakeGoodsTestSupport.window("唯品会jit"), "唯品会jit");
        click(type.findViewById(R.id.rl_layout));
        waitUntil("the jit goods only", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(root(screen), "1件共计：￥59.00") != null && findText(root(screen), "牛仔长裤蓝色/L") == null;
            }
        });
        text(root(screen), "唯品会jit");
    }

    /**
     * Stocking up the cardigan row moves its 3 pieces out: 待拿货 falls from 5 to 2, 已配货 stays at 1,
     * the balance is spent to zero and the voice prompt names the full 177.00.
     */
    @Test
    public void stockingUpARowPaysFromBalanceAndCreditAndTakesItOffTheList() {
        View row = goodsRow("羊毛开衫红色/M");
        View confirm = TakeGoodsTestSupport.stockUp(row);
        click(confirm.findViewById(R.id.common_ui_confirm));

        awaitState(server, "U10010001", "stocked");
        awaitText(root(screen), "待拿货(2)");
        text(root(screen), "已配货(1)");
        assertNull(findText(root(screen), "羊毛开衫红色/M"));
        assertEquals(0, server.data("stowage").getJSONObject("account").getBigDecimal("balance").signum());
        assertEquals("云付已支付177.00元", com.baidu.tts.client.SpeechSynthesizer.spoken.get(com.baidu.tts.client.SpeechSynthesizer.spoken.size() - 1));
    }

    /**
     * The deduction is ticked inside the stock-up dialog before confirming. The spoken 157.00 and
     * the account fields then show it was applied.
     */
    @Test
    public void aTickedDeductionLowersWhatTheStockUpCharges() {
        View row = goodsRow("羊毛开衫红色/M");
        View confirm = TakeGoodsTestSupport.stockUp(row);
        click(confirm.findViewById(R.id.ct_deduction));
        text(confirm, "剩余可抵扣金额为 20.00元");
        click(confirm.findViewById(R.id.common_ui_confirm));

        awaitState(server, "U10010001", "stocked");
        // 177.00 less 20.00: 100.00 from the balance, 57.00 on credit, the deduction used up
        JSONObject account = server.data("stowage").getJSONObject("account");
        assertEquals(0, account.getBigDecimal("balance").signum());
        // A credit of 943 plus the 57.00 charged to credit gives 1000.
        assertEquals(0, account.getBigDecimal("credit").compareTo(new BigDecimal("943")));
        assertEquals(0, account.getBigDecimal("deduction").signum());
        assertEquals("云付已支付157.00元", com.baidu.tts.client.SpeechSynthesizer.spoken.get(com.baidu.tts.client.SpeechSynthesizer.spoken.size() - 1));
    }

    /**
     * The jeans row needs a note. Confirming its remarks with an empty note is refused with a
     * toast, and the code stays waiting. The tv_outofstock path with its confirm reaches the note
     * dialog again; once 加急 is typed and the last dialog confirmed, the code is stocked and
     * carries the note.
     */
    @Test
    public void goodsFlaggedForARemarkAreStockedUpOnlyWithANote() {
        View row = goodsRow("牛仔长裤蓝色/L");
        View remarks = TakeGoodsTestSupport.stockUp(row);
        text(remarks, "x1");
        click(remarks.findViewById(R.id.common_ui_confirm));
        View note = dialog();
        click(note.findViewById(R.id.common_ui_confirm));
        assertEquals("备注内容不能为空", ShadowToast.getTextOfLatestToast());
        // state reads the code straight from the server, so waiting here means no stock-up went
        // through.
        assertEquals("waiting", TakeGoodsTestSupport.state(server, "U10030001"));

        click(row.findViewById(R.id.tv_outofstock));
        click(dialog().findViewById(R.id.common_ui_confirm));
        note = dialog();
        type((EditText) note.findViewById(R.id.common_ui_edit), "加急");
        click(note.findViewById(R.id.common_ui_confirm));
        // One more confirmation follows the note before the code reaches stocked.
        click(dialog().findViewById(R.id.common_ui_confirm));
        awaitState(server, "U10030001", "stocked");
        assertEquals("加急", code("U10030001").getString("note"));
    }

    /**
     * The wheel's OK is clicked without turning the wheel, so its preset reason 明天有货 is what the
     * server stores. The code turns lack and 拿货异常 goes from 1 to 2.
     */
    @Test
    public void outOfStockTakesTheReasonFromTheWheelAndMovesTheGoodsToExceptions() {
        View row = goodsRow("牛仔长裤蓝色/L");
        click(row.findViewById(R.id.selector_button));
        click(row.findViewById(R.id.tv_off_the_shelf));
        click(dialog().findViewById(R.id.tv_ok));
        awaitState(server, "U10030001", "lack");
        assertEquals("明天有货", code("U10030001").getString("errorMsg"));
        awaitText(root(screen), "拿货异常 (2)");
    }

    @Test
    public void aPriceChangeOfTheCheckedOrderShowsTheNewPriceAndRefusesZero() {
        View row = goodsRow("羊毛开衫红色/M");
        click(row.findViewById(R.id.tv_alter_the_price));
        // A price change needs an expanded, ticked order; on the collapsed row it only raises this
        // toast.
        assertEquals("请展开订单再进行改价", ShadowToast.getTextOfLatestToast());
        click(row.findViewById(R.id.linear_unfold));
        View order = row(awaitText(root(screen), "小王").getRootView(), "小王");
        click(order.findViewById(R.id.selector_son));
        // The row is fetched again after expanding, so the click lands on the current view.
        click(goodsRow("羊毛开衫红色/M").findViewById(R.id.tv_alter_the_price));
        View price = dialog();
        type((EditText) price.findViewById(R.id.edit_price), "0");
        click(price.findViewById(R.id.confirm_pop));
        // A price of 0 is refused in a dialog and changes nothing; the second attempt with 50 goes
        // through.
        text(dialog(), "商品价格不能为0元");

        click(goodsRow("羊毛开衫红色/M").findViewById(R.id.tv_alter_the_price));
        price = dialog();
        type((EditText) price.findViewById(R.id.edit_price), "50");
        click(price.findViewById(R.id.confirm_pop));
        awaitText(root(screen), "¥50.00");
        // Only D1001 takes the new price, and D1002 on the same goods keeps 59.
        assertEquals(0, new java.math.BigDecimal("50").compareTo(order("D1001").getBigDecimal("goodsPrice")));
        assertEquals(0, new java.math.BigDecimal("59").compareTo(order("D1002").getBigDecimal("goodsPrice")));
    }

    /**
     * Printing the selected cardigan row sends one label per piece, three in all, holding its
     * three codes. The server then has U10020001 with printState 1.
     */
    @Test
    public void printingARowPrintsALabelPerPieceOnTheConnectedPrinter() {
        // Clearing printed means the count of three below sees only this test's labels.
        km.cpcl.PrinterHelper.printed.clear();
        km.cpcl.PrinterHelper.deviceAddress = "00:11:22:33:44:55";
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        try {
            TakeGoodsTestSupport.connectPrinter(screen, "KM300", km.cpcl.PrinterHelper.deviceAddress);
            View row = goodsRow("羊毛开衫红色/M");
            click(row.findViewById(R.id.selector_button));
            click(row.findViewById(R.id.tv_prepare_goods));
            waitUntil("three labels", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return km.cpcl.PrinterHelper.printed.size() == 3;
                }
            });
            String printed = String.valueOf(km.cpcl.PrinterHelper.printed);
            org.junit.Assert.assertTrue(printed, printed.contains("U10010001") && printed.contains("U10010002") && printed.contains("U10020001"));
            assertEquals(1, code("U10020001").getIntValue("printState"));
        } finally {
            km.cpcl.PrinterHelper.PortClose();
            km.cpcl.PrinterHelper.deviceAddress = null;
        }
    }

    /**
     * Changing the maker to 九堡女装二号店 refunds 14.00 to the balance and 7.00 to credit. It removes
     * the cardigan from the list, dropping 待拿货 from 5 to 2, and points the first piece's order at
     * sku K901.
     */
    @Test
    public void changingTheMakerMovesThePiecesToTheOtherStoresGoodsAndRefundsTheDifference() {
        click(goodsRow("羊毛开衫红色/M").findViewById(R.id.tv_change_store));
        View change = dialog();
        awaitText(change, "厂家：九堡女装二号店");
        click(change.findViewById(R.id.confirm_pop));
        View tip = dialog();
        TakeGoodsTestSupport.awaitShowing(tip, "将退回余额：14.00元");
        TakeGoodsTestSupport.awaitShowing(tip, "将退回账期：7.00元");
        click(tip.findViewById(R.id.common_ui_confirm));
        waitUntil("the goods to leave the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(root(screen), "羊毛开衫红色/M") == null && findText(root(screen), "待拿货(2)") != null;
            }
        });
        assertEquals("K901", order(code("U10010001").getString("detailId")).getString("skuId"));
        // 114 is the 100 the balance holds at the start, the amount the stock-up tests spend from
        // it, plus the 14.00 refund.
        assertEquals(0, new java.math.BigDecimal("114").compareTo(server.data("stowage").getJSONObject("account").getBigDecimal("balance")));
    }

    /**
     * A displacement stock-up of the selected row with 10 entered stocks the code and sets store
     * S01's refundable to 20.
     */
    @Test
    public void aDisplacementStockUpRefundsTheAmountEntered() {
        click(goodsRow("羊毛开衫红色/M").findViewById(R.id.selector_button));
        click(root(screen).findViewById(R.id.but_displace));
        View displace = dialog();
        type((EditText) displace.findViewById(R.id.et_input_displace_amount), "10");
        click(displace.findViewById(R.id.common_ui_confirm));
        awaitState(server, "U10010001", "stocked");
        assertEquals(0, new java.math.BigDecimal("20").compareTo(store("S01").getBigDecimal("refundable")));
    }

    /**
     * tv_goods_count opens a reason wheel. Confirming its preset choice asks once more for 门店未开门,
     * after which the code is closed and 拿货异常 grows to 2.
     */
    @Test
    public void anotherExceptionMarksTheGoodsAsStoreClosed() {
        View row = goodsRow("牛仔长裤蓝色/L");
        click(row.findViewById(R.id.selector_button));
        click(row.findViewById(R.id.tv_goods_count));
        View wheel = dialog();
        click(wheel.findViewById(R.id.tv_ok));
        View confirm = dialog();
        TakeGoodsTestSupport.awaitShowing(confirm, "是否确定标记“门店未开门”异常");
        click(confirm.findViewById(R.id.common_ui_confirm));
        awaitState(server, "U10030001", "closed");
        awaitText(root(screen), "拿货异常 (2)");
    }

    private com.alibaba.fastjson.JSONObject code(String uniqueCode) {
        return find("uniqueCodes", "uniqueCode", uniqueCode);
    }

    private com.alibaba.fastjson.JSONObject order(String id) {
        return find("orders", "id", id);
    }

    private com.alibaba.fastjson.JSONObject store(String id) {
        return find("stores", "storeId", id);
    }

    /**
     * Returns the first item of the named array whose field, read as a string, equals value, or
     * null when none matches. A null value throws.
     */
    private com.alibaba.fastjson.JSONObject find(String list, String field, String value) {
        for (Object item : server.data("stowage").getJSONArray(list)) {
            if (value.equals(((com.alibaba.fastjson.JSONObject) item).getString(field))) {
                return (com.alibaba.fastjson.JSONObject) item;
            }
        }
        return null;
    }
}
