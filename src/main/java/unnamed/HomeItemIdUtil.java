/*
 * Both methods pass the ui id straight to DeviceIdCodec and return its result unchanged.
 */
package unnamed;

/**
 * The SDK ids behind a home-list card's ui id (see DeviceIdCodec).
 */
public final class HomeItemIdUtil {

    private HomeItemIdUtil() {
    }

    public static String getDeviceId(String uiId) {
        return DeviceIdCodec.decodeDeviceId(uiId);
    }

    public static Long getGroupId(String uiId) {
        return DeviceIdCodec.decodeGroupId(uiId);
    }
}
