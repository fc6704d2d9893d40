/*
 * Kotlin extension helpers for device setup screens: resource lookups on Int ids, dp-to-pixel
 * conversion, permission and GPS checks passed to PermissionUtils, activity launches that act only
 * when the Context is an Activity, and building the list of access-point SSID patterns from
 * configuration. The functions share no state and each reads only the Context it is given.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat

fun Int.color(ctx: Context): Int {
    return ContextCompat.getColor(ctx, this)
}

fun Int.string(ctx: Context): String {
    return ctx.resources.getString(this)
}

/**
 * Multiplies by the screen density and truncates toward zero, so 10 dp at density 2.625 gives
 * 26.25 and returns 26.
 */
fun Int.dpToPx(ctx: Context): Int {
    val density = ctx.resources.displayMetrics.density
    return (this * density).toInt()
}

fun Float.dpToPx(ctx: Context): Int {
    val density = ctx.resources.displayMetrics.density
    return (this * density).toInt()
}

fun TextView.setTextColorByResource(colorRes: Int) {
    setTextColor(colorRes.color(context))
}

/**
 * Does nothing when the receiver is not an Activity, such as an Application context; the two
 * helpers below behave the same way.
 */
fun Context.startActivityForResultWithAnim(
    intent: Intent, requestCode: Int = -1,
    transitionType: Int = 0, closeCurrent: Boolean = false
) {
    if (this is Activity) {
        ActivityNavigator.startActivityForResult(
            this,
            intent,
            requestCode,
            transitionType,
            closeCurrent
        )
    }
}


fun Context.finishActivity(){
    if (this is Activity) {
        finish()
    }
}

fun Context.startActivityWithAnim(
    intent: Intent,
    requestCode: Int = 0,
    closeCurrent: Boolean = false
) {
    if (this is Activity) {
        ActivityNavigator.startActivityWithIntent(this, intent, requestCode, closeCurrent)
    }
}

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

fun Context.hasPermission(permission: String): Boolean {
    return PermissionUtils.isPermissionGranted(permission, this)
}

val Context.isGpsOpen: Boolean
    get() = PermissionUtils.isGpsEnabled(this)


fun Context.getSuitableAPList(): List<String> {
    val result: MutableList<String> = ArrayList()

    // The asset text, when present, becomes the default; otherwise the default comes from the
    // theme attribute, which may itself be null.
    val jsonLoader = AssetStringLoader.load(this, "asset_resource.json")
    var defaultVal = jsonLoader.text
    defaultVal = if (defaultVal != null) {
        jsonLoader.text
    } else {
        val ta = obtainStyledAttributes(intArrayOf(R.attr.ap_default_ssid))
        val apName = ta.getString(0)
        ta.recycle()
        apName
    }
    // A configured ap_mode_ssid value overrides the default; an empty or null result falls back to
    // a single fixed pattern.
    val apSSIDs = OemConfigs.getString("ap_mode_ssid", defaultVal)
    if (TextUtils.isEmpty(apSSIDs)) {
        result.add("SmartLife-XXXX")
        return result
    }
    // The value is split on pipes and trailing empty pieces are dropped, so A|B| yields A-XXXX and
    // B-XXXX.
    val ssidArray: Array<String> =
        apSSIDs!!.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
    for (ssid in ssidArray) {
        result.add("$ssid-XXXX")
    }

    return result
}

/**
 * 不包含 5900
 */
internal fun isInRange4901To5899(frequency: Int): Boolean {
    return frequency in 4901..5899
}


/**
 * 不包含 2500
 */
internal fun isInRange2401To2499(frequency: Int): Boolean {
    return frequency in 2401..2499
}
