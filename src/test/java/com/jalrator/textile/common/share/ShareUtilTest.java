package com.jalrator.textile.common.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mob.MobSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The share SDK (stand-in) hears the user's consent to its policy, a second after the start
 * reported it, not before.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareUtilTest {

    @Test
    public void consentReachesTheShareSdkAfterASecond() {
        MobSDK.policyGranted = null;
        ShareUtil.submitPolicyGrant();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(MobSDK.policyGranted);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(Boolean.TRUE, MobSDK.policyGranted);
    }
}
