/*
 * A singleton lookup of virtual devices by id in a concurrent map. A null id returns null without
 * reaching the map, since ConcurrentHashMap rejects null keys; an unknown id also gives null.
 */
package unnamed;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Virtual (demo) devices a panel can be opened for; they are not in the home's device list.
 */
public class VirtualDeviceManager {
    private static final VirtualDeviceManager INSTANCE = new VirtualDeviceManager();

    private final Map<String, DeviceBean> devices = new ConcurrentHashMap<>();

    public static VirtualDeviceManager getInstance() {
        return INSTANCE;
    }

    public DeviceBean getDeviceBean(String devId) {
        return devId == null ? null : devices.get(devId);
    }
}
