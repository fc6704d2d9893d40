/*
 * Plain holder filled through setters; every field stays 0 or null until set.
 */
package com.tuya.sdk.ble.core.bean;

/**
 * What a device already holds of an OTA v2 file: the file's MD5, how many bytes, and their CRC32
 * (the answer of type 13 with its status).
 */
public class OTA2AccessBean {
    private byte[] md5;
    /**
     * Counts the bytes already held; together with their CRC32, it tells how much of the file the
     * device reports having.
     */
    private int alreadyIndex;
    private int alreadyCrc;
    private int type;
    private int status;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public byte[] getMd5() {
        return md5;
    }

    public void setMd5(byte[] md5) {
        this.md5 = md5;
    }

    public int getAlreadyIndex() {
        return alreadyIndex;
    }

    public void setAlreadyIndex(int alreadyIndex) {
        this.alreadyIndex = alreadyIndex;
    }

    public int getAlreadyCrc() {
        return alreadyCrc;
    }

    public void setAlreadyCrc(int alreadyCrc) {
        this.alreadyCrc = alreadyCrc;
    }
}
