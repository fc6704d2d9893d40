/*
 * Holds one Wi-Fi network, identified by SSID and capability string. It accumulates band and
 * signal data from repeated updateBand and updateSignalLevel calls, and derives the band label,
 * the security type and a 0 to 3 signal level from them.
 */
package unnamed

import android.net.wifi.WifiManager

class WifiScanResult(val ssid: String, private val capabilities: String) {
    private var is24Ghz = false
    private var is5Ghz = false
    /**
     * Starts at the lowest int so that the first updateSignalLevel call always replaces it.
     */
    private var signalLevel = Integer.MIN_VALUE
    val is24GhzOnly
        get() = is24Ghz && !is5Ghz
    val is5GhzOnly
        get() = !is24Ghz && is5Ghz
    val isDualBand
        get() = is24Ghz && is5Ghz
    val bandName
        get() = when{
            isDualBand -> "2.4G/5G"
            is24GhzOnly -> "2.4G"
            is5GhzOnly -> "5G"
            else -> ""
        }
    /**
     * Maps the stored level to one of 4 buckets, 0 to 3.
     */
    fun getSignalLevel(): Int {
        return WifiManager.calculateSignalLevel(signalLevel, 4)
    }

    val securityType
        get() = when{
        capabilities.contains("WEP") -> WifiEncryptionType.WEP
        capabilities.contains("PSK") -> WifiEncryptionType.PSK
        capabilities.contains("EAP") -> WifiEncryptionType.EAP
        else -> WifiEncryptionType.OPEN
    }
    val isOpen
        get() = securityType == WifiEncryptionType.OPEN
    fun updateSignalLevel(signalLevel: Int) {
        // Keeps the strongest level reported so far, not the latest one.
        this.signalLevel = maxOf(this.signalLevel, signalLevel)
    }
    fun updateBand(frequency: Int){
        // Band flags are only ever set, so once both flags are set the result stays dual band.
        if(isInRange2401To2499(frequency))is24Ghz = true
        if(isInRange4901To5899(frequency))is5Ghz = true
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hashCode use only ssid and capabilities, so results with different band or
        // signal data still count as equal.
        return this === other || other is WifiScanResult && ssid == other.ssid && capabilities == other.capabilities
    }
    override fun hashCode(): Int {
        return ssid.hashCode()*31 + capabilities.hashCode()
    }

    override fun toString(): String {
        return "WifiScanResult(ssid=$ssid, capabilities=$capabilities)"
    }

    companion object{

    }
}
