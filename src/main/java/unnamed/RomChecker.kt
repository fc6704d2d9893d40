/*
 * Each check reads Build.MANUFACTURER and Build.BRAND afresh, trims and lower-cases them, and
 * compares them exactly with the listed names, so a value with stray spaces or capitals still
 * matches. The checks are not exclusive. A device whose manufacturer and brand fall in different
 * lists passes two checks, so the order in which callers ask decides.
 */
package unnamed

import android.os.Build
import java.util.Locale

/**
 * Tells the phone maker's system apart by Build.MANUFACTURER (or, failing that, Build.BRAND), for
 * settings screens that only some makers' systems have.
 */
object RomChecker {

    private fun maker(): String = (Build.MANUFACTURER ?: "").trim().lowercase(Locale.ROOT)

    private fun brand(): String = (Build.BRAND ?: "").trim().lowercase(Locale.ROOT)

    /**
     * maker() and brand() are re-read for every name; a match on either counts.
     */
    private fun isMaker(vararg names: String): Boolean = names.any { it == maker() || it == brand() }

    fun isHuawei(): Boolean = isMaker("huawei", "honor")

    fun isXiaomi(): Boolean = isMaker("xiaomi", "redmi")

    fun isOppo(): Boolean = isMaker("oppo")

    fun isVivo(): Boolean = isMaker("vivo")

    fun isMeizu(): Boolean = isMaker("meizu")

    fun isSamsung(): Boolean = isMaker("samsung")

    fun isLetv(): Boolean = isMaker("letv", "leeco")

    fun isSmartisan(): Boolean = isMaker("smartisan")

    /** Makers without a start-up manager of their own: background running is set on the app's details page. */
    fun isAppDetailsRom(): Boolean = isMaker("oneplus", "google", "motorola", "nokia", "sony", "lenovo", "zte")

    /** A maker the system does not name: the app's details page is the one screen sure to exist. */
    fun isFallbackRom(): Boolean = maker().isEmpty() || maker() == "unknown"
}
