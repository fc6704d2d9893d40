/*
 * The request arrives as a MeshBindEvent passed to onEventMainThread.
 */
package com.tuyasmart.stencil.event;

import unnamed.MeshBindEvent;

/** Told (on the main thread) of a device's request to be bound. */
public interface MessageTipRequestEvent {
    void onEventMainThread(MeshBindEvent event);
}
