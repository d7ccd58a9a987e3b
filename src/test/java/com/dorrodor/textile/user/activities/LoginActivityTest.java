/*
 * Robolectric tests of the login screen against a local server started for each test. They cover
 * password login from the launcher through to home, the order of local checks, SMS login, WeChat
 * login and phone binding, and the environment spinner. SMS and WeChat login both end on the
 * account list screen, where chooseAccount picks an account and waits until that user is signed
 * in. Platform.signedInUnionId decides which identity the WeChat sign-in yields. setUp clears it
 * so that one test's identity never reaches the next.
 */
package com.dorrodor.textile.user.activities;

import static com.pririvel.omsapp.AppTestSupport.awaitStarted;
import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.findText;
import static com.pririvel.omsapp.AppTestSupport.open;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.route;
import static com.pririvel.omsapp.AppTestSupport.sentCode;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.text;
import static com.pririvel.omsapp.AppTestSupport.type;
import static com.pririvel.omsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.user.LoginManager;
import com.pririvel.omsapp.activity.LaunchingActivity;
import com.pririvel.omsapp.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import cn.sharesdk.framework.Platform;
import server.StandInServer;

/**
 * The login screen's ways in: password, SMS code, WeChat (and binding a phone to it), and the
 * server environment choice of debuggable builds.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Application app;
    private StandInServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = startServer();
        // This is static state, so it is reset before each test.
        Platform.signedInUnionId = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The return type is inferred, so callers get the view type they need without a cast.
     */
    private static <T extends View> T view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private void waitForUser(final String account) {
        waitUntil(account + " signed in", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getUser is null while logged out, so it is checked before reading the name.
                return LoginManager.getUser() != null && account.equals(LoginManager.getUser().getUser_name());
            }
        });
    }

    /**
     * Picks the row of the account on the list screen and waits for its sign-in.
     */
    private void chooseAccount(Intent list, String account) {
        // Asserts that the intent targets the account list before opening it.
        assertEquals(SelectLoginAccountListActivity.class.getName(), list.getComponent().getClassName());
        final SelectLoginAccountListActivity select = open(list);
        waitUntil("the account list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The "登录" button only appears once the list has loaded its rows.
                return findText(root(select), "登录") != null;
            }
        });
        text(root(select), account);
        click(text(root(select), "登录"));
        waitForUser(account);
        // Once the chosen account is signed in, the picker finishes with RESULT_OK.
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
    }

    @Test
    public void passwordLoginFromTheLauncherShowsTheServersRefusalThenSignsInAndOpensHome() {
        // Marks the agreement as accepted before the launcher starts.
        SettingManager.putBoolean("isAggress", true);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher screen starts LoginActivity, which is opened from the next started intent.
        LaunchingActivity launching = open(launcher);
        LoginActivity login = open(awaitStarted());

        type(view(login, R.id.edit_user_name), "admin");
        type(view(login, R.id.edit_password), "wrong");
        // Ticks the agreement, which the next test shows is required before sending. The click
        // after it turns on remembering the password.
        click(view(login, R.id.iv_select_arrangement));
        click(view(login, R.id.iv_remember_pwd));
        click(view(login, R.id.tv_sure));
        waitUntil("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast("用户名或密码不正确");
            }
        });
        // A refused login leaves the user logged out.
        assertTrue(LoginManager.isLoggedOut());

        // The retry reuses the same screen, so the agreement and remember settings from the first
        // try still hold.
        type(view(login, R.id.edit_password), "123456");
        click(view(login, R.id.tv_sure));

        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("admin", LoginManager.getUser().getUser_name());
        assertTrue(login.isFinishing());
        assertTrue(launching.isFinishing());
        // The remembered login is stored as JSON under key_logined_account_pwd, with account and
        // password entries.
        Map<?, ?> remembered = JSON.parseObject(SettingManager.getString("key_logined_account_pwd"), Map.class);
        assertEquals("admin", remembered.get("account"));
        // the password is kept encrypted, and the next login screen fills it in again
        assertFalse(String.valueOf(remembered.get("password")).contains("123456"));
        // A fresh login screen fills the remembered password back in.
        LoginActivity next = route("LoginActivity");
        assertEquals("123456", ((TextView) view(next, R.id.edit_password)).getText().toString());
    }

    @Test
    public void loginAsksForAccountPasswordAndAgreementBeforeSending() {
        LoginActivity login = route("LoginActivity");

        // The checks run in order: account, then password, then agreement. Each click toasts only
        // the first missing item, and nothing is sent.
        click(view(login, R.id.tv_sure));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(view(login, R.id.edit_user_name), "admin");
        click(view(login, R.id.tv_sure));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(view(login, R.id.edit_password), "123456");
        click(view(login, R.id.tv_sure));
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());

        assertTrue(LoginManager.isLoggedOut());
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsLoginListsTheMobilesAccountsAndSignsTheChosenOneIn() {
        LoginActivity login = route("LoginActivity");

        click(view(login, R.id.tv_sms_login));
        // SMS mode shows the phone login layout.
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_layout_phone_login).getVisibility());
        type(view(login, R.id.edit_phone), "13800000001");
        click(view(login, R.id.send_code_view));
        type(view(login, R.id.edit_sms_code), sentCode(server, "13800000001"));
        // Ticks the agreement before sending.
        click(view(login, R.id.iv_select_arrangement));
        click(view(login, R.id.tv_sure));

        // The phone's accounts are listed, and admin is chosen.
        chooseAccount(awaitStarted(), "admin");
    }

    @Test
    public void wechatLoginListsTheAccountsBoundToTheUnionId() {
        // Registers the WeChat package so the app treats WeChat as installed.
        shadowOf(app.getPackageManager()).installPackage(wechatApp());
        // The account "picker" is bound to this union id on the server.
        Platform.signedInUnionId = "wx-union-picker";
        LoginActivity login = route("LoginActivity");

        click(view(login, R.id.iv_select_arrangement));
        click(view(login, R.id.tv_wechat_login));

        chooseAccount(awaitStarted(), "picker");
    }

    @Test
    public void unboundWechatAccountBindsAPhoneThenSignsIn() {
        shadowOf(app.getPackageManager()).installPackage(wechatApp());
        // This union id is bound to no account, so the binding form appears instead of the list.
        Platform.signedInUnionId = "wx-union-new";
        LoginActivity login = route("LoginActivity");

        click(view(login, R.id.iv_select_arrangement));
        click(view(login, R.id.tv_wechat_login));
        waitUntil("the binding form", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The send button turns into "绑定" when the binding form shows.
                return "绑定".contentEquals(((TextView) login.findViewById(R.id.tv_sure)).getText());
            }
        });
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_memo).getVisibility());
        type(view(login, R.id.edit_phone), "13800000001");
        click(view(login, R.id.send_code_view));
        type(view(login, R.id.edit_sms_code), sentCode(server, "13800000001"));
        click(view(login, R.id.tv_sure));

        chooseAccount(awaitStarted(), "admin");
        // Binding added the union id to the unionids of the server's first account.
        assertTrue(server.data("user").getJSONArray("accounts").getJSONObject(0).getJSONArray("unionids").contains("wx-union-new"));
    }

    @Test
    public void debuggableBuildChoosesTheServerEnvironment() {
        // The debuggable flag is set on the running app. The finally block clears it and resets
        // the environment to prod, so later tests run on the production configuration.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        try {
            // A start of a debuggable build takes the stored choice.
            SettingManager.putString("Flavor", "staging");
            open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            // Staging counts as non-production but not as the test environment.
            assertTrue(Config.isNonProduction());
            assertFalse(Config.isTestEnvironment());

            LoginActivity login = route("LoginActivity");
            Spinner flavors = login.findViewById(R.id.SwitchFlavorSpinner);
            assertEquals(View.VISIBLE, flavors.getVisibility());
            assertEquals("staging", flavors.getSelectedItem());

            // Index 3 selects "test2". It is stored as Flavor, makes Config a test environment,
            // and puts "test2" in the Java base URL.
            flavors.setSelection(3);
            // The spinner reports a selection through its listener after a layout pass, so the
            // stored value has to be awaited.
            waitUntil("the choice", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return "test2".equals(SettingManager.getString("Flavor"));
                }
            });
            assertTrue(Config.isTestEnvironment());
            assertTrue(Endpoint.javaBaseUrl.contains("test2"));
        } finally {
            app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
            Config.setEnvironment("prod");
        }
    }

    @Test
    public void releaseBuildHidesTheEnvironmentChoice() {
        LoginActivity login = route("LoginActivity");

        // Without the debuggable flag, the spinner is GONE.
        assertEquals(View.GONE, login.findViewById(R.id.SwitchFlavorSpinner).getVisibility());
    }

    /**
     * A PackageInfo carrying only the package name is enough to register the app with the package
     * manager.
     */
    private static PackageInfo wechatApp() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        return wechat;
    }
}
