/*
 * Scans the group's device list in order and returns the first entry that is non-null and online;
 * the result is null for a null group, a null list or no online device.
 */
package unnamed;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

/**
 * Picks the device a mesh group panel talks through: the group's first online device.
 */
public final class GroupMeshHelper {
    public static DeviceBean findMeshDevice(GroupBean group) {
        List<DeviceBean> devices = group == null ? null : group.getDeviceBeans();
        if (devices != null) {
            for (DeviceBean device : devices) {
                // Boolean.TRUE.equals treats a null online flag as offline instead of throwing on
                // unboxing.
                if (device != null && Boolean.TRUE.equals(device.getIsOnline())) {
                    return device;
                }
            }
        }
        return null;
    }
}
