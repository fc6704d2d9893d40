package com.tuya.sdk.bluetooth;

import java.util.HashMap;
import java.util.Map;

/** Counts, per device address, the sessions opened. */
public class CounterRegistry {
    /**
     * One shared instance serves the whole process, and the synchronized increment lets several
     * threads count at once.
     */
    private static final CounterRegistry INSTANCE = new CounterRegistry();
    private final Map<String, Integer> counts = new HashMap<>();

    public static CounterRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void increment(String key) {
        Integer n = counts.get(key);
        // The first increment for an address stores 1.
        counts.put(key, n == null ? 1 : n + 1);
    }
}
