/*
 * Checks the app's start path under Robolectric by opening whatever activity the package manager
 * gives as the launch intent. setUp clears the SDK fields that accepting consent fills, so each
 * test can tell whether consent ran. The tests cover declining and accepting the first-start
 * consent, a signed-in start that goes to MainActivity, and the update check. For the update
 * check, newerRelease edits the server's first app release so it is newer than the installed
 * version. Later tests skip consent by presetting isAggress.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.AppTestSupport.awaitStarted;
import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.findText;
import static com.pririvel.omsapp.AppTestSupport.latestDialog;
import static com.pririvel.omsapp.AppTestSupport.nextStarted;
import static com.pririvel.omsapp.AppTestSupport.open;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.text;
import static com.pririvel.omsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.ui.dialog.ZUpdateDialog;
import com.mob.MobSDK;
import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import server.StandInServer;

/**
 * The start as Android runs it: the LAUNCHER activity, the consent asked at the first start, the
 * update check, then login or home.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchingActivityTest {

    private Application app;
    private StandInServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = startServer();
        // These fields are static, so without this reset a previous test's consent would leave
        // them set and the null checks below would not prove anything.
        MobSDK.context = null;
        UMConfigure.appKey = null;
        ShareSDK.devInfo.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Goes through the manifest's launcher intent rather than naming the class, so the start is
     * tested as Android performs it.
     */
    private LaunchingActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(launcher);
    }

    /**
     * The installed version, and a release of appId 6 on the server that is newer.
     */
    private void newerRelease(String needUpdate) {
        // Installed 1.0.0 against release 1.2.0 makes the release newer, and package installs are
        // allowed. The two update tests show that needUpdate "1" forces the update and "0" does
        // not.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.0";
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        JSONObject release = server.data("user").getJSONArray("appReleases").getJSONObject(0);
        release.put("appVersion", "1.2.0");
        release.put("needUpdate", needUpdate);
        release.put("apkUrl", server.getBaseUrl() + "/oms-1.2.0.apk");
        release.put("message", "修复了已知问题");
    }

    @Test
    public void firstStartAsksConsentAndDeclineClosesTheApp() {
        LaunchingActivity launching = launch();

        Dialog consent = latestDialog();
        assertTrue(consent.isShowing());
        assertNotNull(findText(root(consent), "同意"));
        // Declining must finish the launch screen, leave isAggress false, start no SDK and open no
        // other activity.
        click(text(root(consent), "不同意"));

        assertTrue(launching.isFinishing());
        assertFalse(SettingManager.getBoolean("isAggress"));
        assertNull(MobSDK.context);
        assertNull(nextStarted());
    }

    @Test
    public void acceptedConsentStartsTheSdksFetchesTheWechatKeyAndOpensLogin() {
        launch();

        // Accepting saves isAggress, initialises MobSDK and the UMeng key, and opens LoginActivity
        // because nobody is signed in. The WeChat app id arrives later, hence the poll; it must be
        // registered with ShareSDK and also saved as wx_app_id.
        click(text(root(latestDialog()), "同意"));

        Intent next = awaitStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SettingManager.getBoolean("isAggress"));
        assertNotNull(MobSDK.context);
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.appKey);
        waitUntil("the WeChat key", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShareSDK.devInfo.containsKey(Wechat.NAME);
            }
        });
        assertEquals("wx0000standin", ShareSDK.devInfo.get(Wechat.NAME).get("AppId"));
        assertEquals("wx0000standin", SettingManager.getString("wx_app_id"));
    }

    @Test
    public void laterStartOfASignedInUserGoesStraightHome() {
        // With consent already given and a user signed in, the start goes to MainActivity and the
        // launch screen finishes.
        SettingManager.putBoolean("isAggress", true);
        signIn("admin", "123456");

        LaunchingActivity launching = launch();

        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(launching.isFinishing());
    }

    @Test
    public void forcedUpdateShowsTheDialogAndCancelEntersTheApp() {
        SettingManager.putBoolean("isAggress", true);
        newerRelease("1");

        launch();

        // A forced update holds the start: the dialog shows the release message, and no activity
        // starts until it is cancelled, after which login opens.
        waitUntil("the update dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof ZUpdateDialog;
            }
        });
        Dialog update = ShadowDialog.getLatestDialog();
        assertNotNull(findText(root(update), "发现新版本"));
        assertNotNull(findText(root(update), "修复了已知问题"));
        assertNotNull(findText(root(update), "立即下载"));
        assertNull(nextStarted());

        click(text(root(update), "取消"));

        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void newerReleaseWithoutForcedUpdateGoesStraightOn() {
        // An update that is not forced shows no update dialog, and the start goes straight on to
        // login.
        SettingManager.putBoolean("isAggress", true);
        newerRelease("0");

        launch();

        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ZUpdateDialog);
    }
}
