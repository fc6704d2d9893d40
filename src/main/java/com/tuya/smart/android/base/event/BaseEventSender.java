/*
 * Subclasses call send to post any object on the default EventBus, where subscribers receive it by
 * its class.
 */
package com.tuya.smart.android.base.event;

import com.tuya.smart.android.base.TuyaSmartSdk;

/**
 * Base of the event senders: posts an event on the SDK's event bus.
 */
public class BaseEventSender {

    protected static void send(Object event) {
        TuyaSmartSdk.getEventBus().post(event);
    }
}
