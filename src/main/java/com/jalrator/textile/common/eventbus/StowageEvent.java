package com.jalrator.textile.common.eventbus;

/**
 * Tells the picking list which order status to show; status is the status code as text.
 */
public class StowageEvent {

    private final String status;

    public StowageEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
