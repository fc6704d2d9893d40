/*
 * Turns device and family callbacks into coroutine channels, and passes gateway calls straight
 * through to the security SDK. The gateway-listener and arm-mode methods look up the gateway SDK
 * by id on each call. startListening creates both channels and registers with the device and
 * family services. After that, each callback launches a coroutine on a main-thread scope, and that
 * coroutine sends a typed event into the matching channel. stopListening closes the channels and
 * cancels the scope, so the channels can only be read while listening is active.
 */
package unnamed

import com.tuya.smart.commonbiz.api.AbsDeviceService
import com.tuya.smart.commonbiz.api.OnDeviceStatusListener
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.homearmed.data.service.IMqttService
import com.tuya.smart.optimus.security.base.api.bean.armed.ArmModeStatus
import com.tuya.smart.optimus.security.base.api.iview.ITuyaGatewayListener
import com.tuya.smart.optimus.security.base.api.iview.ITuyaProtocolListener
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

class ArmedEventDispatcher : DeviceServiceListenerAdapter(), OnDeviceStatusListener, OnFamilyChangeExObserver, IMqttService, CoroutineScope {

    private val securitySdk by lazy { SecuritySdk.getInstance() }
    /**
     * Both services are looked up lazily, so the lookups happen only when a method first needs
     * them.
     */
    private val deviceService by lazy {
        ServiceManager.getInstance()
            .getService(AbsDeviceService::class.java.name) as AbsDeviceService
    }
    private val familyService by lazy {
        ServiceManager.getInstance()
            .getService(AbsFamilyService::class.java.name) as AbsFamilyService
    }
    /**
     * Every launch in this class runs in this scope on the main dispatcher, because the class
     * exposes it as its own coroutine context.
     */
    private val scope = MainScope()
    /**
     * Null before startListening, and callbacks use safe calls, so device events that arrive
     * earlier are dropped.
     */
    private var deviceEvents: Channel<DeviceEvent>? = null
    /**
     * Stays null until startListening runs, so family callbacks that arrive earlier are dropped.
     */
    private var familyEvents: Channel<FamilyEvent>? = null

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext


    fun getDeviceEvents() = deviceEvents

    fun getFamilyEvents() = familyEvents

    override fun addProtocolListener(gwId: Long, listener: ITuyaProtocolListener) = securitySdk.getGatewaySdk(gwId).registerProtocolListener(listener)

    override fun removeProtocolListener(gwId: Long, listener: ITuyaProtocolListener) = securitySdk.getGatewaySdk(gwId).unregisterProtocolListener(listener)

    override fun addGatewayListener(gwId: Long, listener: ITuyaGatewayListener) =
        securitySdk.getGatewaySdk(gwId).registerGatewayListener(listener)

    override fun removeGatewayListener(gwId: Long, listener: ITuyaGatewayListener) = securitySdk.getGatewaySdk(gwId).unregisterGatewayListener(listener)

    override fun setArmMode(
        gwId: Long,
        deviceId: String,
        mode: ArmModeStatus,
        callback: ITuyaResultCallback<Boolean>
    ) =
        securitySdk.getGatewaySdk(gwId).setArmMode(deviceId, mode, callback)

    /**
     * Calling this again replaces both channels, and any earlier readers are left on the old ones.
     */
    override suspend fun startListening(): Channel<DeviceEvent> {
        // Default channels are rendezvous, so each send suspends until a reader receives. That is
        // why sends run in launched coroutines and not inside the callback itself.
        deviceEvents = Channel()
        familyEvents = Channel()
        deviceService.registerDeviceStatusListener(this, null)
        deviceService.registerDeviceServiceListener(this)
        familyService.registerFamilyShiftObserver(this)
        // Only the device channel is returned, so family events must be read through
        // getFamilyEvents.
        return deviceEvents!!
    }

    override fun stopListening() {
        deviceService.unregisterDeviceStatusListener(this, null)
        // The family observer registered in startListening is unregistered here.
        familyService.unregisterFamilyChangeObserver(this)
        deviceEvents?.close()
        familyEvents?.close()
        // Cancels the shared scope, which stops pending sends. Any coroutines launched after this
        // are cancelled before their body runs.
        cancel()
    }

    override fun onDevInfoUpdate(devId: String) {
        launch {
            deviceEvents?.send(DeviceEvent.DeviceIdEvent(devId))
        }
    }

    override fun onDeviceRemoved(devId: String?) {
        launch {
            // devId may be null here, so the removal is passed on as a raw event.
            deviceEvents?.send(DeviceEvent.RawEvent(devId))
        }
    }

    override fun a(list: MutableList<String>?, changed: Boolean) {
        launch {
            // list updates are not forwarded
        }
    }

    override fun onDpUpdate(devId: String, dps: String) {
        launch {
            deviceEvents?.send(DeviceEvent.DpsEvent(devId, dps))
        }
    }

    override fun onStatusChanged(devId: String, onlineStatus: Boolean) {
        launch {
            deviceEvents?.send(DeviceEvent.DeviceStateEvent(devId, onlineStatus))
        }
    }


    override fun a(familyId: Long, familyName: String?) {
        launch {
            // A null name becomes an empty string before it is sent.
            familyEvents?.send(FamilyEvent.FamilyUpdate(familyId, familyName.orEmpty()))
        }
    }

    override fun a(familyId: Long, devName: String?, isAlarm: Boolean) {
        launch {
            familyEvents?.send(FamilyEvent.FamilyMemberUpdate(familyId, devName.orEmpty(), isAlarm))
        }
    }

    override fun onFamilyRenamed(devName: String?) {
        launch {
            familyEvents?.send(FamilyEvent.FamilyNameEvent(devName.orEmpty()))
        }
    }

    override fun onNoFamily() {
        launch {
            familyEvents?.send(FamilyEvent.EmptyFamilyEvent)
        }
    }
}
