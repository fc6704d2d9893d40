/*
 * Holds one default timeout of 6000 milliseconds, reached through a companion accessor.
 */
package unnamed

class ThemeDefaults {

    companion object DefaultValues {
        fun timeoutMillis(): Int = 6000L.toInt()
    }
}
