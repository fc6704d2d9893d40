package com.tuya.sdk.ble.core.packet.bean;

/** The device's answer to clearing history data it sent. */
public class BigDataClearRep extends Reps {
}
