/*
 * Holds pairing-flow settings in static fields shared across the process, so every caller sees the
 * last value set until something sets it again. Home lookups go to HomeManager on each call and
 * are not cached. BLE support is read from OEM config each time, with the app's boolean resources
 * as defaults. trackLinkMode builds a tracking map from the stored category bean and a link mode,
 * sends it, and also stores that map as the extra params.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.HashMap;
import java.util.Map;

public final class ActivatorStore {

    /**
     * Starts at 0, the same value trackLinkMode treats as no link mode and leaves out of its map.
     */
    private static int linkMode = 0;
    private static Map<String, Object> extraParams;
    private static boolean autoScan;
    private static String scanDevJson;
    private static boolean quickConfig;
    private static String productKey;
    private static String productId;
    /**
     * Public, so it can be written directly without going through setCategoryBean.
     */
    public static CategoryLevelThirdBean categoryBean;
    private static boolean trackingEnabled;

    public static int getLinkMode() {
        return linkMode;
    }

    public static void setLinkMode(int mode) {
        linkMode = mode;
    }

    public static Map<String, Object> getExtraParams() {
        return extraParams;
    }

    public static void setExtraParams(Map<String, Object> extraParams) {
        ActivatorStore.extraParams = extraParams;
    }

    public static boolean isAutoScan() {
        return autoScan;
    }

    public static void setAutoScan(boolean autoScan) {
        ActivatorStore.autoScan = autoScan;
    }

    public static String getScanDevJson() {
        return scanDevJson;
    }

    public static void setScanDevJson(String scanDevJson) {
        ActivatorStore.scanDevJson = scanDevJson;
    }

    public static boolean isQuickConfig() {
        return quickConfig;
    }

    public static void setQuickConfig(boolean quickConfig) {
        ActivatorStore.quickConfig = quickConfig;
    }

    /**
     * True when mesh or plain BLE support is on. Each flag comes from OemConfigs, with the boolean
     * resource of the same key as the default. The default resource is read on every call, even
     * when OemConfigs has a value.
     */
    public static boolean isBleSupported() {
        boolean isNeedBleMesh = OemConfigs.getBoolean("is_need_blemesh_support", TuyaSdk.getApplication().getResources().getBoolean(AppResources.BoolRes.is_need_blemesh_support));
        boolean isNeedBle = OemConfigs.getBoolean("is_need_ble_support", TuyaSdk.getApplication().getResources().getBoolean(AppResources.BoolRes.is_need_ble_support));
        return (isNeedBleMesh || isNeedBle);
    }

    public static boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public static void setTrackingEnabled(boolean trackingEnabled) {
        ActivatorStore.trackingEnabled = trackingEnabled;
    }

    /**
     * Returns the current home id from HomeManager, the same value as getCurrentHomeId and
     * getHomeId. DeviceScanManager passes it to the uuid lookups and to the home device list.
     */
    public static long getServerTime() {
        return HomeManager.getInstance().getCurrentHomeId();
    }

    public static String getProductKey() {
        return productKey;
    }

    public static void setProductKey(String productKey) {
        ActivatorStore.productKey = productKey;
    }

    public static String getProductId() {
        return productId;
    }

    public static void setProductId(String productId) {
        ActivatorStore.productId = productId;
    }

    public static CategoryLevelThirdBean getCategoryBean() {
        return categoryBean;
    }

    /** The product chosen for this pairing (its category is what the tracking reports). */
    public static CategoryLevelThirdBean getProductBean() {
        return categoryBean;
    }

    /** The home now chosen in the app. */
    public static long getCurrentHomeId() {
        return HomeManager.getInstance().getCurrentHomeId();
    }

    /** Devices are paired into the current home. */
    public static long getHomeId() {
        return HomeManager.getInstance().getCurrentHomeId();
    }

    public static String getCategoryName() {
        // Returns an empty string when no bean is set; otherwise whatever getCategory returns.
        if (categoryBean == null) return "";
        return categoryBean.getCategory();
    }

    public static void setCategoryBean(CategoryLevelThirdBean categoryBean) {
        ActivatorStore.categoryBean = categoryBean;
    }

    /**
     * After this, getExtraParams returns null until something sets the params again.
     */
    public static void clearExtraParams() {
        setExtraParams(null);
    }

    /**
     * Does nothing without a category bean, or when the map ends up empty. Example: category "x"
     * with linkmode 2 tracks {category=x, linkmode=2}. An empty category with linkmode 0 tracks
     * nothing and leaves the extra params unchanged.
     */
    public static void trackLinkMode(int linkmode) {
        CategoryLevelThirdBean thi = getCategoryBean();
        if (thi != null) {
            Map<String, Object> map = new HashMap<>();
            if (!TextUtils.isEmpty(thi.getCategory())) {
                map.put("category", thi.getCategory());
            }
            if (linkmode != 0) {
                map.put("linkmode", linkmode);
            }

            if (!map.isEmpty()) {
                AutoTrackHelper.track(map);
                L.d("autoTrackData", map.toString());
                // The tracked map replaces any earlier extra params.
                setExtraParams(map);
            }
        }
    }

    /**
     * A null type becomes 0, so the int overload tracks only the category. Example:
     * DeviceConfigType.AP passes 2.
     */
    public static void trackLinkMode(DeviceConfigType linkType) {
        int type = 0;
        if (linkType != null && linkType instanceof DeviceConfigType) {
            type = linkType.getType();
        }
        trackLinkMode(type);
    }

}
