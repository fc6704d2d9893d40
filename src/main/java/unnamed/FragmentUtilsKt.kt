/*
 * Provides a Fragment shortcut to the Application and a formatter that turns a count of seconds
 * into a minutes:seconds string.
 */
package unnamed

import android.app.Application
import androidx.fragment.app.Fragment

/**
 * Throws when the fragment is not attached, because context is null then and is force-unwrapped.
 */
val Fragment.application: Application
    get() {
        return context!!.applicationContext as Application
    }

/**
 * Minutes are not capped at 59, so 125 gives 02:05 and 3725 gives 62:05; each part below 10 gets
 * one leading zero.
 */
fun formatDuration(duration: Long): String {
    val remainMin = duration / 60
    val remainSec = duration % 60
    val remain: String
    if (remainMin <= 9) {
        if (remainSec <= 9) {
            remain = String.format("0%s:0%s", remainMin, remainSec)
        } else {
            remain = String.format("0%s:%s", remainMin, remainSec)
        }
    } else {
        if (remainSec <= 9) {
            remain = String.format("%s:0%s", remainMin, remainSec)
        } else {
            remain = String.format("%s:%s", remainMin, remainSec)
        }
    }
    return remain
}
