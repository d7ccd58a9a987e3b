/*
 * Exercises the stock-up screens under Robolectric against a test server; setUp empties the static
 * spoken and PrinterHelper.printed lists so each test sees only its own speech and labels.
 * startingWith() searches the visible view tree for a text prefix, and await() polls it;
 * StockCheckStaticsActivityTest uses await() too. row(), dialogShowing() and pending() build on
 * these to find a goods row, a dialog or the server's pendingGoods entry. Most tests open the
 * store through openStore(), act on checked rows and then read the server's "stock" data or the
 * toasts.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.AppTestSupport.awaitStarted;
import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.findText;
import static com.pririvel.omsapp.AppTestSupport.latestDialog;
import static com.pririvel.omsapp.AppTestSupport.open;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.route;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.text;
import static com.pririvel.omsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.tts.client.SpeechSynthesizer;
import com.fangzhibao.omsapp.R;
import com.jalrator.printer.models.BluetoothDeviceBean;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.printer.OnConnectBluetoothCallBack;
import com.jalrator.textile.common.printer.PrinterManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import km.cpcl.PrinterHelper;
import server.StandInServer;

/**
 * Stock-up from the home menu's route: the stores awaiting stock-up, one store's pending goods,
 * submitting a stock-up, printing the checked goods, the price-change rule and the records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class StockStoreListActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = startServer();
        signIn("admin", "123456");
        SpeechSynthesizer.spoken.clear();
        PrinterHelper.printed.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The visible TextView whose text starts with the prefix, or null.
     */
    static TextView startingWith(View view, String prefix) {
        // A view that is not VISIBLE hides its whole subtree, even children that are themselves
        // visible. The search runs depth-first and returns the first match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = startingWith(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Polls until a match shows, then searches once more to return it. If the screen changes
     * between the two searches, that second result can differ.
     */
    static TextView await(final Activity activity, final String prefix) {
        waitUntil("\"" + prefix + "\" on screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return startingWith(root(activity), prefix) != null;
            }
        });
        return startingWith(root(activity), prefix);
    }

    /**
     * The row of the pending list that shows the goods name.
     */
    private static View row(Activity activity, String goodsName) {
        // The label's direct parent is taken as the row, so this only holds while the name label
        // sits directly in the row layout.
        View name = await(activity, "货品名称：" + goodsName);
        return (View) name.getParent();
    }

    /**
     * Matches on the entry's "ids" string and returns null when none matches.
     */
    private JSONObject pending(String ids) {
        JSONArray goods = server.data("stock").getJSONArray("pendingGoods");
        for (int i = 0; i < goods.size(); i++) {
            if (goods.getJSONObject(i).getString("ids").equals(ids)) {
                return goods.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * Connects the printer as the printer screen does: through PrinterManager with the device.
     */
    static void connectPrinter(BaseActivity activity, String name, String address) {
        // The shadow device gets the name the printer code will read.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        // A one-slot array lets the anonymous callback pass the result out. A failed connect
        // leaves it false, so the wait does not pass.
        final boolean[] connected = new boolean[1];
        PrinterManager.getInstance().connectBluetooth(activity, new BluetoothDeviceBean(device), false, new OnConnectBluetoothCallBack() {
            @Override
            public void onConnectResult(boolean success) {
                connected[0] = success;
            }
        });
        waitUntil("the printer connection", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return connected[0];
            }
        });
    }

    /**
     * Routes to the store list, clicks the store whose visible label starts with the name, and
     * opens the activity that click started.
     */
    private Activity openStore(String storeName) {
        Activity stores = route("StockStoreListActivity");
        click(await(stores, storeName));
        return open(awaitStarted());
    }

    @Test
    public void storesShowTotalsAndSearchFiltersThem() {
        Activity stores = route("StockStoreListActivity");
        await(stores, "花园服饰[5][唯]");
        await(stores, "北街童装[2][延]");
        // The headings count the stores and sum the pending price over the whole list.
        assertEquals("备货门店：3", ((TextView) stores.findViewById(R.id.store_name)).getText().toString());
        assertEquals("待备货总价：¥284.50", ((TextView) stores.findViewById(R.id.tv_total_price)).getText().toString());
        await(stores, "A区");

        TextView search = stores.findViewById(R.id.et_search);
        search.setText("晨光");
        // Search runs on the editor's IME_ACTION_SEARCH, not on typing.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the filtered stores", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both halves are checked: the garden store is gone and "晨光女装[1]" is shown.
                return startingWith(root(stores), "花园服饰") == null && startingWith(root(stores), "晨光女装[1]") != null;
            }
        });
    }

    @Test
    public void stockUpMovesTheCheckedGoodsIntoTheRecords() {
        Activity list = openStore("花园服饰");
        await(list, "货品种类：2");
        text(root(list), "货品总数：5");

        click(row(list, "纯棉T恤").findViewById(R.id.ctv_check));
        // Checking the T-shirt row alone makes the total ¥76.50, which the confirm dialog then
        // shows as the balance payment.
        assertEquals("合计：¥76.50", ((TextView) list.findViewById(R.id.tv_total_price)).getText().toString());
        click(list.findViewById(R.id.btn_batch_assign));

        waitUntil("the stock-up dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(root(latestDialog()), "余额支付：76.50") != null;
            }
        });
        click(text(root(latestDialog()), "确定"));
        waitUntil("the reloaded list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return startingWith(root(list), "货品种类：1") != null;
            }
        });
        assertEquals("备货成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SpeechSynthesizer.spoken.contains("样例付已支付76.50元"));
        // pendingGoods 9001 is the T-shirt's entry, and stock-up consumes all of its unique codes.
        assertEquals(0, pending("9001").getJSONArray("uniqueCodes").size());
        assertEquals(null, startingWith(root(list), "货品名称：纯棉T恤"));

        Activity records = route("StockRecordActivity");
        TextView recordName = await(records, "货品名称：纯棉T恤");
        // The record shows x3, and its detail lists U900101 and U900103 among the moved codes.
        text(root(records), "x3");
        click(((View) recordName.getParent()).findViewById(R.id.tv_go_stock_history_detail));
        Activity detail = open(awaitStarted());
        await(detail, "商品唯一码：U900101");
        await(detail, "商品唯一码：U900103");
    }

    @Test
    public void stockUpIsRefusedAboveThePendingCount() {
        Activity list = openStore("花园服饰");
        View row = row(list, "纯棉T恤");
        click(row.findViewById(R.id.ctv_check));
        // One of 9001's three codes is removed on the server after the row was loaded, so the
        // screen now asks for more than is pending. The refusal has to leave the remaining 2 codes
        // untouched.
        pending("9001").getJSONArray("uniqueCodes").remove(0);
        click(list.findViewById(R.id.btn_batch_assign));
        waitUntil("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "纯棉T恤备货数量不在待备货数量之内".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(2, pending("9001").getJSONArray("uniqueCodes").size());
    }

    @Test
    public void printSendsTheCheckedGoodsLabelsToThePrinter() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The address is put on PrinterHelper before connecting. The finally block closes the port
        // and clears the address so later tests start with no printer.
        PrinterHelper.deviceAddress = "00:11:22:33:44:55";
        try {
            Activity list = openStore("花园服饰");
            connectPrinter((BaseActivity) list, "KM300", PrinterHelper.deviceAddress);
            click(row(list, "牛仔短裤").findViewById(R.id.ctv_check));
            // The type reads 0 once the connection is made.
            assertEquals(0, PrinterManager.getInstance().getPrinterType());
            click(list.findViewById(R.id.btn_batch_print));
            waitUntil("two printed labels", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // The checked shorts row must produce exactly two labels, one each for U900201
                    // and U900202. The printed value is also the assertion message, so a failure
                    // shows it.
                    return PrinterHelper.printed.size() == 2;
                }
            });
            assertTrue(String.valueOf(PrinterHelper.printed.get(0)), String.valueOf(PrinterHelper.printed.get(0)).contains("U900201"));
            assertTrue(String.valueOf(PrinterHelper.printed.get(1)), String.valueOf(PrinterHelper.printed.get(1)).contains("U900202"));
        } finally {
            PrinterHelper.PortClose();
            PrinterHelper.deviceAddress = null;
        }
    }

    @Test
    public void printWithoutPrinterAsksToConnect() {
        Activity list = openStore("花园服饰");
        click(row(list, "牛仔短裤").findViewById(R.id.ctv_check));
        click(list.findViewById(R.id.btn_batch_print));
        // Without a connection, print stops at the toast and nothing reaches the printed list.
        assertEquals("请链接打印机", ShadowToast.getTextOfLatestToast());
        assertTrue(PrinterHelper.printed.isEmpty());
    }

    @Test
    public void priceChangeIsRefusedWhileAGoodsIsUnderReview() {
        Activity list = openStore("花园服饰");
        View row = row(list, "牛仔短裤");
        // The "审" mark after the price flags the goods as under price review, and the batch price
        // change is then refused with a dialog.
        assertEquals("采购价：¥40.00审", ((TextView) row.findViewById(R.id.tv_good_product_price)).getText().toString());
        click(row.findViewById(R.id.ctv_check));
        click(list.findViewById(R.id.btn_batch_change_price));
        assertNotNull(findText(root(latestDialog()), "部分商品正在改价审核，无需重复改价！"));
    }

    /**
     * The shown dialog holding a view with the text (a loading dialog may have come after it).
     */
    static Dialog dialogShowing(String prefix) {
        // Goes through every dialog shown so far in order and returns the first one still showing
        // with a visible match. This way a loading dialog shown later does not hide it. Returns
        // null when none matches.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && startingWith(root(dialog), prefix) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void swappingTheSupplierMovesTheGoodsToThatStore() {
        final Activity list = openStore("花园服饰");
        click(row(list, "牛仔短裤").findViewById(R.id.tv_change_store));
        waitUntil("the offers", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialogShowing("厂家：晨光女装") != null;
            }
        });
        // confirm_pop picks the 晨光女装 offer, and a second dialog has to be confirmed before the
        // swap is sent.
        click(dialogShowing("厂家：晨光女装").findViewById(R.id.confirm_pop));
        waitUntil("the refund tip", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialogShowing("待更新商品数：2") != null;
            }
        });
        click(text(root(dialogShowing("待更新商品数：2")), "确定"));
        waitUntil("the swap", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "换货成功！".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // After the swap, entry 9002 belongs to store 302, and the reloaded list drops to one kind
        // of goods.
        assertEquals("302", pending("9002").getString("storeId"));
        waitUntil("the list without the swapped goods", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return startingWith(root(list), "货品种类：1") != null;
            }
        });
    }
}
