/*
 * Declares the routing service other modules call to open pages by route name or uri, check for a
 * route, find its handler and send it events; the choice of target is left to the implementation.
 */
package com.tuya.smart.api.service;

import android.content.Context;
import android.os.Bundle;

import unnamed.RouteHandler;
import unnamed.SchemeRequest;
import unnamed.Service2;

/**
 * Opens routes: a route name (or a "scheme://name?key=value" uri) reaches the module app or
 * screen that answers it.
 */
public abstract class SchemeService extends Service2 {

    /** Opens the uri with the extras; flags is handed to the route as its request code. */
    public abstract void openScheme(Context context, String uri, Bundle extras, int flags);

    /**
     * Takes the target and extras already packed in a SchemeRequest instead of as separate
     * arguments.
     */
    public abstract void openRequest(SchemeRequest request);

    /** Opens a route by name from the application context. */
    public abstract void a(String name);

    /** The last uri opened, or null. */
    public abstract String getLastScheme();

    /** Whether some module app or screen answers the route. */
    public abstract boolean isSchemeSupported(String name);

    /** Hands an event to the module app of the route. */
    public abstract void sendSchemeEvent(String name, Bundle extras);

    /** The module app that answers the route, or null. */
    public abstract RouteHandler findRoute(String name);
}
