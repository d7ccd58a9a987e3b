package com.jalrator.textile.common.eventbus;

/**
 * Asks every screen that subscribes to it to finish, so the app closes.
 */
public class ExitAppEvent {
}
