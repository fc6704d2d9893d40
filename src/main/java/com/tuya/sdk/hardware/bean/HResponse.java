/*
 * Immutable holder of one answered frame. sendData fills it with the device id, the type, code and
 * seq read from the answer, the device's protocol version and the raw payload.
 */
package com.tuya.sdk.hardware.bean;

/** One frame a LAN device answered. */
public class HResponse {
    private String devId;
    private int type;
    private int code;
    private int seq;
    private String version;
    private byte[] dataBinary;

    public HResponse(String devId, int type, int code, int seq, String version, byte[] dataBinary) {
        this.devId = devId;
        this.type = type;
        this.code = code;
        this.seq = seq;
        this.version = version;
        this.dataBinary = dataBinary;
    }

    public String getDevId() {
        return devId;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public int getSeq() {
        return seq;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Returns the array itself, so a change made by one listener is seen by all the others.
     */
    public byte[] getDataBinary() {
        return dataBinary;
    }
}
