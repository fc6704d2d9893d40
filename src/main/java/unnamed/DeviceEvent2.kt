package unnamed

/**
 * Device Event
 */
enum class DeviceEvent {
  /**
   * Single event value; adding entries affects any exhaustive when over it.
   */
  DEVICES_READY
}
