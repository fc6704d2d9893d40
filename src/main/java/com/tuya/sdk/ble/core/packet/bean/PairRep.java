/*
 * Nothing here reads the payload; bindStatus and parsed both start false.
 */
package com.tuya.sdk.ble.core.packet.bean;

/** The device's answer to pairing: whether it is bound now. */
public class PairRep extends Reps {
    public boolean bindStatus;
}
