/*
 * Exercises the password change screen, opened from the user centre of the seeded admin account,
 * whose phone the screen loads from the server. openFromCentre waits for that phone before
 * returning, because the code a test types is the one the server sent to it. One test completes
 * the change and checks the sign-out, the login screen and the new password. The others check that
 * a weak password with no code is stopped on the screen, and that a wrong code keeps the sign-in.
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
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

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
 * Changing the signed-in account's password from the user centre, confirmed by a code texted to
 * its phone.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordActivityTest {

    private StandInServer server;
    /**
     * Kept so the successful change can check that the centre finishes together with the password
     * screen.
     */
    private UserCenterActivity centre;

    @Before
    public void setUp() {
        server = startServer();
        // The change screen works on the signed-in account, so signing in must come before the
        // centre is routed.
        signIn("admin", "123456");
        centre = route("UserCenterActivity");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static TextView field(UpdatePasswordActivity screen, int id) {
        return screen.findViewById(id);
    }

    private UpdatePasswordActivity openFromCentre() {
        click(centre.findViewById(R.id.rl_update_password));
        final UpdatePasswordActivity screen = open(nextStarted());
        // The phone number arrives after the screen opens, so the test polls for it before
        // checking the account name.
        waitUntil("the account's phone", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "13800000001".contentEquals(field(screen, R.id.tv_phone).getText());
            }
        });
        assertEquals("admin", field(screen, R.id.tv_account_name).getText().toString());
        return screen;
    }

    @Test
    public void newPasswordSignsOutAndOpensLogin() {
        UpdatePasswordActivity screen = openFromCentre();

        type(field(screen, R.id.et_password), "NewPass1!");
        click(screen.findViewById(R.id.SendCodeView));
        // The code is read for the account's stored phone, which the test never typed, so this
        // checks that the screen sent the code to that number.
        type(field(screen, R.id.et_register_code), sentCode(server, "13800000001"));
        click(screen.findViewById(R.id.tv_sure));

        waitUntil("the sign-out", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return LoginManager.isLoggedOut();
            }
        });
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("登录密码改变，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertTrue(centre.isFinishing());
        // Signing in with the new password shows that the server stored it.
        signIn("admin", "NewPass1!");
    }

    @Test
    public void weakPasswordAndMissingCodeAreRefusedBeforeSending() {
        UpdatePasswordActivity screen = openFromCentre();

        // Eight digits meet the length but not the rule for letters and symbols, and no code is
        // typed, so both warnings must appear while the sign-in and the screen stay.
        type(field(screen, R.id.et_password), "12345678");
        click(screen.findViewById(R.id.tv_sure));

        assertEquals("密码需满8位，包含字母、数字和符号三种", field(screen, R.id.tv_worn_password).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_worn_register_code).getVisibility());
        assertFalse(LoginManager.isLoggedOut());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void wrongCodeShowsTheServersWarningAndKeepsTheSignIn() {
        UpdatePasswordActivity screen = openFromCentre();

        type(field(screen, R.id.et_password), "NewPass1!");
        click(screen.findViewById(R.id.SendCodeView));
        // Appending a digit keeps the code all digits but makes it differ from the one sent, so
        // the refusal has to come from the server's answer.
        type(field(screen, R.id.et_register_code), sentCode(server, "13800000001") + "9");
        click(screen.findViewById(R.id.tv_sure));

        awaitDialog("验证码错误");
        assertFalse(LoginManager.isLoggedOut());
        assertFalse(screen.isFinishing());
    }
}
