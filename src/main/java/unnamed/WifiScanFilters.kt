/*
 * Holds predicates over WifiScanResult and two combinators that build new predicates from them. A
 * predicate returns true for the results it matches.
 */
package unnamed

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import com.tuya.smart.sdk.TuyaSdk

object WifiScanFilters {
    /**
     * Looked up once, when this object is first used, from the SDK's application context.
     */
    private val wifiManager = TuyaSdk.getApplication().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val noneFilter = { _: WifiScanResult -> false }
    private val fiveGhzOnlyFilter = { result: WifiScanResult -> result.is5GhzOnly && !result.isDualBand}
    val eapFilter = {result: WifiScanResult -> result.is5GhzOnly || result.securityType == WifiEncryptionType.EAP}
    private val securedFilter = {result: WifiScanResult -> !result.isOpen}
    val unsavedFilter = {result: WifiScanResult -> !ApModeUtils.isApMode(TuyaSdk.getApplication(), result.ssid)}
    private val weakSignalFilter = {result: WifiScanResult -> result.getSignalLevel() < 2}
    /**
     * Matches a result whose SSID equals a configured network's SSID with its quotes removed, so
     * "\"Home\"" matches Home, and only if that network is DISABLED; a null network list gives
     * false.
     */
    val savedFilter = {result:WifiScanResult -> wifiManager.configuredNetworks?.any { config ->
        config.SSID != null && result.ssid == config.SSID.replace("\"", "") && config.status == WifiConfiguration.Status.DISABLED
    }?: false
    }
    /**
     * Combines the filters with a short-circuit OR, and with no filters given the result is always
     * false.
     */
    fun anyOf(vararg filters: (WifiScanResult) -> Boolean): (WifiScanResult) -> Boolean{
        return { result ->
            filters.any(){ it(result) }
        }
    }
    fun not(filters: (WifiScanResult) -> Boolean): (WifiScanResult) -> Boolean{
        return {result -> !filters(result)}
    }
}
