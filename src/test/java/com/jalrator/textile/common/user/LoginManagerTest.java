/*
 * Checks LoginManager on a SettingManager backed by the Robolectric application. A signed-in user
 * must survive re-initialising both managers, and logout must clear it. checkLogin must either run
 * its action at once, or open the class registered as "LoginActivity" and run the action only
 * after setUser. SettingManager.init comes before LoginManager.init, both in setUp and when a test
 * repeats the pair to read stored data as a fresh start would.
 */
package com.jalrator.textile.common.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    /**
     * An empty activity registered as the login route. An intent that starts it can be recognised
     * by its class name.
     */
    public static class LoginScreen extends Activity {
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SettingManager.init(app);
        LoginManager.init();
        // checkLogin opens the route "LoginActivity", so this mapping decides which class the
        // started intent names.
        Router.register("LoginActivity", LoginScreen.class);
    }

    /**
     * The token is derived from the id, so "42" gives "token-42". Reading it back shows that id
     * and token came from the same stored user.
     */
    private static User user(String id) {
        User user = new User();
        user.setUser_id(id);
        user.setUser_name("clerk");
        user.setAccess_token("token-" + id);
        user.setIs_zjf(true);
        return user;
    }

    @Test
    public void signedInUserIsReadBackFromANewSettingsStore() {
        LoginManager.setUser(user("42"));

        // Re-initialising both managers makes getUser below return what setUser stored, not an
        // object already held in memory.
        SettingManager.init(app);
        LoginManager.init();

        User read = LoginManager.getUser();
        assertEquals("42", read.getUser_id());
        assertEquals("token-42", read.getAccess_token());
        assertTrue(read.getIs_zjf());
        assertFalse(LoginManager.isLoggedOut());
    }

    @Test
    public void checkLoginRunsAtOnceWhenSignedIn() {
        LoginManager.setUser(user("1"));
        final boolean[] ran = {false};

        LoginManager.checkLogin(Robolectric.setupActivity(Activity.class), new Runnable() {
            @Override
            public void run() {
                ran[0] = true;
            }
        });

        assertTrue(ran[0]);
        // When signed in, no login screen is started at all.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void checkLoginWhenSignedOutOpensLoginAndRunsOnlyAfterLogin() {
        final boolean[] ran = {false};

        LoginManager.checkLogin(Robolectric.setupActivity(Activity.class), new Runnable() {
            @Override
            public void run() {
                ran[0] = true;
            }
        });
        // Idling lets the posted start of the login screen run before the next started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginScreen.class.getName(), started.getComponent().getClassName());
        assertFalse(ran[0]);

        // Signing in after checkLogin releases the waiting action, which runs once the main looper
        // is idled.
        LoginManager.setUser(user("7"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }

    @Test
    public void logoutClearsTheStoredUser() {
        LoginManager.setUser(user("5"));

        LoginManager.logout();
        assertTrue(LoginManager.isLoggedOut());

        // Re-initialising after logout shows that the stored user is gone, not just marked as
        // logged out.
        SettingManager.init(app);
        LoginManager.init();
        assertNull(LoginManager.getUser());
    }
}
