/*
 * Converts between SDK ids and prefixed string ids so devices and groups can share one id space in
 * a list. Encoding prepends "device_" or "group_"; the is-checks test the prefix and the decoders
 * strip it.
 */
package unnamed;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

/**
 * The ui ids of the home list's cards: a device's id and a group's id each get their own prefix,
 * so one id says which kind of item it is. The "key" of an item is its plain SDK id.
 */
public final class DeviceIdCodec {
    private static final String DEVICE_PREFIX = "device_";
    private static final String GROUP_PREFIX = "group_";

    private DeviceIdCodec() {
    }

    public static String encodeDeviceId(DeviceBean deviceBean) {
        return DEVICE_PREFIX + deviceBean.getDevId();
    }

    public static String encodeGroupId(GroupBean groupBean) {
        return GROUP_PREFIX + groupBean.getId();
    }

    /**
     * Null is neither a device id nor a group id.
     */
    public static boolean isDeviceId(String uiId) {
        return uiId != null && uiId.startsWith(DEVICE_PREFIX);
    }

    public static boolean isGroupId(String uiId) {
        return uiId != null && uiId.startsWith(GROUP_PREFIX);
    }

    /**
     * The prefix is not checked here: "device_abc" gives "abc", but a group id would lose its
     * first seven characters, and a string shorter than the prefix throws.
     */
    public static String decodeDeviceId(String uiId) {
        return uiId.substring(DEVICE_PREFIX.length());
    }

    public static String toDevId(String uiId) {
        return decodeDeviceId(uiId);
    }

    /**
     * "group_42" gives 42; a non-numeric rest throws NumberFormatException.
     */
    public static long decodeGroupId(String uiId) {
        return Long.parseLong(uiId.substring(GROUP_PREFIX.length()));
    }

    /**
     * Keys carry no prefix, so a device key and a group key can be equal strings.
     */
    public static String getDeviceKey(DeviceBean deviceBean) {
        return deviceBean.getDevId();
    }

    public static String getGroupKey(GroupBean groupBean) {
        return String.valueOf(groupBean.getId());
    }
}
