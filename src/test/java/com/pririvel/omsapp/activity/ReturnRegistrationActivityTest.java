/*
 * Drives the return registration screen against a StandInServer that is started and signed in
 * before each test and stopped after it, so each test begins from the server's seed data. Codes
 * are typed into the screen's input and submitted with the keyboard's done action. The tests then
 * check the rows shown, the registrations the server stored, the dialogs for refused or failed
 * entries, and the statistics screen that the entry link opens next.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.activity.ReturnsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
 * Return registration (home menu "退货登记"): parcels registered by courier and tracking number,
 * unique codes saved, and both statistics screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnRegistrationActivityTest {

    /**
     * A new server is made for each test in setUp and stopped in tearDown. Its data is read back
     * to check what the screen's requests stored.
     */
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
     * Submits a code the way a keyboard would: the text is set, then the done action runs the
     * screen's editor handler. idle() then runs the main looper, so work the handler posted is
     * done before the caller starts waiting.
     */
    private static void enter(Activity activity, String code) {
        EditText input = activity.findViewById(R.id.et_position);
        input.setText(code);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    @Test
    public void registersParcelsOfTheChosenCourierAndCountsThemPerCourier() {
        Activity activity = open("ReturnRegistrationActivity");
        View root = root(activity);
        // The click sits inside the wait, so the courier popup is opened again on every poll until
        // it lists 中通快递.
        waitFor(() -> {
            clickId(root, R.id.rl_layout);
            return findText(popup(), "中通快递") != null;
        });
        clickRow(popup(), "中通快递");

        enter(activity, "ZT200000009");
        waitForText(root, "ZT200000009");
        // The newest registration is the last element of the server's array, and it must record
        // the courier chosen in the popup.
        JSONArray registered = server.data("returns").getJSONArray("logisticsRegistrations");
        assertEquals("中通快递", registered.getJSONObject(registered.size() - 1).getString("logisticsCompany"));

        // The same number again is refused with the server's reason.
        enter(activity, "ZT200000009");
        waitFor(() -> findText(dialog(), "该快递单号已登记") != null);

        // This tap starts the statistics screen; next() picks up the started intent and builds
        // that screen.
        click(root, "退货登记入口");
        View stats = root(next(activity));
        // Today: 顺丰 1 and 中通 2 (the seed's and this one); yesterday's parcel is not counted.
        waitForText(stats, "今日登记包裹数：3");
        assertNotNull(findText(stats, "2件"));
    }

    @Test
    public void savesUniqueCodesAndListsTodaysSavedCodes() {
        Activity activity = open("ReturnRegistrationActivity");
        View root = root(activity);
        // rb_storage switches the input from courier numbers to unique codes. U5004 is accepted,
        // and NO-SUCH-CODE is refused with 唯一码不存在.
        clickId(root, R.id.rb_storage);

        enter(activity, "U5004");
        waitForText(root, "U5004");
        enter(activity, "NO-SUCH-CODE");
        waitFor(() -> findText(dialog(), "唯一码不存在") != null);

        click(root, "保存编号入口");
        View stats = root(next(activity));
        // The count of 2 is the seed's U5001 plus U5004; the refused code is not counted.
        waitForText(stats, "今日保存商品数：2");
        assertNotNull(findText(stats, "U5004"));
        assertNotNull(findText(stats, "U5001"));

        // With no answer from the server, the network error is shown.
        server.stop();
        enter(activity, "U5005");
        waitFor(() -> findText(dialog(), "网络连接失败，请稍后重试") != null);
    }
}
