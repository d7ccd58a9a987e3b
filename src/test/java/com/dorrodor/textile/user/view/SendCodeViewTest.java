/*
 * Checks the send-code button on the register screen. After a code is sent for a typed mobile, the
 * button shows a count-down and stays disabled. Once the main looper's clock moves past a minute,
 * it is enabled again with its original label. The server is started and stopped around the test
 * so the code request gets an answer.
 */
package com.dorrodor.textile.user.view;

import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.route;
import static com.pririvel.omsapp.AppTestSupport.sentCode;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.type;
import static com.pririvel.omsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.activities.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * The "get code" button: one code a minute.
 */
@RunWith(RobolectricTestRunner.class)
public class SendCodeViewTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sentCodeLocksTheButtonForAMinute() {
        RegisterActivity register = route("RegisterActivity");
        final SendCodeView button = register.findViewById(R.id.SendCodeView);
        type(register.findViewById(R.id.et_phone), "13900000007");

        click(button);
        // Reading the code the server recorded confirms the request reached it before the test
        // waits for the count-down.
        sentCode(server, "13900000007");
        waitUntil("the count-down", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return button.getText().toString().endsWith("秒后重新获取");
            }
        });
        assertFalse(button.isEnabled());

        // Advancing 61 seconds, one past the minute, runs every queued count-down step, so the
        // button is checked after the wait has ended rather than on its last second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());
    }
}
