/*
 * A single callback, onEvent, receives each DevConfigEvent; nothing else is declared.
 */
package com.tuya.smart.deviceconfig.base.eventbus.event;

import unnamed.DevConfigEvent;

/** Told (on the event bus) when the pairing's found devices changed. */
public interface DevConfigSuccessUpdateEvent {
    void onEvent(DevConfigEvent event);
}
