package com.tuya.sdk.bluetooth;

/**
 * Holds one byte array and serves it as segment 1 only; every other code gets null.
 */
public class FixedDataSource extends ByteSource {

    public byte[] data;

    /**
     * Returns the stored data for segment 1, otherwise {@code null}.
     *
     * @param segmentCode
     * @return octet array with data.
     */
    @Override
    public byte[] getSegment(int segmentCode) {
        if (segmentCode==1) {
            return data;
        }
        return null;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
