package com.jalrator.android.framework.eventbus;

/**
 * Posted on EventBus by the data layer when the server answers that the login has expired
 * (status or code 401).
 */
public class NotifyErrorEvent {
    private final boolean loginExpired;

    public NotifyErrorEvent(boolean loginExpired) {
        this.loginExpired = loginExpired;
    }

    public boolean isLoginExpired() {
        return loginExpired;
    }
}
