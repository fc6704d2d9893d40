/*
 * Public fields that the caller sets directly, with no defaults or checks.
 */
package com.tuya.sdk.bluetooth;

/** The parameters of an OTA run handed to a protocol delegate. */
public class ConnectParams2 {
    public byte[] firmware;
    public int firmwareType;
    public String version;
}
