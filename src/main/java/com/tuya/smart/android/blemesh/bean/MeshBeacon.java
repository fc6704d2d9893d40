package com.tuya.smart.android.blemesh.bean;

/**
 * A mesh beacon carried in an advertisement: its beacon type byte and the raw beacon data.
 */
public abstract class MeshBeacon {
    protected final byte[] beaconData;
    protected final int beaconType;

    protected MeshBeacon(byte[] beaconData) {
        this.beaconData = beaconData;
        this.beaconType = beaconData[0] & 0xFF;
    }

    public int getBeaconType() {
        return beaconType;
    }

    public byte[] getBeaconData() {
        return beaconData;
    }
}
