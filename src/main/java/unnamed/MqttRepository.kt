/*
 * Forwards listener registration, the device event channel and arm mode commands to an event
 * dispatcher created on first use. Listeners are registered per home and must be removed with the
 * same home id and instance. release stops the listening started by openMessageChannel.
 */
package unnamed

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.homearmed.data.repository.IRepository
import com.tuya.smart.homearmed.data.service.IMqttService
import com.tuya.smart.optimus.security.base.api.bean.armed.ArmModeStatus
import com.tuya.smart.optimus.security.base.api.iview.ITuyaGatewayListener
import com.tuya.smart.optimus.security.base.api.iview.ITuyaProtocolListener
import kotlinx.coroutines.channels.Channel

class MqttRepository : IRepository {
    /**
     * Lazy, so no dispatcher exists until the first method here is called.
     */
    private val mqttService: IMqttService by lazy { ArmedEventDispatcher() }

    fun registerProtocolListener(homeId: Long, listener: ITuyaProtocolListener) {
        mqttService.addProtocolListener(homeId, listener)
    }

    fun unregisterProtocolListener(homeId: Long, listener: ITuyaProtocolListener) {
        mqttService.removeProtocolListener(homeId, listener)
    }

    /**
     * The channel comes from the dispatcher's startListening, so events flow only after this call
     * and until release stops listening.
     */
    suspend fun openMessageChannel(): Channel<DeviceEvent> = mqttService.startListening()

    fun registerGatewayListener(homeId: Long, listener: ITuyaGatewayListener) {
        mqttService.addGatewayListener(homeId, listener)
    }

    fun unregisterGatewayListener(homeId: Long, listener: ITuyaGatewayListener) {
        mqttService.removeGatewayListener(homeId, listener)
    }

    /**
     * The callback is passed straight through, so its result reports on the SDK's terms rather
     * than as a Resource.
     */
    fun publishArmMode(homeId: Long, deviceId: String, mode: ArmModeStatus, callback: ITuyaResultCallback<Boolean>) {
        mqttService.setArmMode(homeId, deviceId, mode, callback)
    }

    override fun release() {
        // This ends the listening that openMessageChannel started.
        mqttService.stopListening()
    }

}
