/*
 * Returns Build.MANUFACTURER trimmed and lower-cased, so " ABC " gives "abc"; a null or empty
 * value is returned unchanged.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

public class DeviceInfo {

    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer)) {
            manufacturer = manufacturer.trim().toLowerCase();
        }
        return manufacturer;
    }


}
