/*
 * Float sort keys for the rows of the "more" page. They are held as constants in a class that
 * cannot be instantiated, so a row's place comes only from comparing these numbers.
 */
package unnamed;

/**
 * Where each row of a device's built-in "more" page sorts (rows sort by ascending order; a
 * section's heading sits 0.1 above its rows). The "other" section holds information, scenes, help,
 * shortcut, network and firmware rows.
 */
public final class PanelMoreItemType {
    public static final float SHARED_FROM = 1f;
    public static final float SYNC_CONTROL = 2f;
    public static final float MULTI_CONTROL_LINK = 3f;
    public static final float LINK = 4f;
    public static final float SHARE = 5f;
    public static final float GROUP_CREATE = 6f;
    public static final float EDIT_GROUP = 7f;
    public static final float GROUP_SHARE = 8f;
    /**
     * The keys are not consecutive: 9, 11 and 16 to 19 are unused, so a new key placed there sorts
     * between its neighbours without moving them.
     */
    public static final float THIRD_PARTY_CONTROL = 10f;
    public static final float OFFLINE_CONTROL = 12f;
    public static final float MIGRATION = 13f;
    public static final float DEVICE_SETTING = 14f;
    public static final float REMOTE_CONTROL = 15f;
    public static final float OTHER_SECTION = 20f;
    public static final float DEVICE_INFO = 21f;
    public static final float SCENE = 22f;
    /**
     * SCENE and GLOBAL_SCENE both hold 22, so comparing keys gives no order between those two
     * rows.
     */
    public static final float GLOBAL_SCENE = 22f;
    public static final float HELP = 23f;
    public static final float SHORTCUT = 24f;
    public static final float NETWORK_STATUS = 25f;
    public static final float FIRMWARE_UPDATE = 26f;
    /**
     * COUNT and REMOVE are above 26, after the whole other section, so they sort last.
     */
    public static final float COUNT = 30f;
    public static final float REMOVE = 31f;

    private PanelMoreItemType() {
    }
}
