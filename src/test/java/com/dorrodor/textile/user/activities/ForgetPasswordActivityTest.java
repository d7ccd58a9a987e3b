/*
 * Robolectric tests drive the forgot-password screen against a local server that is started fresh
 * for each test. enterAccount types the account and moves focus away. waitForPhone waits until the
 * looked-up phone number appears. fillCodeAndPassword requests a code and reads it back from the
 * server. The three cases check the following: a right code closes the screen and the new password
 * signs in; an unknown account shows an inline warning; a wrong code warns twice, keeps the screen
 * open and leaves the old password valid.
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

import com.dorrodor.textile.user.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * A forgotten password: the account's phone is looked up, a code is texted to it, and the new
 * password replaces the old one.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        // Each test gets its own server, and tearDown stops it, so account data does not carry
        // over between tests.
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static TextView field(ForgetPasswordActivity screen, int id) {
        return screen.findViewById(id);
    }

    /**
     * Types the account and leaves the field, as the user does, which starts the lookups.
     */
    private static void enterAccount(ForgetPasswordActivity screen, String account) {
        TextView field = field(screen, R.id.et_account_name);
        field.requestFocus();
        type(field, account);
        // Moving focus to the password field is the step that leaves the account field.
        field(screen, R.id.et_password).requestFocus();
    }

    private void waitForPhone(final ForgetPasswordActivity screen) {
        waitUntil("the account's phone", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // contentEquals compares the field's CharSequence directly. The wait ends only
                // once the lookup has filled in the phone.
                return "13800000001".contentEquals(field(screen, R.id.tv_phone).getText());
            }
        });
    }

    /**
     * Asks for the code, then types it (or, for a wrong one, the code with a digit more) and the
     * new password twice.
     */
    private void fillCodeAndPassword(ForgetPasswordActivity screen, boolean rightCode) {
        click(screen.findViewById(R.id.SendCodeView));
        // sentCode reads the code the server recorded for that phone, so the test never needs to
        // know it beforehand.
        String code = sentCode(server, "13800000001");
        // Appending "9" makes the code one digit longer, so it cannot match.
        type(field(screen, R.id.et_register_code), rightCode ? code : code + "9");
        type(field(screen, R.id.et_password), "NewPass1!");
        type(field(screen, R.id.et_sure_password), "NewPass1!");
    }

    @Test
    public void codeTextedToTheAccountsPhoneSetsTheNewPassword() {
        // Reaches the screen through the login screen's link, then opens the intent that the click
        // started.
        LoginActivity login = route("LoginActivity");
        click(login.findViewById(R.id.tv_forget_password));
        final ForgetPasswordActivity forget = open(nextStarted());

        enterAccount(forget, "admin");
        waitForPhone(forget);
        fillCodeAndPassword(forget, true);
        click(forget.findViewById(R.id.tv_sure));

        waitUntil("the screen to close", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return forget.isFinishing();
            }
        });
        assertEquals("登录密码改变，请重新登录", ShadowToast.getTextOfLatestToast());
        // Signing in with the new password proves the server stored it.
        signIn("admin", "NewPass1!");
    }

    @Test
    public void unknownAccountIsReported() {
        // route opens the screen directly, without passing through login.
        final ForgetPasswordActivity forget = route("ForgetPasswordActivity");

        enterAccount(forget, "nobody");

        waitUntil("the warning", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return forget.findViewById(R.id.tv_worn_account_name).getVisibility() == View.VISIBLE;
            }
        });
        // The warning field must read "账号不存在" once it is visible.
        assertEquals("账号不存在", field(forget, R.id.tv_worn_account_name).getText().toString());
    }

    @Test
    public void wrongCodeShowsTheServersWarningAndKeepsThePassword() {
        final ForgetPasswordActivity forget = route("ForgetPasswordActivity");
        enterAccount(forget, "admin");
        waitForPhone(forget);

        fillCodeAndPassword(forget, false);
        click(forget.findViewById(R.id.tv_sure));

        waitUntil("the warning", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast("验证码错误");
            }
        });
        // A wrong code is reported both as a toast and as a dialog carrying the same text.
        awaitDialog("验证码错误");
        assertFalse(forget.isFinishing());
        // The old password "123456" still works, so nothing was changed.
        signIn("admin", "123456");
    }
}
