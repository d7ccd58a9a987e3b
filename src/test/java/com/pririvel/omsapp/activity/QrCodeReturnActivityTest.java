package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.activity.ReturnsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fangzhibao.omsapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.StandInServer;

/**
 * QR-code return (dashboard → 扫码退货 → store): the goods picked, the QR code shown, the pay state
 * polled until the payer has paid, and the paid return in the history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class QrCodeReturnActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startSignedIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void collectsByQrCodeUntilPaidAndListsItInTheHistory() throws Exception {
        Activity dashboard = open("SalesReturnActivity");
        click(root(dashboard), "扫码退货");
        Activity stores = next(dashboard);
        waitForText(root(stores), "滨江童装店");
        click(root(stores), "滨江童装店");
        Activity list = next(stores);
        View root = root(list);
        waitForText(root, "童装外套红色/110");

        // the one row ticked by hand makes all checked, so select-all then clears it
        clickId(root, R.id.selector_button);
        clickId(root, R.id.checkbox_select_all_goods);
        assertNotNull(findText(root, "全选(0)"));
        clickId(root, R.id.checkbox_select_all_goods);
        assertNotNull(findText(root, "全选(1)"));
        clickId(root, R.id.btn_qr_code_collection);
        waitFor(() -> findText(dialog(), "89.00") != null);

        // The payer opens the QR code's address.
        JSONArray tasks = server.data("returns").getJSONArray("payTasks");
        JSONObject task = tasks.getJSONObject(tasks.size() - 1);
        assertEquals(1, task.getIntValue("state"));
        new OkHttpClient().newCall(new Request.Builder()
                .url(server.getBaseUrl() + "/standin/pay?taskNo=" + task.getString("taskNo")).build()).execute().close();
        waitFor(() -> findText(dialog(), "支付成功") != null);

        click(root(stores), "历史记录");
        View history = root(next(stores));
        waitForText(history, task.getString("taskNo"));
        assertNotNull(findText(history, "滨江童装店"));
    }
}
