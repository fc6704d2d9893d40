/*
 * Sets a security gateway's arm mode, manages per-gateway listeners and streams the home's device
 * events. Listeners are keyed by gateway id, so a caller removes a listener under the same id it
 * was added with. startListening suspends and then returns a Channel of DeviceEvent values, and
 * stopListening is its counterpart.
 */
package com.tuya.smart.homearmed.data.service

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.optimus.security.base.api.bean.armed.ArmModeStatus
import com.tuya.smart.optimus.security.base.api.iview.ITuyaGatewayListener
import com.tuya.smart.optimus.security.base.api.iview.ITuyaProtocolListener
import kotlinx.coroutines.channels.Channel
import unnamed.DeviceEvent

/**
 * The security gateways' message side: protocol and gateway listeners per gateway, setting a
 * gateway's arm mode, and a channel of the home's device events.
 */
interface IMqttService {
    fun addProtocolListener(gwId: Long, listener: ITuyaProtocolListener)

    fun removeProtocolListener(gwId: Long, listener: ITuyaProtocolListener)

    fun addGatewayListener(gwId: Long, listener: ITuyaGatewayListener)

    fun removeGatewayListener(gwId: Long, listener: ITuyaGatewayListener)

    /**
     * The result comes only through the callback, so the mode cannot be taken as changed when this
     * call returns.
     */
    fun setArmMode(gwId: Long, deviceId: String, mode: ArmModeStatus, callback: ITuyaResultCallback<Boolean>)

    suspend fun startListening(): Channel<DeviceEvent>

    fun stopListening()
}
