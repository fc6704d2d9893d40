/*
 * Reports whether Google Play services are usable on the device, returning true only for a SUCCESS
 * status.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.tuya.smart.android.common.utils.L;

public class GoogleServiceUtils {
    public static boolean isGooglePlayAvailable(Context context) {
        try {
            int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            L.d("GoogleServiceUtils", "google play service check status --->" + status);
            return status == ConnectionResult.SUCCESS;
        } catch (Exception e) {
            return false;
        }
    }
}
