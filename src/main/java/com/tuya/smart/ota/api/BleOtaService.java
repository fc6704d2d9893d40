/*
 * An abstract service with a single factory method. It returns Object, so callers cast the result
 * to the upgrade type.
 */
package com.tuya.smart.ota.api;

import android.content.Context;

import unnamed.Service2;

/**
 * The service that gives the firmware upgrade flow (an IFirmwareUpgrade) of a BLE device.
 */
public abstract class BleOtaService extends Service2 {
    public abstract Object getFirmwareUpgrade(Context context, String devId);
}
