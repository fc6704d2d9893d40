/*
 * Gives the OtaConstants service and characteristic UUIDs write and notify names, so that protocol
 * code can refer to the pair it writes to and the pair it listens on.
 */
package com.tuya.sdk.bluetooth;

import java.util.UUID;

/** The GATT characteristics of the P4 security protocol: commands are written to one, answers notified on the other. */
public class BleUuid extends OtaConstants {
    public static final UUID WRITE_SERVICE = SERVICE_UUID;
    public static final UUID WRITE_CHARACTERISTIC = CHARACTERISTIC_UUID;
    public static final UUID NOTIFY_SERVICE = NOTIFY_SERVICE_UUID;
    public static final UUID NOTIFY_CHARACTERISTIC = NOTIFY_CHAR_UUID;
}
