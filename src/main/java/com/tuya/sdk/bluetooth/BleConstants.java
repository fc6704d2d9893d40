/*
 * Aliases only: each constant is an OtaConstants value under another name. The write service and
 * characteristic are therefore the OTA ones, and changing OtaConstants changes these too.
 */
package com.tuya.sdk.bluetooth;

import java.util.UUID;

/**
 * The GATT characteristics of the normal protocol's devices under the names NormalDelegate uses:
 * those of OtaConstants, the write characteristic (whose notifications carry the data channel),
 * and the OTA retries and timeout.
 */
public class BleConstants extends OtaConstants {
    public static final UUID WRITE_SERVICE_UUID = SERVICE_UUID;
    public static final UUID WRITE_CHAR_UUID = CHARACTERISTIC_UUID;
    public static final int OTA_RETRY_COUNT = REQUEST_RETRY_COUNT;
    public static final long OTA_TIMEOUT = REQUEST_TIMEOUT_MS;
}
