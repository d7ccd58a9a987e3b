package com.jalrator.textile.common.eventbus;

/**
 * Posted when a take-goods list reloads or changes, so the take-goods screen refreshes its tab
 * counts.
 */
public class TakeGoodsEvent {
}
