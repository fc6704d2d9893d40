/*
 * Kotlin top-level twin of ResourceStringUtil.getString, with the same lookup.
 */
package unnamed

import android.content.Context

/** The text of a string resource, read through the given context. */
fun getString2(resId: Int, context: Context): String {
    return context.getString(resId)
}
