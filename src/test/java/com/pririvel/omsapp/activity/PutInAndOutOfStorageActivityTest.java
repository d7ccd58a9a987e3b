/*
 * Drives the proxy goods put-in and take-out screens against a server whose stock data holds the
 * unique codes. Codes are entered by setting a field's text, firing the done action and idling.
 * Results are checked three ways: by the phrases recorded by SpeechSynthesizer, by on-screen text
 * found by await, and by the inbound and outbound times written to the server's dainaCodes
 * records. The spoken list is cleared in setUp, so a phrase from an earlier test cannot satisfy a
 * later wait.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.AppTestSupport.awaitStarted;
import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.idle;
import static com.pririvel.omsapp.AppTestSupport.latestDialog;
import static com.pririvel.omsapp.AppTestSupport.open;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.route;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.text;
import static com.pririvel.omsapp.AppTestSupport.waitUntil;
import static com.pririvel.omsapp.activity.StockStoreListActivityTest.await;
import static com.pririvel.omsapp.activity.StockStoreListActivityTest.startingWith;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.baidu.tts.client.SpeechSynthesizer;
import com.fangzhibao.omsapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * Proxy goods put-in / out from the home menu's route: codes scanned in, the owners with goods in
 * storage, one owner's codes scanned out, and the records of both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PutInAndOutOfStorageActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = startServer();
        signIn("admin", "123456");
        SpeechSynthesizer.spoken.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Types the code into the field and sends the editor action, as a keyboard-wedge scanner does.
     */
    private static void scan(EditText field, String code) {
        field.requestFocus();
        field.setText(code);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // idle lets queued main-thread work run, so the submission has started before the caller
        // begins waiting.
        idle();
    }

    /**
     * Waits until exactly that phrase is among the texts the SpeechSynthesizer recorded as spoken.
     */
    private static void awaitSpoken(final String text) {
        waitUntil("\"" + text + "\" spoken", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SpeechSynthesizer.spoken.contains(text);
            }
        });
    }

    /**
     * Returns the server's own stock record at that index. Writes made through it, as in
     * recordsShowPutInAndTakeOut, change what the screens load later.
     */
    private JSONObject code(int index) {
        return server.data("stock").getJSONArray("dainaCodes").getJSONObject(index);
    }

    @Test
    public void codesGoInAndComeOutForTheirOwner() {
        Activity screen = route("PutInAndOutOfStorageActivity");
        // The search field is looked up inside the put-in list's parent rather than the whole
        // screen, which ties the id to the put-in tab.
        EditText putInField = (EditText) ((View) screen.findViewById(R.id.zRecy_scan_putin).getParent()).findViewById(R.id.et_search);
        scan(putInField, "DN1001");
        // The put-in of DN1001 is confirmed three ways: by speech, by its list row, and by the
        // inboundTime written to record 0.
        awaitSpoken("小李入库");
        await(screen, "商品唯一码：DN1001");
        text(root(screen), "订单X2");
        assertNotNull(code(0).getString("inboundTime"));

        // The take-out tab lists the owners holding goods. Tapping the parent of li001's text
        // opens that owner's screen.
        click(screen.findViewById(R.id.ll_tab_outof));
        await(screen, "小李");
        await(screen, "小王");
        click((View) await(screen, "用户名: li001").getParent());
        Activity owner = open(awaitStarted());
        scan((EditText) owner.findViewById(R.id.edit_only_code), "DN1003");
        // DN1003 is refused with a dialog whose text starts with 该唯一码, and record 2 gets no
        // outbound time.
        waitUntil("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return startingWith(root(latestDialog()), "该唯一码") != null;
            }
        });
        assertNull(code(2).getString("outboundTime"));

        // DN1001, put in above, goes out for this owner and gains an outboundTime.
        scan((EditText) owner.findViewById(R.id.edit_only_code), "DN1001");
        awaitSpoken("小李出库");
        await(owner, "出库成功");
        assertNotNull(code(0).getString("outboundTime"));
    }

    @Test
    public void recordsShowPutInAndTakeOut() {
        // Record 1 is given both times before the screen loads, so it appears on both record
        // pages. The second put-in time comes from another record's own data.
        code(1).put("inboundTime", "2024-03-02 10:00:00");
        code(1).put("outboundTime", "2024-03-03 11:00:00");
        Activity screen = route("PutInAndOutOfStorageActivity");
        click(((View) screen.findViewById(R.id.zRecy_scan_putin).getParent()).findViewById(R.id.tv_record));
        Activity records = open(awaitStarted());
        await(records, "入库时间: 2024-03-02 10:00:00");
        await(records, "入库时间: 2024-03-01 09:00:00");
        // the take-out page lists only what went out
        await(records, "出库时间: 2024-03-03 11:00:00");
        // No row reads a null take-out time, so codes that never went out are left off the
        // take-out list.
        assertNull(startingWith(root(records), "出库时间: null"));
    }
}
