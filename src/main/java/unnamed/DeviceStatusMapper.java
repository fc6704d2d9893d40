package unnamed;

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
        if (category == null || category.length() < 4) {
            return category;
        }
        return category.substring(category.length() - 2).toLowerCase(java.util.Locale.ROOT);
    }
}
