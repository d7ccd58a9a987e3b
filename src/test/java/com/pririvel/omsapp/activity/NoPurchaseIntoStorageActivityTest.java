/*
 * Tests receiving goods without a purchase order on the routed NoPurchaseIntoStorageActivity,
 * against a server started for each test and signed in as admin, user 1001. Scanned unique codes
 * are grouped on screen into a store and its goods. Spoken feedback is read from
 * SpeechSynthesizer.spoken, which setUp clears. Server results are read from noPurchaseCodes,
 * where inStockWarehouseId is set once a code is taken in. The second test checks that the list
 * survives in the local database per user and comes back through the load-history entry.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.idle;
import static com.pririvel.omsapp.AppTestSupport.latestDialog;
import static com.pririvel.omsapp.AppTestSupport.nextStarted;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.route;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.text;
import static com.pririvel.omsapp.AppTestSupport.waitUntil;
import static com.pririvel.omsapp.activity.StockStoreListActivityTest.await;
import static com.pririvel.omsapp.activity.StockStoreListActivityTest.startingWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.baidu.tts.client.SpeechSynthesizer;
import com.fangzhibao.omsapp.R;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.db.NoPurchaseIntoStorageStoreModelDao;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageGoodsModel;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageStoreModel;
import com.jalrator.textile.common.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * Inbound without purchase from the home menu's route: unique codes scanned into a store → goods
 * tree, the error codes' prompt, submitting the ticked codes, and the list kept in the local
 * database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class NoPurchaseIntoStorageActivityTest {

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
     * Unlike InWarehouseCheckActivityTest.enter, this fills et_code and sends an Enter key-down,
     * then idles so the lookup has run before the caller checks anything.
     */
    private static void scan(Activity activity, String code) {
        EditText field = activity.findViewById(R.id.et_code);
        field.setText(code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    private String inStock(int index) {
        JSONArray codes = server.data("stock").getJSONArray("noPurchaseCodes");
        return codes.getJSONObject(index).getString("inStockWarehouseId");
    }

    /**
     * Waits until the warehouse name reads 一号仓 before returning, so tests start scanning only
     * after the warehouse is set.
     */
    private Activity openScreen() {
        final Activity screen = route("NoPurchaseIntoStorageActivity");
        final TextView warehouse = screen.findViewById(R.id.tv_ware_house_name);
        waitUntil("the warehouse", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "一号仓".equals(warehouse.getText().toString());
            }
        });
        return screen;
    }

    @Test
    public void scannedCodesAreTakenInAndLeaveTheList() {
        final Activity screen = openScreen();
        scan(screen, "NP1001");
        await(screen, "纯棉T恤 白色;L");
        scan(screen, "NP1002");
        await(screen, "共2件");
        text(root(screen), "花园服饰");
        // Once codes are on the list, the warehouse name is disabled, so the warehouse cannot be
        // changed under scanned goods.
        assertFalse(screen.findViewById(R.id.tv_ware_house_name).isEnabled());

        // NP1003 raises a prompt: 商品异常 is spoken and a dialog shows. After 确定 its goods, 雪纺衬衫,
        // still join the list, giving three ticked codes totalling 109.00.
        scan(screen, "NP1003");
        waitUntil("the exception prompt", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SpeechSynthesizer.spoken.contains("商品异常");
            }
        });
        click(text(root(latestDialog()), "确定"));
        await(screen, "雪纺衬衫 粉色;S");
        text(root(screen), "全选(3)");
        text(root(screen), "合计¥：109.00");

        // Submitting takes all three in: 成功入库3件 is spoken and the rows leave the list. On the
        // server, codes 0 and 2 get warehouse 1, while the entry at index 3 stays unset.
        click(screen.findViewById(R.id.btn_into_storage));
        waitUntil("the inbound", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SpeechSynthesizer.spoken.contains("成功入库3件");
            }
        });
        assertNull(startingWith(root(screen), "纯棉T恤"));
        assertEquals("1", inStock(0));
        assertEquals("1", inStock(2));
        assertNull(inStock(3));

        // A code already taken in is refused with a toast when scanned again.
        scan(screen, "NP1001");
        waitUntil("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "该唯一码已入库".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void theListIsKeptPerUserAndLoadedBack() {
        // The activity is built from the routed intent by hand, so the test holds its controller
        // and can destroy it; after that the scanned list must be in the database.
        Router.open(RuntimeEnvironment.getApplication(), "NoPurchaseIntoStorageActivity");
        ActivityController<NoPurchaseIntoStorageActivity> first =
                Robolectric.buildActivity(NoPurchaseIntoStorageActivity.class, nextStarted()).setup();
        scan(first.get(), "NP1001");
        await(first.get(), "纯棉T恤 白色;L");
        NoPurchaseIntoStorageStoreModelDao dao = GDaoManager.getInstance().getDaoSession().getNoPurchaseIntoStorageStoreModelDao();
        // A store row for another user, 1002, is inserted directly, so the reload can be shown to
        // leave it out.
        NoPurchaseIntoStorageStoreModel other = new NoPurchaseIntoStorageStoreModel();
        other.setUser_id("1002");
        other.setStoreId(999L);
        other.setStoreName("别人的店");
        NoPurchaseIntoStorageGoodsModel othersGoods = new NoPurchaseIntoStorageGoodsModel();
        othersGoods.setGoodsName("别人的货");
        other.setNoPurchaseIntoStorageGoodsModelList(new ArrayList<NoPurchaseIntoStorageGoodsModel>(java.util.Collections.singletonList(othersGoods)));
        dao.insert(other);
        first.pause().stop().destroy();

        // The database holds two rows: the other user's, inserted first, then this user's 花园服饰
        // with user id 1001.
        List<NoPurchaseIntoStorageStoreModel> saved = dao.loadAll();
        assertEquals(2, saved.size());
        assertEquals("1002", saved.get(0).getUser_id());
        assertEquals("花园服饰", saved.get(1).getStoreName());
        assertEquals("1001", saved.get(1).getUser_id());

        // Reopening shows tv_load_history_code but not the saved list. Only the click loads it,
        // bringing back this user's goods without 别人的店 and disabling the warehouse name again.
        Activity second = openScreen();
        TextView history = second.findViewById(R.id.tv_load_history_code);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertNull(startingWith(root(second), "花园服饰"));
        click(history);
        await(second, "纯棉T恤 白色;L");
        assertNull(startingWith(root(second), "别人的店"));
        assertFalse(second.findViewById(R.id.tv_ware_house_name).isEnabled());
    }
}
