/*
 * The change arrives as a DeviceEvent4 passed to onEvent.
 */
package com.tuyasmart.stencil.event;

import unnamed.DeviceEvent4;

/**
 * A page told when a group's name was changed.
 */
public interface GroupNameEditEvent {

    void onEvent(DeviceEvent4 event);
}
