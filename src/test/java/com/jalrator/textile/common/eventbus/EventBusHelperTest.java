/*
 * Verifies that EventBusHelper ties a subscriber's registration on the default EventBus to an
 * activity's lifecycle. The listener receives posted StowageEvents while the owning activity lives
 * and is taken off the bus once that activity is destroyed.
 */
package com.jalrator.textile.common.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EventBusHelperTest {

    public static class Listener {
        String status;

        @Subscribe
        public void onStowage(StowageEvent event) {
            status = event.getStatus();
        }
    }

    @Test
    public void subscriberHearsEventsUntilItsOwnerIsDestroyed() {
        ActivityController<AppCompatActivity> owner = Robolectric.buildActivity(AppCompatActivity.class).setup();
        Listener listener = new Listener();

        EventBusHelper.register(owner.get(), listener);
        // Registering the same listener for the same owner a second time must be tolerated. Plain
        // EventBus.register rejects a subscriber that is already registered.
        EventBusHelper.register(owner.get(), listener);
        EventBus.getDefault().post(new StowageEvent("2"));
        assertEquals("2", listener.status);

        owner.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(listener));
        // The listener is no longer registered, so this event is not delivered and status keeps
        // the "2" from the first post.
        EventBus.getDefault().post(new StowageEvent("0"));
        assertEquals("2", listener.status);
    }
}
