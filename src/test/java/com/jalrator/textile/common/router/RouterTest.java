/*
 * Checks Router's mapping from registered string keys to activity classes. Opening a key with a
 * query string starts the registered activity with each pair as a URL-decoded String extra. An
 * unknown key starts nothing. getUrl, appendParams and openUrl together produce the same start.
 */
package com.jalrator.textile.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    public static class TargetActivity extends Activity {
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The Target key is registered before every test, so each test can open it and the
        // unknown-key test has a known key to differ from.
        Router.register("Target", TargetActivity.class);
    }

    @Test
    public void openStartsRegisteredActivityWithQueryValuesAsStringExtras() {
        // "%20" must be decoded to a space. "1" must arrive as a String extra, not as a number.
        Router.open(app, "Target?type=1&name=a%20b");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("type"));
        assertEquals("a b", started.getStringExtra("name"));
    }

    @Test
    public void unknownKeyOpensNothing() {
        Router.open(app, "Unknown?type=1");

        // A null next start means the unknown key was dropped without starting any activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void openUrlOpensTheKeyOfGetUrlWithAppendedParams() {
        // getUrl builds a URL for the key, appendParams adds the two pairs to it, and openUrl
        // parses the result back into the key and its extras.
        Router.openUrl(app, Router.appendParams(Router.getUrl("Target"), "from=push&id=7"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("push", started.getStringExtra("from"));
        assertEquals("7", started.getStringExtra("id"));
    }
}
