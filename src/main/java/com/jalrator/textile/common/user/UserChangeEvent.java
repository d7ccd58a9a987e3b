package com.jalrator.textile.common.user;

/**
 * Posted on the default EventBus whenever LoginManager's signed-in user is set or cleared.
 */
public class UserChangeEvent {
}
