/*
 * Three plain constants with no fields; Auto is declared first, so its ordinal is 0.
 */
package com.tuya.smart.sdk.enums;

/**
 * Which way a dp command goes to a device: the SDK's choice, the local network, or the cloud.
 */
public enum TYDevicePublishModeEnum {
    TYDevicePublishModeAuto,
    TYDevicePublishModeLocal,
    TYDevicePublishModeInternet
}
