/*
 * Treats a mesh device as reachable only when its online flag is TRUE; the other two methods are
 * aliases of the first.
 */
package unnamed;

import com.tuya.smart.sdk.bean.DeviceBean;

/** Whether a Bluetooth mesh device can be reached: the online flag its mesh reports for it. */
public final class DeviceStatusUtils {
    private DeviceStatusUtils() {
    }

    public static boolean isMeshDeviceOnline(DeviceBean deviceBean) {
        // A null bean or a null flag gives false rather than throwing.
        return deviceBean != null && Boolean.TRUE.equals(deviceBean.getIsOnline());
    }

    public static boolean isMeshOnline(DeviceBean deviceBean) {
        return isMeshDeviceOnline(deviceBean);
    }

    public static boolean checkBleMeshOnline(DeviceBean deviceBean) {
        return isMeshDeviceOnline(deviceBean);
    }
}
