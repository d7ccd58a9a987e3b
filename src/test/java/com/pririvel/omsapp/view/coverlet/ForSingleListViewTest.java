/*
 * Exercises the 已备单 tab of the stowage hub: cancelling and withdrawing a stocked code, searching,
 * the 已采购 sub-tab, printing a row's label and picking another date. setUp opens the tab and waits
 * for row U10010009, so every test starts from the same loaded list. The tests drive the UI
 * through click, search and dialog helpers, then check the server's "stowage" data through
 * awaitState, code and server.data. The printing test changes PrinterHelper's static fields and
 * puts them back in a finally block.
 */
package com.pririvel.omsapp.view.coverlet;

import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.findText;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.text;
import static com.pririvel.omsapp.StowageTestSupport.awaitContaining;
import static com.pririvel.omsapp.StowageTestSupport.awaitDialog;
import static com.pririvel.omsapp.StowageTestSupport.awaitState;
import static com.pririvel.omsapp.StowageTestSupport.awaitText;
import static com.pririvel.omsapp.StowageTestSupport.code;
import static com.pririvel.omsapp.StowageTestSupport.confirm;
import static com.pririvel.omsapp.StowageTestSupport.findContaining;
import static com.pririvel.omsapp.StowageTestSupport.openHub;
import static com.pririvel.omsapp.StowageTestSupport.settle;
import static com.pririvel.omsapp.StowageTestSupport.tab;
import static com.pririvel.omsapp.StowageTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.activity.StowageActivity;
import com.jalrator.printer.models.BluetoothDeviceBean;
import com.jalrator.textile.common.printer.OnConnectBluetoothCallBack;
import com.jalrator.textile.common.printer.PrinterManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import km.cpcl.PrinterHelper;

import server.StandInServer;

/**
 * The 已备单 tab: the day's stocked-up codes by store, cancel and withdraw, the search by unique
 * code, and its 已采购 sub-tab of purchase takes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ForSingleListViewTest {

    private StandInServer server;
    private StowageActivity hub;

    @Before
    public void setUp() {
        server = startServer();
        signIn("admin", "123456");
        hub = openHub(server, "stowage");
        settle();
        tab(hub, "已备单");
        // Waiting for this row shows that the day's list has arrived. settle then lets any
        // remaining queued work run before a test starts.
        awaitContaining(root(hub), "商品唯一码:U10010009");
        settle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The row of the unique code.
     */
    private View row(String uniqueCode) {
        // The code text's direct parent is taken as the row, so the buttons found by text must be
        // siblings inside that parent.
        return (View) findText(root(hub), "商品唯一码:" + uniqueCode).getParent();
    }

    private Dialog open(View view) {
        // The latest dialog is taken before the click, so awaitDialog returns only a dialog the
        // click opened.
        Dialog before = ShadowDialog.getLatestDialog();
        click(view);
        return awaitDialog(before);
    }

    private void search(int field, String key) {
        EditText search = hub.findViewById(field);
        search.setText(key);
        // The search runs on the editor's search action, so setting the text alone is not enough
        // to start it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void cancelWaitsForTheMerchantAndCanBeWithdrawnAnOfflinePaidCodeGoesBackAtOnce() {
        assertNotNull(findText(root(hub), "四季青服装一号店"));
        assertNotNull(findText(root(hub), "九堡女装二号店"));
        assertNull(findContaining(root(hub), "U30010009"));

        // The cancel goes through its confirmation dialog. The server then reports "cancelling"
        // and the row shows "商家处理中" until the withdraw.
        confirm(open(text(row("U10010009"), "取消备货")));
        awaitState(server, "U10010009", "cancelling");
        awaitText(row("U10010009"), "商家处理中");
        // Withdrawing puts the code back to "stocked", and the row offers "取消备货" again.
        confirm(open(text(row("U10010009"), "撤回")));
        awaitState(server, "U10010009", "stocked");
        awaitText(row("U10010009"), "取消备货");

        // U20010009 was paid offline, so its cancel dialog shows the offline amount. Confirming it
        // moves the code to "waiting" at once and removes it from the list.
        Dialog offline = open(text(row("U20010009"), "取消备货"));
        assertNotNull(findContaining(root(offline), "线下金额：128.00元"));
        confirm(offline);
        awaitState(server, "U20010009", "waiting");
        waitFor("the list without U20010009", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findContaining(root(hub), "U20010009") == null;
            }
        });
        // Reads the third take record's per-code states map, where the cancelled offline code is
        // recorded as "1".
        assertEquals("1", server.data("stowage").getJSONArray("takeRecords").getJSONObject(2).getJSONObject("states").getString("U20010009"));
    }

    @Test
    public void searchesByUniqueCode() {
        // "U2001" is a prefix of U20010009, so the search must keep that row and drop U10010009.
        search(R.id.et_search, "U2001");
        waitFor("the search", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findContaining(root(hub), "U10010009") == null;
            }
        });
        assertNotNull(awaitContaining(root(hub), "商品唯一码:U20010009"));
    }

    @Test
    public void thePurchasedSubTabListsTheDaysPurchaseTakesByGoodsCode() {
        // The tab's clickable view is the parent of its "已采购" label, searched inside main_content
        // only.
        click((View) text(hub.findViewById(R.id.main_content), "已采购").getParent());
        awaitText(root(hub), "PO20240001");
        assertNotNull(findText(root(hub), "PO20240002"));
        // PO20230009 is not one of the day's purchase takes, so it must not be listed.
        assertNull(findText(root(hub), "PO20230009"));
        assertTrue(findText(root(hub), "商品编码：GC102") != null);

        search(R.id.et_search, "GC301");
        waitFor("the search", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(root(hub), "PO20240001") == null;
            }
        });
        assertNotNull(awaitText(root(hub), "PO20240002"));
        // Switching sub-tabs and searching only read data, so U10010009 keeps its "stocked" state
        // on the server.
        assertEquals("stocked", code(server, "U10010009").getString("state"));
    }

    @Test
    public void printsTheLabelOfARowOnTheConnectedPrinter() {
        // The printer address and the location permissions are set before connecting, and the
        // connection is awaited, before anything is printed.
        PrinterHelper.deviceAddress = "00:11:22:33:44:55";
        shadowOf(hub.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("KM300-A");
        final boolean[] connected = new boolean[1];
        PrinterManager.getInstance().connectBluetooth(hub, new BluetoothDeviceBean(device), false, new OnConnectBluetoothCallBack() {
            @Override
            public void onConnectResult(boolean success) {
                connected[0] = success;
            }
        });
        waitFor("the printer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return connected[0];
            }
        });
        // printed is cleared so that only the label from this click is checked.
        PrinterHelper.printed.clear();
        try {
            printRow();
        } finally {
            // The port is closed and the address reset even if printRow fails, so the static
            // printer state does not leak into later tests.
            PrinterHelper.PortClose();
            PrinterHelper.deviceAddress = null;
        }
    }

    private void printRow() {
        click(text(row("U10010009"), "打印"));
        waitFor("a printed label", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !PrinterHelper.printed.isEmpty();
            }
        });
        String label = PrinterHelper.printed.get(0).toString();
        assertTrue(label, label.contains("U10010009") && label.contains("SN1001"));
        // After printing, the server records a printState of 1 for the code.
        assertEquals(1, code(server, "U10010009").getIntValue("printState"));
    }

    @Test
    public void aPickedDateShowsThatDaysStockUps() {
        // Tapping ll_layout opens the date picker dialog.
        Dialog picker = open(hub.findViewById(R.id.ll_layout));
        // The wheels are the second child of the dialog's content view. The wheels at indices 0, 2
        // and 4 get 2024, 5 and 1, which the list then shows as "2024-05-01".
        ViewGroup content = (ViewGroup) ((ViewGroup) root(picker).findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) content.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(2024);
        ((NumberPicker) wheels.getChildAt(2)).setValue(5);
        ((NumberPicker) wheels.getChildAt(4)).setValue(1);
        click(text(root(picker), "确定"));

        assertNotNull(awaitContaining(root(hub), "商品唯一码:U30010009"));
        assertNotNull(findText(root(hub), "2024-05-01"));
        // After the date changes, today's U10010009 is gone and that day's U30010009 is listed
        // instead.
        assertNull(findContaining(root(hub), "U10010009"));
    }
}
