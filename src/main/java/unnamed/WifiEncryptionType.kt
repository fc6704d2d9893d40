/*
 * Enumerates the kinds of Wi-Fi security a network may use.
 */
package unnamed

enum class WifiEncryptionType {
    WEP,
    PSK,
    EAP,
    OPEN
}
