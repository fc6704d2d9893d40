/*
 * Coordinates the two screens of a BLE Wi-Fi setup for one device UUID, and saves the Wi-Fi
 * password once activation succeeds. The constructor shows a Wi-Fi chooser fragment and registers
 * on the Tuya SDK event bus. A CodeEvent with code 1004 then swaps in a progress fragment that
 * carries the chosen SSID, password and token. ActiveEvent results for the same UUID go to the
 * view, and onDestroy must run to unregister from the bus.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.deviceconfig.auto.fragment.ScanConfigWifiChooseFragment
import com.tuya.smart.deviceconfig.base.eventbus.event.BleWifiConfigProcessEvent
import com.tuya.smart.deviceconfig.base.eventbus.event.DevConfigChangeFragmentEvent
import com.tuya.smart.deviceconfig.searchv2.blewifi.Contract
import com.tuya.smart.deviceconfig.searchv2.blewifi.SearchBleWifiConfigProgressFragment
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.TuyaSdk

class BleWifiConfigPresenter(mView: Contract.View,mUUID:String) : BasePresenter(), BleWifiConfigProcessEvent, DevConfigChangeFragmentEvent {
    private val view = mView
    private val uuid=mUUID
    private var ssid = ""
    private var password = ""

    init {
        val bundle = Bundle().apply {
            // 5 GHz support is flagged only when the BLE manager's config flag for this UUID
            // equals 1; any other value sends false.
            putBoolean(
                "is_support_5g_wifi",
                TuyaHomeSdk.getBleManager().getConfigDeviceFlag(uuid) == 1
            )
            putInt("config_type", ActivatorType.EZ.type)
        }
        val fragment = ScanConfigWifiChooseFragment().apply {
            arguments = bundle
        }
        view.a(fragment)
        TuyaSdk.getEventBus().register(this)
    }

    override fun onEventMainThread(model: CodeEvent) {
        if (model.code == 1004) {
            val bundle = model.extras
            if (bundle != null) {
                // The SSID and password are kept in fields because onEvent needs them later to
                // save the password; missing values become empty strings, while a missing token is
                // passed on as null.
                ssid = bundle.getString("extra_key_ssid") ?: ""
                password = bundle.getString("extra_key_pwd") ?: ""
                val token = bundle.getString("extra_key_token")
                val b = Bundle().apply {
                    putString("INTENT_CONFIG_DEV_SSID", ssid)
                    putString("INTENT_CONFIG_DEV_PASSWORD", password)
                    putString("INTENT_CONFIG_DEV_TOKEN", token)
                    putString("key_uuid", uuid)
                }
                val searchConfigFragment = SearchBleWifiConfigProgressFragment().apply {
                    arguments = b
                }
                view.a(searchConfigFragment)
            }
        }
    }


    override fun onEvent(model: ActiveEvent) {
        if (uuid == model.uuid) {
            val devId = model.devId
            val devName = model.devName
            if (model.status == ActiveEvent.Status2.SUCCESS) {
                // Example: ssid Home and password abc store abc under TY_WIFI_PASSWD + Home. If
                // either is empty, for instance when no 1004 event came first, nothing is saved
                // but the view still gets the success.
                if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(ssid)) {
                    PreferenceStore.putString2(
                        "TY_WIFI_PASSWD" + ssid,
                        password
                    )
                }
                view.a(true, devId, devName, uuid)
            } else {
                view.a(false, devId, devName, uuid, model.errorCode)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        TuyaSdk.getEventBus().unregister(this)
    }

    companion object
}
