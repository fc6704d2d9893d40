/*
 * Ties one devId to at most one listener registered with the SDK's event dispatcher. Registering
 * always unregisters the previous listener first, so this object never leaves two listeners
 * registered for its device.
 */
package com.tuya.sdk.device;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;

/**
 * Holds the one listener of a device object and keeps it registered with the SDK's device event
 * dispatch, which hands it the device's reports.
 */
public class DevListenerManager {

    private final String devId;
    private IDevListener listener;

    public DevListenerManager(String devId) {
        this.devId = devId;
    }

    /**
     * A new listener takes the place of the previous one.
     */
    public void registerListener(IDevListener listener) {
        // Unregistering first stops the dispatcher from keeping the old listener; passing null
        // only clears the current one.
        unRegisterListener();
        this.listener = listener;
        if (listener != null) {
            TuyaHomeSdk.getDeviceEventDispatcher().register(devId, listener);
        }
    }

    public void unRegisterListener() {
        if (listener != null) {
            TuyaHomeSdk.getDeviceEventDispatcher().unregister(devId, listener);
            listener = null;
        }
    }
}
