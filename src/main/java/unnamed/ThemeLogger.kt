/*
 * Writes info-level log lines under a single tag, and only while the enabled flag is set.
 */
package unnamed

import android.util.Log

object ThemeLogger {
    private var enabled = false
    private var tag: String = "Theme-Log"

    fun log(msg: String) {
        if (!enabled) return
        Log.i(tag, msg)
    }
}
