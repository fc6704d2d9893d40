/*
 * Callback contract: implementers handle each BatteryStateEvent passed to onEvent.
 */
package com.tuyasmart.stencil.event;

import unnamed.BatteryStateEvent;

public interface BatteryChangedEvent {

    void onEvent(BatteryStateEvent event);
}
