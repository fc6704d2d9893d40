/*
 * Both overloads share one test; the one-argument form passes Wifi.a.c() as the name.
 */
package unnamed

import android.content.Context
import com.tuya.smart.deviceconfig.utils.wifiutil.Wifi

/** Whether a network is a device's own hotspot (AP mode), named like getSuitableAPList's "NAME-XXXX". */
object ApModeUtils {
    /** True when the phone is on a device's hotspot now. */
    @JvmStatic
    fun isApMode(context: Context): Boolean {
        return isApMode(context, Wifi.a.c())
    }

    @JvmStatic
    fun isApMode(context: Context, ssid: String?): Boolean {
        if (ssid.isNullOrEmpty()) return false
        // "XXXX" is cut from each pattern and the rest is used as a prefix, so "NAME-XXXX" matches
        // "NAME-1A2B".
        return context.getSuitableAPList().any { ssid.startsWith(it.removeSuffix("XXXX")) }
    }
}
