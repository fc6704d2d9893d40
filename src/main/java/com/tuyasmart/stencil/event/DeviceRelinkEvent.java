/*
 * Callback contract: implementers handle each DeviceOnlineEvent passed to onEvent.
 */
package com.tuyasmart.stencil.event;

import unnamed.DeviceOnlineEvent;

public interface DeviceRelinkEvent {

    void onEvent(DeviceOnlineEvent event);
}
