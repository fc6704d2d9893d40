/*
 * Holds one eager, stateless instance whose startSync starts the SDK device channel. Because
 * nothing is recorded, each startSync call reaches startDeviceChannel again.
 */
package com.tuya.sdk.home;

import com.tuya.smart.home.sdk.TuyaHomeSdk;

/**
 * Keeps the cached homes in step with the cloud: the device channel's reports update the cache
 * once syncing has started. One channel serves every home, so nothing is held per home.
 */
public final class HomeSyncManager {

    /**
     * Created at class load, so getInstance never returns null.
     */
    private static final HomeSyncManager INSTANCE = new HomeSyncManager();

    private HomeSyncManager() {
    }

    public static HomeSyncManager getInstance() {
        return INSTANCE;
    }

    public void startSync() {
        TuyaHomeSdk.startDeviceChannel();
    }

    /** A home's model is gone; the channel stays for the other homes and the devices. */
    public void unregister(long homeId) {
    }
}
