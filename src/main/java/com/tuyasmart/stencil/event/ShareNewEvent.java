/*
 * Callback contract: implementers handle each ShareDeviceEvent passed to onEvent.
 */
package com.tuyasmart.stencil.event;

import unnamed.ShareDeviceEvent;

public interface ShareNewEvent {

    void onEvent(ShareDeviceEvent event);
}
