/*
 * Drives the register screen against a server started for each test. It covers a full sign-up
 * reached from the login screen, the inline warnings the form shows for empty and malformed input,
 * and the warning for an account name already taken. fill types a valid password twice, asks for a
 * code, reads the code the server recorded for that mobile through sentCode and ticks the
 * agreement box, so a test calls it just before tapping confirm. Tests read the server's user data
 * to check that refused forms neither sent a code nor added an account.
 */
package com.dorrodor.textile.user.activities;

import static com.pririvel.omsapp.AppTestSupport.awaitDialog;
import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.nextStarted;
import static com.pririvel.omsapp.AppTestSupport.open;
import static com.pririvel.omsapp.AppTestSupport.route;
import static com.pririvel.omsapp.AppTestSupport.sentCode;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.type;
import static com.pririvel.omsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.dorrodor.textile.user.R;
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
 * Registering a new account from the login screen, with the form's checks.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Started in setUp and stopped in tearDown, so each test sees the server's seeded user data,
     * whose two accounts the refusal tests count.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static TextView field(RegisterActivity screen, int id) {
        return screen.findViewById(id);
    }

    private void fill(RegisterActivity screen, String account, String mobile) {
        type(field(screen, R.id.et_account_name), account);
        type(field(screen, R.id.et_password), "Abc123!@");
        type(field(screen, R.id.et_sure_password), "Abc123!@");
        type(field(screen, R.id.et_phone), mobile);
        click(screen.findViewById(R.id.SendCodeView));
        // The code exists only after the send-code tap has reached the server, so this line must
        // follow the click above it.
        type(field(screen, R.id.et_register_code), sentCode(server, mobile));
        click(screen.findViewById(R.id.iv_select_arrangement));
    }

    @Test
    public void newAccountIsCreatedWithTheTextedCodeAndCanSignIn() {
        LoginActivity login = route("LoginActivity");
        click(login.findViewById(R.id.tv_register));
        final RegisterActivity register = open(nextStarted());

        // The tests use different mobiles (…09, …08, and …07 in SendCodeViewTest), so the codes
        // recorded for them never mix.
        fill(register, "clerk01", "13900000009");
        click(register.findViewById(R.id.tv_sure));

        // Registration answers asynchronously, so the test polls until the screen finishes, then
        // reads the toast and signs in with the new name and password.
        waitUntil("the screen to close", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return register.isFinishing();
            }
        });
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        signIn("clerk01", "Abc123!@");
        assertEquals("clerk01", LoginManager.getUser().getUser_name());
    }

    @Test
    public void everyFieldIsCheckedBeforeSending() {
        RegisterActivity register = route("RegisterActivity");

        // Tapping confirm on an empty form must raise every warning at once, not stop at the
        // first.
        click(register.findViewById(R.id.tv_sure));
        assertEquals("请输入账号", field(register, R.id.tv_worn_account_name).getText().toString());
        assertEquals("请输入密码", field(register, R.id.tv_worn_password).getText().toString());
        assertEquals("请输入手机号", field(register, R.id.tv_worn_phone).getText().toString());
        assertEquals(View.VISIBLE, register.findViewById(R.id.tv_worn_register_code).getVisibility());
        assertEquals(View.VISIBLE, register.findViewById(R.id.tv_worn_arrangement).getVisibility());

        // Each value breaks one rule: the name has 24 characters against a limit of 18, the
        // password has no symbol, the confirmation lacks the last character, and the mobile has
        // only 7 digits.
        type(field(register, R.id.et_account_name), "a-very-long-account-name");
        type(field(register, R.id.et_password), "abc12345");
        type(field(register, R.id.et_sure_password), "abc1234");
        type(field(register, R.id.et_phone), "1380000");
        click(register.findViewById(R.id.SendCodeView));
        assertEquals("限制18个字符", field(register, R.id.tv_worn_account_name).getText().toString());
        assertEquals("密码需满8位，包含字母、数字和符号三种", field(register, R.id.tv_worn_password).getText().toString());
        assertEquals("两次输入的密码不一致", field(register, R.id.tv_worn_sure_password).getText().toString());
        assertEquals("手机格式不正确", field(register, R.id.tv_worn_phone).getText().toString());

        // The malformed mobile must be refused on the screen: the server holds no code for it, and
        // the account count is still the seeded two.
        assertFalse(server.data("user").getJSONObject("smsCodes").containsKey("1380000"));
        assertEquals(2, server.data("user").getJSONArray("accounts").size());
        assertFalse(register.isFinishing());
    }

    @Test
    public void takenAccountNameShowsTheServersWarning() {
        RegisterActivity register = route("RegisterActivity");

        // admin is one of the seeded accounts, so the server refuses the name. Its message appears
        // both as a toast and in a dialog, and the account count stays at two.
        fill(register, "admin", "13900000008");
        click(register.findViewById(R.id.tv_sure));

        waitUntil("the warning", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast("账号已存在");
            }
        });
        awaitDialog("账号已存在");
        JSONArray accounts = server.data("user").getJSONArray("accounts");
        assertEquals(2, accounts.size());
        assertFalse(register.isFinishing());
    }
}
