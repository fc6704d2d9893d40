package com.tuya.smart.homepage.api;

/**
 * The home page's presenter, as the home page service calls it.
 */
public interface HomepageServiceListener {

    /** Rooms of the current home changed. */
    void b();

    /** Devices of the current home changed. */
    void d();
}
