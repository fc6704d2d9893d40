/*
 * Makes getSegment abstract so that every subclass must supply it, which ends DataProvider's
 * default getSecretKey chain here.
 */
package com.tuya.sdk.bluetooth;

/**
 * A DataProvider that gives segments of data.
 */
public abstract class ByteSource implements DataProvider {
    @Override
    public abstract byte[] getSegment(int segmentCode);
}
