/*
 * Resolves a string resource against the TuyaSdk application context.
 */
package unnamed

import com.tuya.smart.sdk.TuyaSdk

fun getString(resId: Int): String {
    return ResourceStringUtil.getString(resId, TuyaSdk.getApplication())
}
