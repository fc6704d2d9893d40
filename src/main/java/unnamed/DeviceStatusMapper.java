/*
 * Static helpers that normalise mesh category strings for comparison and decide whether a mesh
 * node is shown online.
 */
package unnamed;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Set;

/**
 * Mesh device categories as the mesh pages compare them.
 */
public final class DeviceStatusMapper {

    private DeviceStatusMapper() {
    }

    /**
     * The kind of device a mesh category (vendor id, four hex digits) names: its last byte. Devices
     * and groups of one kind can be grouped together; other values are kept as they are.
     */
    public static String mapCategory(String category) {
        // Null, or anything shorter than four characters, is returned unchanged.
        if (category == null || category.length() < 4) {
            return category;
        }
        // Keeps the last two characters in lower case: "12AB" gives "ab", as does "9912AB".
        return category.substring(category.length() - 2).toLowerCase(java.util.Locale.ROOT);
    }

    /**
     * The category a mesh command goes out under: the device's own. The mesh encodes each data
     * point by its id, so the ids being sent ({@code dpIds}) leave it as it is.
     */
    public static String resolveCategory(Set<String> dpIds, String category) {
        // Returns the given category unchanged whatever dp ids are passed.
        return category;
    }

    /** Whether the panel shows a mesh node online: reachable through the cloud or the local mesh. */
    public static boolean map(DeviceBean bean) {
        // A null online flag counts as offline; the bean itself must not be null.
        return Boolean.TRUE.equals(bean.getIsOnline());
    }
}
