/*
 * Tests the home screen opened by the Home route, whose menu the server supplies for the signed-in
 * account. home() treats the appearance of the 备货 entry as the sign that the menu has loaded. The
 * tests cover entry permissions for two accounts, the avatar, the back-press warning and an
 * expired token. Unlike the other screen tests, setUp signs nobody in, because each test chooses
 * its own account or none.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.clickRow;
import static com.pririvel.omsapp.AppTestSupport.findText;
import static com.pririvel.omsapp.AppTestSupport.idle;
import static com.pririvel.omsapp.AppTestSupport.nextStarted;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.route;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.text;
import static com.pririvel.omsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.user.activities.LoginActivity;
import com.dorrodor.textile.user.activities.UserCenterActivity;
import com.fangzhibao.omsapp.R;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * Home: the signed-in account's menu from the server, its entries, the avatar, back and login
 * expiry.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MainActivity home() {
        final MainActivity home = route("Home");
        waitUntil("the menu", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(root(home), "备货") != null;
            }
        });
        return home;
    }

    @Test
    public void homeShowsTheAccountsMenuAndOpensOnlyPermittedEntries() {
        signIn("picker", "654321");
        // The picker account's menu lists 打印记录, but it lacks permission, so the click only toasts
        // 该账户无权限 and starts nothing.
        clickRow(root(home()), "打印记录");
        assertEquals("该账户无权限", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        signIn("admin", "123456");
        MainActivity home = home();
        clickRow(root(home), "备货");
        // The admin account may open 备货, which starts StowageActivity.
        Intent opened = nextStarted();
        assertEquals(StowageActivity.class.getName(), opened.getComponent().getClassName());

        // Home delivery stock opens the same screen with its flag.
        ((RecyclerView) text(root(home), "备货").getParent().getParent()).scrollToPosition(15);
        idle();
        clickRow(root(home), "送货上门备货");
        opened = nextStarted();
        assertEquals(StowageActivity.class.getName(), opened.getComponent().getClassName());
        // homeDeliveryServiceStock "1" is what tells this entry apart from plain 备货, since both
        // start StowageActivity.
        assertEquals("1", opened.getStringExtra("homeDeliveryServiceStock"));
    }

    @Test
    public void avatarOpensTheUserCentre() {
        signIn("admin", "123456");
        MainActivity home = home();

        click(home.findViewById(R.id.iv_user_header));

        assertEquals(UserCenterActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void firstBackOnlyWarnsThatASecondOneExits() {
        signIn("admin", "123456");
        MainActivity home = home();

        // Only a single press is tested: it toasts the exit hint and leaves home open.
        home.onBackPressed();

        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void expiredLoginSignsOutAndOpensLoginOnce() {
        // A user whose token the server rejects is stored as signed in. Loading home must then
        // sign out and open LoginActivity exactly once, which the second, empty nextStarted
        // confirms.
        User stale = new User();
        stale.setUser_id("1001");
        stale.setUser_name("admin");
        stale.setAccess_token("expired-token");
        LoginManager.setUser(stale);

        route("Home");
        waitUntil("the sign-out", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return LoginManager.isLoggedOut();
            }
        });

        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }
}
