/*
 * Covers the 拿货单 tab of the stowage hub. The hub is opened through the "stowage" route, optionally
 * with a homeDeliveryServiceStock query parameter, and the tests check the summary and store-chip
 * texts the server's data yields. The first test also searches by store name with the editor's
 * search action, then taps a chip and reads the intent that nextStarted reports. The last test
 * builds the activity step by step so that the server's answers arrive between create() and
 * start().
 */
package com.pririvel.omsapp.view.stowage;

import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.findText;
import static com.pririvel.omsapp.AppTestSupport.nextStarted;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.text;
import static com.pririvel.omsapp.StowageTestSupport.awaitText;
import static com.pririvel.omsapp.StowageTestSupport.findContaining;
import static com.pririvel.omsapp.StowageTestSupport.openHub;
import static com.pririvel.omsapp.StowageTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.activity.StowageActivity;
import com.pririvel.omsapp.activity.TakeGoodsActivity;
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

import server.StandInServer;

/**
 * The 拿货单 tab: the signed-in user's stores to take goods from, their summary, the search by
 * store name and the way into a store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeViewTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = startServer();
        signIn("admin", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheStoresToTakeGoodsFromSearchesByNameAndOpensAStore() {
        StowageActivity hub = openHub(server, "stowage");
        // "待拿门店：3" marks the first load. settle then lets any remaining queued work finish before
        // the other texts are checked.
        awaitText(root(hub), "待拿门店：3");
        settle();
        assertNotNull(findText(root(hub), "(仓库管理员)"));
        assertNotNull(findText(root(hub), "拿货总计：7"));
        assertNotNull(findText(root(hub), "九堡女装二号店[2]"));
        // The chip text carries bracketed tags after the name, and findContaining is used so that
        // only the name and tag prefix is matched.
        assertNotNull(findContaining(root(hub), "意法服饰三号店[1][唯][JIT]"));

        EditText search = hub.findViewById(R.id.et_search);
        search.setText("九堡");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search for "九堡" narrows the count to 1, and the other stores drop out.
        awaitText(root(hub), "待拿门店：1");
        assertNull(findContaining(root(hub), "意法服饰三号店"));

        click(text(root(hub), "九堡女装二号店[2]"));
        // The tap starts TakeGoodsActivity instead of changing the hub, so the test reads the
        // intent the tap started.
        Intent store = nextStarted();
        assertEquals(TakeGoodsActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("S02", store.getStringExtra("storeId"));
        // Tapping a chip on this tab sends type "0" and fromPage 0. The -1 default would show the
        // extra was missing.
        assertEquals("0", store.getStringExtra("type"));
        assertEquals(0, store.getIntExtra("fromPage", -1));
    }

    @Test
    public void theBackProcessModeListsItsOwnStores() {
        // With homeDeliveryServiceStock=2, the hub lists one store of its own under the "代拿货"
        // label.
        StowageActivity hub = openHub(server, "stowage?homeDeliveryServiceStock=2");
        awaitText(root(hub), "待拿门店：1");
        assertNotNull(findText(root(hub), "代拿货"));
        assertNotNull(findText(root(hub), "濮院毛衫四号店[1][延]"));
    }

    @Test
    public void homeDeliveryModeHidesTheStatusButtonAndStoresAlsoWhenTheSummaryAnswersFirst() {
        // Router.open only records the start. nextStarted then hands its intent to Robolectric,
        // which builds the activity.
        Router.open(RuntimeEnvironment.getApplication(), "stowage?homeDeliveryServiceStock=1");
        ActivityController<StowageActivity> building = Robolectric.buildActivity(StowageActivity.class, nextStarted()).create();
        // the summary and the store list answer while the screen is still being built
        settle();
        // The rest of the lifecycle runs after the answers were delivered, which is the ordering
        // this test needs.
        StowageActivity hub = building.start().postCreate(null).resume().visible().get();
        settle();
        assertNotNull(findContaining(root(hub), "拿货总计："));
        // In mode 1, both the tab bar and the store list end up GONE, even though the data arrived
        // early.
        assertEquals(View.GONE, hub.findViewById(R.id.rl_tab).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.lv_store).getVisibility());
    }
}
