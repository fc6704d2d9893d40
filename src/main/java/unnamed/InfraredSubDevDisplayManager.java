/*
 * Stores a visibility flag per home and device in StorageHelper; a missing flag reads as shown.
 */
package unnamed;

import com.tuya.smart.android.base.database.StorageHelper;

/**
 * Whether an infrared sub-device is shown in a home's device list; the choice is kept per home and
 * device, and a device nobody chose for is shown.
 */
public class InfraredSubDevDisplayManager {

    public boolean isShown(Long homeId, String devId) {
        return StorageHelper.getBooleanValue(key(homeId, devId), true);
    }

    public void setShown(Long homeId, String devId, boolean shown) {
        StorageHelper.setBooleanValue(key(homeId, devId), shown);
    }

    private static String key(Long homeId, String devId) {
        // Example: home 12 and device "abc" give "infrared_sub_dev_shown_12_abc"; a null home id
        // becomes "null" in the key.
        return "infrared_sub_dev_shown_" + homeId + "_" + devId;
    }
}
