/*
 * Fixed GATT UUIDs and OTA limits shared by the protocol delegates; the notify, indicate and
 * optional channels all sit on the one write service.
 */
package com.tuya.sdk.bluetooth;

import java.util.UUID;

/** The GATT service and characteristic a protocol delegate's requests go to by default. */
public class OtaConstants {
    /**
     * Every channel below reuses this service; only the characteristic differs from channel to
     * channel.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("00001910-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_UUID = UUID.fromString("00002b11-0000-1000-8000-00805f9b34fb");
    /** What the device answers is notified, indicated, or (data channel) sent on the optional characteristic. */
    public static final UUID NOTIFY_SERVICE_UUID = SERVICE_UUID;
    public static final UUID NOTIFY_CHAR_UUID = UUID.fromString("00002b10-0000-1000-8000-00805f9b34fb");
    public static final UUID INDICATE_SERVICE_UUID = SERVICE_UUID;
    public static final UUID INDICATE_CHAR_UUID = UUID.fromString("00002b12-0000-1000-8000-00805f9b34fb");
    public static final UUID OPTIONAL_SERVICE_UUID = SERVICE_UUID;
    public static final UUID OPTIONAL_CHAR_UUID = UUID.fromString("00002b13-0000-1000-8000-00805f9b34fb");
    /** Each OTA package is given this long and this many tries. */
    public static final long REQUEST_TIMEOUT_MS = 3000L;
    /** P4 OTA: the file type of a firmware, and the kind of its file information. */
    public static final int FIRMWARE_TYPE = 0;
    public static final int FILE_INFO_TYPE = 0;
    /**
     * Pairs with REQUEST_TIMEOUT_MS: up to three attempts of 3000 ms each for one OTA package.
     */
    public static final int REQUEST_RETRY_COUNT = 3;
}
