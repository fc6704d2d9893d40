/*
 * Abstract. requestLocation returns nothing, so callers get the result only by listening for that
 * event.
 */
package com.tuyasmart.stencil.location;

/**
 * The phone's location as a service: requestLocation() asks for a fresh fix, which arrives as a
 * LocationChangedEvent on the app's event bus.
 */
public abstract class LocationService extends unnamed.Service2 {
    public abstract void requestLocation();
}
