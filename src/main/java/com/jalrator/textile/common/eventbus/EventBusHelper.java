package com.jalrator.textile.common.eventbus;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers a subscriber on the default EventBus for as long as its owner lives.
 */
public class EventBusHelper {

    /**
     * Registers subscriber unless it already is. When owner is a LifecycleOwner (every activity of
     * the app), subscriber is unregistered once owner is destroyed; otherwise it stays registered.
     */
    public static void register(Object owner, final Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            return;
        }
        EventBus.getDefault().register(subscriber);
        if (owner instanceof LifecycleOwner) {
            ((LifecycleOwner) owner).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        EventBus.getDefault().unregister(subscriber);
                    }
                }
            });
        }
    }
}
