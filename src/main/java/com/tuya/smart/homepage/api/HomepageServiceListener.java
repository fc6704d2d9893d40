package com.tuya.smart.homepage.api;

/**
 * The home page's presenter, as the home page service calls it.
 */
public interface HomepageServiceListener {

    /** The network changed: the cached home data is drawn again. */
    void onNetworkChanged();

    /** Rooms of the current home changed. */
    void onRoomsChanged();

    /** Devices of the current home changed. */
    void onDevicesChanged();
}
