/*
 * Runs the return putaway screen against a signed-in server from startSignedIn, using helpers
 * statically imported from ReturnsScreens. The server must accept a location code before the
 * unique-code area ll_linear is shown. Codes then go onto that location and are checked on screen
 * and in the server's shelf data.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.activity.ReturnsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.fangzhibao.omsapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Return putaway (home menu "退货上架"): a location checked by the server, unique codes put on it,
 * and the putaway records.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnPutawayActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startSignedIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sets the text of the field with that id, fires the done action as a scanner would, and idles
     * so the resulting main-thread work runs.
     */
    private static void enter(Activity activity, int field, String code) {
        EditText input = activity.findViewById(field);
        input.setText(code);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    @Test
    public void putsCodesOnACheckedLocationAndListsTheRecords() {
        Activity activity = open("ReturnPutawayActivity");
        View root = root(activity);
        assertNull(findText(root, "上架成功"));

        // Z-99-99 is refused by the server, and the code area stays hidden.
        enter(activity, R.id.et_location_code, "Z-99-99");
        waitFor(() -> findText(dialog(), "库位不存在") != null);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_linear).getVisibility());

        enter(activity, R.id.et_location_code, "A-01-02");
        waitFor(() -> activity.findViewById(R.id.ll_linear).getVisibility() == View.VISIBLE);
        // U5004 becomes row 1, and the last shelf record carries the location accepted above.
        enter(activity, R.id.edit_only_code, "U5004");
        waitForText(root, "U5004");
        assertNotNull(findText(root, "1.商品唯一码"));
        JSONArray shelf = server.data("returns").getJSONArray("shelf");
        assertEquals("A-01-02", shelf.getJSONObject(shelf.size() - 1).getString("locationCode"));

        // A code already on a shelf is refused.
        enter(activity, R.id.edit_only_code, "U5002");
        waitFor(() -> findText(dialog(), "该商品已上架") != null);

        // The records page counts 2 putaways for today and lists U5004 with its location.
        click(root, "上架记录");
        View records = root(next(activity));
        waitForText(records, "今日上架商品数：2");
        assertNotNull(findText(records, "U5004"));
        assertNotNull(findText(records, "A-01-02"));
    }
}
