/*
 * Process-wide singleton map from device id to that device's last command state, thread-safe
 * through ConcurrentHashMap. A later put for the same id replaces the earlier state.
 */
package com.tuya.smart.android.device.utils;

import java.util.concurrent.ConcurrentHashMap;

/** Per device, the state of the command last sent to it (send and receive). */
public final class SandRMap {
    private static final SandRMap INSTANCE = new SandRMap();
    private final ConcurrentHashMap<String, Object> states = new ConcurrentHashMap<>();

    private SandRMap() {
    }

    public static SandRMap getInstance() {
        return INSTANCE;
    }

    /**
     * The caller picks T, so a wrong type fails with ClassCastException at the caller, not here.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String devId) {
        return (T) states.get(devId);
    }

    public void put(String devId, Object state) {
        states.put(devId, state);
    }
}
