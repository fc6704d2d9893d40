/*
 * Declares the closed set of device event kinds that travel through the message channel.
 */
package unnamed

/**
 * Every payload field is private, so code outside each subclass can tell events apart only by
 * their type.
 */
sealed class DeviceEvent {
    class DpsEvent(private val devId: String = "", private val dps: String = "") : DeviceEvent()
    class DeviceIdEvent(private val devId: String = "") : DeviceEvent()
    class DeviceStateEvent(private val devId: String = "", private val enabled: Boolean = false) : DeviceEvent()
    class RawEvent(private val devId: String?) : DeviceEvent()

    /**
     * A data-free singleton, so it can be compared by identity.
     */
    object DEVICES_READY : DeviceEvent()
}
