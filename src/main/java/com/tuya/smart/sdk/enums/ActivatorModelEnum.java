/*
 * Two plain constants with no fields, told apart only by identity.
 */
package com.tuya.smart.sdk.enums;

/** How the Wi-Fi credentials reach the device: EZ broadcast or the device's own access point. */
public enum ActivatorModelEnum {
    TY_EZ,
    TY_AP
}
