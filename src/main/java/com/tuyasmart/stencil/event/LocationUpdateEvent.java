/*
 * Single callback: onEvent receives the LocationChangedEvent that carries the new location.
 */
package com.tuyasmart.stencil.event;

import unnamed.LocationChangedEvent;

/** Subscribers to the phone's new location (posted on the app's event bus). */
public interface LocationUpdateEvent {
    void onEvent(LocationChangedEvent event);
}
