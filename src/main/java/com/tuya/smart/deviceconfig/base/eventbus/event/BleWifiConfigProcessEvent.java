/*
 * Implementers receive each ActiveEvent through onEvent; the interface declares no other call.
 */
package com.tuya.smart.deviceconfig.base.eventbus.event;

import unnamed.ActiveEvent;

/** Told of the outcome of pairing a BLE+Wi-Fi device. */
public interface BleWifiConfigProcessEvent {
    void onEvent(ActiveEvent event);
}
