/*
 * Subscriber contract for the event TuyaSmartSdk posts on connectivity broadcasts.
 */
package com.tuya.smart.android.base.event;

/**
 * Told when the phone's network comes or goes.
 */
public interface NetWorkStatusEvent {
    void onEvent(NetWorkStatusEventModel event);
}
