/*
 * Drives the user centre of the signed-in admin account, with a server started for each test.
 * Sign-out and account cancellation must both sign out, start the login screen and finish the
 * centre. The service line must start a dial intent, and the two switches must write their values
 * into SettingManager and Config. The log entry must start a mail intent with the account in its
 * subject and later report success. Tests inspect the started intents rather than opening the
 * started screens, except the cancellation screen, whose button is pressed.
 */
package com.dorrodor.textile.user.activities;

import static com.pririvel.omsapp.AppTestSupport.awaitStarted;
import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.nextStarted;
import static com.pririvel.omsapp.AppTestSupport.open;
import static com.pririvel.omsapp.AppTestSupport.route;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.config.WmsSettings;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.user.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * The user centre opened from the home avatar: sign-out, account cancellation, the service line,
 * the log and scan-version switches and sending the log.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {

    private StandInServer server;
    private UserCenterActivity centre;

    @Before
    public void setUp() {
        server = startServer();
        signIn("admin", "123456");
        centre = route("UserCenterActivity");
    }

    @After
    public void tearDown() {
        // The scan-version test turns the static Config.enabled off, and that value outlives the
        // test, so it is set back to true here before the next test runs.
        Config.enabled = true;
        server.stop();
    }

    @Test
    public void logoutSignsOutAndOpensLogin() {
        click(centre.findViewById(R.id.tv_logout));

        assertTrue(LoginManager.isLoggedOut());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(centre.isFinishing());
    }

    @Test
    public void agreeingToCancelTheAccountSignsOut() {
        click(centre.findViewById(R.id.rl_log_off));
        // Cancellation needs a tap on its own screen, so that screen is opened from the started
        // intent.
        AccountCancellationActivity cancellation = open(nextStarted());

        click(cancellation.findViewById(R.id.btn_agree_cancellation));

        assertTrue(cancellation.isFinishing());
        assertTrue(LoginManager.isLoggedOut());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(centre.isFinishing());
    }

    @Test
    public void serviceLineOpensTheDialler() {
        click(centre.findViewById(R.id.rl_contact_the_customer_service));

        Intent dial = nextStarted();
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void logAndScanVersionSwitchesAreKeptInTheSettings() {
        // saveLog is stored as a string, and each tap switches it between "1" and "2", starting
        // from "1" after the first tap.
        click(centre.findViewById(R.id.log_switchview));
        assertEquals("1", SettingManager.getString("saveLog"));
        click(centre.findViewById(R.id.log_switchview));
        assertEquals("2", SettingManager.getString("saveLog"));

        click(centre.findViewById(R.id.scan_version_switchview));
        // One tap moves scanVersion from the default of 1 read here to 2, turns Config.enabled off
        // and changes the row's label.
        assertEquals(2, SettingManager.getIntOrDefault("scanVersion", 1));
        assertFalse(Config.enabled);
        assertEquals("旧版扫码", ((TextView) centre.findViewById(R.id.tv_scan_version)).getText().toString());
    }

    @Test
    public void savedLogIsHandedToTheMailApp() {
        // WmsSettings is initialised with the application before the log entry is tapped. The mail
        // intent is started first and the success toast shows only later, so the test waits for
        // the toast.
        WmsSettings.init(RuntimeEnvironment.getApplication());

        click(centre.findViewById(R.id.rl_save_log));

        Intent mail = awaitStarted();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("admin：Android日志上报", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        waitUntil("the report", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast("日志已上报成功");
            }
        });
    }
}
