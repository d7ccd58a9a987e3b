/*
 * An empty marker type that carries no data; only its class identity matters.
 */
package com.dorrodor.textile.user.event;

public class PassWordUpdateEvent {
}
