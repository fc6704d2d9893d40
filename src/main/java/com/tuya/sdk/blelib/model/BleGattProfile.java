/*
 * Holds a device's services in a mutable list that callers fill through getServices, and finds one
 * service by its UUID.
 */
package com.tuya.sdk.blelib.model;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The services and characteristics a connected device offers.
 */
public class BleGattProfile {
    private final List<BleGattService> services = new ArrayList<>();

    public List<BleGattService> getServices() {
        return services;
    }

    /**
     * Searches the list in order and returns the first service whose UUID equals the argument, or
     * null when none matches.
     */
    public BleGattService getService(UUID uuid) {
        for (BleGattService service : services) {
            if (service.getUUID().equals(uuid)) {
                return service;
            }
        }
        return null;
    }
}
