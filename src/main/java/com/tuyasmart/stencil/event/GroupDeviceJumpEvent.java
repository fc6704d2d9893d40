/*
 * Callback contract: implementers handle each GroupDeviceJumpEventModel passed to onEvent.
 */
package com.tuyasmart.stencil.event;

import unnamed.GroupDeviceJumpEventModel;

public interface GroupDeviceJumpEvent {

    void onEvent(GroupDeviceJumpEventModel event);
}
