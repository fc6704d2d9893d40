package com.tuya.smart.android.blemesh.bean;

/** Data points turned into one mesh command: its opcode and parameter bytes. */
public class DpsParseBean {
    private byte opCode;
    private byte[] params;

    public byte getOpCode() {
        return opCode;
    }

    public void setOpCode(byte opCode) {
        this.opCode = opCode;
    }

    public byte[] getParams() {
        return params;
    }

    public void setParams(byte[] params) {
        this.params = params;
    }
}
