/*
 * Three exclusive states; INVISIBLE means no Bluetooth mark at all, not a reachability state.
 */
package com.tuya.smart.homepage.view.bean;

/**
 * Whether a card shows a Bluetooth device as reachable: online, offline, or no Bluetooth mark.
 */
public enum BleOnlineStatus {
    BLE_ONLINE,
    BLE_OFFLINE,
    INVISIBLE
}
