/*
 * Runs Bluetooth-plus-Wi-Fi (BLE_WIFI) activation for one device identified by uuid. startActive
 * checks its inputs, fills in a null password, and fetches an activator token from
 * DeviceConfigManager when the builder has none. Only then does it call startBleConfig2, so token
 * fetch and configuration run strictly in that order. Failures are split into limited results for
 * two bind-related error codes and plain errors for all others.
 */
package unnamed

import android.text.TextUtils
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.activator.core.api.callback.IDataCallBack
import com.tuya.smart.android.ble.api.ConfigErrorBean
import com.tuya.smart.android.ble.api.ITuyaBleConfigListener
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.bean.DeviceBean

class BleActivatorUseCase : BaseActiveUseCase() {

    /**
     * Kept for stopActive and for tagging error beans; it is set before validation, so it may hold
     * an empty value.
     */
    private var uuid: String? = null


    override fun startActive(builder: ActivatorBuilder2) {
        uuid = builder.getUuid()
        if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(builder.getSsid())) {
            builder.getListener().onActiveError(
                buildErrorBean(
                    ActivatorErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ActivatorMode.BLE_WIFI
                )
            )
            return
        }

        //密码可以为空代表开放网络
        if (builder.getPassword() == null) {
            // Replacing null with "" means the map sent to the SDK always carries a password
            // entry.
            builder.setPassword("")
        }

        if (TextUtils.isEmpty(builder.getToken())) {
            // The token returned here is stored on the builder before configuration starts. A
            // failed fetch is reported as GET_TOKEN_FAILURE with the SDK's message, and
            // configuration is not attempted.
            DeviceConfigManager.getInstance().fetchActivatorToken(builder.getHomeId(),
                object : IDataCallBack<String> {
                    override fun onSuccess(result: String) {
                        builder.setToken(result)
                        startBleConfig2(builder)
                    }

                    override fun onError(errorCode: String, errorMessage: String) {
                        builder.getListener()
                            .onActiveError(
                                buildErrorBean(
                                    ActivatorErrorCode.GET_TOKEN_FAILURE.errorCode,
                                    errorMessage,
                                    ActivatorMode.BLE_WIFI,
                                    uuid
                                )
                            )
                    }
                }
            )
        } else {
            startBleConfig2(builder)
        }
    }

    /**
     * Sends the Wi-Fi credentials and token as a map keyed "ssid", "password" and "token",
     * together with the home id and device uuid.
     */
    private fun startBleConfig2(builder: ActivatorBuilder2) {
        val map = hashMapOf<String, Any?>(
            "ssid" to builder.getSsid(),
            "password" to builder.getPassword(),
            "token" to builder.getToken()
        )

        TuyaHomeSdk.getBleManager()
            .startBleConfig(builder.getHomeId(), builder.getUuid(), map, object : ITuyaBleConfigListener {
            override fun onSuccess(deviceBean: DeviceBean) {
                // Unlike the AP and EZ use cases, success is passed on without the addDeviceBean
                // dedup check.
                builder.getListener().onActiveSuccess(deviceBean)
            }

            override fun onFail(code: String, msg: String, handle: Any?) {
                // A handle that is missing or of another type becomes null, so such a failure
                // takes the plain error branch.
                val errBean = handle as? ConfigErrorBean
                if (errBean != null
                    && (TextUtils.equals(errBean.errorCode, "DEVICE_ALREADY_BIND")
                            || TextUtils.equals(errBean.errorCode, "GUEST_NOT_SUPPORT_STRONG_BIND"))
                ) {
                    // The limited bean takes its fields from the SDK's error bean, except uuid,
                    // which comes from the builder.
                    val bean = TyDeviceActiveLimitBean()
                    bean.errorCode = errBean.errorCode
                    bean.errorMsg = errBean.errorMsg
                    bean.iconUrl = errBean.iconUrl
                    bean.id = errBean.devId
                    bean.name = errBean.name
                    bean.uuid = builder.getUuid()
                    bean.mode = ActivatorMode.BLE_WIFI
                    builder.getListener().onActiveLimited(bean)
                } else {
                    // canRetry is true only when the code equals the WIFI_PASSWORD_ERROR value
                    // "3", so the caller can offer to re-enter the password.
                    val isPasswordError =
                        TextUtils.equals(code, ActivatorErrorCode.WIFI_PASSWORD_ERROR.errorCode)
                    builder.getListener()
                        .onActiveError(buildErrorBean(code, msg, ActivatorMode.BLE_WIFI, uuid, isPasswordError))
                }
            }
        })
    }


    /**
     * Stops only when a uuid was recorded; the dedup caches are not cleared here.
     */
    override fun stopActive() {
        if (!TextUtils.isEmpty(uuid)) {
            TuyaHomeSdk.getBleManager().stopBleConfig(uuid)
        }
    }

    companion object
}
