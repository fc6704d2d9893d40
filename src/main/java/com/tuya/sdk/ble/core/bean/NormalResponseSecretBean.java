/*
 * Keeps the command type and the still-encrypted result bytes unchanged; nothing here decrypts
 * them.
 */
package com.tuya.sdk.ble.core.bean;

/**
 * A BLE device's answer whose result is encrypted with the session key: the command type and the
 * encrypted decimal result.
 */
public class NormalResponseSecretBean {
    private final int type;
    private final byte[] data;

    public NormalResponseSecretBean(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }
}
