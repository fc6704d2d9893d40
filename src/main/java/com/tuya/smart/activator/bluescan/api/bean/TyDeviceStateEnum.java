/*
 * The states a found device's row passes through; the adapter picks each state's label from a
 * string array by ordinal, so the constants' order matters.
 */
package com.tuya.smart.activator.bluescan.api.bean;

/** Where a found device stands in the scan list: to add, adding, added, failed, to retry. */
public enum TyDeviceStateEnum {
    DEVICE_ADD_STATE,
    DEVICE_PROCESS_STATE,
    DEVICE_COMPLETE_STATE,
    DEVICE_FAIL_STATE,
    DEVICE_RETRY_STATE
}
