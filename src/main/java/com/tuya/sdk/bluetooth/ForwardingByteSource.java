package com.tuya.sdk.bluetooth;

/**
 * Passes every segment request straight to the wrapped provider.
 */
public class ForwardingByteSource extends ByteSource {

    public DataProvider source;

    public ForwardingByteSource(DataProvider dataProvider) {
        this.source = dataProvider;
    }

    /**
     * Returns the data of the given segment as supplied by the wrapped provider.
     *
     * @param segmentCode
     * @return octet array with data.
     */
    @Override
    public byte[] getSegment(int segmentCode) {
        return this.source.getSegment(segmentCode);
    }
}
