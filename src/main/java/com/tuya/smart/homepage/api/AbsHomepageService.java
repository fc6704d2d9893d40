package com.tuya.smart.homepage.api;

/**
 * The home page as other modules see it: they ask it to reload the current home.
 */
public abstract class AbsHomepageService extends unnamed.Service2 {

    /** Reloads the current home and its devices. */
    public abstract void b();
}
