/*
 * Holds one process-wide map from MAC string to ProtocolEntry. It is created lazily with
 * double-checked locking on a volatile field.
 */
package com.tuya.sdk.bluetooth;

import java.util.HashMap;

import unnamed.ProtocolEntry;

public class ProtocolCache {

    public HashMap<String, ProtocolEntry> cache = new HashMap<>(10);

    public static volatile ProtocolCache instance;

    public static ProtocolCache getInstance() {
        if (instance == null) {
            synchronized (ProtocolCache.class) {
                if (instance == null) {
                    instance = new ProtocolCache();
                }
            }
        }
        return instance;
    }

    public ProtocolEntry get(String mac) {
        return cache.get(mac);
    }

    public void put(String mac, ProtocolEntry protocol) {
        cache.put(mac, protocol);
    }

    public void clear() {
        cache.clear();
        // Dropping the instance makes the next getInstance build a fresh, empty cache.
        instance = null;
    }
}
