/*
 * Three channel kinds: the cloud device channel, the local network and Bluetooth.
 */
package com.tuya.smart.interior.device.bean;

/**
 * The channels a device can be reached through.
 */
public enum CommunicationEnum {
    MQTT,
    LAN,
    BLE
}
