package com.tuya.sdk.bluetooth;

import java.util.UUID;

/** The GATT service and characteristic a protocol delegate's requests go to by default. */
public class OtaConstants {
    public static final UUID SERVICE_UUID = UUID.fromString("00001910-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_UUID = UUID.fromString("00002b11-0000-1000-8000-00805f9b34fb");
}
