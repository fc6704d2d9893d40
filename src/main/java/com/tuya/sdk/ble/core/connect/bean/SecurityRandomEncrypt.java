/*
 * A getter/setter holder for one hex string; nothing converts or validates it.
 */
package com.tuya.sdk.ble.core.connect.bean;

/** A device random sealed by the server with its certificate, in hex. */
public class SecurityRandomEncrypt {
    private String encryptedVal;

    public String getEncryptedVal() {
        return encryptedVal;
    }

    public void setEncryptedVal(String encryptedVal) {
        this.encryptedVal = encryptedVal;
    }
}
