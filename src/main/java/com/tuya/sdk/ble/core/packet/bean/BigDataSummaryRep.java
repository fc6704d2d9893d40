package com.tuya.sdk.ble.core.packet.bean;

/**
 * Summary the device sends before a whole history data transfer.
 */
public class BigDataSummaryRep {
}
