/*
 * Plain holder of one message's header numbers and its payload object. toString prints the numbers
 * and whether reps parsed, which reads false when reps is null.
 */
package com.tuya.sdk.ble.core.packet.bean;

/**
 * One whole message a BLE device sent: its sequence number (a reply echoes it as ack sn), the sn
 * of the phone's message it answers (0 for one the device starts), its code and read payload.
 */
public class Ret {
    public int sn;
    public int ackSn;
    public int code;
    public Reps reps;

    @Override
    public String toString() {
        return "Ret{sn=" + sn + ", ackSn=" + ackSn + ", code=" + code + ", parsed=" + (reps != null && reps.success()) + "}";
    }
}
