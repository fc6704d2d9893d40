package unnamed

/**
 * Five sort orders for Wi-Fi results; NONE is the first.
 */
enum class WifiSortOrder {
    NONE,
    RSSI,
    RSSI_SSID,
    FREQUENCY_RSSI,
    FREQUENCY
}
