/*
 * Callback contract: implementers handle each MyDeviceUpdateEventModel in onEventMainThread.
 */
package com.tuyasmart.stencil.event;

import unnamed.MyDeviceUpdateEventModel;

public interface MyDeviceUpdateEvent {

    void onEventMainThread(MyDeviceUpdateEventModel event);
}
