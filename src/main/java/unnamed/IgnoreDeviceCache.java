/*
 * Holds the list of gateway ids for each home id in a process-wide singleton, which the holder
 * class creates lazily on first use.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Collections;
import java.util.HashMap;

/**
 * The security gateway ids of each home, kept so the alarm listener only forwards ignore-device
 * replies of the current home's gateways.
 */
public class IgnoreDeviceCache {
    /**
     * A synchronized map, so puts and gets from different threads don't corrupt it. The lists are
     * stored as given, not copied.
     */
    private final Map<Long, List<String>> deviceIds = Collections.synchronizedMap(new HashMap<Long, List<String>>());

    public static IgnoreDeviceCache getInstance() {
        return InstanceHolder.instance;
    }

    static class InstanceHolder {
        private static IgnoreDeviceCache instance = new IgnoreDeviceCache();
    }

    public void putDeviceIds(Long homeId, List<String> ids) {
        deviceIds.put(homeId, ids);
    }

    public List<String> getDeviceIds(Long homeId) {
        // Null for a home that was never put.
        return deviceIds.get(homeId);
    }
}
