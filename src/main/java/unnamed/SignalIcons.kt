/*
 * Indexing icons with a level from 0 to 3 picks the drawable for that level. Any other index
 * throws ArrayIndexOutOfBoundsException, so callers must keep the level in range.
 */
package unnamed

/**
 * The Wi-Fi signal icons, by signal level (0 weakest to 3 strongest).
 */
object SignalIcons {
    val icons = intArrayOf(
        com.tuya.smart.R.drawable.config_wifi_signal_0,
        com.tuya.smart.R.drawable.config_wifi_signal_1,
        com.tuya.smart.R.drawable.config_wifi_signal_2,
        com.tuya.smart.R.drawable.config_wifi_signal_3
    )
}
