/*
 * Logging front over android.util.Log whose four levels share one switch: enabled starts false, so
 * nothing is written until setEnabled(true) is called. Each level uses the tag "TuyaApm" by
 * default and picks the overload with a throwable only when one is passed.
 */
package unnamed

import android.util.Log

object ApmLog {
    private var enabled = false

    @JvmStatic
    fun debug(tag: String = "TuyaApm", msg: String, e: Throwable? = null) {
        if (enabled) {
            if (e == null) {
                Log.d(tag, msg)
            } else {
                Log.d(tag, msg, e)
            }
        }
    }

    @JvmStatic
    fun info(tag: String = "TuyaApm", msg: String, e: Throwable? = null) {
        if (enabled) {
            if (e == null) {
                Log.i(tag, msg)
            } else {
                Log.i(tag, msg, e)
            }
        }
    }

    @JvmStatic
    fun warn(tag: String = "TuyaApm", msg: String, e: Throwable? = null) {
        if (enabled) {
            if (e == null) {
                Log.w(tag, msg)
            } else {
                Log.w(tag, msg, e)
            }
        }
    }

    @JvmStatic
    fun error(tag: String = "TuyaApm", msg: String, e: Throwable? = null) {
        if (enabled) {
            if (e == null) {
                Log.e(tag, msg)
            } else {
                Log.e(tag, msg, e)
            }
        }
    }

    fun setEnabled(enabled: Boolean) {
        ApmLog.enabled = enabled
    }
}
