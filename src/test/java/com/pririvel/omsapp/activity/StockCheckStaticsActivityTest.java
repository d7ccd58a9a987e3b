/*
 * Checks the retained-stock screens under Robolectric against a test server that is started and
 * signed in for each test, with the static spoken list cleared first. scan() submits a code with
 * an Enter key event. awaitSpoken() polls the spoken list, and await() comes from
 * StockStoreListActivityTest. The tests read the counts, check codes and listen to the spoken
 * results, and one test edits the server's checkCodes data between two scans. The history test
 * relies on the list loading its second page by itself.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.AppTestSupport.awaitStarted;
import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.idle;
import static com.pririvel.omsapp.AppTestSupport.open;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.route;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.waitUntil;
import static com.pririvel.omsapp.activity.StockStoreListActivityTest.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.tts.client.SpeechSynthesizer;
import com.fangzhibao.omsapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * Retained-stock check from the home menu's route: the stock and checked counts, the scan check
 * with its spoken result, and the paged check history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class StockCheckStaticsActivityTest {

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
     * Sets the code and dispatches an Enter key-up to the field, then calls idle() so the scan is
     * handled before the caller goes on.
     */
    private static void scan(Activity activity, String code) {
        EditText field = activity.findViewById(R.id.et_search);
        field.setText(code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /**
     * Passes once any spoken entry equals the text. Since setUp clears the list, this only matches
     * speech from the current test.
     */
    private static void awaitSpoken(final String text) {
        waitUntil("\"" + text + "\" spoken", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SpeechSynthesizer.spoken.contains(text);
            }
        });
    }

    @Test
    public void scanCheckCountsTheCodeAndSpeaksTheResult() {
        final Activity statics = route("StockCheckStaticsActivity");
        final TextView checked = statics.findViewById(R.id.tv_has_check_data);
        waitUntil("the counts", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls until the checked count reads 11; the stock count of 14 is read only after
                // that, once the numbers have loaded.
                return "11".equals(checked.getText().toString());
            }
        });
        assertEquals("14", ((TextView) statics.findViewById(R.id.tv_today_data_statistics)).getText().toString());

        click(statics.findViewById(R.id.tv_sure));
        Activity scanCheck = open(awaitStarted());
        scan(scanCheck, "R100001");
        awaitSpoken("核对成功");
        await(scanCheck, "商品唯一码：R100001");
        await(scanCheck, "纯棉T恤  白色;L");

        // A repeated code and an unknown code must each give their own spoken result.
        scan(scanCheck, "R100001");
        awaitSpoken("该唯一码已核对");
        scan(scanCheck, "NOPE");
        awaitSpoken("核对失败");

        // A freshly routed statics screen must show 12, one more than before. Only the first
        // R100001 scan counted; the repeat and the failed scan add nothing.
        final TextView checkedAgain = route("StockCheckStaticsActivity").findViewById(R.id.tv_has_check_data);
        waitUntil("the new checked count", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "12".equals(checkedAgain.getText().toString());
            }
        });
    }

    @Test
    public void aRepeatedScanOnTheScreenOnlyWarns() {
        Activity scanCheck = route("StockScanCheckActivity");
        scan(scanCheck, "R100002");
        awaitSpoken("核对成功");
        // Emptied so that the size check at the end shows the repeated scan spoke nothing.
        SpeechSynthesizer.spoken.clear();
        // With checkTime of checkCodes entry 1 set back to null on the server, the repeat has to
        // be caught by the screen itself: a "重复扫码" toast and no speech.
        server.data("stock").getJSONArray("checkCodes").getJSONObject(1).put("checkTime", null);
        scan(scanCheck, "R100002");
        waitUntil("the repeat warning", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "重复扫码".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(0, SpeechSynthesizer.spoken.size());
    }

    @Test
    public void historyShowsCheckedDaysPageByPage() {
        Activity statics = route("StockCheckStaticsActivity");
        click(statics.findViewById(R.id.rl_has_check_data));
        final Activity history = open(awaitStarted());
        // The first page's days and codes have to show before the oldest day, which only arrives
        // with the second page.
        await(history, "2024-02-11");
        await(history, "商品唯一码：R200011");
        await(history, "2024-02-02");
        // the eleventh day comes with the second page, which the list asks for when its end shows
        await(history, "2024-02-01");
        await(history, "商品唯一码：R200001");
    }
}
