package com.tuya.sdk.bluetooth;

/**
 * Gives the data of a numbered segment (keys and init packets of a session).
 */
public interface DataProvider {
    byte[] getSegment(int segmentCode);
}
