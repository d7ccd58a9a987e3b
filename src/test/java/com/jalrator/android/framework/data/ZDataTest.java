/*
 * Exercises the data layer from end to end. Each test points Endpoint.javaBaseUrl at a freshly
 * started StandInServer, initialises JavaDomain and ZData, builds requests from Miners interfaces
 * through ZData.create and then waits for the observer callback. The run helper executes a miner
 * and pumps the Robolectric main looper until the Recorder holds a success or an error, so
 * callbacks posted to the main thread get delivered. A test that needs a token logs in first and
 * installs a token supplier. setUp and tearDown both clear the supplier, so one test's token is
 * not carried into the next.
 */
package com.jalrator.android.framework.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.service.AccountMiners;
import com.dorrodor.textile.user.service.LoginParser;
import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.android.framework.data.annotation.JavaDomain;
import com.jalrator.android.framework.eventbus.NotifyErrorEvent;
import com.jalrator.textile.common.model.User;
import com.pririvel.omsapp.model.HomeMenuModel;
import com.pririvel.omsapp.service.OMSMiners;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * The data layer through real Miners interfaces against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ZDataTest {

    /**
     * Started in setUp and stopped in tearDown; tests read its base URL and, in one case, its
     * stored data through data().
     */
    private StandInServer server;

    /**
     * Records the observer calls and the thread they came on.
     */
    static class Recorder implements DataMiner.DataMinerObserver {
        /**
         * Set by onDataSuccess; done() treats either this field or error being set as the end of
         * the request.
         */
        DataMiner success;
        DataMiner.DataMinerError error;
        /**
         * Overwritten by whichever callback ran last; true when that callback ran on the main
         * looper's thread.
         */
        boolean onMainThread;

        @Override
        public void onDataSuccess(DataMiner dataMiner) {
            success = dataMiner;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
            this.error = error;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            // Returning false leaves the error unhandled, which the wrong-password test relies on
            // to see the server message as a toast.
            return false;
        }

        boolean done() {
            return success != null || error != null;
        }
    }

    public static class ExpiryListener {
        final List<NotifyErrorEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(NotifyErrorEvent event) {
            events.add(event);
        }
    }

    @Before
    public void setUp() {
        server = StandInServer.start();
        // The base URL for @JavaApi requests is set to this test's server before JavaDomain.init()
        // runs.
        Endpoint.javaBaseUrl = server.getBaseUrl();
        JavaDomain.init();
        ZData.init(RuntimeEnvironment.getApplication(), "key", null, null);
        // Requests start without a token, which the missing-token case depends on.
        ZData.setTokenSupplier(null);
    }

    @After
    public void tearDown() {
        // ZData.setTokenSupplier is static, so a supplier left set here would still be in place
        // for later tests.
        ZData.setTokenSupplier(null);
        server.stop();
    }

    /**
     * Executes the miner, then polls every 10 ms for up to 10 seconds, idling the main looper each
     * time so posted callbacks run; the assertion fails with "no answer" if neither callback came.
     */
    private static Recorder run(DataMiner miner, Recorder recorder) throws InterruptedException {
        miner.execute();
        long end = System.currentTimeMillis() + 10000;
        while (!recorder.done() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer", recorder.done());
        return recorder;
    }

    /**
     * Asks for an OAuth token with the password grant and parses the reply with LoginParser;
     * asserts there was no error and returns the User inside the parsed entity.
     */
    private static User login(String account, String password) throws InterruptedException {
        Recorder login = new Recorder();
        // setParser is applied to the miner before run executes it, so getResponse() yields a
        // LoginParser.UserEntity.
        run(ZData.create(AccountMiners.class).requestOauthToken(account, password, "password", "all", "000000", "ERP", login)
                .setParser(new LoginParser()), login);
        assertNull(login.error);
        return ((LoginParser.UserEntity) login.success.getResponse()).getData();
    }

    @Test
    public void signedInRequestReachesOnDataSuccessWithParsedEntityOnMainThread() throws Exception {
        // The access token of this user is handed to ZData through the supplier below, so the menu
        // request goes out signed in.
        final User user = login("picker", "654321");
        ZData.setTokenSupplier(new ZData.TokenSupplier() {
            @Override
            public String getToken() {
                return user.getAccess_token();
            }
        });

        Recorder menu = new Recorder();
        run(ZData.create(OMSMiners.class).fetchHomeMenu(5, menu), menu);

        assertNull(menu.error);
        // Confirms that the success callback was delivered on the main thread, not on the thread
        // that did the network call.
        assertTrue(menu.onMainThread);
        ArrayList<HomeMenuModel> entries = ((OMSMiners.HomeMenuEntity) menu.success.getResponse()).getData();
        assertEquals("stowage_ce_icon", entries.get(0).getIcon());
        assertEquals("1", entries.get(0).getType());
        assertEquals("0", entries.get(3).getType());
    }

    @Test
    public void wrongPasswordComesBackAsErrorWithServerMessage() throws Exception {
        Recorder login = new Recorder();
        run(ZData.create(AccountMiners.class).requestOauthToken("admin", "wrong", "password", "all", "000000", "ERP", login)
                .setParser(new LoginParser()), login);

        assertNull(login.success);
        // Code and message come from the server's error reply and reach the observer unchanged.
        assertEquals(400, login.error.getCode());
        assertEquals("用户名或密码不正确", login.error.getMessage());
        // Unhandled (onDataError returned false), so the message is shown.
        assertEquals("用户名或密码不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingOrExpiredTokenPostsLoginExpired() throws Exception {
        // Registered before the requests and unregistered in finally, so a failed assertion does
        // not leave it on the default bus.
        ExpiryListener listener = new ExpiryListener();
        EventBus.getDefault().register(listener);
        try {
            Recorder noToken = new Recorder();
            // No supplier is set yet (setUp cleared it), so this request goes out without a token.
            run(ZData.create(OMSMiners.class).fetchHomeMenu(5, noToken), noToken);
            ZData.setTokenSupplier(new ZData.TokenSupplier() {
                @Override
                public String getToken() {
                    return "expired-token";
                }
            });
            Recorder expired = new Recorder();
            run(ZData.create(OMSMiners.class).fetchHomeMenu(5, expired), expired);

            assertEquals(401, noToken.error.getCode());
            assertEquals(401, expired.error.getCode());
            // One event for each 401 reply (the missing token and the rejected token); only the
            // first is checked for isLoginExpired.
            assertEquals(2, listener.events.size());
            assertTrue(listener.events.get(0).isLoginExpired());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void getFormAndJsonPostDeliverTheirValues() throws Exception {
        // One Miners instance serves the three request shapes in sequence: a GET sends a code, a
        // JSON POST registers with that code, and a form POST signs the new account in.
        AccountMiners miners = ZData.create(AccountMiners.class);
        // GET with @Param: the stand-in keeps the code it "sent" to that mobile.
        Recorder code = new Recorder();
        run(miners.getPhoneCode("1", "13900000009", "ERP", code), code);
        // server.data("user") exposes what the server stored; the code it issued is read back
        // under smsCodes, keyed by the mobile number.
        String sent = server.data("user").getJSONObject("smsCodes").getString("13900000009");
        assertNotNull(sent);

        // JSON POST with @MapParam: the stand-in stores the new account.
        ArrayMap<String, Object> body = new ArrayMap<>();
        body.put("account", "newclerk");
        body.put("password", "pw-9");
        body.put("mobile", "13900000009");
        body.put("smsCode", sent);
        body.put("tenantId", "000000");
        body.put("appCode", "ERP");
        Recorder add = new Recorder();
        run(miners.addUser(body, add), add);
        // Registration must succeed, or the login below could not find the account.
        assertNull(add.error);

        // Form POST with @Param: the stored account signs in and is answered back.
        User user = login("newclerk", "pw-9");
        assertEquals("newclerk", user.getUser_name());
        assertNotNull(user.getAccess_token());
    }
}
